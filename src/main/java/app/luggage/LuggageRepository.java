package app.luggage;

import app.luggage2.LuggageDao;

/**
 * Access to the luggage table. Callers read and write rows straight through dao
 * (getAllLuggage, updateLuggage, resetAllAmounts).
 */
public final class LuggageRepository {
    public final LuggageDao dao;

    public LuggageRepository(LuggageDao dao) {
        this.dao = dao;
    }
}
