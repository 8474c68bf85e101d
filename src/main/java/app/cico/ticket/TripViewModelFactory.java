/*
 * Static factory methods that build trip-planner view models, passing each dependency straight to
 * the view model's constructor in the same order. Nothing is cached, so every call returns a new
 * instance.
 */
package app.cico.ticket;

import pl.fenteto.module.network.repository.PhotonRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.ZTMRepository;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details.DetailsViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner.PlannerDatePickerViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel;

import app.config.loader.PropertiesReader;

import menu.MenuNavigator;

import app.cynofen.CynoFenProvider;

import filter.values.FilterValuesLoader;

import app.filters.SearchFilters;

import app.logarchive.TimeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import app.resources.StringResources;

import app.location.LocationFinder;

import app.dates.DateUtils2;

import app.di.ViewModelFactoryModule;

public final class TripViewModelFactory implements ViewModelFactoryModule {
    /**
     * The place chooser takes the properties reader, the ZTM and Photon repositories, and the menu
     * navigator.
     */
    public static PlaceChooserViewModel createPlaceChooserViewModel(PropertiesReader propertiesReader, ZTMRepository ztmRepository, PhotonRepository photonRepository, MenuNavigator menuNavigator) {
        return new PlaceChooserViewModel(propertiesReader, ztmRepository, photonRepository, menuNavigator);
    }

    /**
     * The CoroutineDispatcher parameter named lockedAppHelper is passed to the constructor
     * unchanged, in seventh position.
     */
    public static PlannerViewModel createPlannerViewModel(CynoFenProvider cynoFenProvider, FilterValuesLoader filterValuesLoader, ZTMRepository ztmRepository, TSPRepository tSPRepository, SearchFilters searchFilters, TimeRepository timeRepository, CoroutineDispatcher lockedAppHelper, StringResources stringResources) {
        return new PlannerViewModel(cynoFenProvider, filterValuesLoader, ztmRepository, tSPRepository, searchFilters, timeRepository, lockedAppHelper, stringResources);
    }

    public static DetailsViewModel createDetailsViewModel(MenuNavigator menuNavigator, TSPRepository tSPRepository, LocationFinder locationFinder, DateUtils2 dateUtils2) {
        return new DetailsViewModel(menuNavigator, tSPRepository, locationFinder, dateUtils2);
    }

    /**
     * The date picker needs only TimeRepository.
     */
    public static PlannerDatePickerViewModel createPlannerDatePickerViewModel(TimeRepository timeRepository) {
        return new PlannerDatePickerViewModel(timeRepository);
    }

    /**
     * The departures and timetable view models each take only TSPRepository, each from its own
     * method.
     */
    public static DeparturesViewModel createDeparturesViewModel(TSPRepository tSPRepository) {
        return new DeparturesViewModel(tSPRepository);
    }

    public static TimeTableViewModel createTimeTableViewModel(TSPRepository tSPRepository) {
        return new TimeTableViewModel(tSPRepository);
    }
}
