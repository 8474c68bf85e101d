/*
 * Holds the travel profile screen's views, from the lists and buttons up to the root ScrollView,
 * as public final fields. Only a constructor and getRoot are present, so whoever builds the
 * binding must find every view and pass it in; nothing here checks them.
 */
package ui.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_travel_profile.xml: the passenger and luggage lists of the travel
 * profile with their remove and submit buttons. The root ScrollView is also kept as scrollView.
 */
public final class FragmentZenneBexBinding implements ViewBinding {
    /**
     * Public here, unlike the private roots of the other bindings, and the same reference getRoot
     * returns.
     */
    public final ScrollView rootView;
    public final ConstraintLayout luggageContainer;
    public final RecyclerView luggageRecycler;
    public final ConstraintLayout passengerProfileContainer;
    public final LinearLayout passengerProfileContainerLlItem;
    public final RecyclerView passengerProfileRecycler;
    public final Button remove;
    public final ScrollView scrollView;
    public final Button submit;

    /**
     * Takes the views as given; a null argument is stored and only shows up as an error when that
     * field is used.
     */
    public FragmentZenneBexBinding(ScrollView rootView, ConstraintLayout luggageContainer, RecyclerView luggageRecycler,
            ConstraintLayout passengerProfileContainer, LinearLayout passengerProfileContainerLlItem,
            RecyclerView passengerProfileRecycler, Button remove, ScrollView scrollView, Button submit) {
        this.rootView = rootView;
        this.luggageContainer = luggageContainer;
        this.luggageRecycler = luggageRecycler;
        this.passengerProfileContainer = passengerProfileContainer;
        this.passengerProfileContainerLlItem = passengerProfileContainerLlItem;
        this.passengerProfileRecycler = passengerProfileRecycler;
        this.remove = remove;
        this.scrollView = scrollView;
        this.submit = submit;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
