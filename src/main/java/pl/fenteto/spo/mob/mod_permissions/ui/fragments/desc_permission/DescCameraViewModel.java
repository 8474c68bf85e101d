/*
 * View model for the camera permission description that only stores the MainViewModelHelper passed
 * in and adds no logic of its own.
 */
package pl.fenteto.spo.mob.mod_permissions.ui.fragments.desc_permission;

import app.events.MainViewModelHelper;

import app.viewmodel2.BaseViewModel;

public final class DescCameraViewModel extends BaseViewModel {

    public final MainViewModelHelper repository;

    public DescCameraViewModel(MainViewModelHelper repository) {
        super();
        this.repository = repository;
    }
}
