/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package pl.fenteto.innompa.module.core.ui.application;

import app.viewmodel2.BaseViewModel;

public final class ApplicationViewModel extends BaseViewModel {
}
