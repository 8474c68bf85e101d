package app.claim;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.s0_2;

import app.claim.model.AttachmentModel;
import app.claim.model.ClaimRequest2;
import app.location.AllowedFileTypes;
import app.repository.NewClaimValidator;

import attachment.AttachmentFragment;

import bd.l_2;

import form.HashCombiner;

import pc.e_2;

import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;

import z5.e8_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener class for three buttons, chosen by type: 0 submits the form, 1 opens the country
 * picker, and any other value opens the attachment picker.
 */
public final class ClaimClickListener implements View.OnClickListener {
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
        l_2.f(claimFragment, "this$0");
        ClaimRequest2 claimRequest2 = claimFragment.buildClaimForm();
        // Every field is first passed to showFieldError with false; the validation below then
        // decides again.
        for (int field : HashCombiner._values()) {
          claimFragment.showFieldError(field, false);
        }
        ClaimViewModel viewModel = claimFragment.getViewModel();
        boolean allValid = true;
        // Validation is relaxed when validFlow is false or the feature is disabled.
        boolean relaxed = !((Boolean) viewModel.validFlow.getValue()) || !viewModel.featureManager.enabled;
        NewClaimValidator newClaimValidator = viewModel.newClaimValidator;
        newClaimValidator.getClass();
        int[] fields = HashCombiner._values();
        // The loop does not stop at the first failure, so every field is validated.
        for (int field : fields) {
          if (!newClaimValidator.validate(field, claimRequest2, relaxed)) {
            allValid = false;
          }
        }
        if (allValid) {
          // The loading flag is raised just before the send coroutine is launched. Both happen
          // only when every field passed.
          claimFragment.getViewModel().isLoadingLiveData.i(Boolean.TRUE);
          ClaimViewModel sendingViewModel = claimFragment.getViewModel();
          s0_2.s(se.a_2.e(sendingViewModel), null, 0, new SendClaimCoroutine(sendingViewModel, claimRequest2, null), 3);
        }
        return;
      }
      case 1: {
        int noRequest = ClaimFragment.NO_REQUEST;
        l_2.f(claimFragment, "this$0");
        this.fragment.showCountryPicker();
        return;
      }
      default: {
        int noRequest = ClaimFragment.NO_REQUEST;
        l_2.f(claimFragment, "this$0");
        ClaimFragment fragment2 = this.fragment;
        List<AttachmentModel> list = fragment2.getViewModel().claims;
        ArrayList<String> allowedTypes = AllowedFileTypes.allowedTypes;
        ClaimFragment.AttachmentChangeHandler attachmentChangeHandler = new ClaimFragment.AttachmentChangeHandler(fragment2);
        l_2.f(list, "initialModels");
        l_2.f(allowedTypes, "allowedExtensions");
        AttachmentFragment attachmentFragment = new AttachmentFragment();
        attachmentFragment.onAttachmentsChanged = attachmentChangeHandler;
        // The dialog receives the view model's own list, not a copy.
        attachmentFragment.attachments = list;
        // At most one attachment. The dialog gets this limit together with the allowed extensions
        // in its arguments.
        Integer maxAttachments = 1;
        Bundle arguments = e8_2.b(
                new e_2<>("arg_allowed_extensions", allowedTypes),
                new e_2<>("arg_max_number_of_attachments", maxAttachments));
        attachmentFragment.T0(arguments);
        attachmentFragment.e1(fragment2.b0(), "AttachmentFragment");
        return;
      }
    }
  }
}
