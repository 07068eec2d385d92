// Stand-in for Apache HttpCore's HttpEntity, with the members the entity copies implement (no consumeContent).
package http;

import org.apache.http.Header;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface MessageEntity {
    boolean isRepeatable();

    boolean isChunked();

    long getContentLength();

    Header getContentType();

    Header getContentEncoding();

    InputStream getContent();

    void writeTo(OutputStream outputStream) throws IOException;

    boolean isStreaming();
}
