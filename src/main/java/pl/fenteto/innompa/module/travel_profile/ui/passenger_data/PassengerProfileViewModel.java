/*
 * Android view model that holds the repositories, managers and helpers handed to its constructor
 * for later use. While it is built, it makes sure the current user has a stored Passenger record.
 * It reads the user from passengerSource, looks up that user's passenger by id through
 * passengerStore's DAO, and creates one when none exists. In both cases it calls assignUser with
 * the user and a localized placeholder name, then inserts the record. All of this runs
 * synchronously on the thread that constructs the view model. The passengerData holder is created
 * at the end and starts with no value.
 */
package pl.fenteto.innompa.module.travel_profile.ui.passenger_data;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.discount.DiscountBadgeController;
import app.logarchive.TimeRepository;
import app.domain.PassengerRepository;
import app.domain.UserRepository;
import app.instance.UserManager;
import app.passenger.db.Passenger;
import app.user.User;
import app.dates.DateUtils2;
import app.viewmodel2.BaseAndroidViewModel;
import menu.MenuNavigator;
import app.luggage.LuggageRepository;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

public class PassengerProfileViewModel extends BaseAndroidViewModel {
    /**
     * Created at the end of the constructor with no value, so observers receive nothing until a
     * value is set.
     */
    public MutableLiveData<Passenger> passengerData;
    public final PassengerRepository passengerStore;
    public final UserRepository passengerSource;
    public final DiscountBadgeController zenneBexManager;
    public final LuggageRepository sessionStore;
    public final UserDataRepository userDataRepository;
    public final UserManager userManager;
    public final MenuNavigator menuNavigator;
    public final DateUtils2 navigator;
    public final MMMRepository mmmRepository;
    public final ConsentsRepository consentsRepository;
    public final TimeRepository timeRepository;

    public PassengerProfileViewModel(Application application, PassengerRepository passengerStore, UserRepository passengerSource, DiscountBadgeController zenneBexManager, LuggageRepository sessionStore, UserDataRepository userDataRepository, UserManager userManager, MenuNavigator menuNavigator, MMMRepository mmmRepository, ConsentsRepository consentsRepository, DateUtils2 navigator, TimeRepository timeRepository) {
        super(application);

        // Each of these seven parameters makes the constructor throw at once when it is null.
        // Construction then stops before any field is assigned.
        Intrinsics.checkNotNullParameter(zenneBexManager, "zenneBexManager");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(consentsRepository, "consentsRepository");
        Intrinsics.checkNotNullParameter(timeRepository, "timeRepository");

        this.passengerStore = passengerStore;
        this.passengerSource = passengerSource;
        this.zenneBexManager = zenneBexManager;
        this.sessionStore = sessionStore;
        this.userDataRepository = userDataRepository;
        this.userManager = userManager;
        this.menuNavigator = menuNavigator;
        this.mmmRepository = mmmRepository;
        this.consentsRepository = consentsRepository;
        this.navigator = navigator;
        this.timeRepository = timeRepository;

        // The placeholder is read from the application context's resources. It is passed to
        // assignUser whether the passenger record is new or already stored.
        String passengerPlaceholderName = application.getApplicationContext().getString(R.string.passenger_placeholder_name);
        Intrinsics.checkNotNullExpressionValue(passengerPlaceholderName, "application.applicationC\u2026ssenger_placeholder_name)");
        // With no current user, the constructor skips all passenger work and only creates the
        // LiveData holders.
        User user = passengerSource.getUser();
        if (user != null) {
            // Looks up the passenger already stored for this user's id. A null result means none
            // exists yet and sends the code down the creation branch.
            Passenger passengerData = passengerStore.passengerDao.getByUserId(user.id);
            if (passengerData == null) {
                // New record path: build a Passenger, bind it to the user and insert it.
                passengerData = new Passenger(0);
                passengerData.assignUser(user, passengerPlaceholderName);
                passengerStore.passengerDao.insert(passengerData);
            } else {
                // An existing record is also re-bound to the current user and placeholder name and
                // passed to insert again. Both branches therefore end with the same two calls.
                passengerData.assignUser(user, passengerPlaceholderName);
                passengerStore.passengerDao.insert(passengerData);
            }
        }

        new MutableLiveData<>();
        passengerData = new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
