package pl.fenteto.innompa.module.core.ui.carrier.edit;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.BaseViewModel;

public final class CarrierEditViewModel extends BaseViewModel {

    /**
     * Has no value until a save result is posted.
     */
    public MutableLiveData<Boolean> saveResult = new MutableLiveData<>();


}
