// Stand-in for Apache HttpCore's ByteArrayBuffer: a growable byte array with its used length.
package buffer;

import java.util.Arrays;

public class ByteArrayBuilder {
    public byte[] buffer;
    public int length;

    public ByteArrayBuilder(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        this.buffer = new byte[capacity];
    }

    /**
     * A null array throws here, while Apache HttpCore's append returns without change.
     */
    public void append(byte[] bytes, int offset, int count) {
        if (offset < 0 || count < 0 || offset + count > bytes.length) {
            throw new IndexOutOfBoundsException("off: " + offset + " len: " + count + " b.length: " + bytes.length);
        }
        int newLength = length + count;
        if (newLength > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length << 1, newLength));
        }
        System.arraycopy(bytes, offset, buffer, length, count);
        length = newLength;
    }
}
