/*
 * A zero-argument callback that reads the PRODUCT_KEY extra from the activity's intent. If that
 * extra is a ClockSource, it starts the sale flow through SaleNavigation; otherwise it finishes
 * the activity.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import sale.SaleArgs;
import navigation.SaleNavigation;
import model.ClockSource;

public final class PePProductCheckAction extends Lambda implements Function0 {

    public final PePPayFormActivity activity;

    public PePProductCheckAction(PePPayFormActivity pePPayFormActivity) {
        super(0);
        this.activity = pePPayFormActivity;
    }

    @Override
    public final Object invoke() {
        Parcelable parcelableExtra = this.activity.getIntent().getParcelableExtra("PRODUCT_KEY");
        // An extra of any other Parcelable type is treated like a missing one, so only a
        // ClockSource leads to navigation.
        if (!(parcelableExtra instanceof ClockSource)) {
            parcelableExtra = null;
        }
        // The activity is not finished on this branch; only the sale screen is started.
        if (((ClockSource) parcelableExtra) != null) {
            // 603979776 = FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            SaleNavigation.INSTANCE.start(new SaleArgs(2, Integer.valueOf(603979776)), this.activity);
        } else {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
