// Stand-in for Apache HttpCore's HeaderGroup: the headers of a message in order.
package message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class HeaderGroup {
    public final List<Header> headers = new ArrayList<>();
}
