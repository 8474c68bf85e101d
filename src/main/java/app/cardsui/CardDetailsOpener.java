/*
 * Opens the detail screen for a tapped card. When invoked with one card item, it builds a
 * CardDetailsFragment whose arguments carry the card's EMV id, then swaps it into the navigation
 * container through the list fragment's parent manager.
 */
package app.cardsui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;


public final class CardDetailsOpener extends Lambda implements Function1 {
    public final CardsFragment fragment;

    public CardDetailsOpener(CardsFragment cardsFragment) {
        super(1);
        this.fragment = cardsFragment;
    }

    @Override
    public final Object invoke(Object card) {
        // The argument must be a non-null card item: any other type fails this cast, and null
        // fails the check below.
        EmvcardsResponse.Item card2 = (EmvcardsResponse.Item) card;
        Intrinsics.checkNotNullParameter(card2, "card");

        CardDetailsFragment cardDetailsFragment = new CardDetailsFragment();
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair<>("card_id_key", card2.getEmvCardId()));
        cardDetailsFragment.setArguments(bundle);

        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding the replace to the back stack means Back pops it and returns the list to the
        // container.
        transaction.replace(R.id.navigation_container, cardDetailsFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
        return Unit.INSTANCE;
    }
}
