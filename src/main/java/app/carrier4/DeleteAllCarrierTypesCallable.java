package app.carrier4;

import j2.f_2;

import java.util.concurrent.Callable;

public final class DeleteAllCarrierTypesCallable implements Callable {
  public final CarrierDaoImpl dao;

  public DeleteAllCarrierTypesCallable(CarrierDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() {
    // The acquired statement is released in finally, whether the delete succeeds or throws. This
    // is the same order deleteAllCarriers uses.
    final f_2 _stmt = dao.deleteAllCarrierTypesQuery.acquire();
    dao.database.c();
    try {
      _stmt.u();
      dao.database.m();
      return pc.j_2.a;
    } finally {
      dao.database.j();
      dao.deleteAllCarrierTypesQuery.release(_stmt);
    }
  }
}
