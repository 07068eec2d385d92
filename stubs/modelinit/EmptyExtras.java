// Stand-in for lifecycle's CreationExtras.Empty.
package modelinit;

import extras.ExtrasBundle;

public final class EmptyExtras extends ExtrasBundle {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
