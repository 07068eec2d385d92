// Stand-in name for Apache HttpCore's BasicHeader; the served class does the work.
package message;

import http.Header;

public class BasicHeader extends org.apache.http.message.BasicHeader implements Header {
    public BasicHeader(String name, String value) {
        super(name, value);
    }
}
