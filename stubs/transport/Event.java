// Stand-in for DataTransport's Event: a payload and its priority.
package transport;

import sessions.SessionEvent;

public class Event {
    public final SessionEvent payload;
    public final Priority priority;

    public Event(SessionEvent payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
