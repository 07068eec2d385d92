// Stand-in for GA's consent status enum.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED,
    GRANTED,
    DENIED;

    /** "granted" or "denied" as written in a consent bundle or the manifest; anything else is UNINITIALIZED. */
    public static ConsentStatus parse(String value) {
        if ("granted".equals(value)) {
            return GRANTED;
        }
        if ("denied".equals(value)) {
            return DENIED;
        }
        return UNINITIALIZED;
    }
}
