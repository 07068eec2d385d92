// Stand-in name for Apache HttpCore's Header as the entity copies name it.
package http;

public interface EntityHeader extends org.apache.http.Header {
}
