// Stand-in for Ktor's OkHttp engine: its dispatcher (created on first use) and its configuration.
package engine;

import kotlin.Lazy;

public class HttpEngine {
    public final Lazy<Object> dispatcher;
    public final Object config;

    public HttpEngine(Lazy<Object> dispatcher, Object config) {
        this.dispatcher = dispatcher;
        this.config = config;
    }
}
