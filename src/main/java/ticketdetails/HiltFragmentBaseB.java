package ticketdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.SecureBottomSheet;

/**
 * Base of the trip details sheet. Injection comes from SecureBottomSheet (the fragment component
 * fills TicketTripDetailsFragment's fields on attach). The subclass builds its view in
 * bindContentView2() and wires it in bindUI() once the view exists. Shown with show() it is a
 * bottom sheet; added to a container it is laid out in place, and dismiss() removes it either way.
 */
public abstract class HiltFragmentBaseB extends SecureBottomSheet {

    /** Builds and returns the sheet's view. */
    public abstract View bindContentView2();

    /** Wires the views after they were created; nothing by default. */
    public void bindUI() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return bindContentView2();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindUI();
    }
}
