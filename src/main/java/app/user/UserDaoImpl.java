/*
 * Implements UserRepository over Room for one user table. getUser reads a row. Writes either run
 * on the calling thread or are wrapped in Callables that CoroutinesRoom.execute runs for suspend
 * callers. The constructor builds one adapter or shared statement per query against the same
 * RoomDatabase, and the other methods and the Set*Callable classes reach them through the public
 * fields. Each blocking method calls __db.assertNotSuspendingTransaction before it runs SQL, and
 * each suspending one returns what CoroutinesRoom.execute yields for its Continuation. Whole-row
 * writes go through UserInsertAdapter and UserUpdateAdapter, and targeted writes each go through
 * their own shared statement.
 */
package app.user;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each write binds its values to a shared statement and runs it between __db.beginTransaction() and __db.endTransaction(). The
 * statement is released in a finally block, so it goes back to its owner even when execution
 * throws.
 */
public final class UserDaoImpl implements UserRepository {
    /**
     * Every adapter, shared statement and transaction here is tied to this database, and the
     * Set*Callable classes open their transactions on it too.
     */
    public final RoomDatabase __db;
    /**
     * Compiles and runs the INSERT OR REPLACE for whole User rows, and both insert overloads use
     * it.
     */
    public final UserInsertAdapter __insertionAdapterOfUser;
    /**
     * Runs the whole-row UPDATE keyed by id; only update uses it.
     */
    public final UserUpdateAdapter __updateAdapterOfUser;
    /**
     * Each shared statement is compiled once and reused. acquire() hands out the cached copy, or a
     * fresh one while that copy is in use, and release() returns it.
     */
    public final UpdateAuthorizedStatement __preparedStmtOfUpdateAuthorizedStatement;
    public final UpdateAppInstanceModeStatement __preparedStmtOfUpdateAppInstanceModeStatement;
    /**
     * Also read by SetFirstLaunchCallable, which runs its update on this same statement.
     */
    public final UpdateFirstLaunchStatement __preparedStmtOfUpdateFirstLaunchStatement;
    /**
     * Also read by SetFirstCicoLaunchCallable.
     */
    public final UpdateFirstCicoLaunchStatement __preparedStmtOfUpdateFirstCicoLaunchStatement;
    /**
     * Also read by SetFirstPersonalizeAccountLaunchCallable.
     */
    public final UpdateFirstPersonalizeAccountLaunchStatement __preparedStmtOfUpdateFirstPersonalizeAccountLaunchStatement;
    public final UpdatePersonalizedAccountStatement __preparedStmtOfUpdatePersonalizedAccountStatement;
    /**
     * Also read by SetAnonymousAccountCallable.
     */
    public final UpdateAnonymousAccountStatement __preparedStmtOfUpdateAnonymousAccountStatement;
    public final UpdatePhotoStatement __preparedStmtOfUpdatePhotoStatement;
    /**
     * Changes two columns in one statement, anonymous_account to 0 and personalized_account to 1,
     * and takes only the id as a parameter.
     */
    public final SetAccountPersonalizedStatement __preparedStmtOfSetAccountPersonalizedStatement;
    /**
     * Has no parameters, and executing it removes every row of user.
     */
    public final DeleteAllUsersStatement __preparedStmtOfDeleteAllUsers;
    public final UpdateDefaultPaymentMethodStatement __preparedStmtOfUpdateDefaultPaymentMethodStatement;
    /**
     * All adapters and statements are created here, but each compiles its SQL only when it is
     * first acquired.
     */
    public UserDaoImpl(RoomDatabase _roomDatabase) {
        this.__db = _roomDatabase;
        this.__insertionAdapterOfUser = new UserInsertAdapter(_roomDatabase);
        new UserDeleteAdapter(_roomDatabase);
        this.__updateAdapterOfUser = new UserUpdateAdapter(_roomDatabase);
        this.__preparedStmtOfUpdateAuthorizedStatement = new UpdateAuthorizedStatement(_roomDatabase);
        this.__preparedStmtOfUpdateAppInstanceModeStatement = new UpdateAppInstanceModeStatement(_roomDatabase);
        this.__preparedStmtOfUpdateFirstLaunchStatement = new UpdateFirstLaunchStatement(_roomDatabase);
        this.__preparedStmtOfUpdateFirstCicoLaunchStatement = new UpdateFirstCicoLaunchStatement(_roomDatabase);
        this.__preparedStmtOfUpdateFirstPersonalizeAccountLaunchStatement = new UpdateFirstPersonalizeAccountLaunchStatement(_roomDatabase);
        this.__preparedStmtOfUpdatePersonalizedAccountStatement = new UpdatePersonalizedAccountStatement(_roomDatabase);
        this.__preparedStmtOfUpdateAnonymousAccountStatement = new UpdateAnonymousAccountStatement(_roomDatabase);
        this.__preparedStmtOfUpdatePhotoStatement = new UpdatePhotoStatement(_roomDatabase);
        this.__preparedStmtOfSetAccountPersonalizedStatement = new SetAccountPersonalizedStatement(_roomDatabase);
        new UpdateFirstRequestLocationPermissionStatement(_roomDatabase);
        new DeleteUserByIdStatement(_roomDatabase);
        this.__preparedStmtOfDeleteAllUsers = new DeleteAllUsersStatement(_roomDatabase);
        this.__preparedStmtOfUpdateDefaultPaymentMethodStatement = new UpdateDefaultPaymentMethodStatement(_roomDatabase);
    }

    @Override
    public void insert(final User user) {
        // Room's guard against blocking database access from a coroutine context inherited from a
        // suspending transaction; in that case it throws IllegalStateException.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all 21 columns and executes INSERT OR REPLACE, so an existing row with the
            // same id is overwritten rather than causing a failure.
            __insertionAdapterOfUser.insert(user);
            // __db.setTransactionSuccessful() is reached only if the insert did not throw; endTransaction() in finally runs either
            // way.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The suspending form of insert: the same INSERT OR REPLACE, run by Room off the caller's
     * thread.
     */
    @Override
    public Object insert(final User user, final Continuation<? super Unit> $completion) {
        // Passing true selects Room's transaction executor, and the Callable then opens its own
        // transaction there.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUser.insert(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Rewrites every column of the row with the user's id; no row with that id means no change.
     */
    @Override
    public void update(final User user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and executes the UPDATE, and the changed-row count it
            // returns is ignored here.
            __updateAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setLaunchStage(final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAuthorizedStatement.acquire();
        // The value is the constant 1, so this method only ever sets authorized to true for the
        // given id; userId fills index 2.
        _stmt.bindLong(1, 1);
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAuthorizedStatement.release(_stmt);
        }
    }

    @Override
    public Object saveAuthorized(final boolean isFirstLaunch, final int userId,
            final Continuation<? super Unit> $completion) {
        // Writes the first_launch column through SetFirstLaunchCallable, whatever the method name
        // says, and the flag is stored as 1 or 0.
        return CoroutinesRoom.execute(__db, true, new SetFirstLaunchCallable(this, isFirstLaunch, userId), $completion);
    }

    @Override
    public void setAppInstanceMode(final int mode, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppInstanceModeStatement.acquire();
        // mode is stored as given, widened to long, with no range check; for example 3 or -1 is
        // written unchanged.
        _stmt.bindLong(1, mode);
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAppInstanceModeStatement.release(_stmt);
        }
    }

    @Override
    public void setFlag(final int userId, final boolean accountPersonalized) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePersonalizedAccountStatement.acquire();
        // Writes personalized_account: true becomes 1 and false becomes 0, the same encoding
        // getUser decodes with != 0.
        final int _tmp = accountPersonalized ? 1 : 0;
        _stmt.bindLong(1, (long) _tmp);
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePersonalizedAccountStatement.release(_stmt);
        }
    }

    @Override
    public void setTextField(final int userId, final String photo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoStatement.acquire();
        // Targets the photo column. A null photo binds SQL NULL, which getUser later reads back as
        // null.
        if (photo == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, photo);
        }
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePhotoStatement.release(_stmt);
        }
    }

    @Override
    public void setLaunchFlag(final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAccountPersonalizedStatement.acquire();
        // The query's only placeholder is the id, so the id sits at index 1 here, unlike in the
        // two-parameter updates. Both flags change in one statement, so a reader never sees one
        // changed without the other.
        _stmt.bindLong(1, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetAccountPersonalizedStatement.release(_stmt);
        }
    }

    @Override
    public void setStringValue(final int userId, final String method) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultPaymentMethodStatement.acquire();
        // Writes method as text at index 1 into default_payment_method_cico.
        _stmt.bindString(1, method);
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDefaultPaymentMethodStatement.release(_stmt);
        }
    }

    /**
     * Deletes every row of user, whatever its id. The work is wrapped in a Callable and passed to
     * CoroutinesRoom.execute with $completion.
     */
    @Override
    public Object fetchAccountInfo(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The DELETE has no placeholders, so nothing is bound before it executes.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllUsers.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object saveIdentityFlag(final boolean isFirstPersonalizeAccountLaunch,
            final int userId, final Continuation<? super Unit> $completion) {
        // Writes first_personalize_account_launch through
        // SetFirstPersonalizeAccountLaunchCallable.
        return CoroutinesRoom.execute(__db, true, new SetFirstPersonalizeAccountLaunchCallable(this, isFirstPersonalizeAccountLaunch, userId), $completion);
    }

    @Override
    public Object saveFirstLaunch(final boolean isFirstCicoLaunch, final int userId,
            final Continuation<? super Unit> $completion) {
        // Writes first_cico_launch through SetFirstCicoLaunchCallable; the first_launch column
        // itself is set by saveAuthorized.
        return CoroutinesRoom.execute(__db, true, new SetFirstCicoLaunchCallable(this, isFirstCicoLaunch, userId), $completion);
    }

    @Override
    public Object saveAccountFlag(final boolean isAccountAnonymous, final int userId,
            final Continuation<? super Unit> $completion) {
        // Writes only anonymous_account through SetAnonymousAccountCallable and leaves
        // personalized_account as it is, unlike setLaunchFlag.
        return CoroutinesRoom.execute(__db, true, new SetAnonymousAccountCallable(this, isAccountAnonymous, userId), $completion);
    }

    @Override
    public User getUser(final int userId) {
        final String _sql = "SELECT * FROM user WHERE id = ?";
        // Takes a pooled query sized for one argument, and it must go back through release() in
        // the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null means no cancellation signal; the
        // cursor stays open until finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 21 column indexes are resolved once, before any row is read, and
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a named
            // column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
            final int _cursorIndexOfFirstLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "first_launch");
            final int _cursorIndexOfFirstCicoLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "first_cico_launch");
            final int _cursorIndexOfFirstPersonalizeAccountLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "first_personalize_account_launch");
            final int _cursorIndexOfPersonalizedAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "personalized_account");
            final int _cursorIndexOfAnonymousAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous_account");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            final int _cursorIndexOfAppInstanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_instance_mode");
            final int _cursorIndexOfFirstRequestLocationPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "first_request_location_permission");
            final int _cursorIndexOfDefaultPaymentMethodCico = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_method_cico");
            final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
            final int _cursorIndexOfPesel = CursorUtil.getColumnIndexOrThrow(_cursor, "pesel");
            final int _cursorIndexOfRelief = CursorUtil.getColumnIndexOrThrow(_cursor, "relief");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfBankAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountNumber");
            final int _cursorIndexOfIsIdentityConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdentityConfirmed");
            final User _result;
            // Only the first row is read. With no matching row the method returns null instead of
            // throwing, so callers must handle a missing user.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpAuthorized;
                final int _tmp;
                // Integers map to booleans by != 0: a stored 1 gives true and 0 gives false, and
                // any other nonzero value, such as 2, also gives true.
                _tmp = _cursor.getInt(_cursorIndexOfAuthorized);
                _tmpAuthorized = _tmp != 0;
                final boolean _tmpFirstLaunch;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFirstLaunch);
                _tmpFirstLaunch = _tmp_1 != 0;
                final boolean _tmpFirstCicoLaunch;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFirstCicoLaunch);
                _tmpFirstCicoLaunch = _tmp_2 != 0;
                final boolean _tmpFirstPersonalizeAccountLaunch;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFirstPersonalizeAccountLaunch);
                _tmpFirstPersonalizeAccountLaunch = _tmp_3 != 0;
                final boolean _tmpPersonalizedAccount;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPersonalizedAccount);
                _tmpPersonalizedAccount = _tmp_4 != 0;
                final boolean _tmpAnonymousAccount;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAnonymousAccount);
                _tmpAnonymousAccount = _tmp_5 != 0;
                final String _tmpPhoto;
                // Each nullable text column is checked with isNull first, so SQL NULL becomes a
                // Java null; the same pattern repeats below for every text column.
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmpPhoto = null;
                } else {
                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                }
                final int _tmpAppInstanceMode;
                // app_instance_mode is read back as the plain int that setAppInstanceMode or a
                // whole-row write stored.
                _tmpAppInstanceMode = _cursor.getInt(_cursorIndexOfAppInstanceMode);
                final boolean _tmpFirstRequestLocationPermission;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfFirstRequestLocationPermission);
                _tmpFirstRequestLocationPermission = _tmp_6 != 0;
                final String _tmpDefaultPaymentMethodCico;
                if (_cursor.isNull(_cursorIndexOfDefaultPaymentMethodCico)) {
                    _tmpDefaultPaymentMethodCico = null;
                } else {
                    _tmpDefaultPaymentMethodCico = _cursor.getString(_cursorIndexOfDefaultPaymentMethodCico);
                }
                final String _tmpPin;
                if (_cursor.isNull(_cursorIndexOfPin)) {
                    _tmpPin = null;
                } else {
                    _tmpPin = _cursor.getString(_cursorIndexOfPin);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpNationality;
                if (_cursor.isNull(_cursorIndexOfNationality)) {
                    _tmpNationality = null;
                } else {
                    _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
                }
                final String _tmpPesel;
                if (_cursor.isNull(_cursorIndexOfPesel)) {
                    _tmpPesel = null;
                } else {
                    _tmpPesel = _cursor.getString(_cursorIndexOfPesel);
                }
                final String _tmpRelief;
                if (_cursor.isNull(_cursorIndexOfRelief)) {
                    _tmpRelief = null;
                } else {
                    _tmpRelief = _cursor.getString(_cursorIndexOfRelief);
                }
                final String _tmpCountryCode;
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpCountryCode = null;
                } else {
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                final String _tmpBankAccountNumber;
                if (_cursor.isNull(_cursorIndexOfBankAccountNumber)) {
                    _tmpBankAccountNumber = null;
                } else {
                    _tmpBankAccountNumber = _cursor.getString(_cursorIndexOfBankAccountNumber);
                }
                final boolean _tmpIdentityConfirmed;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsIdentityConfirmed);
                _tmpIdentityConfirmed = _tmp_7 != 0;
                // The arguments are positional and must follow the User constructor's parameter
                // order; two swapped booleans would still compile and silently mix up the flags.
                _result = new User(_tmpId,_tmpAuthorized,_tmpFirstLaunch,_tmpFirstCicoLaunch,_tmpFirstPersonalizeAccountLaunch,_tmpPersonalizedAccount,_tmpAnonymousAccount,_tmpPhoto,_tmpAppInstanceMode,_tmpFirstRequestLocationPermission,_tmpDefaultPaymentMethodCico,_tmpPin,_tmpFirstName,_tmpLastName,_tmpNationality,_tmpPesel,_tmpRelief,_tmpCountryCode,_tmpPhoneNumber,_tmpBankAccountNumber,_tmpIdentityConfirmed);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // This runs on a found row, on a null result and on exceptions, so the cursor is
            // closed and the query returned to its pool every time.
            _cursor.close();
            _statement.release();
        }
    }
}
