/*
 * Inflates the country code dialog layout and wraps its root, close icon, country list and search
 * field in one holder with final fields. inflate looks up each required child in turn and builds
 * the binding with variant 1; inflateCountryCodeDialog only forwards to it. getRoot and
 * asConstraintLayout both return the stored root for any variant.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

// Binding shared by several layouts; layoutVariant tells which layout it holds.
public final class CountryCodeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final int layoutVariant;
    public final ImageView closeIcon;
    public final RecyclerView countryList;
    public final SearchView searchView;

    /**
     * Stores the views as given without checks; the factory below passes variant 1.
     */
    public CountryCodeDialogBinding(ConstraintLayout rootLayout,
                                    ImageView closeIcon,
                                    RecyclerView countryList,
                                    SearchView searchView,
                                    int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.countryList = countryList;
        this.searchView = searchView;
    }

    @Override
    public final View getRoot() {
        switch (layoutVariant) {
            case 0: return asConstraintLayout();
            default: return asConstraintLayout();
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (layoutVariant) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }

    public static CountryCodeDialogBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the view comes back detached, and layout_
        // attributes on its root are not turned into LayoutParams.
        View view = layoutInflater.inflate(R.layout.fragment_country_code_dialog, null, false);
        // id_ is set to each id just before its lookup, so when a lookup returns null the nested
        // ifs fall through with id_ naming the first missing view; a layout lacking only the
        // search view reports country_code_sv_search.
        int id_ = R.id.country_code_iv_close;
        ImageView countryCodeIvClose = ViewBindings.findChildViewById(view, R.id.country_code_iv_close);
        if (countryCodeIvClose != null) {
            id_ = R.id.country_code_rv_countries;
            RecyclerView countryCodeRvCountries = ViewBindings.findChildViewById(view, R.id.country_code_rv_countries);
            if (countryCodeRvCountries != null) {
                id_ = R.id.country_code_sv_search;
                SearchView countryCodeSvSearch = ViewBindings.findChildViewById(view, R.id.country_code_sv_search);
                if (countryCodeSvSearch != null) {
                    return new CountryCodeDialogBinding((ConstraintLayout) view, countryCodeIvClose,
                            countryCodeRvCountries, countryCodeSvSearch, 1);
                }
            }
        }
        // getResourceName gives the id in package:type/name form for the message; the cast to
        // ConstraintLayout happens only after all three views were found.
        String missingId = view.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CountryCodeDialogBinding inflateCountryCodeDialog(LayoutInflater layoutInflater) {
        return inflate(layoutInflater);
    }
}
