/*
 * One View.OnClickListener class serves three click actions of CardDetailsFragment, with actionId
 * choosing among them. Action 0 makes the pending card the default. Action 1 shows the fragment's
 * dialog with the pending card's ID. Any other value opens the rename dialog prefilled with the
 * selected card's description. Each branch reads its state from the fragment's
 * CardsDetailsViewModel and does nothing when that state is null.
 */
package app.cardsui;

import android.os.Bundle;
import android.view.View;


import app.cards.rename.ChangeCardNameDialogFragment;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel;


public final class CardsClickListener implements View.OnClickListener {
    /**
     * 0, 1, or any other value for the rename action; fixed at construction.
     */
    public final int actionId;
    public final CardDetailsFragment owner;

    public CardsClickListener(CardDetailsFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                CardDetailsFragment fragment = owner;
                int i = CardDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null pendingCardId means no card awaits the action, and the click is ignored.
                Number cardId = fragment.getViewModel().pendingCardId;
                if (cardId != null) {
                    int cardIdValue = cardId.intValue();
                    // The card is selected before the account check, so it stays selected even
                    // when the account ID turns out to be missing.
                    fragment.getViewModel().selectCard(cardIdValue, false);
                    CardsDetailsViewModel viewModel = fragment.getViewModel();
                    Integer accountId = viewModel.buyRepository.getUserManager().getClientAccountId();
                    if (accountId != null) {
                        int accountIdValue = accountId.intValue();
                        // Launched in the view model's scope, so the default-setting work is
                        // cancelled when the view model is cleared.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetDefaultSuspend(viewModel, accountIdValue, cardIdValue, null));
                    } else {
                        // Without an account ID no request is launched; the failure is logged and
                        // FETCH_ERROR is posted wrapped in ConsumableValue.
                        viewModel.cardRepository.logRepository.error("CardsDetailsViewModel.setDefault(), clientAccountId is null", (String) null);
                        viewModel.stateLiveData.setValue(new ConsumableValue(new ActionMessage(CardsDetailsViewModel.CardsDetailsStatus.FETCH_ERROR, null)));
                    }
                }
                return;
            }
            case 1: {
                CardDetailsFragment fragment = owner;
                int i = CardDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Number cardId = fragment.getViewModel().pendingCardId;
                if (cardId != null) {
                    int cardIdValue = cardId.intValue();
                    androidx.fragment.app.Fragment dialogSheet = fragment.dialog;
                    // If fragment.dialog was never assigned, Kotlin's uninitialized-property
                    // exception is raised instead of a plain NullPointerException.
                    if (dialogSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("okCancelDialog");
                        throw null;
                    }
                    // The card ID goes in under card_id_key, and setting arguments on each click
                    // replaces the previous card's ID.
                    Bundle args = androidx.core.os.BundleKt.bundleOf(new Pair("card_id_key", Integer.valueOf(cardIdValue)));
                    dialogSheet.setArguments(args);
                    androidx.fragment.app.DialogFragment dialogFragment = fragment.dialog;
                    if (dialogFragment != null) {
                        // Shown through the child fragment manager under the tag DialogSheet.
                        dialogFragment.show(fragment.getChildFragmentManager(), "DialogSheet");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("okCancelDialog");
                        throw null;
                    }
                }
                return;
            }
            default: {
                CardDetailsFragment fragment = owner;
                int i = CardDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CardDetailsUiModel cardDetails = fragment.getViewModel().selectedCardDetails;
                if (cardDetails != null) {
                    // A fresh dialog is made on each click, with the fragment registered as its
                    // saveListener.
                    ChangeCardNameDialogFragment dialogFragment = new ChangeCardNameDialogFragment();
                    dialogFragment.saveListener = fragment;
                    Bundle args = androidx.core.os.BundleKt.bundleOf(new Pair("card_name_key", cardDetails.cardDescription));
                    dialogFragment.setArguments(args);
                    // Unlike the action-1 dialog, this one is shown through the parent fragment
                    // manager.
                    dialogFragment.show(fragment.getParentFragmentManager(), "ChangeNameDialogFragment");
                }
                return;
            }
        }
    }
}
