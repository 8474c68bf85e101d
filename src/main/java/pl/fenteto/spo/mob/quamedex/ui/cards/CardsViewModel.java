/*
 * View model for the cards screen; it holds an EMV card repository, the user manager and a
 * selected index, and the constructor rejects either dependency if it is null.
 */
package pl.fenteto.spo.mob.quamedex.ui.cards;

import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.instance.UserManager;

import sale.repository.EmvCardsRepository;

public final class CardsViewModel extends BaseViewModel {
    public final EmvCardsRepository cardRepository;
    public final UserManager userManager;
    /**
     * The constructor does not set it, so it starts at 0.
     */
    public int selectedIndex;

    public CardsViewModel(EmvCardsRepository cardRepository, UserManager userManager) {
        super();
        Intrinsics.checkNotNullParameter(cardRepository, "cardRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.cardRepository = cardRepository;
        this.userManager = userManager;
    }
}
