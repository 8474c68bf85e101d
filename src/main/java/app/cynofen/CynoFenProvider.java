package app.cynofen;

import app.freeday.AppContainer;

import kotlin.jvm.functions.Function0;

import history.db.HistoricalStopDao;

import lazy.FragmentFactoryHolder;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class CynoFenProvider {

    public final AppContainer appContainer;
    public final String tag = CynoFenProvider.class.getSimpleName();
    public final FragmentFactoryHolder<HistoricalStopDao> roomProvider;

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
        this.roomProvider = new FragmentFactoryHolder<>(roomFactory);
    }

    /**
     * Every call goes through the holder's factory, never through a stored DAO.
     */
    public final HistoricalStopDao getDao() {
        return (HistoricalStopDao) this.roomProvider.get();
    }
}
