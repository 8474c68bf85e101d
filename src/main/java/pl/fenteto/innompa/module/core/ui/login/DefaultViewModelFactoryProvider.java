/*
 * Supplies the activity's default ViewModelProvider.Factory when it is invoked as a no-argument
 * function. LoginActivity passes it to ViewModelLazy together with ViewModelStoreProvider, and the
 * lazy asks for the factory only when LoginViewModel is first created.
 */
package pl.fenteto.innompa.module.core.ui.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public DefaultViewModelFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
		return defaultViewModelProviderFactory;
	}
}
