/*
 * Holds the views of one of three layouts: a subscription row, the discount document form, or a
 * transaction row. The constructor the caller picks decides which. Nothing here inflates or looks
 * views up; callers pass in views they have already found. Each constructor fills only its own
 * layout's fields and leaves the rest null, so a reader must know which constructor built the
 * object before dereferencing a field. The form constructor also stores six of its views a second
 * time under shorter names, and those names share the objects of the longer ones.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_subscription, one row of the line-disruption subscriptions list; the
 * adapter looks the views up itself and passes them in.
 */
public final class ConnectionDetailsBinding implements ViewBinding {
    /**
     * Final, so every constructor assigns it: the subscription and form constructors pass their
     * ConstraintLayout, and the transaction constructor sets null.
     */
    private final ConstraintLayout rootView;
    /**
     * The subscription row's views are final, so the other two constructors must assign them too
     * and do so with null.
     */
    public final TextView bullet;
    public final ImageView edit;
    public final TextView lineNumber;
    public final ImageView mute;
    public final TextView notificationDays;
    public final TextView notificationShowTime;
    public final TextView notificationTime;
    public final TextView platformNumber;
    public final ImageView smallVehicleIcon;
    public final TextView stopDescription;
    public final TextView stopTitle;
    public final ImageView vehicleIcon;

    /**
     * Subscription row constructor: stores the given views and does not touch the form and
     * transaction fields, which keep their default null.
     */
    public ConnectionDetailsBinding(ConstraintLayout rootView, TextView bullet, ImageView edit, TextView lineNumber,
            ImageView mute, TextView notificationDays, TextView notificationShowTime, TextView notificationTime,
            TextView platformNumber, ImageView smallVehicleIcon, TextView stopDescription, TextView stopTitle,
            ImageView vehicleIcon) {
        this.rootView = rootView;
        this.bullet = bullet;
        this.edit = edit;
        this.lineNumber = lineNumber;
        this.mute = mute;
        this.notificationDays = notificationDays;
        this.notificationShowTime = notificationShowTime;
        this.notificationTime = notificationTime;
        this.platformNumber = platformNumber;
        this.smallVehicleIcon = smallVehicleIcon;
        this.stopDescription = stopDescription;
        this.stopTitle = stopTitle;
        this.vehicleIcon = vehicleIcon;
    }

    // fragment_discount_document, the discount document form; null in item_subscription
    public View discountDocumentSave;
    public View documentCity;
    public View documentCityContainer;
    public View documentInstructions;
    public View documentNumberIlNumber;
    public View documentType;
    public View documentTypeContainer;
    public View documentValidToIlNumber;
    public View editDiscountDocumentEtAuthority;
    public View editDiscountDocumentEtNumber;
    public View editDiscountDocumentIlAuthority;
    public View editDiscountDocumentValidToEtNumber;
    // The same form views under the names its text watchers and click handler read them by:
    // the authority field, the document number, the valid-to date, the city, the document type
    // and the save button.
    public View firstFieldInput;
    /**
     * Typed as View like its long-named twin, so reaching widget methods such as getText needs a
     * cast to the widget's own type.
     */
    public View secondFieldInput;
    public View dateInput;
    public View countryInput;
    public View documentTypeInput;
    /**
     * Same object as discountDocumentSave, so a click listener set through either name replaces
     * one set through the other.
     */
    public View saveButton;

    /** fragment_discount_document; the form's views in the order DiscountDocumentFragment finds them. */
    public ConnectionDetailsBinding(ConstraintLayout rootView, android.widget.Button discountDocumentSave,
            android.widget.AutoCompleteTextView documentCity,
            com.google.android.material.textfield.TextInputLayout documentCityContainer, TextView documentInstructions,
            com.google.android.material.textfield.TextInputLayout documentNumberIlNumber,
            android.widget.AutoCompleteTextView documentType,
            com.google.android.material.textfield.TextInputLayout documentTypeContainer,
            com.google.android.material.textfield.TextInputLayout documentValidToIlNumber,
            com.google.android.material.textfield.TextInputEditText editDiscountDocumentEtAuthority,
            com.google.android.material.textfield.TextInputEditText editDiscountDocumentEtNumber,
            com.google.android.material.textfield.TextInputLayout editDiscountDocumentIlAuthority,
            com.google.android.material.textfield.TextInputEditText editDiscountDocumentValidToEtNumber) {
        // The form shares the subscription row's root slot, so getRoot returns the form's
        // ConstraintLayout.
        this.rootView = rootView;
        // Explicit nulls are needed here because these fields are final and must be assigned on
        // every constructor path.
        this.bullet = null;
        this.edit = null;
        this.lineNumber = null;
        this.mute = null;
        this.notificationDays = null;
        this.notificationShowTime = null;
        this.notificationTime = null;
        this.platformNumber = null;
        this.smallVehicleIcon = null;
        this.stopDescription = null;
        this.stopTitle = null;
        this.vehicleIcon = null;
        this.discountDocumentSave = discountDocumentSave;
        this.documentCity = documentCity;
        this.documentCityContainer = documentCityContainer;
        this.documentInstructions = documentInstructions;
        this.documentNumberIlNumber = documentNumberIlNumber;
        this.documentType = documentType;
        this.documentTypeContainer = documentTypeContainer;
        this.documentValidToIlNumber = documentValidToIlNumber;
        this.editDiscountDocumentEtAuthority = editDiscountDocumentEtAuthority;
        this.editDiscountDocumentEtNumber = editDiscountDocumentEtNumber;
        this.editDiscountDocumentIlAuthority = editDiscountDocumentIlAuthority;
        this.editDiscountDocumentValidToEtNumber = editDiscountDocumentValidToEtNumber;
        // Aliases: for example, dateInput ends up as the very TextInputEditText passed as
        // editDiscountDocumentValidToEtNumber, not a copy.
        this.firstFieldInput = editDiscountDocumentEtAuthority;
        this.secondFieldInput = editDiscountDocumentEtNumber;
        this.dateInput = editDiscountDocumentValidToEtNumber;
        this.countryInput = documentCity;
        this.documentTypeInput = documentType;
        this.saveButton = discountDocumentSave;
    }

    // item_transaction (a row of the transactions list); null in the other layouts. The row's
    // root is a LinearLayout, held in rootLayout; getRoot() has no ConstraintLayout to give for it
    // and returns null, so the row's holder takes rootLayout.
    public android.widget.LinearLayout rootLayout;
    /**
     * These fields are set only by the transaction constructor; the other two leave them null.
     */
    public android.widget.LinearLayout linearLayout2;
    public ConstraintLayout transactionClContainer;
    public androidx.cardview.widget.CardView transactionCvSaving;
    public ImageView transactionImIcon;
    public ImageView transactionIvArrow;
    public ImageView transactionIvSaving;
    public android.widget.LinearLayout transactionLlCostInfo;
    public TextView transactionTvBlocked;
    public TextView transactionTvName;
    public TextView transactionTvPrice;
    public TextView transactionTvSaving;
    public TextView transactionTvTime;

    /** item_transaction: name, time, price and saving of one transaction, with its icon. */
    public ConnectionDetailsBinding(android.widget.LinearLayout rootLayout, android.widget.LinearLayout linearLayout2,
            ConstraintLayout transactionClContainer, androidx.cardview.widget.CardView transactionCvSaving,
            ImageView transactionImIcon, ImageView transactionIvArrow, ImageView transactionIvSaving,
            android.widget.LinearLayout transactionLlCostInfo, TextView transactionTvBlocked,
            TextView transactionTvName, TextView transactionTvPrice, TextView transactionTvSaving,
            TextView transactionTvTime) {
        // Assigned explicitly because rootView is final; the transaction root is kept in
        // rootLayout instead.
        this.rootView = null;
        this.bullet = null;
        this.edit = null;
        this.lineNumber = null;
        this.mute = null;
        this.notificationDays = null;
        this.notificationShowTime = null;
        this.notificationTime = null;
        this.platformNumber = null;
        this.smallVehicleIcon = null;
        this.stopDescription = null;
        this.stopTitle = null;
        this.vehicleIcon = null;
        // The form fields are not assigned here, so they keep their default null on a transaction
        // binding.
        this.rootLayout = rootLayout;
        this.linearLayout2 = linearLayout2;
        this.transactionClContainer = transactionClContainer;
        this.transactionCvSaving = transactionCvSaving;
        this.transactionImIcon = transactionImIcon;
        this.transactionIvArrow = transactionIvArrow;
        this.transactionIvSaving = transactionIvSaving;
        this.transactionLlCostInfo = transactionLlCostInfo;
        this.transactionTvBlocked = transactionTvBlocked;
        this.transactionTvName = transactionTvName;
        this.transactionTvPrice = transactionTvPrice;
        this.transactionTvSaving = transactionTvSaving;
        this.transactionTvTime = transactionTvTime;
    }

    /**
     * Returns the ConstraintLayout root for the subscription and form bindings, narrowing
     * ViewBinding's View return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
