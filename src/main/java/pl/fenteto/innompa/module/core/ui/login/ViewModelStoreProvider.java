/*
 * Hands back the activity's ViewModelStore when it is invoked as a no-argument function.
 * ViewModelLazy in LoginActivity reads this store first, so LoginViewModel is kept there and
 * reused for as long as the store lives.
 */
package pl.fenteto.innompa.module.core.ui.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ViewModelStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
		return viewModelStore;
	}
}
