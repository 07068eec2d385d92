// Stand-in for Apache HttpCore's HttpMessage, under the names RegionBase gives its header and parameter members.
package http;

import org.apache.http.Header;
import org.apache.http.params.HttpParams;

public interface HttpMessage {
    void addEntry(String name, String value);

    boolean hasEntry(String name);

    Header[] getEntries();

    Header findEntry(String name);

    Header[] findEntries(String name);

    void setEntries(Header[] headers);

    HttpParams getCache();

    void setHttpParams(HttpParams params);
}
