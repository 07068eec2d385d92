// Stand-in name for Apache HttpCore's Header as RegionBase names it.
package http;

public interface Header extends org.apache.http.Header {
}
