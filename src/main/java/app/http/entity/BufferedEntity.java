/*
 * Wraps a MessageEntity in one of two modes, picked by the constructor used. Mode 0 reads a
 * non-repeatable or unknown-length entity fully into a byte array so it can be replayed; when not
 * buffered, it passes calls through to the wrapped entity. Mode 1 keeps a ContentTracker in the
 * same field and marks it read whenever content is written or fetched, delegating everything else.
 * The mode field decides how bufferedContent is cast, so the two must stay paired.
 */
package app.http.entity;

import buffer.ByteArrayBuilder;

import http.MessageEntity;

import tracking.ContentTracker;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BufferedEntity extends EntityWrapper {

    /**
     * Holds a byte array, possibly null, in mode 0, or a ContentTracker in mode 1.
     */
    public final Object bufferedContent;
    public final int mode;

    public BufferedEntity(MessageEntity baseEntity) throws IOException {
        super(baseEntity);
        this.mode = 0;

        // Buffering happens only when the content cannot be read again or its size is unknown. A
        // repeatable entity of length 100 is left unbuffered, while a non-repeatable one of length
        // -1 is read in.
        boolean useBytes = !baseEntity.isRepeatable() || baseEntity.getContentLength() < 0;
        byte[] bytes = null;
        
        if (useBytes) {
            InputStream stream = baseEntity.getContent();
            if (stream != null) {
                try {
                    // Lengths beyond int range cannot fit in one byte array, so they are refused
                    // before any reading.
                    if (baseEntity.getContentLength() > Integer.MAX_VALUE) {
                        throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
                    }
                    int contentLength = (int) baseEntity.getContentLength();
                    // An unknown length gives a starting capacity of 4096 bytes, and chunks are
                    // appended until the end of the stream.
                    if (contentLength < 0) {
                        contentLength = 4096;
                    }
                    ByteArrayBuilder byteArrayBuffer = new ByteArrayBuilder(contentLength);
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int count = stream.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        byteArrayBuffer.append(buffer, 0, count);
                    }
                    // Exactly length bytes are copied out, because the builder's backing array was
                    // sized by capacity, not by the amount read.
                    bytes = new byte[byteArrayBuffer.length];
                    if (byteArrayBuffer.length > 0) {
                        System.arraycopy(byteArrayBuffer.buffer, 0, bytes, 0, byteArrayBuffer.length);
                    }
                } finally {
                    // The source stream is closed even when reading fails, and the exception then
                    // leaves the constructor.
                    stream.close();
                }
            }
        }
        this.bufferedContent = bytes;
    }

    @Override
    public boolean isStreaming() {
        if (mode != 0) {
            return super.isStreaming();
        }
        // Once buffered, the entity no longer reports itself as streaming.
        return this.bufferedContent == null && wrappedEntity.isStreaming();
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        if (mode != 0) {
            // Marks the content as read before delegating, so the flag is set even if writing
            // fails afterwards.
            ContentTracker tracker = (ContentTracker) this.bufferedContent;
            tracker.contentRead = true;
            super.writeTo(outputStream);
            return;
        }
        byte[] bytes = (byte[]) this.bufferedContent;
        if (bytes != null) {
            outputStream.write(bytes);
        } else {
            wrappedEntity.writeTo(outputStream);
        }
    }

    @Override
    public boolean isRepeatable() {
        if (mode != 0) {
            return super.isRepeatable();
        }
        // Mode 0 reports repeatable in every case.
        return true;
    }

    @Override
    public boolean isChunked() {
        if (mode != 0) {
            return super.isChunked();
        }
        return this.bufferedContent == null && wrappedEntity.isChunked();
    }

    @Override
    public final InputStream getContent() {
        if (mode != 0) {
            ContentTracker tracker = (ContentTracker) this.bufferedContent;
            tracker.contentRead = true;
            return wrappedEntity.getContent();
        }
        byte[] bytes = (byte[]) this.bufferedContent;
        if (bytes != null) {
            // Each call returns a fresh stream over the same bytes, which is what allows buffered
            // content to be read more than once.
            return new ByteArrayInputStream(bytes);
        }
        return wrappedEntity.getContent();
    }

    @Override
    public long getContentLength() {
        if (mode != 0) {
            return super.getContentLength();
        }
        byte[] bytes = (byte[]) this.bufferedContent;
        // Buffered content reports its exact byte count, replacing an unknown length of -1.
        return bytes != null ? bytes.length : wrappedEntity.getContentLength();
    }

    public BufferedEntity(ContentTracker contentTracker, MessageEntity baseEntity) {
        super(baseEntity);
        this.mode = 1;
        this.bufferedContent = contentTracker;
    }
}
