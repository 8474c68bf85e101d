/*
 * Links the PDF view's load event back to the ConsentPreviewFragment whose loadPdf created it,
 * keeping that fragment so its current binding can be reached when the event fires.
 */
package consent.preview;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixmenix.AppHelpers;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import pdfevents.PdfLoadListener;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.FragmentSelectionDialogBinding;

public final class ConsentPreviewLoadingCallback implements PdfLoadListener {
   public final ConsentPreviewFragment fragment;

   public ConsentPreviewLoadingCallback(ConsentPreviewFragment fragment) {
      this.fragment = fragment;
   }

   // Hides the loader and sets the background once the PDF is shown.
   @Override
   public final void onLoaded() {
      ConsentPreviewFragment owner = this.fragment;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      FragmentSelectionDialogBinding binding = owner.binding;
      // The binding is read when the callback runs, not when it is built, so a load finishing
      // after onDestroyView throws here; requireContext likewise throws if the fragment is
      // detached.
      Intrinsics.checkNotNull(binding);
      LottieAnimationView loading = (LottieAnimationView) binding.mainView;
      Intrinsics.checkNotNullExpressionValue(loading, "binding.loadingProcessingPb");
      AppHelpers.setVisible(loading, false);
      FragmentSelectionDialogBinding currentBinding = owner.binding;
      Intrinsics.checkNotNull(currentBinding);
      ((ConstraintLayout) currentBinding.extra).setBackgroundColor(owner.requireContext().getColor(R.color.color_neutral_200));
   }
}
