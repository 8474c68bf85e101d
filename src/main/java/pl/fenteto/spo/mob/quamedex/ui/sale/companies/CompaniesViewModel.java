/*
 * Holds the company repository, the dispatcher CompaniesActivity launches its search on, and the
 * companies LiveData it observes. It also builds a fixed all-companies entry with id -2 whose name
 * comes from a string resource. -2 is also CompaniesActivity's default preselected id.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.companies;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model2.ConsumableValue;
import app.sale.Company;
import app.viewmodel2.BaseAndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.List;

import pl.fenteto.innompa.m2go.R;


import sale.repository.ProductRepository;

public final class CompaniesViewModel extends BaseAndroidViewModel {

    public final ProductRepository repository;

    public final CoroutineDispatcher dispatcher;

    public final MutableLiveData<ConsumableValue<List<Company>>> companies;

    public final Company allCompanies;

    public CompaniesViewModel(Application application, ProductRepository repository, CoroutineDispatcher dispatcher) {
        super(application);
        // Only the repository is null-checked; the dispatcher is stored without a check.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.dispatcher = dispatcher;
        // Starts with no value, so observers get nothing until a list is posted.
        this.companies = new MutableLiveData<>();
        // Placeholder entry (id -2) that stands for "all companies".
        this.allCompanies = new Company(Integer.valueOf(-2), null,
                application.getApplicationContext().getString(R.string.sale_set_all_company), null, null, null, null,
                245);
    }
}
