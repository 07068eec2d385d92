/*
 * Describes a message body backed by an InputStream supplied by the caller. The length, type,
 * encoding and chunked flag are held in public fields that callers set directly. It never reports
 * repeatable, because writeTo copies the stream in 2048-byte chunks and then closes it, so the
 * content can be sent only once.
 */
package app.http.entity;

import org.apache.http.Header;
import http.MessageEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamEntity implements MessageEntity {

    public InputStream content;
    /**
     * Returned exactly as set, and nothing here checks it against the stream.
     */
    public long contentLength;
    public Header contentType;
    public Header contentEncoding;
    public boolean chunked;

    @Override
    public final boolean isStreaming() {
        // Reports streaming only while a stream has been supplied.
        return this.content != null;
    }

    @Override
    public final Header getContentEncoding() {
        return this.contentEncoding;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        InputStream inputStream = getContent();
        try {
            byte[] buffer = new byte[2048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            // The stream is closed even when a read or write fails.
            inputStream.close();
        }
    }

    @Override
    public final Header getContentType() {
        return this.contentType;
    }

    @Override
    public final boolean isRepeatable() {
        return false;
    }

    @Override
    public final boolean isChunked() {
        return this.chunked;
    }

    @Override
    public final InputStream getContent() {
        // Without a stream, getContent throws IllegalStateException, and so does writeTo, since it
        // calls getContent.
        if (this.content != null) {
            return this.content;
        }
        throw new IllegalStateException("Content has not been provided");
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }
}
