/*
 * A one-argument action that, once its argument passes the cast to ClientNameData, asks the
 * activity's view model to reload user data with a null callback and returns Unit.
 */
package app.mydata;

import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;

public final class ResetFormAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MyDataActivity activity;

    public ResetFormAction(MyDataActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object formData) {
        // Only the type is checked here: a value of another type throws ClassCastException, while
        // null passes.
        EditPersonalDataFragmentViewModel.ClientNameData nameData = (EditPersonalDataFragmentViewModel.ClientNameData) formData;
        MyDataActivity activity = this.activity;
        int DEFAULT_TAB_INDEX = MyDataActivity.DEFAULT_TAB_INDEX;
        activity.getViewModel().loadUserData(null);
        return kotlin.Unit.INSTANCE;
    }
}
