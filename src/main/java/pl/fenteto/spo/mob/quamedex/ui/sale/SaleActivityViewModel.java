/*
 * A view model for the sale screen that only holds the UserManager it receives, rejecting null
 * through Kotlin's parameter check.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale;

import kotlin.jvm.internal.Intrinsics;

import app.instance.UserManager;

import app.viewmodel2.BaseViewModel;

public final class SaleActivityViewModel extends BaseViewModel {

    public final UserManager userManager;

    public SaleActivityViewModel(UserManager userManager) {
        super();
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.userManager = userManager;
    }
}
