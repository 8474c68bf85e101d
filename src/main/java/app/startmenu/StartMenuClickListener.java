/*
 * Handles clicks on three targets of StartMenuFragment with one listener class, choosing the
 * action from clickAction, which onCreateView sets to 0 for the toolbar layout, 1 for the wallet
 * banner's secondary button and 2 for the loading view. Action 0 starts the planner activity
 * through ActivityIntentSource.ActivityStarter. Action 1 builds a WalletChargeFragment2 dialog
 * seeded with the fragment's walletBalance and shows it only if the fragment's MenuNavigator
 * allows. Every other value opens a web page through an ACTION_VIEW intent. The listener reads the
 * fragment's fields at click time, so it sees the latest balance and navigator.
 */
package app.startmenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.base2.ActivityIntentSource;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuNavigator;

import planner.PlannerArgs;

import kotlin.Unit;

import wallet.charge.WalletChargeFragment2;

public final class StartMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 have their own cases, so 2 and any other value
     * take the default web-page branch.
     */
    public final int clickAction;
    public final StartMenuFragment fragment;

    public StartMenuClickListener(StartMenuFragment startMenuFragment0, int v) {
        this.clickAction = v;
        this.fragment = startMenuFragment0;
    }

    @Override
    public final void onClick(View view0) {
        switch(this.clickAction) {
            case 0: {
                Fragment fragment0 = this.fragment;
                int v = StartMenuFragment.defaultCode;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so a click that arrives after detach fails here.
                ActivityIntentSource.ActivityStarter.start(new PlannerArgs(null, null, null, null, 15), fragment0.requireActivity());
                return;
            }
            case 1: {
                StartMenuFragment startMenuFragment0 = this.fragment;
                int v1 = StartMenuFragment.defaultCode;
                Intrinsics.checkNotNullParameter(startMenuFragment0, "this$0");
                // The balance is read at click time, so a click after a balance update passes the
                // new value; the dialog is built before the navigator check and is simply dropped
                // when that check fails.
                DialogFragment dialogFragment0 = new WalletChargeFragment2(null, Integer.valueOf(startMenuFragment0.walletBalance), null, 5);
                MenuNavigator menuNavigator0 = startMenuFragment0.navigator;
                // navigator is filled by injection; if it was never assigned this throws
                // UninitializedPropertyAccessException rather than a plain NullPointerException.
                if(menuNavigator0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // canOpenMenu(false) is the only gate: when it returns false the click does
                // nothing visible.
                if(menuNavigator0.canOpenMenu(false)) {
                    // Shown on the parent fragment manager under the tag "WalletFragment", not as
                    // a child of this fragment.
                    dialogFragment0.show(startMenuFragment0.getParentFragmentManager(), "WalletFragment");
                    Unit unit0 = Unit.INSTANCE;
                }
                break;
            }
            default: {
                Fragment fragment1 = this.fragment;
                int v2 = StartMenuFragment.defaultCode;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // VIEW intent, and nothing here catches it.
                fragment1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://timetable.example")));
            }
        }
    }
}
