package app.lorvezo;

import app.base2.BaseDao;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

// DAO for the claim draft database table
public abstract interface LorveZoDao extends BaseDao<LorveZo> {

    // Deletes all claim drafts
    public abstract Object deleteAll(Continuation<? super Unit> callback);

    // Whether a draft with id 0 exists
    public abstract boolean hasDrafts();

    // Observes the draft with id 0
    public abstract Flow observeAll();
}
