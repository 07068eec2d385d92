/*
 * WebViewClient whose page-finished and error callbacks only check that their arguments are
 * non-null and do nothing else. The one callback with an effect is the SSL error callback, which
 * cancels the request.
 */
package app.tasks;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.checks.Checks;

public final class LoggingWebViewClient extends WebViewClient {
    /**
     * Nothing happens after the parameter checks, and the overridden base method is not called.
     */
    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        Checks.checkParameter("view", webView);
        Checks.checkParameter("url", str);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Checks.checkParameter("view", webView);
        Checks.checkParameter("request", webResourceRequest);
        Checks.checkParameter("error", webResourceError);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Checks.checkParameter("view", webView);
        Checks.checkParameter("request", webResourceRequest);
        Checks.checkParameter("errorResponse", webResourceResponse);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Checks.checkParameter("view", webView);
        Checks.checkParameter("handler", sslErrorHandler);
        Checks.checkParameter("error", sslError);
        // cancel() on the SslErrorHandler stops the load, so a page with a certificate error is
        // not shown.
        sslErrorHandler.cancel();
    }
}
