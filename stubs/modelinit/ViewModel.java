// Stand-in for lifecycle's ViewModel: clear() clears it once.
package modelinit;

public class ViewModel {
    public boolean cleared;

    /**
     * Only sets the flag; unlike lifecycle's ViewModel, onCleared is not called and nothing is
     * closed.
     */
    public void clear() {
        cleared = true;
    }
}
