package app.dialog;

import javax.inject.Inject;

import app.lorvezo.LorveZoDao;
import app.zendavik.ZendaVikDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the claim and rail dialogs their local tables: the saved claim draft (lorveZoDao) and the
 * rail stops of a carrier (stopsDao). Both come from the app's Room database.
 */
public final class DialogInteractor {
    public final LorveZoDao lorveZoDao;
    public final ZendaVikDao stopsDao;

    @Inject
    public DialogInteractor(LorveZoDao lorveZoDao, ZendaVikDao stopsDao) {
        Intrinsics.checkNotNullParameter(lorveZoDao, "lorveZoDao");
        Intrinsics.checkNotNullParameter(stopsDao, "stopsDao");
        this.lorveZoDao = lorveZoDao;
        this.stopsDao = stopsDao;
    }
}
