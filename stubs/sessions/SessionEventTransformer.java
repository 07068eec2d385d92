// Stand-in for firebase-sessions' event encoder (R8-merged, selector 0): a session event as JSON bytes.
package sessions;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEventTransformer {
    public final int kind;
    public final Object owner;

    public SessionEventTransformer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Ignores kind and owner and writes only session_id and timestamp.
     */
    public byte[] apply(SessionEvent event) {
        try {
            return new JSONObject().put("session_id", event.sessionId).put("timestamp", event.timestampMillis)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
