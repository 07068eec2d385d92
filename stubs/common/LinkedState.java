// Stand-in for two library roles R8 merged: androidx.core's font-callback holder and GA's consent-diagnostics state.
package common;

public class LinkedState {
    public Object owner;
    public boolean active;
    public boolean stale;

    public LinkedState(Object owner) {
        this.owner = owner;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isStale() {
        return stale;
    }
}
