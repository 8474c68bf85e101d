/*
 * Click listener for BugsActivity with two behaviours chosen by type: 0 closes the screen, and any
 * other value starts sending logs. The send path disables the primary button, shows a loading
 * sheet and stores it on the activity. It then gathers a File from each checked attachment switch,
 * passes that list through freezeBuilder, and hands the result to a SendLogsContinuation started
 * in the view model's scope.
 */
package app.bugs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.s0_2;

import ui.binding2.TravelDiscountBinding;

import collections.FileList;

import com.google.android.material.button.MaterialButton;

import app.paging.CommonUtilsKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import scopes.ViewModelScopes;

import pl.fenteto.innompa.module.core.ui.bugs.BugsActivity;
import pl.fenteto.innompa.module.core.ui.bugs.BugsViewModel;

public final class BugsClickListener implements View.OnClickListener {
    public final BugsActivity activity;
    public final int type;

    /**
     * type is fixed at construction, so one class serves both actions.
     */
    public BugsClickListener(BugsActivity bugsActivity, int i) {
        this.type = i;
        this.activity = bugsActivity;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Activity activity2 = this.activity;
                int i = BugsActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // finish closes the activity without sending anything.
                activity2.finish();
                return;
            default:
                BugsActivity bugsActivity = this.activity;
                int i2 = BugsActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(bugsActivity, "this$0");
                TravelDiscountBinding binding = bugsActivity.binding;
                // An unset binding throws UninitializedPropertyAccessException, and the throw null
                // after it is never reached. The primary button is then disabled, so further taps
                // do nothing while this send proceeds.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding.primaryIcon).setEnabled(false);
                // The progress sheet starts in the loading state, is shown under the tag
                // "BottomCymeRen", and is kept on the activity.
                CymeRenFragment sheet = CymeRenFragment.CymeRenFactory.newInstance(CymeRenFragment.Companion, null, null, ProgressState.LOADING, null, null, null, 0L, null, 1019);
                sheet.e1(bugsActivity.E(), "BottomCymeRen");
                // The new sheet replaces whatever sheet bugsActivity.bottomSheet held before.
                bugsActivity.bottomSheet = sheet;
                // Attachments are collected in switch order (extraIcon, then leftSection, then
                // detailLabel); an unchecked switch adds nothing.
                FileList fileList = new FileList();
                TravelDiscountBinding binding2 = bugsActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((SwitchCompat) binding2.extraIcon).isChecked()) {
                    File file = null;
                    TravelDiscountBinding binding3 = bugsActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object tag = ((SwitchCompat) binding3.extraIcon).getTag();
                    if (tag instanceof File) {
                        file = (File) tag;
                    }
                    // The switch's tag supplies the file, and a tag that is not a File adds null,
                    // so each checked switch adds exactly one entry; with all three checked, the
                    // list has three elements.
                    fileList.add(file);
                }
                TravelDiscountBinding binding4 = bugsActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((SwitchCompat) binding4.leftSection).isChecked()) {
                    File file2 = null;
                    TravelDiscountBinding binding5 = bugsActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object tag2 = ((SwitchCompat) binding5.leftSection).getTag();
                    if (tag2 instanceof File) {
                        file2 = (File) tag2;
                    }
                    fileList.add(file2);
                }
                TravelDiscountBinding binding6 = bugsActivity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((SwitchCompat) binding6.detailLabel).isChecked()) {
                    File file3 = null;
                    TravelDiscountBinding binding7 = bugsActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object tag3 = ((SwitchCompat) binding7.detailLabel).getTag();
                    if (tag3 instanceof File) {
                        file3 = (File) tag3;
                    }
                    fileList.add(file3);
                }
                // The list passed on is freezeBuilder's result rather than the builder itself;
                // with no switch checked, it holds nothing.
                FileList fileList2 = CommonUtilsKt.freezeBuilder(fileList);
                BugsViewModel model = bugsActivity.getViewModel();
                // getClass() only forces a null check here; a null model throws
                // NullPointerException.
                model.getClass();
                // The view model's scope, the list and a new SendLogsContinuation go to s0_2.s, so
                // the send work belongs to the view model's scope rather than to this click.
                s0_2.s(ViewModelScopes.viewModelScope(model), null, 0, new SendLogsContinuation(model, fileList2, null), 3);
                return;
        }
    }
}
