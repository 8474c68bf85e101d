/*
 * Dispatches clicks for three ClaimFragment controls by the type code fixed at construction. Type
 * 0 validates the form and starts sending it when every field passes, type 1 opens the country
 * picker, and any other value opens the attachment picker. The submit path builds a ClaimRequest2
 * from the fragment and resets each field's error display. It then runs NewClaimValidator over the
 * same field list and launches SendClaimCoroutine in the view model's scope.
 */
package app.claim;

import android.os.Bundle;
import android.view.View;


import app.claim.model.AttachmentModel;
import app.claim.model.ClaimRequest2;
import app.location.AllowedFileTypes;
import app.repository.NewClaimValidator;

import attachment.AttachmentFragment;

import kotlin.jvm.internal.Intrinsics;

import form.HashCombiner;

import kotlin.Pair;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;


import java.util.ArrayList;
import java.util.List;

public final class ClaimClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; every value other than 0 and 1 falls to the attachment branch.
   */
  public final int type;
  public final ClaimFragment fragment;

  public ClaimClickListener(ClaimFragment claimFragment, int type) {
    this.type = type;
    this.fragment = claimFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int type = this.type;
    ClaimFragment claimFragment = this.fragment;
    switch (type) {
      case 0: {
        int noRequest = ClaimFragment.NO_REQUEST;
        Intrinsics.checkNotNullParameter(claimFragment, "this$0");
        ClaimRequest2 claimRequest2 = claimFragment.buildClaimForm();
        // Every field's error display is reset with false before validation, so results from an
        // earlier attempt are cleared first.
        for (int field : HashCombiner._values()) {
          claimFragment.showFieldError(field, false);
        }
        ClaimViewModel viewModel = claimFragment.getViewModel();
        boolean allValid = true;
        // Validation runs in relaxed mode when the view model's validFlow holds false or its
        // feature flag is off. Strict checks apply only when both are on.
        boolean relaxed = !((Boolean) viewModel.validFlow.getValue()) || !viewModel.featureManager.enabled;
        NewClaimValidator newClaimValidator = viewModel.newClaimValidator;
        newClaimValidator.getClass();
        int[] fields = HashCombiner._values();
        // There is no early exit: validate runs for every field even after one fails, so each
        // invalid field is checked in the same pass. allValid ends false if any single check
        // fails.
        for (int field : fields) {
          if (!newClaimValidator.validate(field, claimRequest2, relaxed)) {
            allValid = false;
          }
        }
        if (allValid) {
          // The loading flag is raised before the send is launched. Nothing here lowers it, and on
          // an invalid form neither step happens.
          claimFragment.getViewModel().isLoadingLiveData.postValue(Boolean.TRUE);
          ClaimViewModel sendingViewModel = claimFragment.getViewModel();
          kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(sendingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendClaimCoroutine(sendingViewModel, claimRequest2, null));
        }
        return;
      }
      case 1: {
        int noRequest = ClaimFragment.NO_REQUEST;
        Intrinsics.checkNotNullParameter(claimFragment, "this$0");
        this.fragment.showCountryPicker();
        return;
      }
      default: {
        int noRequest = ClaimFragment.NO_REQUEST;
        Intrinsics.checkNotNullParameter(claimFragment, "this$0");
        ClaimFragment fragment2 = this.fragment;
        // The view model's claims list is assigned as the picker's starting attachments.
        // AttachmentChangeHandler carries changes back to the fragment.
        List<AttachmentModel> list = fragment2.getViewModel().claims;
        ArrayList<String> allowedTypes = AllowedFileTypes.allowedTypes;
        ClaimFragment.AttachmentChangeHandler attachmentChangeHandler = new ClaimFragment.AttachmentChangeHandler(fragment2);
        Intrinsics.checkNotNullParameter(list, "initialModels");
        Intrinsics.checkNotNullParameter(allowedTypes, "allowedExtensions");
        AttachmentFragment attachmentFragment = new AttachmentFragment();
        attachmentFragment.onAttachmentsChanged = attachmentChangeHandler;
        attachmentFragment.attachments = list;
        // At most one attachment may be picked, and only the extensions in
        // AllowedFileTypes.allowedTypes are passed as allowed.
        Integer maxAttachments = 1;
        Bundle arguments = androidx.core.os.BundleKt.bundleOf(
                new Pair<>("arg_allowed_extensions", allowedTypes),
                new Pair<>("arg_max_number_of_attachments", maxAttachments));
        attachmentFragment.setArguments(arguments);
        // The dialog is shown on the child fragment manager, so it belongs to this ClaimFragment.
        attachmentFragment.show(fragment2.getChildFragmentManager(), "AttachmentFragment");
        return;
      }
    }
  }
}
