package pl.fenteto.spo.mob.lib.spoapiclient.idempotence;

import android.database.Cursor;

import e2.f0_2;
import e2.i_2;
import e2.j0;
import e2.j_2;
import e2.x_2;

import g2.b_2;
import g2.c_2;

import j2.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.coroutine.context.d_2;

/**
 * SQL bound by hand for idempotence_service_table. Every write runs between __db.c() and __db.j(),
 * with __db.m() as the last step inside the try. So m() is skipped whenever the statement throws,
 * and j() runs in every case.
 */
public final class IdempotenceDao_Impl implements IdempotenceDao {
    private final x_2 __db;
    private final j_2<IdempotenceService> __insertionAdapterOfIdempotenceService;
    private final i_2<IdempotenceService> __deletionAdapterOfIdempotenceService;
    private final i_2<IdempotenceService> __updateAdapterOfIdempotenceService;
    private final j0 __preparedStmtOfDeleteAll;
    private final j0 __preparedStmtOfUpdatePrevRequestId;
    private final j0 __preparedStmtOfUpdateCallerId;
    private final j0 __preparedStmtOfUpdatePrevOperationSPOGID;

    public IdempotenceDao_Impl(x_2 database) {
        this.__db = database;
        this.__insertionAdapterOfIdempotenceService = new j_2<IdempotenceService>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a conflicting row get replaced instead of failing the insert.
                // Placeholders 1-4 follow this column list, so bind() below must keep the same
                // order.
                return "INSERT OR REPLACE INTO `idempotence_service_table` (`name`,`prevRequestId`,`callerId`,`prevOperationSPOGID`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(f_2 attributeRow, IdempotenceService idempotenceService) {
                // Null strings are bound as SQL NULL through Y. callerId is a primitive int and is
                // always bound.
                if (idempotenceService.getName() == null) {
                    attributeRow.Y(1);
                } else {
                    attributeRow.s(1, idempotenceService.getName());
                }
                if (idempotenceService.getPrevRequestId() == null) {
                    attributeRow.Y(2);
                } else {
                    attributeRow.s(2, idempotenceService.getPrevRequestId());
                }
                attributeRow.G(3, idempotenceService.getCallerId());
                if (idempotenceService.getPrevOperationSPOGID() == null) {
                    attributeRow.Y(4);
                } else {
                    attributeRow.s(4, idempotenceService.getPrevOperationSPOGID());
                }
            }
        };
        this.__deletionAdapterOfIdempotenceService = new i_2<IdempotenceService>(database) {
            @Override
            public String createQuery() {
                // A null name binds NULL, and `name = NULL` is never true in SQL, so that delete
                // removes nothing.
                return "DELETE FROM `idempotence_service_table` WHERE `name` = ?";
            }

            @Override
            public void bind(f_2 attributeRow, IdempotenceService idempotenceService) {
                if (idempotenceService.getName() == null) {
                    attributeRow.Y(1);
                } else {
                    attributeRow.s(1, idempotenceService.getName());
                }
            }
        };
        this.__updateAdapterOfIdempotenceService = new i_2<IdempotenceService>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement rather than replace
                // rows.
                return "UPDATE OR ABORT `idempotence_service_table` SET `name` = ?,`prevRequestId` = ?,`callerId` = ?,`prevOperationSPOGID` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(f_2 attributeRow, IdempotenceService idempotenceService) {
                if (idempotenceService.getName() == null) {
                    attributeRow.Y(1);
                } else {
                    attributeRow.s(1, idempotenceService.getName());
                }
                if (idempotenceService.getPrevRequestId() == null) {
                    attributeRow.Y(2);
                } else {
                    attributeRow.s(2, idempotenceService.getPrevRequestId());
                }
                attributeRow.G(3, idempotenceService.getCallerId());
                if (idempotenceService.getPrevOperationSPOGID() == null) {
                    attributeRow.Y(4);
                } else {
                    attributeRow.s(4, idempotenceService.getPrevOperationSPOGID());
                }
                // Position 5 is the WHERE key and repeats the entity's own name. The row is
                // therefore found by the name the entity already carries, so this update cannot
                // rename a row.
                if (idempotenceService.getName() == null) {
                    attributeRow.Y(5);
                } else {
                    attributeRow.s(5, idempotenceService.getName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new j0(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM idempotence_service_table";
            }
        };
        this.__preparedStmtOfUpdatePrevRequestId = new j0(database) {
            @Override
            public String createQuery() {
                // Matches by name. A name with no row, or a null name, updates nothing and raises
                // no error.
                return "UPDATE idempotence_service_table SET prevRequestId = ? WHERE name =?";
            }
        };
        this.__preparedStmtOfUpdateCallerId = new j0(database) {
            @Override
            public String createQuery() {
                return "UPDATE idempotence_service_table SET callerId = ? WHERE name =?";
            }
        };
        this.__preparedStmtOfUpdatePrevOperationSPOGID = new j0(database) {
            @Override
            public String createQuery() {
                return "UPDATE idempotence_service_table SET prevOperationSPOGID = ? WHERE name =?";
            }
        };
    }

    /**
     * No type converters: every column is a plain string or int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final IdempotenceService idempotenceService, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                // The insert runs inside the c()/m()/j() bracket. If insert throws, m() is not
                // reached, but j() still runs.
                IdempotenceDao_Impl.this.__db.c();
                try {
                    IdempotenceDao_Impl.this.__insertionAdapterOfIdempotenceService.insert(idempotenceService);
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                }
            }
        }, continuation);
    }

    /**
     * Same insert as the overload above, run inline on the caller's thread, with b() called first
     * as on the other direct paths.
     */
    @Override
    public void insertMain(IdempotenceService idempotenceService) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfIdempotenceService.insert(idempotenceService);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public Object insert(final IdempotenceService[] idempotenceServices, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                // One bracket covers the whole array, not one bracket per element.
                IdempotenceDao_Impl.this.__db.c();
                try {
                    IdempotenceDao_Impl.this.__insertionAdapterOfIdempotenceService.insert(idempotenceServices);
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final IdempotenceService idempotenceService, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                IdempotenceDao_Impl.this.__db.c();
                try {
                    // Deletes by the entity's name only; the other fields are ignored.
                    IdempotenceDao_Impl.this.__deletionAdapterOfIdempotenceService.handle(idempotenceService);
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final IdempotenceService[] idempotenceServices, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                IdempotenceDao_Impl.this.__db.c();
                try {
                    IdempotenceDao_Impl.this.__deletionAdapterOfIdempotenceService.handleMultiple(idempotenceServices);
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final IdempotenceService idempotenceService, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                IdempotenceDao_Impl.this.__db.c();
                try {
                    IdempotenceDao_Impl.this.__updateAdapterOfIdempotenceService.handle(idempotenceService);
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final IdempotenceService[] idempotenceServices, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                IdempotenceDao_Impl.this.__db.c();
                try {
                    // Each element is matched by its own name, as in the single update.
                    IdempotenceDao_Impl.this.__updateAdapterOfIdempotenceService.handleMultiple(idempotenceServices);
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        this.__db.b();
        // The shared statement is acquired before c() and released in finally after j(), even when
        // execution throws. A later call can then acquire it again.
        f_2 acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.c();
        try {
            acquire.u();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public Object updatePrevRequestId(final String prevRequestId, final String serviceName, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                // Parameters are bound before the bracket opens. Every acquire is matched by the
                // release in finally.
                f_2 acquire = IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevRequestId.acquire();
                if (prevRequestId == null) {
                    acquire.Y(1);
                } else {
                    acquire.s(1, prevRequestId);
                }
                if (serviceName == null) {
                    acquire.Y(2);
                } else {
                    acquire.s(2, serviceName);
                }
                IdempotenceDao_Impl.this.__db.c();
                try {
                    acquire.u();
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                    IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevRequestId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateCallerId(final int callerId, final String serviceName, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                f_2 acquire = IdempotenceDao_Impl.this.__preparedStmtOfUpdateCallerId.acquire();
                // callerId is an int, so unlike the string parameters there is no NULL case.
                acquire.G(1, callerId);
                if (serviceName == null) {
                    acquire.Y(2);
                } else {
                    acquire.s(2, serviceName);
                }
                IdempotenceDao_Impl.this.__db.c();
                try {
                    acquire.u();
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                    IdempotenceDao_Impl.this.__preparedStmtOfUpdateCallerId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePrevOperationSPOGID(final String prevOperationSPOGID, final String serviceName, d_2<? super pc.j_2> continuation) {
        return e2.f_2.d(this.__db, new Callable<pc.j_2>() {
            @Override
            public pc.j_2 call() {
                f_2 acquire = IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevOperationSPOGID.acquire();
                if (prevOperationSPOGID == null) {
                    acquire.Y(1);
                } else {
                    acquire.s(1, prevOperationSPOGID);
                }
                if (serviceName == null) {
                    acquire.Y(2);
                } else {
                    acquire.s(2, serviceName);
                }
                IdempotenceDao_Impl.this.__db.c();
                try {
                    acquire.u();
                    IdempotenceDao_Impl.this.__db.m();
                    return pc.j_2.a;
                } finally {
                    IdempotenceDao_Impl.this.__db.j();
                    IdempotenceDao_Impl.this.__preparedStmtOfUpdatePrevOperationSPOGID.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public List<IdempotenceService> getIdempotence(String serviceName) {
        // A single placeholder. A null serviceName binds NULL, which matches no row, so an empty
        // list comes back.
        f0_2 query = f0_2.c(1, "SELECT * FROM idempotence_service_table WHERE name =?");
        if (serviceName == null) {
            query.Y(1);
        } else {
            query.s(1, serviceName);
        }
        this.__db.b();
        Cursor cursor = c_2.b(this.__db, query);
        try {
            // Column positions are looked up by name, so the column order of SELECT * does not
            // matter.
            int nameIndex = b_2.a(cursor, "name");
            int prevRequestIdIndex = b_2.a(cursor, "prevRequestId");
            int callerIdIndex = b_2.a(cursor, "callerId");
            int prevOperationSPOGIDIndex = b_2.a(cursor, "prevOperationSPOGID");
            // Pre-sized to the row count, so adding rows never resizes the list.
            ArrayList<IdempotenceService> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // String columns keep SQL NULL as Java null. callerId is read as a primitive int.
                arrayList.add(new IdempotenceService(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(prevRequestIdIndex) ? null : cursor.getString(prevRequestIdIndex), cursor.getInt(callerIdIndex), cursor.isNull(prevOperationSPOGIDIndex) ? null : cursor.getString(prevOperationSPOGIDIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query is released even if reading a row throws.
            cursor.close();
            query.n();
        }
    }
}
