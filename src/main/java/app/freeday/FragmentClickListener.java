/*
 * Handles clicks on the free transport day screen, with one class serving two views chosen by
 * kind. Kind 0 finishes the hosting activity. Any other kind puts a FreeTransportDayInfoFragment
 * into the activity's container, passing the intent's FREE_DAY_TRANSPORT extra as its description
 * code, and adds that change to the back stack.
 */
package app.freeday;

import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;

/**
 * Click listener.
 */
public final class FragmentClickListener implements View.OnClickListener {
  /**
   * Owner fragment.
   */
  public final FreeTransportDayFragment owner;

  public FragmentClickListener(final FreeTransportDayFragment owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view) {
    // Every value other than 0, including negatives, takes the default branch, so kind 1 and any
    // other number behave the same.
    switch (kind) {
      case 0: {
        final int DEFAULT_TAG = FreeTransportDayFragment.DEFAULT_TAG;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.requireActivity().finish();
        break;
      }
      default: {
        final int DEFAULT_TAG = FreeTransportDayFragment.DEFAULT_TAG;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The cast requires the host to be FreeTransportDayActivity; any other host throws
        // ClassCastException.
        final FreeTransportDayActivity activity = (FreeTransportDayActivity)
                owner.requireActivity();
        final FragmentManager manager = activity
                .getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        final String action;
        final Intent intent = activity.getIntent();
        // A missing intent and a missing extra both become the empty string, so the info fragment
        // always gets a non-null code.
        if (intent != null) {
          final String string = intent.getStringExtra("FREE_DAY_TRANSPORT");
          action = string != null ? string : "";
        } else action = "";
        final Fragment content = new FreeTransportDayInfoFragment();
        content.setArguments(BundleKt.bundleOf(new Pair<>("DESCRIPTION_CODE_ARG", action)));
        transaction.replace(R.id.free_transport_day_container,
                content, null
        );
        // With the back stack entry, Back returns to this fragment instead of leaving the
        // activity.
        transaction.addToBackStack(null);
        transaction.commit();
        break;
      }
    }
  }
  /**
   * Kind of listener: 0 closes the activity, any other value opens the info screen.
   */
  public final int kind;
}
