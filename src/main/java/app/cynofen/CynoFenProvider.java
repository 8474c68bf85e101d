package app.cynofen;

import app.freeday.AppContainer;

import kotlin.jvm.functions.Function0;

import history.db.HistoricalStopDao;

import kotlin.Lazy;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class CynoFenProvider {

    public final AppContainer appContainer;
    public final String tag = CynoFenProvider.class.getSimpleName();
    public final Lazy<HistoricalStopDao> roomProvider;

    public CynoFenProvider(AppContainer appContainer) {
        this.appContainer = appContainer;
        // The factory reaches appContainer.provider only when invoked, not while this provider is
        // constructed.
        Function0<HistoricalStopDao> roomFactory = new Function0<>() {
            @Override
            public final HistoricalStopDao invoke() {
                // The provider must yield a CynoFen; any other type throws
                // ClassCastException here.
                return ((CynoFen) CynoFenProvider.this.appContainer.provider.get()).historicalStopDao();
            }
        };
        this.roomProvider = kotlin.LazyKt.lazy(roomFactory);
    }

    /**
     * The holder's factory makes the DAO on the first call; later calls get the same one.
     */
    public final HistoricalStopDao getDao() {
        return (HistoricalStopDao) this.roomProvider.getValue();
    }
}
