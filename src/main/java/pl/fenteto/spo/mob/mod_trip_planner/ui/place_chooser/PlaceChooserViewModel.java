/*
 * Holds what the place chooser screen needs: a PropertiesReader, held as bluetoothManager, that
 * the activity reads its map settings from, plus a Photon repository, a menu navigator and a
 * LiveData for the found-place result. The constructor null-checks all four parameters, creates a
 * Job through LockedAppUtils and creates the LiveData empty. addressResult and addressLiveData are
 * one object; the second is a raw-typed alias that the activity observes.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.config.loader.PropertiesReader;

import kotlinx.coroutines.Job;

import menu.MenuNavigator;

import pl.fenteto.module.network.repository.PhotonRepository;
import pl.fenteto.module.network.repository.ZTMRepository;

import place.chooser.FoundPlace;

public final class PlaceChooserViewModel extends BaseViewModel {
    public final PropertiesReader bluetoothManager;
    public final PhotonRepository photonRepository;
    public final MenuNavigator menuNavigator;
    public Job locationProvider;
    public final MutableLiveData<FoundPlace> addressResult;
    public final MutableLiveData addressLiveData;

    public PlaceChooserViewModel(
            PropertiesReader bluetoothManager,
            ZTMRepository ztmRepository,
            PhotonRepository photonRepository,
            MenuNavigator menuNavigator) {
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        Intrinsics.checkNotNullParameter(ztmRepository, "ztmRepository");
        Intrinsics.checkNotNullParameter(photonRepository, "photonRepository");
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        this.bluetoothManager = bluetoothManager;
        this.photonRepository = photonRepository;
        this.menuNavigator = menuNavigator;
        locationProvider = utils.LockedAppUtils.createJob();
        addressResult = new MutableLiveData<>();
        addressLiveData = addressResult;
    }
}
