/*
 * View model for the permissions screen; it stores a PermissionChecker and a MainViewModelHelper
 * and exposes a list of PermissionModel entries through LiveData, with no logic defined here.
 */
package pl.fenteto.spo.mob.mod_permissions.ui.permissions;

import androidx.lifecycle.MutableLiveData;

import app.events.MainViewModelHelper;

import app.viewmodel2.BaseViewModel;

import java.util.List;

import permission.PermissionChecker;

import permission.model.PermissionModel;

public final class PermissionsViewModel extends BaseViewModel {
    public final PermissionChecker permissionChecker;
    public final MainViewModelHelper repository;
    public MutableLiveData<List<PermissionModel>> permissionsLiveData;

    public PermissionsViewModel(PermissionChecker permissionChecker, MainViewModelHelper repository) {
        super();
        this.permissionChecker = permissionChecker;
        this.repository = repository;
        // Created with no value, so observers receive nothing until a list is set or posted.
        this.permissionsLiveData = new MutableLiveData<>();
    }
}
