/*
 * Updates first_personalize_account_launch for one user row inside a Room transaction, and
 * UserDaoImpl.saveIdentityFlag passes it to CoroutinesRoom.execute. call() takes the DAO's shared
 * statement, binds the flag at index 1 and the id at index 2, and executes it. Cleanup happens in
 * finally.
 */
package app.user;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetFirstPersonalizeAccountLaunchCallable implements Callable<Unit> {
  public final UserDaoImpl userDao;
  public SetFirstPersonalizeAccountLaunchCallable(final UserDaoImpl userDao,
      final boolean isFirstPersonalizeAccountLaunch, final int userId) {
    this.userDao = userDao;
    this._isFirstPersonalizeAccountLaunch = isFirstPersonalizeAccountLaunch;
    this.userId = userId;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = userDao.__preparedStmtOfUpdateFirstPersonalizeAccountLaunchStatement.acquire();
    final int _tmp;
    // The flag becomes 1 for true and 0 for false.
    _tmp = _isFirstPersonalizeAccountLaunch ? 1 : 0;
    _stmt.bindLong(1, (long) _tmp);
    _stmt.bindLong(2, userId);
    userDao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      userDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The transaction is ended first, and then the statement goes back to its owner, on success
      // and on exceptions alike.
      userDao.__db.endTransaction();
      userDao.__preparedStmtOfUpdateFirstPersonalizeAccountLaunchStatement.release(_stmt);
    }
  }

  public final boolean _isFirstPersonalizeAccountLaunch;
  public final int userId;
}
