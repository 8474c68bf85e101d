/*
 * Builds a screen that shows a time-table web page inside a collapsing-toolbar layout. initViews
 * inflates the layout, checks that the toolbar component, the loading animation, the scroll
 * container and the WebView all exist, and stores them in binding. loadData then sets up the
 * toolbar and starts loading the page, so it relies on initViews having run first. When the page
 * finishes loading, a callback makes the scroll container visible and removes the animation from
 * the layout. The toolbar's home button acts as back.
 */
package pl.fenteto.innompa.module.core.ui.time_tables;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import timetables.TimeTablesBase;

import ui.binding2.ConsentsRowBinding;
import ui.binding2.FragmentSelectionDialogBinding;

public final class TimeTablesActivity extends TimeTablesBase {
    /**
     * Holds the inflated views and stays null until initViews succeeds; both readers below check
     * for null and throw if it was never set.
     */
    public ConsentsRowBinding binding;

    @Override
    public final void initViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_time_tables, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.collapsing_toolbar_component;
        View toolbarComponent = ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_component);
        if (toolbarComponent != null) {
            FragmentSelectionDialogBinding toolbarBinding = FragmentSelectionDialogBinding.bind(toolbarComponent);
            missingId = R.id.time_tables_lav;
            LottieAnimationView lav = ViewBindings.findChildViewById(view, R.id.time_tables_lav);
            if (lav != null) {
                missingId = R.id.time_tables_nswv;
                NestedScrollView nswv = ViewBindings.findChildViewById(view, R.id.time_tables_nswv);
                if (nswv != null) {
                    missingId = R.id.time_tables_wv;
                    WebView webView = ViewBindings.findChildViewById(view, R.id.time_tables_wv);
                    if (webView != null) {
                        // The casts below show which slot each view lands in: contentView is the
                        // WebView, versionText the scroll container, documentText the animation
                        // and switchOne the toolbar binding.
                        binding = new ConsentsRowBinding((ConstraintLayout) view, toolbarBinding, lav, nswv, webView, 2);
                        setContentView(binding.resolveRoot());
                        return;
                    }
                }
            }
        }
        // missingId names the first lookup that came back null. For example, if the toolbar and
        // animation are found but the scroll container is not, the message names time_tables_nswv,
        // and no partial binding is ever stored.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // The toolbar is set up before the page load, and both steps read binding.
        initToolbar();
        _showWebPage();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow of the action bar installed in initToolbar; it behaves
        // like the back key and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * JavaScript and the client are set before the URL is loaded, so the first page already runs
     * scripts and reports its finish to the callback.
     */
    private void _showWebPage() {
        // The binding is copied to a local so the page-finished callback keeps using this same
        // instance.
        final var currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((WebView) currentBinding.contentView).getSettings().setJavaScriptEnabled(true);
        // Show the page and hide the loading animation once it has loaded
        ((WebView) currentBinding.contentView).setWebViewClient(new WebViewClient() {
            // This can run again for later navigations inside the WebView; setting the same
            // visibilities again changes nothing.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                final View nswv = (NestedScrollView) currentBinding.versionText;
                Intrinsics.checkNotNullExpressionValue(nswv, "timeTablesNswv");
                nswv.setVisibility(View.VISIBLE);
                final View lav = (LottieAnimationView) currentBinding.documentText;
                Intrinsics.checkNotNullExpressionValue(lav, "timeTablesLav");
                lav.setVisibility(View.GONE);
            }
        });
        ((WebView) currentBinding.contentView).loadUrl("https://timetables.example");
    }

    private void initToolbar() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // As the casts show, secondaryView is the Toolbar and extra is the
        // CollapsingToolbarLayout.
        final var toolBar = (FragmentSelectionDialogBinding) binding.switchOne;
        setSupportActionBar((Toolbar) toolBar.secondaryView);

        // The same title goes on both views, because the collapsing layout draws its own title
        // apart from the toolbar's.
        final var timeTables = getString(R.string.time_tables);
        Intrinsics.checkNotNullExpressionValue(timeTables, "getString(R.string.time_tables)");
        ((Toolbar) toolBar.secondaryView).setTitle(timeTables);
        ((CollapsingToolbarLayout) toolBar.extra).setTitle(timeTables);
    }
}
