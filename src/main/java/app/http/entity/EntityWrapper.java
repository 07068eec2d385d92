/*
 * Forwards every MessageEntity call to a wrapped entity, which must not be null. Subclasses
 * override the non-final methods to change how content is read or described. Content type and
 * encoding always come from the wrapped entity, because those getters are final.
 */
package app.http.entity;

import org.apache.http.Header;
import http.MessageEntity;

import java.io.IOException;
import java.io.OutputStream;

public abstract class EntityWrapper implements MessageEntity {
    public final MessageEntity wrappedEntity;

    public EntityWrapper(MessageEntity wrappedEntity) {
        // Null is rejected here, so every method below uses wrappedEntity without a check.
        if (wrappedEntity == null) {
            throw new IllegalArgumentException("wrapped entity must not be null");
        }
        this.wrappedEntity = wrappedEntity;
    }

    @Override
    public boolean isStreaming() {
        return this.wrappedEntity.isStreaming();
    }

    @Override
    public final Header getContentEncoding() {
        return this.wrappedEntity.getContentEncoding();
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        this.wrappedEntity.writeTo(outputStream);
    }

    @Override
    public final Header getContentType() {
        return this.wrappedEntity.getContentType();
    }

    @Override
    public boolean isRepeatable() {
        return this.wrappedEntity.isRepeatable();
    }

    @Override
    public boolean isChunked() {
        return this.wrappedEntity.isChunked();
    }

    @Override
    public long getContentLength() {
        return this.wrappedEntity.getContentLength();
    }
}
