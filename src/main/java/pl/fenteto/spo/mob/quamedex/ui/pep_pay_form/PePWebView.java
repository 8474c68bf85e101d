/*
 * A WebView subclass that owns one SecureFormWebViewClient and sets it as its client in the
 * constructor, together with JavaScript, default caching and single-window mode. Callers hook page
 * events through setPageChanged, which stores the listener on that client.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import pep.payform.coroutines.SecureFormWebListener;
import pep.payform.coroutines.SecureFormWebViewClient;

public final class PePWebView extends WebView {
    public final SecureFormWebViewClient pageClient;

    public final void setPageChanged(SecureFormWebListener listener) {
        // Each call replaces the client's previous listener, so only the last one set receives
        // events.
        Intrinsics.checkNotNullParameter(listener, "listener");
        SecureFormWebViewClient client = this.pageClient;
        client.getClass();
        client.listener = listener;
    }

    public PePWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pageClient = new SecureFormWebViewClient();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        getSettings().setJavaScriptEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT, the standard cache behaviour.
        getSettings().setCacheMode(-1);
        getSettings().setSupportMultipleWindows(false);
        setWebViewClient(pageClient);
        // The setting is static, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);
    }
}
