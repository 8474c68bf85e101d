package app.cardsui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.s0_2;

import app.cards.rename.ChangeCardNameDialogFragment;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import bd.l_2;

import pc.e_2;

import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel;

import z5.e8_2;

/**
 * actionId 0 makes the pending card the default, 1 shows the confirm dialog for it, any other
 * value opens the rename dialog for the selected card.
 */
public final class CardsClickListener implements View.OnClickListener {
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
                l_2.f(fragment, "this$0");
                Number cardId = fragment.getViewModel().pendingCardId;
                // Nothing happens when no card is pending.
                if (cardId != null) {
                    int cardIdValue = cardId.intValue();
                    // The card is selected locally before the default request is launched.
                    fragment.getViewModel().selectCard(cardIdValue, false);
                    CardsDetailsViewModel viewModel = fragment.getViewModel();
                    Integer accountId = viewModel.clientSession.clientAccountId.get();
                    if (accountId != null) {
                        int accountIdValue = accountId.intValue();
                        s0_2.s(se.a_2.e(viewModel), null, 0, new SetDefaultSuspend(viewModel, accountIdValue, cardIdValue, null), 3);
                    } else {
                        // Without a client account id no request is made; the failure is logged
                        // and FETCH_ERROR is posted to the screen state.
                        viewModel.cardRepository.logger.logError("CardsDetailsViewModel.setDefault(), clientAccountId is null", null);
                        viewModel.stateLiveData.l(new ConsumableValue(new ActionMessage(CardsDetailsViewModel.CardsDetailsStatus.FETCH_ERROR, null)));
                    }
                }
                return;
            }
            case 1: {
                CardDetailsFragment fragment = owner;
                int i = CardDetailsFragment.DEFAULT_INDEX;
                l_2.f(fragment, "this$0");
                Number cardId = fragment.getViewModel().pendingCardId;
                if (cardId != null) {
                    int cardIdValue = cardId.intValue();
                    androidx.fragment.app.p_2 dialogSheet = fragment.dialog;
                    // The dialog must be assigned before any click; otherwise the click fails with
                    // "okCancelDialog".
                    if (dialogSheet == null) {
                        l_2.l("okCancelDialog");
                        throw null;
                    }
                    // The dialog receives the pending card id under "card_id_key".
                    Bundle args = e8_2.b(new e_2("card_id_key", Integer.valueOf(cardIdValue)));
                    dialogSheet.T0(args);
                    androidx.fragment.app.n_2 dialogFragment = fragment.dialog;
                    if (dialogFragment != null) {
                        dialogFragment.e1(fragment.b0(), "DialogSheet");
                    } else {
                        l_2.l("okCancelDialog");
                        throw null;
                    }
                }
                return;
            }
            default: {
                CardDetailsFragment fragment = owner;
                int i = CardDetailsFragment.DEFAULT_INDEX;
                l_2.f(fragment, "this$0");
                CardDetailsUiModel cardDetails = fragment.getViewModel().selectedCardDetails;
                // Does nothing when no card details are selected; the fragment becomes the save
                // listener and the current description is passed under "card_name_key".
                if (cardDetails != null) {
                    ChangeCardNameDialogFragment dialogFragment = new ChangeCardNameDialogFragment();
                    dialogFragment.saveListener = fragment;
                    Bundle args = e8_2.b(new e_2("card_name_key", cardDetails.cardDescription));
                    dialogFragment.T0(args);
                    dialogFragment.e1(fragment.g0(), "ChangeNameDialogFragment");
                }
                return;
            }
        }
    }
}
