/*
 * A zero-argument function that returns the activity's ViewModelStore after a null check.
 * ViewModelLazy in CompaniesActivity calls it to find where CompaniesViewModel is kept, so later
 * accesses reuse the stored instance.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.companies;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompaniesViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public CompaniesViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
