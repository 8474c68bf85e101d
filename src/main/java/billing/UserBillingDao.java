package billing;

import app.base2.BaseDao;

public interface UserBillingDao extends BaseDao<UserBilling> {
    Object insertInTransaction(UserBilling userBilling, Completion completion);

    /**
     * Newest row by id, or null when the table holds nothing.
     */
    UserBilling getLatest();

    void deleteAll();
}
