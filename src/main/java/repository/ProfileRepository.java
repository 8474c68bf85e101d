package repository;

import app.sale.ProfileDao;

/**
 * Access to the sale profiles kept in the app database. Callers read and write through dao,
 * the same DAO the sale repositories use.
 */
public final class ProfileRepository {
    public final ProfileDao dao;

    public ProfileRepository(ProfileDao dao) {
        this.dao = dao;
    }
}
