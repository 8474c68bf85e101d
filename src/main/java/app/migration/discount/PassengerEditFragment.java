/*
 * Screen for viewing and editing a passenger profile and its public-transport discounts, built on
 * two view models obtained through the hosting activity. onViewCreated posts the first stored
 * passenger into PassengerProfileViewModel.passengerData; the observer registered in initViews
 * reacts to each value by loading or deleting discounts for the signed-in user, filling names, and
 * switching the save and delete buttons. bindContentView creates binding, which initObservers,
 * initViews and setupDiscountClick all read, so they need a live view. DiscountViewModel.discounts
 * feeds DiscountLoadedHandler through an observer that setupDiscountClick replaces on each
 * passenger update.
 */
package app.migration.discount;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;

import app.ixmenix.ValidationPatterns;
import app.claim.model.Consent;
import app.location.ForwardingObserver;
import app.passenger.db.Passenger;
import app.support.LiveDataUtilsKt;
import app.user.User;

import ui.binding2.StatusBinding;
import ui.binding2.TravelDiscountBinding;

import androidx.lifecycle.LifecycleOwnerKt;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PassengerEditFragment extends HiltInjectableFragment {
    public static final int ZERO_CODE = 0;

    /**
     * Resolved on first getValue; the factory and creation extras come from requireActivity, so
     * the first access must happen while the fragment is attached or it throws
     * IllegalStateException.
     */
    public final Lazy passengerProfileViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PassengerProfileViewModel.class),
            new PassengerStoreOwnerSupplier(this),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new PassengerFactorySupplier(this));

    /**
     * Built the same way as the passenger view model with its own supplier objects; both lazies
     * are read only through their getters below.
     */
    public final Lazy discountViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DiscountViewModel.class),
            new DiscountStoreOwnerSupplier(this),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new DiscountFactorySupplier(this));

    /**
     * Set in bindContentView and cleared in onDestroyView. Any read between onDestroyView and
     * the next bindContentView
     * hits null.
     */
    public TravelDiscountBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // CollectionsKt.first throws NoSuchElementException if the DAO returns no passengers.
        // postValue hands the value to the main thread afterwards, so the initViews observer sees
        // it after this method returns, not during it.
        getPassengerProfileViewModel().passengerData.postValue((Passenger) kotlin.collections.CollectionsKt.first(getPassengerProfileViewModel().passengerStore.passengerDao.getPassengers()));
        getPassengerProfileViewModel().logScreen("EditPassengerFragment screen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    @NonNull
    public View bindContentView() {
        // Inflated without a parent; the root must be a NestedScrollView, since it is cast to one
        // below.
        View root = getLayoutInflater().inflate(R.layout.fragment_passenger_profil_edit, null, false);

        // Each required child is looked up in turn; the first missing one aborts with a
        // NullPointerException naming its resource, leaving binding unassigned.
        CardView dataCardview = (CardView) ViewBindings.findChildViewById(root, R.id.data_cardview);
        if (dataCardview == null) {
            throw missingView(root, R.id.data_cardview);
        }
        TextView dataTextview = (TextView) ViewBindings.findChildViewById(root, R.id.data_textview);
        if (dataTextview == null) {
            throw missingView(root, R.id.data_textview);
        }
        LinearLayout discountLlView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.discount_ll_view);
        if (discountLlView == null) {
            throw missingView(root, R.id.discount_ll_view);
        }
        View loadingView = ViewBindings.findChildViewById(root, R.id.loading_discount_view);
        if (loadingView == null) {
            throw missingView(root, R.id.loading_discount_view);
        }
        // The loading view and both discount containers get their own binding objects from bind,
        // and later code reads fields from those objects.
        StatusBinding loadingDiscountView = StatusBinding.bind(loadingView);
        Button deleteButton = (Button) ViewBindings.findChildViewById(root, R.id.passenger_profile_edit_bt_delete);
        if (deleteButton == null) {
            throw missingView(root, R.id.passenger_profile_edit_bt_delete);
        }
        Button saveButton = (Button) ViewBindings.findChildViewById(root, R.id.passenger_profile_edit_bt_save);
        if (saveButton == null) {
            throw missingView(root, R.id.passenger_profile_edit_bt_save);
        }
        TextView aliasTextview = (TextView) ViewBindings.findChildViewById(root, R.id.passenger_profile_edit_tv_alias);
        if (aliasTextview == null) {
            throw missingView(root, R.id.passenger_profile_edit_tv_alias);
        }
        TextView fullnameTextview = (TextView) ViewBindings.findChildViewById(root, R.id.passenger_profile_edit_tv_fullname);
        if (fullnameTextview == null) {
            throw missingView(root, R.id.passenger_profile_edit_tv_fullname);
        }
        View publicTravelView = ViewBindings.findChildViewById(root, R.id.public_travel_discount_container);
        if (publicTravelView == null) {
            throw missingView(root, R.id.public_travel_discount_container);
        }
        TravelDiscountBinding publicTravelDiscountContainer = TravelDiscountBinding.bind(publicTravelView);
        View railView = ViewBindings.findChildViewById(root, R.id.rail_discount_container);
        if (railView == null) {
            throw missingView(root, R.id.rail_discount_container);
        }
        TravelDiscountBinding railDiscountContainer = TravelDiscountBinding.bind(railView);
        TextView reliefTextview = (TextView) ViewBindings.findChildViewById(root, R.id.relief_textview);
        if (reliefTextview == null) {
            throw missingView(root, R.id.relief_textview);
        }

        NestedScrollView it = (NestedScrollView) root;
        binding = new TravelDiscountBinding(it, dataCardview, dataTextview, discountLlView, loadingDiscountView,
                deleteButton, saveButton, aliasTextview, fullnameTextview, publicTravelDiscountContainer,
                railDiscountContainer, reliefTextview);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "binding.root");
        return it;
    }

    /**
     * Builds rather than throws the exception, so callers write throw missingView(...) and each
     * null branch visibly ends. getResourceName throws Resources.NotFoundException for an unknown
     * id.
     */
    private static NullPointerException missingView(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initObservers() {
        // Reads binding directly, so this must run between bindContentView and onDestroyView or it
        // fails with NullPointerException.
        TravelDiscountBinding fragmentEditPassengerBinding = binding;

        FrameLayout frameLayout = (FrameLayout) ((TravelDiscountBinding) fragmentEditPassengerBinding.railDiscountContainer).discountLlView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "railDiscountContainer.root");
        // Hides the rail discount container, then wires the relief text and the save and delete
        // buttons; save and delete share PassengerDataClickListener and are told apart by the code
        // passed in.
        frameLayout.setVisibility(View.GONE);

        ((TextView) fragmentEditPassengerBinding.reliefTextview).setOnClickListener(new PlaceholderClickListener(0));
        ((Button) fragmentEditPassengerBinding.saveButton).setOnClickListener(new PassengerDataClickListener(this, 2));
        ((Button) fragmentEditPassengerBinding.deleteButton).setOnClickListener(new PassengerDataClickListener(this, 3));

    }

    @Override
    public void initViews() {
        // Observer body run for each non-null passenger value; it reads binding and both view
        // models afresh on each call.
        final class PassengerChangedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public PassengerChangedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Passenger passenger = (Passenger) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passenger, "it");

                // isMainUser looks at passengerData's current value rather than the passenger
                // argument.
                boolean isMainUser = isMainUser();
                if (isMainUser) {
                    // Clears the previous discounts and swaps the list for the loading view before
                    // a new request starts.
                    getDiscountViewModel().discounts.postValue(null);

                    ((StatusBinding) binding.loadingDiscountView).getRoot().setVisibility(View.VISIBLE);
                    ((LinearLayout) binding.discountLlView).setVisibility(View.GONE);

                    Consent consent;
                    Bundle arguments = PassengerEditFragment.this.getArguments();
                    if (arguments != null) {
                        consent = arguments.getParcelable("ARG_FRAGMENT_CONSENT_TO_DELETE");
                    } else {
                        consent = null;
                    }

                    // A Consent under ARG_FRAGMENT_CONSENT_TO_DELETE switches to deleting a
                    // discount with DiscountDeletedHandler as callback; with no consent or no
                    // arguments, discounts are reloaded instead. This check repeats for every
                    // main-user passenger value.
                    if (consent != null) {
                        getDiscountViewModel().deleteDiscount(null, consent, new DiscountDeletedHandler(PassengerEditFragment.this));
                    } else {
                        getDiscountViewModel().loadDiscounts();
                    }

                }

                if (!passenger.isBlank()) {
                    // The binder coroutine runs in the view lifecycle's scope, so it is cancelled
                    // when the view is destroyed; the save label switches to the edit text only
                    // for non-blank passengers.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditPassengerNameBinder(PassengerEditFragment.this, passenger, null));
                    TravelDiscountBinding dataBinding = binding;
                    ((Button) dataBinding.saveButton).setText(getResources().getText(R.string.passenger_dialog_edit_bt_save));
                }

                // Passenger owned by the signed-in user: save and delete are hidden and discounts
                // are wired in main-user mode. With no user the id is -1, so only a passenger with
                // userId -1 takes this branch then.
                if (passenger.userId == getUserId()) {
                    ((Button) binding.deleteButton).setVisibility(View.GONE);
                    ((Button) binding.saveButton).setVisibility(View.GONE);

                    setupDiscountClick(PassengerEditFragment.this, true);

                } else {
                    ((Button) binding.deleteButton).setVisibility(View.VISIBLE);
                    Button button = (Button) binding.saveButton;
                    // Saving is allowed only when alias and both name parts are valid
                    Passenger current = getPassengerProfileViewModel().passengerData.getValue();
                    // A null current value disables save.
                    boolean isEnabled = current != null
                            && ValidationPatterns.nonEmptyLabelPattern.matches(current.alias)
                            && ValidationPatterns.optionalLabelPattern.matches(current.firstName)
                            && ValidationPatterns.optionalLabelPattern.matches(current.lastName);
                    button.setEnabled(isEnabled);

                    setupDiscountClick(PassengerEditFragment.this, false);
                }

                return kotlin.Unit.INSTANCE;
            }

            /**
             * Returns false while passengerData holds no value; otherwise matches that passenger's
             * userId against the signed-in user id, using -1 when no user is available.
             */
            public final boolean isMainUser() {
                Passenger passengerD = getPassengerProfileViewModel().passengerData.getValue();
                if (passengerD == null) {
                    return false;
                }

                User userVar = getPassengerProfileViewModel().passengerSource.getUser();
                int sourceUserId = userVar != null ? userVar.id : -1;

                return passengerD.userId == sourceUserId;
            }

            /**
             * Same -1 fallback as isMainUser, so both comparisons agree when no user is signed in.
             */
            public final int getUserId() {
                User userVar = getPassengerProfileViewModel().passengerSource.getUser();
                return userVar != null ? userVar.id : -1;
            }
        }

        LiveData<Passenger> passengerLiveData = getPassengerProfileViewModel().passengerData;
        // Tied to the view lifecycle owner, so the handler stops with the view;
        // getViewLifecycleOwner throws IllegalStateException if this runs while no view exists.
        LiveDataUtilsKt.observeNonNull(passengerLiveData, getViewLifecycleOwner(), new PassengerChangedHandler());
    }

    public final PassengerProfileViewModel getPassengerProfileViewModel() {
        return (PassengerProfileViewModel) passengerProfileViewModelLazy.getValue();
    }

    public final DiscountViewModel getDiscountViewModel() {
        return (DiscountViewModel) discountViewModelLazy.getValue();
    }

    public static final void setupDiscountClick(PassengerEditFragment passengerEditFragment, boolean isMainUser) {
        View.OnClickListener onClickListener;
        View view;
        TravelDiscountBinding fragmentEditPassengerBinding = passengerEditFragment.binding;
        // Only the public-transport container is set up here; its relief label is set again on
        // each call.
        TravelDiscountBinding travelDiscountBinding = (TravelDiscountBinding) fragmentEditPassengerBinding.publicTravelDiscountContainer;
        ((TextView) travelDiscountBinding.reliefTextview).setText(passengerEditFragment.getString(R.string.discount_public_transport));
        if (isMainUser) {
            // removeObservers drops every discounts observer tied to the view lifecycle owner
            // before adding one, so repeated passenger updates keep a single DiscountLoadedHandler
            // attached.
            passengerEditFragment.getDiscountViewModel().discounts.removeObservers(passengerEditFragment.getViewLifecycleOwner());
            passengerEditFragment.getDiscountViewModel().discounts.observe(passengerEditFragment.getViewLifecycleOwner(), new ForwardingObserver(new DiscountLoadedHandler(passengerEditFragment, travelDiscountBinding), 26));
            Bundle bundle = passengerEditFragment.getArguments();
            if (bundle != null) {
                bundle.getInt("ARG_FRAGMENT_CONTAINER_ID");
                view = (ConstraintLayout) travelDiscountBinding.mainLayout;
                onClickListener = new PassengerDataClickListener(passengerEditFragment, 0);
            } else {
                // Without arguments the main-user container gets no click listener, though the
                // discount observer above is still registered.
                return;
            }
        } else {
            view = (ConstraintLayout) travelDiscountBinding.mainLayout;
            // Non-main passengers get a click listener in every case, with code 1 instead of the
            // main user's 0.
            onClickListener = new PassengerDataClickListener(passengerEditFragment, 1);
        }
        view.setOnClickListener(onClickListener);
    }
}
