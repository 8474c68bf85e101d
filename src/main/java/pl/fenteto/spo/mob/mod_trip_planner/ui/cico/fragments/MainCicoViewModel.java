/*
 * Holds one CountDownManager for the main check-in screen, rejecting null in the constructor; it
 * has no other state or behavior.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments;

import app.logarchive.CountDownManager;
import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MainCicoViewModel extends BaseViewModel {

    public final CountDownManager countDownRepository;

    public MainCicoViewModel(
        CountDownManager countDownRepository
    ) {
        Intrinsics.checkNotNullParameter(countDownRepository, "countDownRepository");
        this.countDownRepository = countDownRepository;
    }
}
