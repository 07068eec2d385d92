// Stand-in for firebase-sessions' SessionEvent: the session it reports.
package sessions;

public class SessionEvent {
    public final String sessionId;
    public final long timestampMillis;

    public SessionEvent(String sessionId, long timestampMillis) {
        this.sessionId = sessionId;
        this.timestampMillis = timestampMillis;
    }
}
