/*
 * A view model that only holds a menu navigator, a filter event source and a repository, all given
 * to its constructor and exposed as public final fields.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuNavigator;

import pl.fenteto.module.network.repository.CiCoRepository;

import app.transactions.filter.FilterEvents;

import app.viewmodel2.BaseViewModel;

public final class TransactionViewModel extends BaseViewModel {

    public final MenuNavigator navigator;
    public final FilterEvents filterHolder;
    public final CiCoRepository ciCoRepository;

    public TransactionViewModel(MenuNavigator navigator,
            FilterEvents filterHolder,
            CiCoRepository ciCoRepository) {
        // Each argument is checked for null before any field is set, so a null fails at once with
        // the parameter's name.
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(filterHolder, "filterHolder");
        Intrinsics.checkNotNullParameter(ciCoRepository, "ciCoRepository");
        this.navigator = navigator;
        this.filterHolder = filterHolder;
        this.ciCoRepository = ciCoRepository;
    }
}
