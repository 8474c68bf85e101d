/*
 * Shows the free transport day screen. onCreateView inflates the layout, binds its five required
 * child views or throws, and keeps the binding. onViewCreated attaches two FragmentClickListener
 * instances and makes the animation loop, and onDestroyView drops the binding. The binding is
 * non-null only between onCreateView and onDestroyView, and the checkNotNull calls in
 * onViewCreated depend on that order.
 */
package app.freeday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.FragmentSelectionDialogBinding;

/**
 * Free transportation day fragment.
 */
public final class FreeTransportDayFragment extends HiltTransportFragment {


  @Override
  public final void onViewCreated(final View view, final Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    FragmentSelectionDialogBinding binding;
    // The field is re-read and checked before each use; checkNotNull throws if this runs outside
    // the view's lifetime.
    binding = this.binding;
    // mainView gets kind 0, which finishes the activity.
    Intrinsics.checkNotNull(binding);
    ((ImageView) binding.mainView).setOnClickListener(new  FragmentClickListener(this, 0));
    // titleText gets kind 1, which opens the info fragment.
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    ((TextView) binding.titleText).setOnClickListener(new  FragmentClickListener(this, 1));
    // The next step sets the repeat count to -1, which Lottie treats as looping forever.
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    ((LottieAnimationView) binding.tertiaryView).setRepeatCount(-1);
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final View view =  inflater.inflate(R.layout.fragment_free_transport_day,group,false);
    // i always holds the ID currently being looked up, so the exception names the exact view that
    // is missing. For example, if exit_button is found but free_transport_anim is not, i still
    // holds free_transport_anim's ID at the throw.
    int i = R.id.exit_button;
    final ImageView exitBtn = (ImageView) ViewBindings.findChildViewById(view,  R.id.exit_button);
    if (exitBtn!=null) {
      i = R.id.free_transport_anim;
      final LottieAnimationView freeTransportAnim =
              (LottieAnimationView) ViewBindings.findChildViewById(view,  R.id.free_transport_anim);
      if (freeTransportAnim!=null) {
        i = R.id.free_transport_image;
        final ImageView freeTransportImage = (ImageView) ViewBindings
                .findChildViewById(view,  R.id.free_transport_image);
        if (freeTransportImage!=null) {
          i =  R.id.learn_more_tv;
          final TextView learnMoreTv = (TextView) ViewBindings.findChildViewById(view,
                  R.id.learn_more_tv);
          if (learnMoreTv!=null) {
            i =  R.id.subtitle_tv;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(
                    view,  R.id.subtitle_tv);
            if (subtitleText!=null) {
              // The root is cast to ConstraintLayout, so the layout's top view must be one.
              binding = new
                      FragmentSelectionDialogBinding((ConstraintLayout) view,  exitBtn,
                              freeTransportAnim,  freeTransportImage,
                              learnMoreTv,  subtitleText);
              final ConstraintLayout constraintLayout = binding
                      .getConstraintLayout();
              Intrinsics.checkNotNullExpressionValue(constraintLayout,
                      "binding.root");
              return constraintLayout;
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding stops the fragment holding the old view tree after its view is
    // destroyed; any later use fails the checkNotNull calls.
    binding = null;
  }

  /**
   * View binding object.
   */
  public FragmentSelectionDialogBinding binding;
  public static final int DEFAULT_TAG = 0;
}
