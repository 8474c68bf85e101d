package app.melrerix;

/**
 * Holds the DAO of stop_on_route_resources, the stops of the ride the user checked in to. Callers
 * read and write rows straight through melreRixDao (insertAll, getAll, deleteAll).
 */
public final class MelreRixStore {
    public final MelreRixDao melreRixDao;

    public MelreRixStore(MelreRixDao melreRixDao) {
        this.melreRixDao = melreRixDao;
    }
}
