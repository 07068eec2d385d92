// Stand-in name for Apache HttpCore's HttpParams.
package params;

public interface HttpParams extends org.apache.http.params.HttpParams {
}
