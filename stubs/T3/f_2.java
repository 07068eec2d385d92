package T3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import U3.a_2;

/**
 * Stand-in (awesome-app-rating replacement): the rating dialog's options. B = feedback mail settings,
 * E = use Google Play's in-app review instead of the dialog, F = called with the in-app review's outcome.
 */
public final class f_2 {
    public a_2 B;
    public boolean E;
    public Function1<Boolean, Unit> F;
}
