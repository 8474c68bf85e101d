/*
 * Binds the invoice-data editing screen: a save Button, a close ImageButton, a RadioGroup with
 * individual and company RadioButtons, and two included forms that get their own bindings. bind
 * finds each included form's root by its include id and passes it to
 * CompanyInvoiceFormBinding.bind or PersonalInvoiceFormBinding.bind, so one call checks the views
 * of all three layouts. A missing view anywhere throws a NullPointerException. The exception comes
 * either from this class, naming an outer id, or from a nested bind, naming an inner one.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_edit_invoice_data.xml. */
public final class FragmentEditInvoiceDataBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Nested binding whose root is the view found under R.id.company_invoice_form; its getRoot
     * returns that view, not this screen's root.
     */
    public final CompanyInvoiceFormBinding companyInvoiceForm;
    public final PersonalInvoiceFormBinding personalInvoiceForm;
    public final Button editInvoiceDataBtSave;
    public final ImageButton editInvoiceDataIbClose;
    public final RadioGroup editInvoiceDataRg;
    /**
     * Both radio buttons are looked up from the screen root, not inside editInvoiceDataRg, so bind
     * does not check that they belong to that group.
     */
    public final RadioButton invoiceRbIndividual;
    public final RadioButton invoiceRbCompany;

    /**
     * Stores the arguments unchecked; only bind guarantees that all seven views and both nested
     * bindings are non-null.
     */
    public FragmentEditInvoiceDataBinding(ConstraintLayout root, CompanyInvoiceFormBinding companyInvoiceForm, PersonalInvoiceFormBinding personalInvoiceForm, Button editInvoiceDataBtSave, ImageButton editInvoiceDataIbClose, RadioGroup editInvoiceDataRg, RadioButton invoiceRbIndividual, RadioButton invoiceRbCompany) {
        this.root = root;
        this.companyInvoiceForm = companyInvoiceForm;
        this.personalInvoiceForm = personalInvoiceForm;
        this.editInvoiceDataBtSave = editInvoiceDataBtSave;
        this.editInvoiceDataIbClose = editInvoiceDataIbClose;
        this.editInvoiceDataRg = editInvoiceDataRg;
        this.invoiceRbIndividual = invoiceRbIndividual;
        this.invoiceRbCompany = invoiceRbCompany;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentEditInvoiceDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false keeps
     * the returned view the screen's own root, while still giving it LayoutParams of the parent's
     * type.
     */
    public static FragmentEditInvoiceDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_invoice_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEditInvoiceDataBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.company_invoice_form;
            // Typed only as View here; CompanyInvoiceFormBinding.bind casts it to ConstraintLayout
            // and checks its fourteen inner views.
            View companyInvoiceFormRoot = ViewBindings.findChildViewById(rootView, id);
            if (companyInvoiceFormRoot == null) {
                break missingId;
            }
            // Runs before the personal form is searched. So if a view inside the company form is
            // missing, the nested bind throws naming that inner id, even when
            // personal_invoice_form is also absent.
            CompanyInvoiceFormBinding companyInvoiceForm = CompanyInvoiceFormBinding.bind(companyInvoiceFormRoot);
            id = R.id.personal_invoice_form;
            View personalInvoiceFormRoot = ViewBindings.findChildViewById(rootView, id);
            if (personalInvoiceFormRoot == null) {
                break missingId;
            }
            // The personal form's fourteen inner lookups must all succeed before the buttons and
            // radio group of this screen are checked.
            PersonalInvoiceFormBinding personalInvoiceForm = PersonalInvoiceFormBinding.bind(personalInvoiceFormRoot);
            id = R.id.edit_invoice_data_bt_save;
            Button editInvoiceDataBtSave = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataBtSave == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_ib_close;
            ImageButton editInvoiceDataIbClose = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataIbClose == null) {
                break missingId;
            }
            id = R.id.edit_invoice_data_rg;
            RadioGroup editInvoiceDataRg = ViewBindings.findChildViewById(rootView, id);
            if (editInvoiceDataRg == null) {
                break missingId;
            }
            id = R.id.invoice_rb_individual;
            RadioButton invoiceRbIndividual = ViewBindings.findChildViewById(rootView, id);
            if (invoiceRbIndividual == null) {
                break missingId;
            }
            id = R.id.invoice_rb_company;
            RadioButton invoiceRbCompany = ViewBindings.findChildViewById(rootView, id);
            if (invoiceRbCompany == null) {
                break missingId;
            }
            return new FragmentEditInvoiceDataBinding((ConstraintLayout) rootView, companyInvoiceForm, personalInvoiceForm, editInvoiceDataBtSave, editInvoiceDataIbClose, editInvoiceDataRg, invoiceRbIndividual, invoiceRbCompany);
        }
        // id only ever holds an id from this layout. Errors raised inside the nested binds carry
        // their own ids and pass through unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
