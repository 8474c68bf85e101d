package app.validation;

import java.util.concurrent.Callable;

import pc.j_2;

/**
 * Inserts one event when called. The finally call runs even if the insert throws, and a successful
 * call always returns j_2.a.
 */
public final class CicoInsertCallable implements Callable<j_2> {
  public final CicoDaoImpl dao;

  public final ValidationEvent event;

  public CicoInsertCallable(final CicoDaoImpl dao, final ValidationEvent event) {
    this.dao = dao;
    this.event = event;
  }

  @Override
  public j_2 call() {
    this.dao.__db.c();
    try {
      this.dao.__insertAdapterOfValidationEvent.insert(this.event);
      this.dao.__db.m();
      return j_2.a;
    }
    finally {
      this.dao.__db.j();
    }
  }
}
