/*
 * View model for the non-financial details screen; its constructor takes a date helper and a time
 * repository but keeps neither.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import app.dates.DateUtils2;

import app.logarchive.TimeRepository;

import app.viewmodel2.BaseViewModel;

public final class NonFinancialDetailsViewModel extends BaseViewModel {
    public NonFinancialDetailsViewModel(DateUtils2 dateUtils, TimeRepository timeRepository) {
    }
}
