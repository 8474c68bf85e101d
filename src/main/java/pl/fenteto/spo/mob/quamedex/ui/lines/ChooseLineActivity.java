/*
 * Hosts a line-selection fragment under a collapsing toolbar whose title shows a countdown.
 * initViews binds the layout by hand and sets up the toolbar. It then observes the
 * "count_down_ticket_page_timeout" countdown, asks the MenuNavigator's CICO fragment factory for a
 * fragment built from the intent extras, and registers a handler for "choose_line_key" fragment
 * results. CountDownObserver updates the title on each tick; when time runs out it cancels the
 * countdown and closes the screen. countDownRepository and navigator must be set before initViews
 * runs, or it throws.
 */
package pl.fenteto.spo.mob.quamedex.ui.lines;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.logarchive.CountDown;
import app.logarchive.CountDownManager;
import app.support.LiveDataUtilsKt;
import app.ui.common.PermissionResultHandler;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import menu.MenuNavigator;

import pl.fenteto.innompa.m2go.R;

import sale.lines.choice.LineChooserActivityBase;

import ui.binding2.ConstraintFragmentBinding;
import ui.binding2.FragmentSelectionDialogBinding;

import v2.FragmentReplacer;

import androidx.viewbinding.ViewBindings;

import androidx.core.os.BundleKt;

public final class ChooseLineActivity extends LineChooserActivityBase {
    public static final int NO_LINE = 0;
    /**
     * Assigned in initViews; the observer reads it, and every read throws an
     * uninitialized-property error while it is null.
     */
    public ConstraintFragmentBinding binding;
    /**
     * Not assigned in this class; it must be supplied before initViews, which reads it to observe
     * the countdown, and the observer reads it again to cancel the countdown.
     */
    public CountDownManager countDownRepository;
    /**
     * Also supplied from outside; initViews throws if it is still null when the fragment factory
     * is needed.
     */
    public MenuNavigator navigator;

    @Override
    public final void initViews() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_choose_line, null, false);
        // Holds the id of the first missing required child for the error thrown at the end: the
        // toolbar is checked first, then the container.
        int i = R.id.collapsing_toolbar_component;
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_component);
        if (toolbarView != null) {
            FragmentSelectionDialogBinding toolbarBinding = FragmentSelectionDialogBinding.bind(toolbarView);
            FragmentContainerView linesContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.lines_container);
            if (linesContainer != null) {
                // The binding wraps the ConstraintLayout root, the toolbar's binding and the
                // container, so the views found above are the ones set as content.
                setContentView((binding = new ConstraintFragmentBinding((ConstraintLayout) rootView, toolbarBinding, linesContainer, 1)).getLayout());
                ConstraintFragmentBinding constraintFragmentBinding = binding;
                if (constraintFragmentBinding != null) {
                    ((Toolbar) constraintFragmentBinding.header.secondaryView).setNavigationIcon(R.drawable.ic_close);
                    if (binding != null) {
                        setSupportActionBar((Toolbar) binding.header.secondaryView);
                        setTitle(R.string.buy_ticket_line_title);
                        CountDownManager countDownManager = countDownRepository;
                        if (countDownManager != null) {
                            // Passes this activity as lifecycle owner; CountDownObserver receives
                            // each count value for the timeout key.
                            LiveDataUtilsKt.observeNonNull(countDownManager.getCountData("count_down_ticket_page_timeout"), this, new CountDownObserver(this));
                            Bundle extras = this.getIntent().getExtras();
                            // A three-state flag: null when there are no extras at all, otherwise
                            // the stored value, or FALSE when extras exist but lack
                            // "pick_line_manual".
                            Boolean bool = extras == null ? null : extras.getBoolean("pick_line_manual", false) ? Boolean.TRUE : Boolean.FALSE;
                            Bundle contextExtras = this.getIntent().getExtras();
                            // Any Serializable stored under "call_context_key" is passed on
                            // unchanged; without extras it is null.
                            final Serializable context = contextExtras != null ? contextExtras.getSerializable("call_context_key") : null;
                            MenuNavigator menuNavigator = navigator;
                            if (menuNavigator != null) {
                                // "choose_line_key" is always TRUE, while the manual flag and the
                                // context may be null in the bundle.
                                Bundle arguments = BundleKt.bundleOf(new Pair[]{new Pair<>("choose_line_key", Boolean.TRUE), new Pair<>("pick_line_manual", bool), new Pair<>("call_context_key", context)});
                                Function2 fragmentFactory = menuNavigator.getCicoFragmentFactory();
                                // If the navigator has no factory, or the factory returns null, no
                                // fragment is placed, but the result listener below is still
                                // registered.
                                Fragment fragment = fragmentFactory != null ? (Fragment) fragmentFactory.invoke(MenuNavigator.CicoEntryPoint.GPS_CICO, arguments) : null;
                                if (fragment != null) {
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    fragmentManager.getClass();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    ConstraintFragmentBinding constraintFragmentBinding2 = binding;
                                    if (constraintFragmentBinding2 != null) {
                                        // Puts the fragment into the container found during
                                        // binding, replacing whatever that container held.
                                        transaction.replace(constraintFragmentBinding2.fragmentContainer.getId(), fragment, null);
                                        transaction.commit();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                // Results set under the same "choose_line_key" name that the
                                // fragment arguments carry go to a PermissionResultHandler bound
                                // to this activity, for as long as this activity's lifecycle
                                // allows.
                                getSupportFragmentManager().setFragmentResultListener("choose_line_key", this, new PermissionResultHandler(15, this));
                                return;
                            }
                            // Reached only when navigator is null; the helper throws an error
                            // naming the field, so the statement after it never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The toolbar was found but the container is missing, so the reported id changes to
            // the container before falling through to the throw.
            i = R.id.lines_container;
        }
        // Reached only when a required child is missing; the message gives that child's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private static final class CountDownObserver extends Lambda implements Function1 {
        final ChooseLineActivity activity;

        CountDownObserver(ChooseLineActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object o) {
            CountDown.CountData it = (CountDown.CountData) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // A positive leftTime is shown as FragmentReplacer.formatTime(leftTime) in the header
            // title, which is made visible. A value of zero or less hides the title with
            // INVISIBLE, which keeps its space in the header, and ends the screen.
            long leftTime = it.leftTime;
            ConstraintFragmentBinding constraintFragmentBinding = this.activity.binding;
            if (constraintFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (leftTime > 0) {
                ((TextView) constraintFragmentBinding.header.titleText).setText(FragmentReplacer.formatTime(leftTime));
                ((TextView) constraintFragmentBinding.header.titleText).setVisibility(View.VISIBLE);
            } else {
                ((TextView) constraintFragmentBinding.header.titleText).setVisibility(View.INVISIBLE);
                CountDownManager countDownManager = this.activity.countDownRepository;
                if (countDownManager != null) {
                    // Cancelling the countdown before finishing stops further ticks for the key
                    // that initViews observes.
                    CountDownManager.cancelByKey(countDownManager, "count_down_ticket_page_timeout");
                    this.activity.finish();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("countDownRepository");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        boolean superValue;
        // This one item id is handled as back navigation and consumes the event; every other item
        // goes to the superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            superValue = true;
        } else {
            superValue = super.onOptionsItemSelected(menuItem);
        }
        return superValue;
    }
}
