package app.base2;

import app.validation.ValidationEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import wallet.WalletTransaction;

/**
 * This interface to be implemented to give the access to data manipulation objects
 * @param <T> Generic type for using in the declarations of the methods
 */
public abstract interface BaseDao<T> {

    /**
     * insert and fetch take a Continuation and return Object, the shape of a suspending call;
     * update is plain and returns nothing.
     */
    public abstract Object insert(final T data, Continuation<? super Unit> callback);

    public abstract void update(final T data);
}
