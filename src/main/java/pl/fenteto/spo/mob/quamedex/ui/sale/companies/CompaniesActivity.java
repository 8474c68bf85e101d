/*
 * Shows a searchable list of companies and returns the chosen company's id to the caller.
 * initViews inflates the layout and builds the binding. loadData creates the adapter with the
 * preselected id from COMPANY_ID_KEY and wires the search field. setupListeners starts the company
 * search for CONTRACT_TYPE_KEY on the view model's dispatcher and pushes each list from the
 * companies LiveData into the adapter. The code needs initViews before loadData, and loadData
 * before any list arrives, because binding and adapter are set there and reading them unset
 * throws.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.companies;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.documents.ui.ClickDispatcher;
import app.list2.ListWithFooterAdapter;
import app.location.ForwardingObserver;
import app.model2.ConsumableValue;
import app.sale.Company;
import app.sale.companies.BaseCompaniesActivity;
import app.sale.companies.CompaniesAdapter;
import app.sale.companies.CompanySearchWatcher;
import app.sale.companies.CompanySelectListener;
import app.sale.companies.SearchCompaniesTask;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;

import androidx.lifecycle.ViewModelKt;

import ui.binding2.FragmentSelectionDialogBinding;

import androidx.viewbinding.ViewBindings;

public final class CompaniesActivity extends BaseCompaniesActivity implements CompanySelectListener {

    /**
     * Read from CONTRACT_TYPE_KEY in setupListeners; null when that extra is absent, and passed to
     * the search as is.
     */
    public String contractType;

    /**
     * Set only in initViews; loadData throws an uninitialized-property exception if it runs first.
     */
    public FragmentSelectionDialogBinding binding;

    /**
     * Created on the first getValue through the store and factory providers, then reused from the
     * activity's ViewModelStore.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CompaniesViewModel.class), new CompaniesViewModelStoreProvider(this), new CompaniesViewModelFactoryProvider(this));

    /**
     * Set in loadData; the companies observer throws if a list arrives before that.
     */
    public CompaniesAdapter adapter;

    @Override
    public final void initViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_sale_companies, null, false);
        // missingId always names the view currently being looked up, so if a lookup returns null
        // the exception reports that exact view.
        int missingId = R.id.constraintLayout2;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2);
        if (constraintLayout != null) {
            missingId = R.id.method_type_ll_auto_block;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.method_type_ll_auto_block);
            if (linearLayout != null) {
                missingId = R.id.sale_companies_rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sale_companies_rv);
                if (recyclerView != null) {
                    missingId = R.id.sale_companies_search_et;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.sale_companies_search_et);
                    if (textInputEditText != null) {
                        missingId = R.id.sale_companies_search_il;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.sale_companies_search_il);
                        if (textInputLayout != null) {
                            // loadData later reads these views through the binding's fields:
                            // titleText as the RecyclerView, secondaryView as the search field and
                            // tertiaryView as its layout. The 13 is passed as is.
                            this.binding = new FragmentSelectionDialogBinding((ConstraintLayout) view, constraintLayout, linearLayout, recyclerView, textInputEditText, textInputLayout, 13);
                            setContentView(this.binding.getConstraintLayout());
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups fails; getResourceName turns the id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // Defaults to -2 when the extra is absent, the same id CompaniesViewModel gives its
        // all-companies entry.
        int intExtra = getIntent().getIntExtra("COMPANY_ID_KEY", -2);
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding = this.binding;
        if (fragmentSelectionDialogBinding == null) {
            // This always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The activity is passed twice, once as context and once as the CompanySelectListener that
        // receives taps.
        CompaniesAdapter companiesAdapter = new CompaniesAdapter(this, this);
        this.adapter = companiesAdapter;
        // selectedId is set before the adapter is attached to the list.
        companiesAdapter.selectedId = intExtra;
        ((RecyclerView) fragmentSelectionDialogBinding.titleText).setAdapter(companiesAdapter);
        // The default LinearLayoutManager lays the rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) fragmentSelectionDialogBinding.titleText).setLayoutManager(layoutManager);
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding2 = this.binding;
        if (fragmentSelectionDialogBinding2 != null) {
            TextInputLayout textInputLayout = (TextInputLayout) fragmentSelectionDialogBinding2.tertiaryView;
            // The end icon starts hidden. ClickDispatcher and CompanySearchWatcher both receive
            // the binding, so they can reach the same views.
            textInputLayout.setEndIconVisible(false);
            ((TextInputLayout) fragmentSelectionDialogBinding2.tertiaryView).setEndIconOnClickListener(new ClickDispatcher(14, fragmentSelectionDialogBinding2));
            TextInputEditText textInputEditText = (TextInputEditText) fragmentSelectionDialogBinding2.secondaryView;
            // Each text change goes to CompanySearchWatcher, which also gets this activity.
            textInputEditText.addTextChangedListener(new CompanySearchWatcher(fragmentSelectionDialogBinding2, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void setupListeners() {
        this.contractType = getIntent().getStringExtra("CONTRACT_TYPE_KEY");
        CompaniesViewModel companiesViewModel = (CompaniesViewModel) this.viewModel.getValue();
        String str = this.contractType;
        companiesViewModel.getClass();
        // Launched in the view model's scope on its dispatcher, so the search is tied to the view
        // model's lifetime rather than to this activity. The contract type, possibly null, is
        // handed to SearchCompaniesTask.
        BuildersKt.launch(ViewModelKt.getViewModelScope(companiesViewModel), companiesViewModel.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchCompaniesTask(null, str, companiesViewModel, null));
        LiveData companiesData = ((CompaniesViewModel) this.viewModel.getValue()).companies;

        // Passes each loaded company list to the adapter.
        final class OnCompaniesLoaded extends Lambda implements Function1 {
            public OnCompaniesLoaded() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ConsumableValue consumableValue = (ConsumableValue) o;
                ListWithFooterAdapter listAdapter = CompaniesActivity.this.adapter;
                // Guards the lateinit adapter; a list delivered before loadData ran throws here.
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.replaceItems((List) consumableValue.value);
                return Unit.INSTANCE;
            }
        }
        OnCompaniesLoaded onCompaniesLoaded = new OnCompaniesLoaded();
        // Observed with this activity as lifecycle owner, so lists are delivered only while it is
        // at least started and the observer is removed when it is destroyed.
        companiesData.observe(this, new ForwardingObserver(onCompaniesLoaded, 28));
    }

    @Override
    public final void onCompanySelected(Company company) {
        // A null company finishes without setting a result, so the caller gets RESULT_CANCELED
        // unless a result was set earlier.
        if (company != null) {
            Intent intent = new Intent();
            intent.putExtra("COMPANY_ID_KEY", company.comId);
            // -1 is Activity.RESULT_OK; the chosen id travels back under COMPANY_ID_KEY.
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The action bar may be absent, in which case title and up arrow are simply skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.sale_tickets_main_header));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow is treated as the back button, and the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
