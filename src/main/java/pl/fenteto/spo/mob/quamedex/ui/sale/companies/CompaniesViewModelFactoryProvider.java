/*
 * A zero-argument function that returns the activity's default ViewModelProvider factory and fails
 * fast if it is null. CompaniesActivity passes it to ViewModelLazy, so CompaniesViewModel is built
 * through that factory on first access.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.companies;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompaniesViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public CompaniesViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
