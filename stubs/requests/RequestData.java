// Stand-in for Ktor's request data: the request body.
package requests;

public class RequestData {
    public final Object content;

    public RequestData(Object content) {
        this.content = content;
    }
}
