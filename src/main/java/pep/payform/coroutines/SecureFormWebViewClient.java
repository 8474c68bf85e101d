/*
 * Forwards WebView events to an optional SecureFormWebListener after the default WebViewClient
 * handling. With no listener set, each method only runs the default behaviour. The listener is a
 * plain public field, read afresh on every callback, so it can be set or cleared at any time.
 */
package pep.payform.coroutines;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SecureFormWebViewClient extends WebViewClient {
    public SecureFormWebListener listener;

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        SecureFormWebListener l = this.listener;
        if (l != null) {
            l.onLoadFinished();
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        SecureFormWebListener l = this.listener;
        if (l != null) {
            l.onLoadStarted();
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload fires for a failed resource of any kind, not only the main page, so
        // onLoadError can follow a single failed subresource.
        super.onReceivedError(view, request, error);

        SecureFormWebListener l = this.listener;
        if (l != null) {
            l.onLoadError();
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The superclass default cancels the load on an SSL error, and only then is onSslError
        // reported.
        super.onReceivedSslError(view, handler, error);

        SecureFormWebListener l = this.listener;
        if (l != null) {
            l.onSslError();
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // WebView calls shouldInterceptRequest on a background thread, so onRequest runs off the
        // main thread.
        SecureFormWebListener l = this.listener;
        if (l != null) {
            l.onRequest(request);
        }

        // Returning the default result lets the WebView load the request itself.
        return super.shouldInterceptRequest(view, request);
    }
}
