package app.validation;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one event when called. The finally call runs even if the insert throws, and a successful
 * call always returns Unit.INSTANCE.
 */
public final class CicoInsertCallable implements Callable<Unit> {
  public final CicoDaoImpl dao;

  public final ValidationEvent event;

  public CicoInsertCallable(final CicoDaoImpl dao, final ValidationEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public Unit call() {
    this.dao.__db.beginTransaction();
    try {
      this.dao.__insertAdapterOfValidationEvent.insert(this.event);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      this.dao.__db.endTransaction();
    }
  }
}
