package sale;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered by SaleActivityBase's constructor; every run delegates to inject, which acts
 * only once.
 */
public final class SaleStartCallback implements OnContextAvailableListener {

    public final SaleActivityBase activity;

    public SaleStartCallback(SaleActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
