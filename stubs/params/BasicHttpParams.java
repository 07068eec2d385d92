// Stand-in name for Apache HttpCore's BasicHttpParams; the served class does the work.
package params;

public class BasicHttpParams extends org.apache.http.params.BasicHttpParams implements HttpParams {
}
