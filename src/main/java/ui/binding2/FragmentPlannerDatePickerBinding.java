/*
 * Carries the views of several unrelated layouts in one class. Each constructor fills the fields
 * of one layout, records a variant number and leaves every other layout's fields null. Callers
 * pick the constructor that matches the layout they inflated and then read only that layout's
 * fields. Several fields are second names for the same object. There is no inflate or bind here,
 * so views must be found before construction.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.DatePicker;
import android.widget.EditText;
import app.ui2.InvoiceFormBinding;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding shared by two layouts: fragment_planner_date_picker (variant 0: tabs for departure
 * and arrival, a date picker and a time picker with cancel and save buttons) and
 * item_rail_connection_details (variant 10: one segment of a rail connection). Fields of the other
 * layout are null.
 */
public final class FragmentPlannerDatePickerBinding implements ViewBinding {
    /**
     * Tells which layout filled the binding. The date picker constructor always sets 0 and the
     * sale types one always sets 14; the others store the caller's number unchanged, e.g. passing
     * 10 to the rail constructor stores 10.
     */
    public final int variant;
    /**
     * Private; reached through getRoot or a(), which return the same object.
     */
    private final ConstraintLayout rootView;

    // fragment_planner_date_picker
    public final View mainDivider;
    public final Button cancelButton;
    public final Button saveButton;
    public final ConstraintLayout contentLayout;
    /**
     * The only field every constructor sets to a view. The date picker constructor takes it as its
     * own argument, and every other constructor sets it to the root.
     */
    public final ConstraintLayout rootLayout;
    public final DatePicker datePicker;
    public final TabLayout tabLayout;
    public final TimePicker timePicker;

    // item_rail_connection_details
    public final ConstraintLayout changeLayout;
    public final TextView changeText;
    public final TextView distanceText;
    public final TextView fromToText;
    public final TextView showDetailsText;
    public final TextView stopsText;
    public final TextView timeText;
    public final View separatorView;

    /** fragment_planner_date_picker. */
    public FragmentPlannerDatePickerBinding(ConstraintLayout rootView, View mainDivider, Button cancelButton,
            Button saveButton, ConstraintLayout contentLayout, ConstraintLayout rootLayout, DatePicker datePicker,
            TabLayout tabLayout, TimePicker timePicker) {
        // Variant 0 is fixed here, not passed in.
        this.variant = 0;
        this.rootView = rootView;
        this.mainDivider = mainDivider;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.datePicker = datePicker;
        this.tabLayout = tabLayout;
        this.timePicker = timePicker;
        // Java requires each final field to be assigned in every constructor, hence the explicit
        // nulls. The later, non-final groups are simply left at their default null.
        this.changeLayout = null;
        this.changeText = null;
        this.distanceText = null;
        this.fromToText = null;
        this.showDetailsText = null;
        this.stopsText = null;
        this.timeText = null;
        // After this constructor, only the eight date picker fields and rootView are set. All rail
        // fields are null, and the later groups keep their default null.
        this.separatorView = null;
    }

    /** item_rail_connection_details; variant is 10. */
    public FragmentPlannerDatePickerBinding(ConstraintLayout rootView, ConstraintLayout changeLayout, TextView changeText,
            TextView distanceText, TextView fromToText, TextView showDetailsText, TextView stopsText, TextView timeText,
            View separatorView, int variant) {
        // Unlike the date picker constructor, the variant comes from the caller.
        this.variant = variant;
        this.rootView = rootView;
        // Each rail field comes straight from the matching argument; none is checked for null.
        this.changeLayout = changeLayout;
        this.changeText = changeText;
        this.distanceText = distanceText;
        this.fromToText = fromToText;
        this.showDetailsText = showDetailsText;
        this.stopsText = stopsText;
        this.timeText = timeText;
        this.separatorView = separatorView;
        this.mainDivider = null;
        this.cancelButton = null;
        this.saveButton = null;
        this.contentLayout = null;
        // This layout has no root layout argument, so rootLayout points at the root itself.
        this.rootLayout = rootView;
        this.datePicker = null;
        this.tabLayout = null;
        // Rail items set their eight own fields, rootView and rootLayout. All date picker views
        // except rootLayout are null.
        this.timePicker = null;
    }

    // activity_skup_unlock_full_access (variant 2); null in the other layouts
    public Object statusBinding;
    /**
     * Filled only by the unlock constructor, with the same object as statusBinding. Both are typed
     * Object, so a caller must cast before using the status views.
     */
    public Object statusLayout;
    /**
     * Typed View although the constructor takes a TextView, so a caller needing TextView methods
     * must cast.
     */
    public View createAnonymousAccount;
    public View personalizedAccountButton;
    public View dismissView;
    public LinearLayout descriptionLayout;
    public ImageView logoImage;
    public TextView appDescriptionText;
    public TextView appDescriptionText2;

    /** activity_skup_unlock_full_access; variant is 2. The loading status is the included layout. */
    public FragmentPlannerDatePickerBinding(ConstraintLayout rootView, StatusBinding statusBinding,
            TextView createAnonymousAccount, Button personalizedAccountButton, TextView dismissView,
            LinearLayout descriptionLayout, ImageView logoImage, TextView appDescriptionText,
            TextView appDescriptionText2, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.statusBinding = statusBinding;
        this.statusLayout = statusBinding;
        this.createAnonymousAccount = createAnonymousAccount;
        this.personalizedAccountButton = personalizedAccountButton;
        this.dismissView = dismissView;
        this.descriptionLayout = descriptionLayout;
        this.logoImage = logoImage;
        this.appDescriptionText = appDescriptionText;
        this.appDescriptionText2 = appDescriptionText2;
        this.mainDivider = null;
        this.cancelButton = null;
        this.saveButton = null;
        this.contentLayout = null;
        this.rootLayout = rootView;
        this.datePicker = null;
        this.tabLayout = null;
        this.timePicker = null;
        this.changeLayout = null;
        this.changeText = null;
        this.distanceText = null;
        this.fromToText = null;
        this.showDetailsText = null;
        this.stopsText = null;
        this.timeText = null;
        this.separatorView = null;
    }

    // item_country_code_row (variant 5); null in the other layouts
    public View container;
    /**
     * Typed View although the constructor takes a RadioButton, so a caller must cast to check or
     * uncheck it.
     */
    public View radioButton;
    public View callingCodeText;
    public View flagText;
    public View countryNameText;

    /** item_country_code_row; variant is 5. The row itself is the clickable container. */
    public FragmentPlannerDatePickerBinding(ConstraintLayout rootView, ConstraintLayout container,
            android.widget.RadioButton radioButton, TextView callingCodeText, TextView flagText,
            TextView countryNameText, androidx.constraintlayout.widget.Guideline guideline20,
            androidx.constraintlayout.widget.Guideline guideline40,
            androidx.constraintlayout.widget.Guideline guideline80, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.container = container;
        this.radioButton = radioButton;
        this.callingCodeText = callingCodeText;
        this.flagText = flagText;
        this.countryNameText = countryNameText;
        this.mainDivider = null;
        this.cancelButton = null;
        this.saveButton = null;
        this.contentLayout = null;
        this.rootLayout = rootView;
        this.datePicker = null;
        this.tabLayout = null;
        this.timePicker = null;
        this.changeLayout = null;
        this.changeText = null;
        this.distanceText = null;
        this.fromToText = null;
        this.showDetailsText = null;
        this.stopsText = null;
        this.timeText = null;
        // Country rows set the container, the radio button and the three texts; every other group
        // stays null.
        this.separatorView = null;
    }

    // fragment_wallet_charge_amount (variant 9); null in the other layouts
    public ConstraintLayout walletChargeClCharge;
    public EditText walletChargeTvChargeAmount;
    public TextView walletChargeTvChargeAmountCurrency;
    public TextView walletChargeTvChargeCurrencyText;
    public TextView walletChargeTvChargeHeader;
    public Button walletChargeTvChargeSet;
    public TextView walletChargeTvHeader;
    public TextView walletChargeTvInvalidAmount;
    /** The amount edit text under the name the set-amount click reads it by. */
    public EditText amountInput;

    /**
     * fragment_wallet_charge_amount: the amount to top the wallet up with, typed in the edit text
     * and confirmed with the set button; the invalid-amount text shows why an amount is refused.
     */
    public FragmentPlannerDatePickerBinding(ConstraintLayout rootView, ConstraintLayout walletChargeClCharge,
            EditText walletChargeTvChargeAmount, TextView walletChargeTvChargeAmountCurrency,
            TextView walletChargeTvChargeCurrencyText, TextView walletChargeTvChargeHeader,
            Button walletChargeTvChargeSet, TextView walletChargeTvHeader, TextView walletChargeTvInvalidAmount,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.walletChargeClCharge = walletChargeClCharge;
        this.walletChargeTvChargeAmount = walletChargeTvChargeAmount;
        // amountInput and walletChargeTvChargeAmount are the same EditText, so text read through
        // either name is the same.
        this.amountInput = walletChargeTvChargeAmount;
        this.walletChargeTvChargeAmountCurrency = walletChargeTvChargeAmountCurrency;
        this.walletChargeTvChargeCurrencyText = walletChargeTvChargeCurrencyText;
        this.walletChargeTvChargeHeader = walletChargeTvChargeHeader;
        this.walletChargeTvChargeSet = walletChargeTvChargeSet;
        this.walletChargeTvHeader = walletChargeTvHeader;
        this.walletChargeTvInvalidAmount = walletChargeTvInvalidAmount;
        // saveButton stays null for this layout; its confirm button is walletChargeTvChargeSet.
        this.saveButton = null;
        this.mainDivider = null;
        this.cancelButton = null;
        this.contentLayout = null;
        this.rootLayout = rootView;
        this.datePicker = null;
        this.tabLayout = null;
        this.timePicker = null;
        this.changeLayout = null;
        this.changeText = null;
        this.distanceText = null;
        this.fromToText = null;
        this.showDetailsText = null;
        this.stopsText = null;
        this.timeText = null;
        this.separatorView = null;
    }

    // fragment_edit_invoice_data (variant 8); null in the other layouts
    public ConstraintLayout editInvoiceDataClForms;
    public InvoiceFormBinding invoiceForm;
    public androidx.core.widget.NestedScrollView invoiceNsv;
    public android.widget.RadioButton invoiceRbCompany;
    public android.widget.RadioButton invoiceRbIndividual;
    public android.widget.RadioGroup radioGroup;
    public InvoiceFormBinding personalForm;
    /** The personal (individual) form under the name the invoice-type listener reads. */
    public InvoiceFormBinding personalInvoiceForm;
    /** The personal form under the name the save click reads it by. */
    public InvoiceFormBinding individualForm;
    /** The company form under the name the save click reads it by. */
    public InvoiceFormBinding companyForm;
    /** The company/individual radio group under the name the billing-data filler reads it by. */
    public android.widget.RadioGroup invoiceTypeGroup;

    /**
     * fragment_edit_invoice_data: the company form and the personal form, one shown at a time by
     * the company/individual radio group, and the save button.
     */
    public FragmentPlannerDatePickerBinding(ConstraintLayout rootView, Button saveButton,
            ConstraintLayout editInvoiceDataClForms, InvoiceFormBinding invoiceForm,
            androidx.core.widget.NestedScrollView invoiceNsv, android.widget.RadioButton invoiceRbCompany,
            android.widget.RadioButton invoiceRbIndividual, android.widget.RadioGroup radioGroup,
            InvoiceFormBinding personalForm, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        // Apart from the date picker, this is the only constructor that stores a saveButton.
        this.saveButton = saveButton;
        this.editInvoiceDataClForms = editInvoiceDataClForms;
        this.invoiceForm = invoiceForm;
        this.invoiceNsv = invoiceNsv;
        this.invoiceRbCompany = invoiceRbCompany;
        this.invoiceRbIndividual = invoiceRbIndividual;
        this.radioGroup = radioGroup;
        this.personalForm = personalForm;
        // personalForm, personalInvoiceForm and individualForm all hold the same form object, so
        // any of the three names reaches it.
        this.personalInvoiceForm = personalForm;
        this.individualForm = personalForm;
        // companyForm is the same object as invoiceForm.
        this.companyForm = invoiceForm;
        // invoiceTypeGroup and radioGroup are one RadioGroup.
        this.invoiceTypeGroup = radioGroup;
        this.mainDivider = null;
        this.cancelButton = null;
        this.contentLayout = null;
        this.rootLayout = rootView;
        this.datePicker = null;
        this.tabLayout = null;
        this.timePicker = null;
        this.changeLayout = null;
        this.changeText = null;
        this.distanceText = null;
        this.fromToText = null;
        this.showDetailsText = null;
        this.stopsText = null;
        this.timeText = null;
        this.separatorView = null;
    }

    // activity_sale_types (variant 14); null in the other layouts
    public Object collapsingToolbar;
    public ui.binding2.FragmentSelectionDialogBinding toolbarBinding;
    public androidx.constraintlayout.widget.Group progressGroup;
    public TextView progressInfo;
    public com.google.android.material.progressindicator.LinearProgressIndicator progressLoading;
    public androidx.recyclerview.widget.RecyclerView list;
    public TextView emptyText;
    /** The message shown when the list can't be loaded (the progress info line). */
    public TextView errorText;
    public Object bottomMenu;
    public pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent saleTypeMenuBottomComponent;
    public Object wifiBanner;

    /** activity_sale_types; variant is 14. The collapsing toolbar is the included layout. */
    public FragmentPlannerDatePickerBinding(ConstraintLayout rootView, ui.binding2.FragmentSelectionDialogBinding toolbar,
            androidx.constraintlayout.widget.Group progressGroup, TextView progressInfo,
            com.google.android.material.progressindicator.LinearProgressIndicator progressLoading,
            androidx.recyclerview.widget.RecyclerView list, TextView emptyText,
            pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent bottomMenu,
            pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent wifiBanner) {
        // Variant 14 is fixed, not passed in.
        this.variant = 14;
        this.rootView = rootView;
        this.collapsingToolbar = toolbar;
        // toolbarBinding holds the included toolbar with its own type, while collapsingToolbar
        // holds the same object typed as Object.
        this.toolbarBinding = toolbar;
        this.progressGroup = progressGroup;
        this.progressInfo = progressInfo;
        // errorText and progressInfo are the same TextView, so an error message and the progress
        // info share one line of text.
        this.errorText = progressInfo;
        this.progressLoading = progressLoading;
        this.list = list;
        this.emptyText = emptyText;
        // bottomMenu and saleTypeMenuBottomComponent hold the same component. bottomMenu is typed
        // Object, so code needing the component's methods reads saleTypeMenuBottomComponent.
        this.bottomMenu = bottomMenu;
        this.saleTypeMenuBottomComponent = bottomMenu;
        // wifiBanner is kept only as Object, so a caller must cast it back to its component type.
        this.wifiBanner = wifiBanner;
        this.mainDivider = null;
        this.cancelButton = null;
        this.saveButton = null;
        this.contentLayout = null;
        this.rootLayout = rootView;
        this.datePicker = null;
        this.tabLayout = null;
        this.timePicker = null;
        this.changeLayout = null;
        this.changeText = null;
        this.distanceText = null;
        this.fromToText = null;
        this.showDetailsText = null;
        this.stopsText = null;
        this.timeText = null;
        this.separatorView = null;
    }

    /** The root layout (the name the wallet charge screen reads it by). */
    public ConstraintLayout a() {
        // Returns the same root as getRoot.
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
