package app.validation;

import app.base2.BaseDao;

import pc.j_2;

import app.coroutine.context.d_2;

public interface ValidationEventSource extends BaseDao<app.validation.ValidationEvent>
{
    Object loadDetails(final d_2<? super j_2> continuation);
    
    /**
     * The boxed return type allows a null result, so check it before unboxing.
     */
    Integer getStopIdAt(final int index);
    
    ValidationEvent getEventAt(final int index);
}
