/*
 * Hosts the invoice flow in one fragment container under a collapsing toolbar, starting with
 * CheckInvoiceFragment and later swapping in the generate, correction or preview fragment by name
 * through showFragment. InvoiceViewModel, created lazily in the activity's ViewModelStore, holds
 * the shared state: PDF bytes, file name, errorCode and correctionFlags. onInvoiceLoaded stores
 * the PDF and sets the flags. onPrepareOptionsMenu observes correctionFlags to show or hide the
 * share and edit items. Share writes the PDF to a file and offers it through a FileProvider URI.
 * Edit opens the correction screen, and home there goes back to the preview.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import bindings.CollapsingToolbarComponentBinding;
import ui.binding2.ConstraintFragmentBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.core.content.ContextCompat;

import kotlin.io.FilesKt;

import kotlin.text.StringsKt;

import invoice.tasks.CorrectionInvoiceFragment;
import invoice.tasks.InvoiceActivityBase;
import invoice.tasks.VisibilityInvoiceMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import tickets.CallbackObserver;

import pl.fenteto.innompa.m2go.R;

import kotlin.jvm.internal.Reflection;

import strings.StringBuilders;

import androidx.viewbinding.ViewBindings;

public final class InvoiceActivity extends InvoiceActivityBase {
    public static final int DEFAULT_FLAG = 0;
    public ConstraintFragmentBinding binding;
    /**
     * Resolves InvoiceViewModel on the first getValue call, using the activity's ViewModelStore
     * and default factory, so the instance survives configuration changes of this activity.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Used twice: to derive the share file's extension and as the type on the view intent.
     */
    public final String pdfMimeType = "application/pdf";
    /**
     * Keeps the observer last registered on correctionFlags, so the next onPrepareOptionsMenu can
     * remove it before adding a new one.
     */
    private CallbackObserver menuObserver;

    
    public InvoiceActivity() {
        // Both providers only keep a reference to this activity and are called lazily, so the
        // store and factory are not read during construction.
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InvoiceViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }
    
    @Override()
    public final void setupContent() {
        View view = getLayoutInflater().inflate(R.layout.activity_invoice, null, false);
        // Records which required view was not found, starting with the toolbar; it changes to
        // invoice_fcv only when the toolbar exists but the container does not.
        int missingId = R.id.collapsing_toolbar_component;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_component);
        if (toolbarView != null) {
            CollapsingToolbarComponentBinding toolbarBinding = CollapsingToolbarComponentBinding.bind(toolbarView);
            FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(view,
                    R.id.invoice_fcv);
            if (containerView != null) {
                binding = new ConstraintFragmentBinding((ConstraintLayout) view, toolbarBinding, containerView, 2);
                setContentView(getBinding().getRoot());
                setToolbarTitle("");
                // The transaction ids are forwarded under the same key they arrived with; if the
                // intent has none, null is forwarded.
                ArrayList<Integer> transactionIds = getIntent().getIntegerArrayListExtra("transactionIdsKey");
                Fragment fragment = new CheckInvoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("transactionIdsKey", transactionIds);
                bundle.putString("invoiceNumberToShowKey", getIntent().getStringExtra("invoiceNumberToShowKey"));
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.invoice_fcv, fragment, null);
                transaction.commit();
                // The toolbar becomes the action bar only after setContentView, because it is
                // reached through the binding set just above.
                setSupportActionBar((Toolbar) getBinding().toolbarComponent.toolbar);
                return;
            }
            missingId = R.id.invoice_fcv;
        }
        // Reached only when a lookup returned null; the message names the resource that was
        // missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override()
    public final void onDataReady() {
    }
    
    @Override()
    public final void onDataCleared() {
    }

    /**
     * Returns null until setupContent has assigned the binding, so the toolbar helpers must not
     * run before it.
     */
    public final ConstraintFragmentBinding getBinding() {
        return binding;
    }

    public final InvoiceViewModel getViewModel() {
        return (InvoiceViewModel) viewModel$delegate.getValue();
    }
    
    /**
     * Each case replaces the container's content without adding to the back stack, so system back
     * does not return to the previous fragment. A name that matches no case does nothing.
     */
    public final void showFragment(@org.jetbrains.annotations.NotNull()
    java.lang.String show) {
        // Read again from the intent on each call; only the generate case passes the ids on.
        ArrayList<Integer> transactionIds = getIntent().getIntegerArrayListExtra("transactionIdsKey");
        switch (show) {
            case "GenerateInvoiceFragment": {
                Fragment fragment = new GenerateInvoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("transactionIdsKey", transactionIds);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.invoice_fcv, fragment, null);
                transaction.commit();
                break;
            }
            case "CorrectionInvoiceFragment": {
                // While errorCode is 0, the correction screen never opens; onOptionsItemSelected
                // checks the same condition before hiding the menu items.
                if (getViewModel().errorCode == 0) {
                    return;
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment fragment = new CorrectionInvoiceFragment();
                transaction.replace(R.id.invoice_fcv, fragment, null);
                transaction.commit();
                break;
            }
            case "PreviewInvoiceFragment": {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment fragment = new PreviewInvoiceFragment();
                transaction.replace(R.id.invoice_fcv, fragment, null);
                transaction.commit();
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * true paints the app bar, toolbar, collapsing scrim and status bar white; false paints all
     * four in the primary color. The status bar's condition is written inverted but gives the same
     * result.
     */
    public final void applyToolbarTheme(boolean show) {
        View appBar = (AppBarLayout) getBinding().toolbarComponent.appBar;
        int color = show ? R.color.white : R.color.color_primary;
        appBar.setBackgroundColor(ContextCompat.getColor(this, color));
        ((Toolbar) getBinding().toolbarComponent.toolbar)
                .setBackgroundColor(ContextCompat.getColor(this,
                show ? R.color.white : R.color.color_primary));
        ((CollapsingToolbarLayout) getBinding().toolbarComponent.collapsingToolbar)
                .setContentScrim(ContextCompat.getDrawable(this,
                show ? R.color.white : R.color.color_primary));
        getWindow()
                .setStatusBarColor(ContextCompat.getColor(this,
                !show ? R.color.color_primary : R.color.white));
    }

    /**
     * Called by the preview once the invoice is on screen: its PDF is kept for sharing and the
     * share and edit actions are shown.
     */
    public final void onInvoiceLoaded(byte[] pdf) {
        // The share action writes exactly these bytes to the exported file.
        getViewModel().pdfBytes = pdf;
        // setValue runs synchronously and must be called on the main thread, unlike the postValue
        // used by the edit action.
        getViewModel().correctionFlags.setValue(new VisibilityInvoiceMenu(true, true));
    }

    /**
     * Both views get the title because the collapsing layout shows its own title apart from the
     * toolbar's.
     */
    public final void setToolbarTitle(String title) {
        CollapsingToolbarComponentBinding toolbarBinding = getBinding().toolbarComponent;
        ((Toolbar) toolbarBinding.toolbar).setTitle(title);
        ((CollapsingToolbarLayout) toolbarBinding.collapsingToolbar).setTitle(title);
    }
    
    @Override()
    public final boolean onCreateOptionsMenu(@org.jetbrains.annotations.Nullable()
    android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invoice, menu);
        String invoiceNumber = getIntent().getStringExtra("invoiceNumberToShowKey");
        // A non-blank invoice number in the intent removes the edit item from the menu entirely,
        // so findItem later returns null and no flag update can show it again.
        if (invoiceNumber != null && !StringsKt.isBlank(invoiceNumber) && menu != null) {
            menu.removeItem(R.id.action_edit);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override()
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The try block lets checked IOExceptions from file creation and writing leave through
        // sneakyThrow without a throws clause.
        try {
            int itemId = item.getItemId();
            String fragmentName;
            // Home acts as back except on the correction screen, where it switches to the preview
            // fragment instead.
            if (itemId == android.R.id.home) {
                if (!(getSupportFragmentManager().findFragmentById(R.id.invoice_fcv) instanceof CorrectionInvoiceFragment)) {
                    onBackPressed();
                    return true;
                }
                fragmentName = "PreviewInvoiceFragment";
            } else {
                if (itemId == R.id.action_share) {
                    // Used as the temp file prefix; File.createTempFile rejects a prefix shorter
                    // than three characters, which the default "invoice" meets.
                    String fileName = getViewModel().safeFileName;
                    String mimeType = pdfMimeType;
                    // Builds the suffix from the MIME type, for example ".pdf" for
                    // application/pdf.
                    String suffix = StringBuilders.startWith('.')
                            .append(MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)).toString();
                    File externalFilesDir = getExternalFilesDir("Documents");
                    File file;
                    if (externalFilesDir != null) {
                        // Old exports are removed before a new file is written
                        if (externalFilesDir.exists()) {
                            // deleteRecursively also removes the directory itself, which is why
                            // the next check recreates it.
                            FilesKt.deleteRecursively(externalFilesDir);
                        }
                        if (!externalFilesDir.exists()) {
                            externalFilesDir.mkdir();
                        }
                        // createTempFile inserts generated characters between prefix and suffix,
                        // so each share gets a new name in the emptied directory.
                        file = File.createTempFile(fileName, suffix, externalFilesDir);
                    } else {
                        file = null;
                    }
                    // Falls back to the external cache directory when the documents directory is
                    // unavailable.
                    if (file == null) {
                        file = File.createTempFile(fileName, suffix, getExternalCacheDir());
                    }
                    FileOutputStream stream = new FileOutputStream(file);
                    stream.write(getViewModel().pdfBytes);
                    stream.close();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider authority, or getUriForFile throws.
                    intent.setDataAndType(FileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".provider", file), pdfMimeType);
                    intent.addFlags(1);
                    startActivity(Intent.createChooser(intent, "Wybierz"));
                    return true;
                }
                // Items other than home, share and edit get the default handling.
                if (itemId != R.id.action_edit) {
                    return super.onOptionsItemSelected(item);
                }
                // Posting false for both flags hides share and edit while the correction screen is
                // shown. With errorCode 0 that screen does not open, so the flags stay.
                if (getViewModel().errorCode != 0) {
                    getViewModel().correctionFlags.postValue(new VisibilityInvoiceMenu(false, false));
                }
                fragmentName = "CorrectionInvoiceFragment";
            }
            showFragment(fragmentName);
            return true;
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged; the RuntimeException return type only
            // lets the statement be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override()
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // With a null menu both items are null, and MenuVisibilityObserver then skips them.
        MenuItem shareItem = menu != null ? menu.findItem(R.id.action_share) : null;
        MenuItem editItem = menu != null ? menu.findItem(R.id.action_edit) : null;
        LiveData data = getViewModel().correctionFlags;
        MenuVisibilityObserver visibilityObserver = new MenuVisibilityObserver(shareItem, editItem);
        // Each menu preparation replaces the previous observer with one tied to this activity's
        // lifecycle. It updates the items it captured whenever correctionFlags changes.
        if (menuObserver != null) {
            // Removing the previous observer keeps older observers from still updating items from
            // an earlier menu.
            data.removeObserver(menuObserver);
        }
        menuObserver = new CallbackObserver(visibilityObserver, 10);
        // Bound to this activity's lifecycle, so the observer stops when the activity is destroyed
        // and receives the current value as soon as it becomes active.
        data.observe(this, menuObserver);
        return true;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
