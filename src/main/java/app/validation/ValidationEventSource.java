/*
 * Extends BaseDao over ValidationEvent with lookups by index for an event and its stop id, plus
 * loadDetails and fetch, which take a Continuation.
 */
package app.validation;

import app.base2.BaseDao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ValidationEventSource extends BaseDao<app.validation.ValidationEvent>
{
    Object loadDetails(final Continuation<? super Unit> continuation);
    
    Integer getStopIdAt(final int index);
    
    ValidationEvent getEventAt(final int index);

    public abstract Object fetch(final ValidationEvent fetchResultProcessor, final Continuation callback);
}
