/*
 * Declares luggage data access on top of BaseDao: a blocking single-row update, a read of all
 * rows, and a suspending reset of amounts.
 */
package app.luggage2;

import app.base2.BaseDao;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface LuggageDao extends BaseDao<Luggage> {

    void updateLuggage(Luggage luggage);

    ArrayList getAllLuggage();

    Object resetAllAmounts(Continuation<? super Unit> continuation);
}
