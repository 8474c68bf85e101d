package app.lorvezo;

import app.base2.BaseDao;

import nd.a1_2;

import pc.Unit;

import app.coroutine.context.Continuation;

// DAO for the claim draft database table
public abstract interface LorveZoDao extends BaseDao<LorveZo> {

    // Deletes all claim drafts
    public abstract Object deleteAll(Continuation<? super Unit> callback);

    // Whether a draft with id 0 exists
    public abstract boolean hasDrafts();

    // Observes the draft with id 0
    public abstract a1_2 observeAll();
}
