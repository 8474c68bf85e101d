package pl.fenteto.innompa.module.core.ui.carrier.edit;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.BaseViewModel;

public final class CarrierEditViewModel extends BaseViewModel {

    /**
     * Has no value until a save result is posted.
     */
    public MutableLiveData<Boolean> saveResult = new MutableLiveData<>();

    /** Where a carrier's new name is stored (set by the view model factory). */
    public app.carrier4.CarrierDao carrierDao;


}
