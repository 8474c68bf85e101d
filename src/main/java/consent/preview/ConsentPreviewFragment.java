/*
 * Shows one consent's document as a PDF in an expanded, non-draggable bottom sheet. newInstance
 * stores the Consent under "arg_consent"; onCreateView binds the five views and copies that
 * Consent into the view model's pendingJob; onViewCreated then either starts a content fetch or
 * decodes the consent's own consentDesc. Fetch results arrive through fetchResult and end in
 * loadPdf or showError, and ConsentPreviewLoadingCallback reacts once the PDF is drawn. The
 * binding exists only from onCreateView to onDestroyView, and every helper that touches views
 * needs it.
 */
package consent.preview;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelLazy;

import app.ixmenix.AppHelpers;
import app.claim.model.Consent;
import app.documents.ui.ClickDispatcher;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.support.LiveDataUtilsKt;

import androidx.core.os.BundleKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.ui.consent.ConsentPreviewViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentContentV1Response;

import androidx.lifecycle.ViewModelKt;


import ui.binding2.FragmentSelectionDialogBinding;

public final class ConsentPreviewFragment extends HiltBaseFragment {
   public static final int STATE_DEFAULT = 0;
   public static final int DEFAULT_INDEX = 0;
   public static final int MARKER = 0;
   public static final int INITIAL_STATE = 0;
   /**
    * Non-null only between onCreateView and onDestroyView; each access goes through checkNotNull,
    * so a call outside that window throws. Its generic fields map to views: mainView is the
    * loader, titleText the error text, secondaryView the close button, tertiaryView the PDF view,
    * and extra the ConstraintLayout that gets the background colour.
    */
   public FragmentSelectionDialogBinding binding;
   /**
    * The owner producer returns this fragment, so the view model lives in this fragment's own
    * ViewModelStore and every getViewModel call returns the same instance.
    */
   public final ViewModelLazy viewModelLazy;

   public ConsentPreviewFragment() {
      ConsentPreviewOwnerLambda ownerProducer = new ConsentPreviewOwnerLambda(this);
      // With a null factory producer, createViewModelLazy uses the fragment's default factory;
      // creation extras come from getDefaultViewModelCreationExtras.
      this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsentPreviewViewModel.class), new ConsentPreviewViewModelStoreLambda(ownerProducer), this::getDefaultViewModelCreationExtras, null);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      FragmentSelectionDialogBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      View root = currentBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
      // The root is stretched to the full display height from system-wide metrics so the sheet
      // fills the screen.
      layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
      root.setLayoutParams(layoutParams);
      // pendingJob was filled from the arguments in onCreateView, which runs before this method.
      Consent consent = this.getViewModel().pendingJob;
      String noContent = null;
      Consent fallback;
      // A fetch runs only when both consentId and consContentId are set; for example, a consent
      // with consentId but a null consContentId falls back to loadPdf of its consentDesc. A null
      // pendingJob takes the same fallback with null content.
      if ((consent != null ? consent.consentId : null) != null) {
         Consent current = this.getViewModel().pendingJob;
         if ((current != null ? current.consContentId : null) != null) {
            ConsentPreviewViewModel viewModel = this.getViewModel();
            Consent selected = this.getViewModel().pendingJob;
            // Launched in the view model's scope, so the job is cancelled with the view model
            // rather than with this view; the fragment handles the outcome only through the
            // fetchResult observer below.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchContentSuspend(viewModel, selected, null));
         } else {
            fallback = this.getViewModel().pendingJob;
            this.loadPdf(fallback != null ? fallback.consentDesc : noContent);
         }
      } else {
         fallback = this.getViewModel().pendingJob;
         this.loadPdf(fallback != null ? fallback.consentDesc : noContent);
      }

      // Ordinal 0 with a ConsentContentV1Response whose content is non-empty goes to loadPdf;
      // ordinal 0 with other data or empty content, and ordinal 1, go to showError; any other
      // ordinal is ignored.
      final class PreviewEventHandler extends Lambda implements Function1 {
         PreviewEventHandler() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            ConsumableValue event = (ConsumableValue) value;
            Intrinsics.checkNotNullParameter(event, "it");
            ActionMessage message = (ActionMessage) event.value;
            // Each event must carry an ActionMessage whose action is a FetchState, or the casts
            // throw ClassCastException.
            int ordinal = ((ConsentPreviewViewModel.FetchState) message.action).ordinal();
            if (ordinal != 0) {
               if (ordinal == 1) {
                  ConsentPreviewFragment.this.showError();
               }
            } else {
               Object data = message.data;
               if (data instanceof ConsentContentV1Response) {
                  ConsentContentV1Response response = (ConsentContentV1Response) data;
                  String content = response.getContent();
                  if (content != null && content.length() != 0) {
                     ConsentPreviewFragment.this.loadPdf(response.getContent());
                  } else {
                     ConsentPreviewFragment.this.showError();
                  }
               } else {
                  ConsentPreviewFragment.this.showError();
               }
            }
            return Unit.INSTANCE;
         }
      }
      // Passing the view's lifecycle owner scopes the observation to this view rather than to the
      // whole fragment.
      LiveDataUtilsKt.observeEvent(this.getViewModel().fetchResult, this.getViewLifecycleOwner(), new PreviewEventHandler());
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      // Relies on the superclass building a BottomSheetDialog; any other Dialog type throws
      // ClassCastException here.
      BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
      // State 3 is BottomSheetBehavior.STATE_EXPANDED, and with dragging off the sheet cannot be
      // swiped down.
      dialog.getBehavior().setState(3);
      dialog.getBehavior().setDraggable(false);
      return dialog;
   }

   public final ConsentPreviewViewModel getViewModel() {
      return (ConsentPreviewViewModel) this.viewModelLazy.getValue();
   }

   /**
    * Decodes Base64 content into the PDF view. Null content does nothing and leaves the loader
    * visible. Any exception is logged and the error view is shown.
    */
   public final void loadPdf(String content) {
      if (content == null) {
         return;
      }
      try {
         // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
         // catch turns into the error view.
         byte[] bytes = Base64.decode(content, 0);
         FragmentSelectionDialogBinding currentBinding = this.binding;
         Intrinsics.checkNotNull(currentBinding);
         PdfDocumentView pdfView = (PdfDocumentView) currentBinding.tertiaryView;
         // The callback hides the loader once the pages are drawn.
         pdfView.load(bytes, new ConsentPreviewLoadingCallback(this));
      } catch (Exception e) {
         this.getViewModel().getLogRepository().error("loadPdf error", null);
         this.showError();
      }
   }

   /**
    * Swaps the loader for the error text without touching the PDF view; it needs a live binding.
    */
   public final void showError() {
      FragmentSelectionDialogBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      TextView error = (TextView) currentBinding.titleText;
      Intrinsics.checkNotNullExpressionValue(error, "binding.previewConsentError");
      AppHelpers.setVisible(error, true);
      currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      LottieAnimationView loading = (LottieAnimationView) currentBinding.mainView;
      Intrinsics.checkNotNullExpressionValue(loading, "binding.loadingProcessingPb");
      AppHelpers.setVisible(loading, false);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The view is inflated without a parent; DialogFragment sets the returned root as the
      // dialog's content.
      LayoutInflater layoutInflater = this.getLayoutInflater();
      Consent noConsent = null;
      View view = layoutInflater.inflate(R.layout.fragment_preview_consent, null, false);
      // Holds the id of the view being looked up, reported if it is missing.
      int missingId = R.id.loading_processing_pb;
      LottieAnimationView loading = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loading_processing_pb);
      if (loading != null) {
         // Each lookup first records its id in missingId, so a failure names the first view not
         // found; if the loader exists but the background is missing, the exception carries the
         // resource name of preview_consent_cl_background.
         missingId = R.id.preview_consent_cl_background;
         ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.preview_consent_cl_background);
         if (background != null) {
            missingId = R.id.preview_consent_error;
            TextView error = (TextView) ViewBindings.findChildViewById(view, R.id.preview_consent_error);
            if (error != null) {
               missingId = R.id.preview_consent_ib_close;
               ImageButton close = (ImageButton) ViewBindings.findChildViewById(view, R.id.preview_consent_ib_close);
               if (close != null) {
                  missingId = R.id.preview_consent_pdfv;
                  PdfDocumentView pdfView = (PdfDocumentView) ViewBindings.findChildViewById(view, R.id.preview_consent_pdfv);
                  if (pdfView != null) {
                     this.binding = new FragmentSelectionDialogBinding((ConstraintLayout) view, loading, background, error, close, pdfView, 11);
                     // The screen starts with the loader shown and the error hidden; the load
                     // callback or showError changes this later.
                     AppHelpers.setVisible(loading, true);
                     FragmentSelectionDialogBinding currentBinding = this.binding;
                     Intrinsics.checkNotNull(currentBinding);
                     TextView errorView = (TextView) currentBinding.titleText;
                     Intrinsics.checkNotNullExpressionValue(errorView, "binding.previewConsentError");
                     AppHelpers.setVisible(errorView, false);
                     currentBinding = this.binding;
                     Intrinsics.checkNotNull(currentBinding);
                     ((ImageButton) currentBinding.secondaryView).setOnClickListener(new ClickDispatcher(3, this));
                     // Arguments come from newInstance. Without them pendingJob keeps whatever the
                     // view model already holds, and a missing key gives null.
                     if (getArguments() != null) {
                        ConsentPreviewViewModel viewModel = this.getViewModel();
                        Bundle arguments = getArguments();
                        viewModel.pendingJob = arguments != null ? (Consent) arguments.getParcelable("arg_consent") : noConsent;
                     }

                     currentBinding = this.binding;
                     Intrinsics.checkNotNull(currentBinding);
                     ConstraintLayout root = (ConstraintLayout) currentBinding.getRoot();
                     Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                     return root;
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding releases the views; a later loadPdf, showError or load callback would
      // then throw at checkNotNull.
      this.binding = null;
   }

   public static final class Companion {
      public static ConsentPreviewFragment newInstance(Consent consent) {
         ConsentPreviewFragment fragment = new ConsentPreviewFragment();
         // The key must match the one onCreateView reads.
         fragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_consent", consent)));
         return fragment;
      }
   }

   /**
    * The factory callers name; it builds the fragment the same way as Companion.
    */
   public static final class ConsentPreviewFactory {
      public static ConsentPreviewFragment newInstance(Consent consent) {
         return Companion.newInstance(consent);
      }
   }
}
