/*
 * Passenger profile screen that lists stored passengers and luggage in two recycler views and lets
 * the user save or reset them. bindContentView2 inflates the layout and builds the binding;
 * initObservers then fills both adapters straight from the view model's DAOs and wires submit and
 * remove to PassengerProfileClickListener in modes 0 and 1. The view model's store and factory
 * both come from the host activity through the two supplier lambdas, so it is shared within that
 * activity. Selecting or adding a passenger stores the choice in the view model and, inside
 * ZenneBexActivity, opens the passenger edit fragment.
 */
package app.zennebex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.ListWithFooterAdapter;

import app.luggage.LuggageAdapter;

import app.luggage2.LuggageDao;

import app.passenger.db.Passenger;

import app.migration.discount.PassengerEditFragment;

import app.passenger2.PassengerAdapter;
import app.passenger2.PassengerListener;

import app.user.User;

import app.ui.util.WindowUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;


import ui.binding2.FragmentZenneBexBinding;

import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel;
import pl.fenteto.innompa.module.travel_profile.ui.travel_profile.ZenneBexActivity;


public final class PassengerProfileFragment extends HiltFragmentBase
        implements PassengerListener {

    public static final int DEFAULT_MODE;

    /**
     * Set only by bindContentView2; each later access checks it and throws the
     * uninitialised-property exception if it is still null.
     */
    public FragmentZenneBexBinding binding;

    public PassengerAdapter passengerAdapter;

    public LuggageAdapter luggageAdapter;

    /**
     * Resolved on first getValue: store and factory both come through requireActivity, so
     * resolving before the fragment is attached throws.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PassengerProfileViewModel.class), new RequireActivityViewModelStoreSupplier(this), this::getDefaultViewModelCreationExtras, new RequireActivityFactorySupplier(this));

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final View bindContentView2() {
        // Inflated without a parent; the root must be a ScrollView, which serves as both the
        // binding root and its scroll view field.
        View view = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_travel_profile, null, false);

        // Lookups are nested and id always holds the last view searched for, so a missing view
        // falls through to the end and is reported by that id. Example: if luggage_recycler is
        // absent, id is luggage_recycler and the exception names it.
        int id = pl.fenteto.innompa.m2go.R.id.luggage_container;
        ConstraintLayout luggageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (luggageContainer != null) {
            id = pl.fenteto.innompa.m2go.R.id.luggage_recycler;
            RecyclerView luggageRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (luggageRecycler != null) {
                id = pl.fenteto.innompa.m2go.R.id.passenger_profile_container;
                ConstraintLayout passengerProfileContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (passengerProfileContainer != null) {
                    id = pl.fenteto.innompa.m2go.R.id.passenger_profile_container_ll_item;
                    LinearLayout passengerProfileContainerLlItem = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (passengerProfileContainerLlItem != null) {
                        id = pl.fenteto.innompa.m2go.R.id.passenger_profile_recycler;
                        RecyclerView passengerProfileRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (passengerProfileRecycler != null) {
                            id = pl.fenteto.innompa.m2go.R.id.remove;

                            Button remove = (Button) ViewBindings.findChildViewById(view, id);
                            if (remove != null) {
                                ScrollView scrollView = (ScrollView) view;
                                Button submit = (Button) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.submit);

                                if (submit != null) {
                                    this.binding = new FragmentZenneBexBinding(scrollView, luggageContainer, luggageRecycler, passengerProfileContainer, passengerProfileContainerLlItem, passengerProfileRecycler, remove, scrollView, submit);
                                    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
                                    return scrollView;
                                }

                                // Reached only when submit is missing, so the error below names
                                // submit.
                                id = pl.fenteto.innompa.m2go.R.id.submit;
                            }
                        }
                    }
                }
            }
        }

        // Turns the numeric id into its resource name for the exception message.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public final void initObservers() {
        // Logged before any binding check, so it runs even if the binding is missing.
        getPassengerViewModel().logScreen("ZenneBexFragment screen");
        FragmentZenneBexBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        User user = getPassengerViewModel().passengerSource.getUser();
        // Stays -1 when no user is signed in; the adapter is given this value as the current
        // user's id.
        int idOfCurrentUser = -1;
        if (user != null) {
            idOfCurrentUser = user.id;
        }

        this.passengerAdapter = new PassengerAdapter(this, idOfCurrentUser);
        ((RecyclerView) binding.passengerProfileRecycler).setAdapter(passengerAdapter);
        RecyclerView recyclerView = (RecyclerView) binding.passengerProfileRecycler;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListWithFooterAdapter passengerAdapter = this.passengerAdapter;
        if (passengerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passengerAdapter");
            throw null;
        }
        // Loads every passenger straight from the DAO on the calling thread.
        passengerAdapter.replaceItems(getPassengerViewModel().passengerStore.passengerDao.getAll());
        FragmentZenneBexBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = requireContext();
        PassengerProfileViewModel passengerProfileViewModel = getPassengerViewModel();
        // Luggage is likewise read synchronously and handed to the adapter at construction; the
        // save listener later reads the same list back from the adapter.
        ArrayList list = ((LuggageDao) passengerProfileViewModel.sessionStore.dao).getAllLuggage();
        this.luggageAdapter = new LuggageAdapter(context, list);
        ((RecyclerView) binding1.luggageRecycler).setAdapter(luggageAdapter);
        RecyclerView recyclerView1 = (RecyclerView) binding1.luggageRecycler;

        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        FragmentZenneBexBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding2.submit).setOnClickListener(new PassengerProfileClickListener(this, 0));
        FragmentZenneBexBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding3.remove).setOnClickListener(new PassengerProfileClickListener(this, 1));
    }

    public final PassengerProfileViewModel getPassengerViewModel() {
        return (PassengerProfileViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onPassengerSelected(Passenger passenger) {
        PassengerProfileViewModel passengerViewModel = getPassengerViewModel();
        // A null passenger, as sent by onAddPassenger, is stored as well, so the shared view model
        // then holds null.
        passengerViewModel.passengerData.setValue(passenger);
        FragmentActivity activity = getActivity();
        // Navigation happens only inside ZenneBexActivity; in any other host the selection is
        // stored but nothing opens.
        FragmentActivity zenneBexActivity = activity instanceof ZenneBexActivity ? (ZenneBexActivity) activity : null;
        if (zenneBexActivity != null) {
            Fragment fragment = new PassengerEditFragment();
            Bundle envelope = new Bundle();
            // Passes the container id the edit fragment is placed in; the consent argument is
            // always null here.
            envelope.putInt("ARG_FRAGMENT_CONTAINER_ID", pl.fenteto.innompa.m2go.R.id.container);
            envelope.putParcelable("ARG_FRAGMENT_CONSENT_TO_DELETE", null);
            fragment.setArguments(envelope);
            WindowUtilsKt.hideKeyboard(zenneBexActivity);

            Fragment lastFragment;
            // The top fragment is the last one in the manager's list, or null when it holds none.
            if (zenneBexActivity.getSupportFragmentManager().getFragments().size() == 0) {
                lastFragment = null;
            } else {
                List<Fragment> list = zenneBexActivity.getSupportFragmentManager().getFragments();

                Intrinsics.checkNotNullExpressionValue(list, "supportFragmentManager.fragments");
                lastFragment = CollectionsKt.lastOrNull(list);
            }

            // Skips the transaction when the edit screen is already on top, so repeated taps do
            // not stack duplicate edit screens.
            if (lastFragment == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(lastFragment.getClass()), Reflection.getOrCreateKotlinClass(PassengerEditFragment.class))) {
                FragmentManager fragmentManager = zenneBexActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(pl.fenteto.innompa.m2go.R.id.container, fragment, null);
                fragmentTransaction.addToBackStack(null);
                // commitAllowingStateLoss does not throw when state is already saved; the change
                // may then be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onAddPassenger() {
        // Adding reuses the selection path with no passenger.
        onPassengerSelected((Passenger) null);
    }

    public PassengerProfileFragment() {
    }
}
