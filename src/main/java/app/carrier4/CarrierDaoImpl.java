package app.carrier4;

import e2.x_2;

import java.util.concurrent.Callable;

public final class CarrierDaoImpl implements CarrierDao {
  public final x_2 database;

  public final DeleteAllCarriersQuery deleteAllCarriersQuery;

  public final DeleteAllCarrierTypesQuery deleteAllCarrierTypesQuery;

  public CarrierDaoImpl(x_2 __db) {
    this.database = __db;
    new CarrierInsertOrReplaceAdapter(__db);
    new CarrierInsertAdapter(__db);
    new CarrierDeleteAdapter(__db);
    new CarrierUpdateAdapter(__db);
    new CarrierStatusUpdateQuery(__db);
    new CarrierNameUpdateQuery(__db);
    this.deleteAllCarriersQuery = new DeleteAllCarriersQuery(__db);
    this.deleteAllCarrierTypesQuery = new DeleteAllCarrierTypesQuery(__db);
  }

  @Override
  public final Object deleteCarrierTypes(final CarrierTypesContinuation continuation) {
    // Works the same way as deleteAllCarriers, but for carrier_type.
    return e2.f_2.d(database, new DeleteAllCarrierTypesCallable(this), continuation);
  }

  @Override
  public final Object deleteAllCarriers(tc.d_2<? super pc.j_2> p0) {
    return e2.f_2.d(database, new Callable<pc.j_2>() {
      @Override
      public pc.j_2 call() throws Exception {
        final j2.f_2 _stmt = deleteAllCarriersQuery.acquire();
        // If execution throws, the finally block still runs j() and releases the statement back to
        // its query.
        database.c();
        try {
          _stmt.u();
          database.m();
          return pc.j_2.a;
        } finally {
          database.j();
          deleteAllCarriersQuery.release(_stmt);
        }
      }
    }, p0);
  }
}
