// Stand-in for ML Kit's log event: the event message and its log type.
package events;

import proto.MessageBuilder;

public class LogEvent {
    public final MessageBuilder message;
    public final int type;

    public LogEvent(MessageBuilder message, int type) {
        this.message = message;
        this.type = type;
    }

    @Override
    public String toString() {
        return message.primary + " " + message.secondary;
    }
}
