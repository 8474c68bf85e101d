/*
 * Declares the app's Room database as an abstract RoomDatabase with one abstract getter for each
 * DAO, store, repository or event source it exposes. Room's generated subclass implements these
 * getters. Callers take a built database instance and fetch the accessor they need from it.
 */
package pl.fenteto.spo.mob.mod_db_app;

import androidx.room.RoomDatabase;

import billing.UserBillingDao;
import app.carrier4.CarrierDao;
import app.lorvezo.LorveZoDao;
import app.luggage2.LuggageDao;
import app.passenger.db.PassengerStore;
import app.zendavik.ZendaVikDao;
import app.registry.RegistryQrDao;
import app.settings.AppSettingsDao;
import app.melrerix.MelreRixDao;
import app.stops.StopDao;
import app.data.ticket.TicketTimerDao;
import app.sale.ProfileDao;
import app.user.UserRepository;
import app.validation.ValidationEventSource;
import wallet.WalletTransactionDao;

/**
 * Any new accessor must be added here as an abstract getter so that Room generates its
 * implementation along with the others.
 */
public abstract class AppRoom extends RoomDatabase {
    public abstract UserRepository getUserRepository();

    public abstract AppSettingsDao getAppSettingsDao();

    public abstract WalletTransactionDao getWalletTransactionDao();

    public abstract LuggageDao getLuggageDao();

    public abstract PassengerStore getPassengerStore();

    public abstract ZendaVikDao getZendaVikDao();

    public abstract RegistryQrDao getRegistryQrDao();

    public abstract MelreRixDao getMelreRixDao();

    public abstract StopDao getStopDao();

    public abstract UserBillingDao getUserBillingDao();

    public abstract CarrierDao getCarrierDao();

    public abstract ValidationEventSource getValidationEventSource();

    public abstract LorveZoDao getLorveZoDao();

    public abstract TicketTimerDao getTicketTimerDao();

    public abstract ProfileDao getProfileDao();

}
