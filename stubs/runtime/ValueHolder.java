package runtime;

/** Kotlin's Ref.ObjectRef under the name the AI chats use: one value, handed to a coroutine block. */
public final class ValueHolder {
    public Object value;
}
