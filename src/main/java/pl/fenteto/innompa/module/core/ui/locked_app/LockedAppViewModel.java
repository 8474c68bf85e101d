/*
 * Holds the locked-screen cause code, 0 until LockedAppActivity.loadData sets it.
 */
package pl.fenteto.innompa.module.core.ui.locked_app;

import app.viewmodel2.BaseViewModel;

public final class LockedAppViewModel extends BaseViewModel {
    public Integer causeCode = 0;
}
