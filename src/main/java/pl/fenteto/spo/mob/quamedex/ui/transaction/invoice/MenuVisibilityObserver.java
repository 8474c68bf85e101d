/*
 * A one-argument Kotlin callback that applies a VisibilityInvoiceMenu to two captured menu items.
 * InvoiceActivity builds a new one on each menu preparation and registers it on correctionFlags
 * through a CallbackObserver.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.invoice;

import android.view.MenuItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import invoice.tasks.VisibilityInvoiceMenu;

import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the share and edit menu items when the menu visibility state changes.
 */
public final class MenuVisibilityObserver
        extends Lambda
        implements Function1 {

    public final MenuItem shareItem;
    public final MenuItem editItem;

    public MenuVisibilityObserver(MenuItem shareItem, MenuItem editItem) {
        super(1);
        this.shareItem = shareItem;
        this.editItem = editItem;
    }

    @Override
    public final Object invoke(Object o) {
        // The event is used without a null check, while either item may be null and is then
        // skipped.
        VisibilityInvoiceMenu event = (VisibilityInvoiceMenu) o;
        MenuItem menuItemShare = this.shareItem;
        if (menuItemShare != null) {
            menuItemShare.setVisible(event.isShowMenuShare);
        }
        MenuItem menuItemEdit = this.editItem;
        if (menuItemEdit != null) {
            menuItemEdit.setVisible(event.isShowMenuEdit);
        }
        return Unit.INSTANCE;
    }
}
