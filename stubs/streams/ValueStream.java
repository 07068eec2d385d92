// Stand-in for the Flow type combined by kotlinx.coroutines' combine (type only).
package streams;

public interface ValueStream {
}
