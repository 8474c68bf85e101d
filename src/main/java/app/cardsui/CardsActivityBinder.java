/*
 * Callback contract for code that needs a CardsActivity instance handed to it.
 */
package app.cardsui;

import pl.fenteto.spo.mob.quamedex.ui.cards.CardsActivity;

public interface CardsActivityBinder {
    void bindActivity(CardsActivity activity);
}
