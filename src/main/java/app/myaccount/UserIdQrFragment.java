/*
 * Shows a fullscreen-themed screen for a user's QR code, photo and identity state. onCreateView
 * inflates the layout and resolves each required child view into a ConstraintRootBinding, throwing
 * if one is absent. onViewCreated then wires that binding to a lazily created UserIdQrViewModel,
 * whose store and factory both come from this fragment through the getter lambdas built in the
 * constructor. It starts view-model coroutines that fetch the photo, generate the QR code and load
 * identity status, and it observes the resulting LiveData against the view lifecycle. The binding
 * field is valid only between onCreateView and onDestroyView, which clears it.
 */
package app.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ixmenix.AppHelpers;
import app.location.ForwardingObserver;
import app.support.LiveDataUtilsKt;
import app.ui.base.ClickHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel;

import ui.binding2.ConstraintRootBinding;
import ui.binding2.TravelDiscountBinding;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserIdQrFragment extends BaseHiltFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * code that runs outside that window must not assume it is set.
     */
    public ConstraintRootBinding binding;

    public static final int ZERO = 0;

    /**
     * Built in the constructor, but it resolves the view model only on the first getValue; both
     * producers point at this fragment, so the instance lives in this fragment's own store rather
     * than a parent's or the activity's.
     */
    public final ViewModelLazy viewModelDelegate;

    public UserIdQrFragment() {
        // One owner producer serves both the store and the factory lookup.
        ParentFragmentGetter ownerProducer = new ParentFragmentGetter(this);
        // Creation extras also come from this fragment through the method reference, so store,
        // factory and extras share one owner.
        viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(UserIdQrViewModel.class),
            new ViewModelStoreGetter(ownerProducer),
            this::getDefaultViewModelCreationExtras,
            new ViewModelFactoryGetter(ownerProducer, this)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once if the framework passes a null inflater, even though the inflation below
        // uses getLayoutInflater() instead.
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with no parent and attachToRoot false, so the container argument is ignored and
        // the returned root is detached until the fragment framework attaches it.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_user_id_qr, null, false);

        // Holds the id of the view being looked up, reported if it is missing.
        int index = R.id.carrier_locked_container;

        // Each lookup below must succeed before the next one runs; a null at any step skips the
        // rest and falls through to the throw after the nested blocks, with index naming that
        // step's id.
        ConstraintLayout carrierLockedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.carrier_locked_container);

        if (carrierLockedContainer != null) {
            index = R.id.carrier_locked_iv;

            ImageView carrierLockedIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.carrier_locked_iv);

            if (carrierLockedIv != null) {
                index = R.id.frame_discount_public_transport;

                View frameDiscountPublicTransportView = ViewBindings.findChildViewById(rootView, R.id.frame_discount_public_transport);

                if (frameDiscountPublicTransportView != null) {
                    // Wraps the included discount frame in its own nested binding before the rail
                    // frame is looked up.
                    TravelDiscountBinding publicTransportBinding = TravelDiscountBinding.bind(frameDiscountPublicTransportView);
                    index = R.id.frame_discount_rail_transport;

                    View frameDiscountRailTransportView = ViewBindings.findChildViewById(rootView, R.id.frame_discount_rail_transport);

                    if (frameDiscountRailTransportView != null) {
                        TravelDiscountBinding railTransportBinding = TravelDiscountBinding.bind(frameDiscountRailTransportView);
                        index = R.id.frame_user_confirmed_container;

                        LinearLayout frameUserConfirmedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frame_user_confirmed_container);

                        if (frameUserConfirmedContainer != null) {
                            index = R.id.portal_mode_info;

                            TextView portalModeInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.portal_mode_info);

                            if (portalModeInfo != null) {
                                index = R.id.user_id_qr_cl_up;

                                ConstraintLayout userIdQrClUp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_cl_up);

                                if (userIdQrClUp != null) {
                                    index = R.id.user_id_qr_iv_close;

                                    ImageView userIdQrIvClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_iv_close);

                                    if (userIdQrIvClose != null) {
                                        index = R.id.user_id_qr_iv_logo;

                                        ImageView userIdQrIvLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_iv_logo);

                                        if (userIdQrIvLogo != null) {
                                            index = R.id.user_id_qr_iv_photo;

                                            ImageView userIdQrIvPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_iv_photo);

                                            if (userIdQrIvPhoto != null) {
                                                index = R.id.user_id_qr_iv_qr_code;

                                                ImageView userIdQrIvQrCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_iv_qr_code);

                                                if (userIdQrIvQrCode != null) {
                                                    index = R.id.user_id_qr_tv_empty;

                                                    TextView userIdQrTvEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_tv_empty);

                                                    if (userIdQrTvEmpty != null) {
                                                        index = R.id.user_id_qr_tv_name;

                                                        TextView userIdQrTvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_tv_name);

                                                        if (userIdQrTvName != null) {
                                                            index = R.id.user_id_qr_tv_not_available;

                                                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.user_id_qr_tv_not_available) != null) {
                                                                index = R.id.user_identity_iv_description;

                                                                ImageView userIdentityIvDescription = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_identity_iv_description);

                                                                if (userIdentityIvDescription != null) {
                                                                    index = R.id.user_identity_iv_header;

                                                                    ImageView userIdentityIvHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_identity_iv_header);

                                                                    if (userIdentityIvHeader != null) {
                                                                        index = R.id.user_identity_ll_container;

                                                                        LinearLayout userIdentityLlContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_identity_ll_container);

                                                                        if (userIdentityLlContainer != null) {
                                                                            index = R.id.user_identity_ll_description;

                                                                            LinearLayout userIdentityLlDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_identity_ll_description);

                                                                            if (userIdentityLlDescription != null) {
                                                                                index = R.id.user_identity_ll_main_container;

                                                                                ConstraintLayout userIdentityLlMainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.user_identity_ll_main_container);

                                                                                if (userIdentityLlMainContainer != null) {
                                                                                    index = R.id.user_identity_tv_description;

                                                                                    TextView userIdentityTvDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_identity_tv_description);

                                                                                    if (userIdentityTvDescription != null) {
                                                                                        index = R.id.user_identity_tv_header;

                                                                                        TextView userIdentityTvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_identity_tv_header);

                                                                                        if (userIdentityTvHeader != null) {
                                                                                            // Reached only when every lookup succeeded; the cast
                                                                                            // assumes the inflated layout root is a
                                                                                            // ConstraintLayout.
                                                                                            binding = new ConstraintRootBinding((ConstraintLayout) rootView, carrierLockedContainer, carrierLockedIv, publicTransportBinding, railTransportBinding, frameUserConfirmedContainer, portalModeInfo, userIdQrClUp, userIdQrIvClose, userIdQrIvLogo, userIdQrIvPhoto, userIdQrIvQrCode, userIdQrTvEmpty, userIdQrTvName, userIdentityIvDescription, userIdentityIvHeader, userIdentityLlContainer, userIdentityLlDescription, userIdentityLlMainContainer, userIdentityTvDescription, userIdentityTvHeader);
                                                                                            ConstraintLayout root = (ConstraintLayout) binding.getRoot();

                                                                                            // Returning this root hands the view to the
                                                                                            // fragment, which then passes it to onViewCreated.
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                                                                            return root;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if carrier_locked_iv is absent, index still holds R.id.carrier_locked_iv, which
        // was set just before its lookup, so the message gives that view's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(index);

        // No fallback layout is built, so a missing view makes onCreateView fail with this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * The first call creates or fetches the view model through viewModelDelegate, and later calls
     * return the same instance; the fragment must be attached, since the store comes from this
     * fragment.
     */
    public final UserIdQrViewModel getViewModel() {
        return (UserIdQrViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and the style is set before the fragment builds its dialog or
        // view.
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Runs on every view creation, so a recreated view logs the screen again.
        getViewModel().logScreen("UserIdQrFragment screen");

        // This local copy is captured by the listeners and coroutines below, so they keep this
        // binding object even after the field is cleared.
        ConstraintRootBinding constraintRootBinding = binding;

        // Cannot fail in the normal flow, because onCreateView sets binding just before this
        // method runs.
        Intrinsics.checkNotNull(constraintRootBinding);

        constraintRootBinding.badge.setOnClickListener(new ClickHandler(22, this));

        Context context = getContext();

        // getContext() is null when the fragment is detached; in that case both panels keep the
        // background from their layout.
        if (context != null) {
            int color = context.getColor(R.color.white);

            ((ConstraintLayout) ((TravelDiscountBinding) constraintRootBinding.leftPanel).mainLayout).setBackgroundColor(color);
            ((ConstraintLayout) ((TravelDiscountBinding) constraintRootBinding.rightPanel).mainLayout).setBackgroundColor(color);
        }

        UserIdQrViewModel viewModel = getViewModel();

        // Only fetch the photo when none is loaded yet.
        if (viewModel.userDataRepository.getPhoto().getValue() == null) {
            // Launched in viewModelScope, so the fetch outlives this view and continues across
            // view recreation until the view model is cleared.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchClientDataCoroutine(viewModel, null));
        }

        // Observed against the view lifecycle owner rather than the fragment, so each view
        // instance gets its own observer bound to its own binding.
        LiveDataUtilsKt.observeNonNull(viewModel.userDataRepository.getPhoto(), getViewLifecycleOwner(), new QrBitmapConsumer(this, constraintRootBinding));

        // Runs in the fragment's lifecycleScope, which is tied to the fragment rather than its
        // view, and it receives the local binding.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserIdQrBindCoroutine(constraintRootBinding, this, null));

        UserIdQrViewModel viewModel1 = getViewModel();

        // QR generation is requested again on each onViewCreated and runs in the view-model scope,
        // independent of the view.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateQrCodeCoroutine(viewModel1, null));

        LiveData qrCode = getViewModel().qrCode;
        LifecycleOwner owner = getViewLifecycleOwner();
        QrBitmapRetryHandler retryHandler = new QrBitmapRetryHandler(this);

        // Uses the view lifecycle owner, so the observer is removed when the view is destroyed and
        // a new one is added for the next view.
        qrCode.observe(owner, new ForwardingObserver(retryHandler, 19));

        LiveData idConfirmationState = getViewModel().idConfirmationState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        UserIdentityStateHandler stateHandler = new UserIdentityStateHandler(this);

        // Follows the same pattern as qrCode, with code 20 and a UserIdentityStateHandler that
        // holds this fragment.
        idConfirmationState.observe(viewLifecycleOwner, new ForwardingObserver(stateHandler, 20));

        UserIdQrViewModel viewModel2 = getViewModel();

        // Identity status is loaded in the view-model scope, so it does not depend on how long the
        // view lives.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IdentityStatusCoroutine(viewModel2, null));

        // Runs synchronously at the end of onViewCreated, so both discount frames and the subtitle
        // start hidden each time the view is created.
        AppHelpers.setVisible((FrameLayout) ((TravelDiscountBinding) constraintRootBinding.leftPanel).frame, false);
        AppHelpers.setVisible((FrameLayout) ((TravelDiscountBinding) constraintRootBinding.rightPanel).frame, false);
        AppHelpers.setVisible(constraintRootBinding.subtitle, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Drops the view references so the fragment no longer holds the destroyed hierarchy; the
        // next onViewCreated relies on onCreateView having set the field again.
        binding = null;
    }
}
