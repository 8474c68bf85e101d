/*
 * Shows a full-height, non-draggable bottom sheet in which the user picks a payment method, and
 * returns that choice to whoever requested it. onCreateView inflates the layout, confirms that
 * each required child view is present and builds ChoosePayMethodBinding, or throws and names the
 * first missing id. onViewCreated wires the close button, starts ChoosePayMethodBindCoroutine on
 * the lifecycle scope and logs the screen. finishWithMethod, reached from MethodClickListener,
 * saves the choice as the last pay method, posts it as a fragment result and dismisses the sheet.
 * The view model comes lazily from this fragment's own store.
 */
package app.paymethod;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import kotlin.Lazy;

import app.location.EncryptedPrefsStore;
import app.transactions2.PayMethodType;
import app.ui.binding2.ChoosePayMethodBinding;
import sale.repository.BuyRepository;

import com.google.gson.Gson;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;
import pl.fenteto.spo.mob.quamedex.ui.sale.choose_method.ChoosePayMethodViewModel;

import androidx.viewbinding.ViewBindings;

/**
 * BaseFragment's onAttach injects buyRepository and storageManager, and attach comes before
 * onCreate in the fragment lifecycle, so both fields are set before any view code here runs.
 */
public final class ChoosePayMethodFragment extends BaseFragment {
    public static final int REQUEST_FLAG;
    /**
     * Set only in onCreateView. onViewCreated insists it is non-null, so it cannot be used before
     * the view is built.
     */
    public ChoosePayMethodBinding binding;

    /**
     * Injected. finishWithMethod uses it to look up the name and icon resources for a method type.
     */
    public BuyRepository buyRepository;

    /**
     * Injected. finishWithMethod writes the chosen PayMethodType into it.
     */
    public EncryptedPrefsStore storageManager;
    /**
     * Holds the view-model lookup without running it; nothing is created until getViewModel first
     * reads the value.
     */
    public final Lazy viewModelLazy;

    public ChoosePayMethodFragment() {
        super();
        OwnerProducer owner = new OwnerProducer(this);
        // OwnerProducer yields this fragment, so ViewModelStoreProducer reads the fragment's own
        // store and the view model is scoped to this sheet rather than to the activity. Creation
        // extras come from the fragment's defaults, and FactoryProducer chooses the factory.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChoosePayMethodViewModel.class), new ViewModelStoreProducer(owner), this::getDefaultViewModelCreationExtras, new FactoryProducer(owner, this));
    }

    public final ChoosePayMethodViewModel getViewModel() {
        // The first call creates or fetches the view model. It needs the fragment to be attached,
        // because Fragment's store lookup fails without a fragment manager.
        return (ChoosePayMethodViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = false;
        // Only the home/up item is handled, and it closes the sheet. Every other item returns
        // false so that other handlers can take it.
        if (item.getItemId() == android.R.id.home) {
            dismiss();
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        ChoosePayMethodBinding currentBinding = this.binding;
        // Throws NullPointerException if onCreateView did not build the binding.
        Intrinsics.checkNotNull(currentBinding);
        // Type 0 runs dismiss and logs the dismissal.
        currentBinding.chooseMethodIbClose.setOnClickListener(new MethodClickListener(this, 0));
        // Runs on the fragment's lifecycle scope with no extra context and starts at once.
        // Cancelling the scope when the fragment's lifecycle is destroyed also cancels this job.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChoosePayMethodBindCoroutine(this, null));
        // Logged on each view creation, so a recreated view logs the screen again.
        getViewModel().logScreen("ChoosePayMethodFragment screen");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on the parent's onCreateDialog returning a BottomSheetDialog; anything
        // else throws ClassCastException.
        BottomSheetDialog createDialogSuper = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than peeking.
        createDialogSuper.getBehavior().setState(3);
        // With dragging off, a swipe cannot collapse or hide the sheet. In this code it closes
        // through the close button, the home item or a chosen method.
        createDialogSuper.getBehavior().setDraggable(false);
        return createDialogSuper;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, because the
        // dialog reads the theme when it is built.
        setStyle(STYLE_NORMAL, pl.fenteto.innompa.m2go.R.style.AdjustDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses getLayoutInflater() instead of the inflater passed in, so inflation goes through
        // BaseFragment's wrapped context. The root is null and attach is false, so no parent
        // layout params are applied.
        View view = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_choose_method_pay, null, false);

        // Each lookup records its id first, so a missing view can be named in the exception below.
        int missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_auto_description;
        // Views that are only checked for presence are dropped after the check; only those held in
        // local variables reach the binding.
        if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_auto_description)) != null) {
            missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_auto_name;
            if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_auto_name)) != null) {
                missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_card_description;
                // Kept, and passed to the binding as the card description view.
                TextView cardDescriptionView = (TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_card_description);
                if (cardDescriptionView != null) {
                    missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_card_name;
                    TextView cardNameView = (TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_card_name);
                    if (cardNameView != null) {
                        missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_description;
                        if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_description)) != null) {
                            missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_description_bank_transfer;
                            if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_description_bank_transfer)) != null) {
                                missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_description_ewallet;
                                if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_description_ewallet)) != null) {
                                    missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_description_ewallet_amount;
                                    // Kept for the binding; the e-wallet amount label.
                                    TextView ewalletAmountView = (TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_description_ewallet_amount);
                                    if (ewalletAmountView != null) {
                                        missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_name;
                                        if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_name)) != null) {
                                            missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_name_bank_transfer;
                                            if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_name_bank_transfer)) != null) {
                                                missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_name_ewallet;
                                                TextView ewalletNameView = (TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_name_ewallet);
                                                if (ewalletNameView != null) {
                                                    missingId = pl.fenteto.innompa.m2go.R.id.cards_item_tv_name_google_pay;
                                                    if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_item_tv_name_google_pay)) != null) {
                                                        // The image views come next, in the same order as
                                                        // their arguments to the binding.
                                                        missingId = pl.fenteto.innompa.m2go.R.id.cards_iv_auto_avatar;
                                                        if (((ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_iv_auto_avatar)) != null) {
                                                            missingId = pl.fenteto.innompa.m2go.R.id.cards_iv_avatar;
                                                            if (((ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_iv_avatar)) != null) {
                                                                missingId = pl.fenteto.innompa.m2go.R.id.cards_iv_avatar_bank_transfer;
                                                                if (((ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_iv_avatar_bank_transfer)) != null) {
                                                                    missingId = pl.fenteto.innompa.m2go.R.id.cards_iv_avatar_ewallet;
                                                                    if (((ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_iv_avatar_ewallet)) != null) {
                                                                        missingId = pl.fenteto.innompa.m2go.R.id.cards_iv_avatar_google_pay;
                                                                        ImageView googlePayAvatar = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_iv_avatar_google_pay);
                                                                        if (googlePayAvatar != null) {
                                                                            missingId = pl.fenteto.innompa.m2go.R.id.cards_iv_card_avatar;
                                                                            ImageView cardAvatar = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_iv_card_avatar);
                                                                            if (cardAvatar != null) {
                                                                                // Four arrow lookups here and the card arrow after
                                                                                // them are all kept, in the order the binding
                                                                                // constructor expects.
                                                                                missingId = pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow;
                                                                                ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow);
                                                                                if (arrow != null) {
                                                                                    missingId = pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow_bank_transfer;
                                                                                    ImageView bankTransferArrow = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow_bank_transfer);
                                                                                    if (bankTransferArrow != null) {
                                                                                        missingId = pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow_ewallet;
                                                                                        ImageView ewalletArrow = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow_ewallet);
                                                                                        if (ewalletArrow != null) {
                                                                                            missingId = pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow_google_pay;
                                                                                            ImageView googlePayArrow = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_profile_iv_arrow_google_pay);
                                                                                            if (googlePayArrow != null) {
                                                                                                missingId = pl.fenteto.innompa.m2go.R.id.cards_profile_iv_auto_arrow;
                                                                                                ImageView autoArrow = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_profile_iv_auto_arrow);
                                                                                                if (autoArrow != null) {
                                                                                                    missingId = pl.fenteto.innompa.m2go.R.id.cards_profile_iv_card_arrow;
                                                                                                    ImageView cardArrow = (ImageView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.cards_profile_iv_card_arrow);
                                                                                                    if (cardArrow != null) {
                                                                                                        // The close button is the one view that
                                                                                                        // onViewCreated uses directly, through the binding.
                                                                                                        missingId = pl.fenteto.innompa.m2go.R.id.choose_method_ib_close;
                                                                                                        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.choose_method_ib_close);
                                                                                                        if (closeButton != null) {
                                                                                                            missingId = pl.fenteto.innompa.m2go.R.id.choose_method_tv_header;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.choose_method_tv_header)) != null) {
                                                                                                                missingId = pl.fenteto.innompa.m2go.R.id.choose_method_tv_title;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.choose_method_tv_title)) != null) {
                                                                                                                    // Container lookups follow: the auto block and one
                                                                                                                    // row per payment method, all kept for the binding.
                                                                                                                    missingId = pl.fenteto.innompa.m2go.R.id.method_type_ll_auto_block;
                                                                                                                    LinearLayout autoBlock = (LinearLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.method_type_ll_auto_block);
                                                                                                                    if (autoBlock != null) {
                                                                                                                        missingId = pl.fenteto.innompa.m2go.R.id.method_type_ll_item_auto_blik;
                                                                                                                        ConstraintLayout autoBlikItem = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.method_type_ll_item_auto_blik);
                                                                                                                        if (autoBlikItem != null) {
                                                                                                                            missingId = pl.fenteto.innompa.m2go.R.id.method_type_ll_item_bank_transfer;
                                                                                                                            ConstraintLayout bankTransferItem = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.method_type_ll_item_bank_transfer);
                                                                                                                            if (bankTransferItem != null) {
                                                                                                                                missingId = pl.fenteto.innompa.m2go.R.id.method_type_ll_item_blik;
                                                                                                                                ConstraintLayout blikItem = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.method_type_ll_item_blik);
                                                                                                                                if (blikItem != null) {
                                                                                                                                    missingId = pl.fenteto.innompa.m2go.R.id.method_type_ll_item_card;
                                                                                                                                    ConstraintLayout cardItem = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.method_type_ll_item_card);
                                                                                                                                    if (cardItem != null) {
                                                                                                                                        missingId = pl.fenteto.innompa.m2go.R.id.method_type_ll_item_ewallet;
                                                                                                                                        ConstraintLayout ewalletItem = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.method_type_ll_item_ewallet);
                                                                                                                                        if (ewalletItem != null) {
                                                                                                                                            missingId = pl.fenteto.innompa.m2go.R.id.method_type_ll_item_google_pay;
                                                                                                                                            ConstraintLayout googlePayItem = (ConstraintLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.method_type_ll_item_google_pay);
                                                                                                                                            if (googlePayItem != null) {
                                                                                                                                                missingId = pl.fenteto.innompa.m2go.R.id.progress_group;
                                                                                                                                                // The progress group, info text and loading
                                                                                                                                                // indicator are the last views checked before the
                                                                                                                                                // binding is built.
                                                                                                                                                Group progressGroup = (Group) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.progress_group);
                                                                                                                                                if (progressGroup != null) {
                                                                                                                                                    missingId = pl.fenteto.innompa.m2go.R.id.progress_info;
                                                                                                                                                    TextView progressInfo = (TextView) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.progress_info);
                                                                                                                                                    if (progressInfo != null) {
                                                                                                                                                        missingId = pl.fenteto.innompa.m2go.R.id.progress_loading;
                                                                                                                                                        LinearProgressIndicator progressLoading = (LinearProgressIndicator) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.progress_loading);
                                                                                                                                                        if (progressLoading != null) {
                                                                                                                                                            // The layout root must be a RelativeLayout or this
                                                                                                                                                            // cast throws ClassCastException.
                                                                                                                                                            RelativeLayout rootView = (RelativeLayout) view;
                                                                                                                                                            // The argument order must match
                                                                                                                                                            // ChoosePayMethodBinding's constructor exactly,
                                                                                                                                                            // because several arguments share a type and a swap
                                                                                                                                                            // would not fail to compile.
                                                                                                                                                            ChoosePayMethodBinding choosePayMethodBinding = new ChoosePayMethodBinding(rootView, cardDescriptionView, cardNameView, ewalletAmountView, ewalletNameView, googlePayAvatar, cardAvatar, arrow, bankTransferArrow, ewalletArrow, googlePayArrow, autoArrow, cardArrow, closeButton, autoBlock, autoBlikItem, bankTransferItem, blikItem, cardItem, ewalletItem, googlePayItem, progressGroup, progressInfo, progressLoading);
                                                                                                                                                            // Stored so that onViewCreated and later code can
                                                                                                                                                            // reach the views.
                                                                                                                                                            this.binding = choosePayMethodBinding;
                                                                                                                                                            // This check always passes, because rootView comes
                                                                                                                                                            // from a non-null inflated view.
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                                                                                                                            return rootView;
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
        // Reached when any lookup returns null, and missingId then holds that view's id. For
        // example, if the close button is absent, the last id set is choose_method_ib_close, so
        // the message ends with the full resource name "<package>:id/choose_method_ib_close".
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Saves the chosen payment method, hands it on in a bundle and closes the sheet.
    public final void finishWithMethod(int methodType, CardItemUI cardItem) {

        // cardItem may be null. MethodClickListener always passes null, so on that path the card
        // number, card id and card-based label are all null.
        String cardNumber = cardItem != null ? cardItem.emvCardNumber : null;
        Integer parsedNumber;
        // When the card number parses as an Int, that number is used as nameResId. Otherwise the
        // name resource of the repository entry for methodType is used.
        int nameResId = (cardNumber != null && (parsedNumber = StringsKt.toIntOrNull(cardNumber)) != null) ? parsedNumber : this.buyRepository.findPaymentMethodByType(methodType).name;
        // The icon always comes from the repository entry for the method type, whatever card is
        // passed.
        int iconResId = this.buyRepository.findPaymentMethodByType(methodType).iconResId;
        Integer emvCardId = cardItem != null ? cardItem.emvCardId : null;
        // Resolved before anything is stored, so an id without a string resource throws here and
        // leaves the saved method unchanged.
        final String methodName = getString(nameResId);
        String card = cardItem != null ? cardItem.emvCardNumber : null;
        boolean showsName = true;
        // Method types 1 and 4 show their resolved name as the label.
        if (methodType != 1 && methodType != 4) {
            showsName = false;
        }
        // Type 3 uses the last four characters of the card number, for example "4111111111111111"
        // → "1111". Every other type, and type 3 without a card, gets a null label. A card number
        // shorter than four characters makes substring throw StringIndexOutOfBoundsException.
        String label = showsName ? methodName : methodType == 3 ? card != null ? card.substring(card.length() - 4) : null : null;
        PayMethodType payMethodType = new PayMethodType(methodType, nameResId, iconResId, label, emvCardId);
        // Saved before the result is posted, so the stored last method is updated even when no
        // result listener is registered.
        this.storageManager.setLastPayMethod(payMethodType);
        Bundle bundle = new Bundle();
        List<BlikAliasesResponseV1.Pair> list = getViewModel().blikAliases;
        // Added only when the view model holds an alias list. Receivers must therefore allow the
        // key to be absent; an empty list still gives "[]".
        if (list != null) {
            bundle.putString("method_type_aliases_key", new Gson().toJson(list));
        }
        bundle.putParcelable("method_type_key", payMethodType);
        // Posted under the request key "ChoosePayMethodFragment". FragmentManager passes it to a
        // listener registered for that key, or keeps it until one is registered.
        androidx.fragment.app.FragmentKt.setFragmentResult(this, "ChoosePayMethodFragment", bundle);
        // Dismissed only after the result is posted, so the requester receives the choice together
        // with the close.
        dismiss();
    }

    static {
        // Assigned once, when the class loads.
        REQUEST_FLAG = 0;
    }
}
