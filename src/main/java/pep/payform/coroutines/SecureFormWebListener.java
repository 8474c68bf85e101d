/*
 * Callbacks through which SecureFormWebViewClient reports page loads, load and SSL errors, and
 * each intercepted request.
 */
package pep.payform.coroutines;

import android.webkit.WebResourceRequest;

public interface SecureFormWebListener {
    void onRequest(WebResourceRequest request);

    void onLoadError();

    void onLoadFinished();

    void onLoadStarted();

    void onSslError();
}
