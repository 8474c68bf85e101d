/*
 * Wraps the inflated search sheet layout in one object whose final fields hold its views, so
 * callers can reach them without looking them up again. A caller either gives a LayoutInflater to
 * inflate, which builds the layout and then calls bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Two extra fields are second names for the search layout and its text field, filled from
 * the same constructor arguments.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/fragment_search: the place search sheet of the trip planner.
 */
public final class FragmentSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout searchClSetPlaceOnMap;
    public final ConstraintLayout searchClYourCurrentPosition;
    public final TextInputEditText searchEtSearch;
    public final TextInputLayout searchIlSearch;
    /** The search field's layout and text field under the names the focus listener reads. */
    public final TextInputLayout searchInputLayout;
    public final TextInputEditText searchEditText;
    public final ImageView searchIvClose;
    public final LottieAnimationView searchLav;
    public final NestedScrollView searchNsv;
    public final RecyclerView searchRv;

    /**
     * Private, so within this code an instance comes only from bind, which has already checked
     * that every view argument is non-null.
     */
    private FragmentSearchBinding(ConstraintLayout rootView, ConstraintLayout searchClSetPlaceOnMap,
            ConstraintLayout searchClYourCurrentPosition, TextInputEditText searchEtSearch,
            TextInputLayout searchIlSearch, ImageView searchIvClose, LottieAnimationView searchLav,
            NestedScrollView searchNsv, RecyclerView searchRv) {
        this.rootView = rootView;
        this.searchClSetPlaceOnMap = searchClSetPlaceOnMap;
        this.searchClYourCurrentPosition = searchClYourCurrentPosition;
        this.searchEtSearch = searchEtSearch;
        this.searchIlSearch = searchIlSearch;
        // The two alias fields get the same references as searchIlSearch and searchEtSearch, so
        // setting text or an error through either name changes the one view.
        this.searchInputLayout = searchIlSearch;
        this.searchEditText = searchEtSearch;
        this.searchIvClose = searchIvClose;
        this.searchLav = searchLav;
        this.searchNsv = searchNsv;
        this.searchRv = searchRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container from which to build the root's
        // layout params until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because inflate with true returns
        // the parent instead of the layout root, and bind needs the root. When attachToParent is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchBinding bind(View rootView) {
        int id;
        // id always holds the last id tried, so after a break it names the view that was missing.
        // The order of the lookups below decides which id is reported when several are absent.
        missingId: {
            id = R.id.search_cl_set_place_on_map;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. It returns null for a root that is not a ViewGroup, in which case
            // search_cl_set_place_on_map is the id reported.
            ConstraintLayout setPlaceOnMap = ViewBindings.findChildViewById(rootView, id);
            if (setPlaceOnMap == null) {
                break missingId;
            }
            id = R.id.search_cl_your_current_position;
            ConstraintLayout currentPosition = ViewBindings.findChildViewById(rootView, id);
            if (currentPosition == null) {
                break missingId;
            }
            id = R.id.search_et_search;
            TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.search_il_search;
            TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.search_iv_close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.search_lav;
            LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.search_nsv;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.search_rv;
            RecyclerView results = ViewBindings.findChildViewById(rootView, id);
            if (results == null) {
                break missingId;
            }
            // The cast runs only after every lookup has succeeded, so a root of another type fails
            // here with ClassCastException rather than with the missing-view message.
            return new FragmentSearchBinding((ConstraintLayout) rootView, setPlaceOnMap, currentPosition, search,
                    searchLayout, close, loader, scroll, results);
        }
        // Reached only through a break. The int id is turned into its full name in the form
        // package:id/entry; for example, a layout without the list yields a name ending in
        // id/search_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
