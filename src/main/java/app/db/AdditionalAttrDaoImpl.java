package app.db;

import app.attributes.AdditionalAttri2;
import e2.f0_2;
import e2.j0;
import e2.x_2;
import java.util.ArrayList;
import nd.a1_2;

public final class AdditionalAttrDaoImpl implements AdditionalAttrDao {
    public final x_2 database;
    public final AdditionalAttrInsertAdapter insertAdapter;

    public static final class AdditionalAttrInsertAdapter extends e2.j_2 {
        public AdditionalAttrInsertAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // OR REPLACE resolves a uniqueness conflict by deleting the old row and inserting this
            // one.
            return "INSERT OR REPLACE INTO `AdditionalAttri` (`code`,`value`) VALUES (?,?)";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            // Bind indices 1 and 2 follow the column order in createQuery. A null field binds SQL
            // NULL.
            AdditionalAttri2 additionalAttri = (AdditionalAttri2) entity;
            String code = additionalAttri.code;
            if (code == null) {
                sqliteStatement.Y(1);
            } else {
                sqliteStatement.s(1, code);
            }
            String value = additionalAttri.value;
            if (value == null) {
                sqliteStatement.Y(2);
            } else {
                sqliteStatement.s(2, value);
            }
        }
    }

    public static final class AdditionalAttrDeleteAdapter extends e2.i_2 {
        public AdditionalAttrDeleteAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Matches on code only, so a null code deletes nothing.
            return "DELETE FROM `AdditionalAttri` WHERE `code` = ?";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            String code = ((AdditionalAttri2) entity).code;
            if (code == null) {
                sqliteStatement.Y(1);
            } else {
                sqliteStatement.s(1, code);
            }
        }
    }

    public static final class AdditionalAttrUpdateAdapter extends e2.i_2 {
        public AdditionalAttrUpdateAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // OR ABORT stops the statement on a constraint conflict. Code is bound both as the new
            // value and as the WHERE key.
            return "UPDATE OR ABORT `AdditionalAttri` SET `code` = ?,`value` = ? WHERE `code` = ?";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            AdditionalAttri2 additionalAttri = (AdditionalAttri2) entity;
            String code = additionalAttri.code;
            if (code == null) {
                sqliteStatement.Y(1);
            } else {
                sqliteStatement.s(1, code);
            }
            String value = additionalAttri.value;
            if (value == null) {
                sqliteStatement.Y(2);
            } else {
                sqliteStatement.s(2, value);
            }
            // This is the same field as bind index 1, so an update never changes a row's code.
            String keyCode = additionalAttri.code;
            if (keyCode == null) {
                sqliteStatement.Y(3);
            } else {
                sqliteStatement.s(3, keyCode);
            }
        }
    }

    public static final class AdditionalAttrDeleteAllAdapter extends j0 {
        public AdditionalAttrDeleteAllAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM AdditionalAttri";
        }
    }

    public AdditionalAttrDaoImpl(x_2 database) {
        this.database = database;
        this.insertAdapter = new AdditionalAttrInsertAdapter(database);
        new AdditionalAttrDeleteAdapter(database);
        new AdditionalAttrUpdateAdapter(database);
        new AdditionalAttrDeleteAllAdapter(database);
    }

    @Override
    public final Object insertAll(ArrayList<AdditionalAttri2> attributes, tc.d_2<? super pc.j_2> c) {
        // The insert runs as InsertAttributesTask with the continuation c.
        return e2.f_2.d(this.database, new InsertAttributesTask(this, attributes), c);
    }

    @Override
    public final a1_2 observeByCode(String code) {
        // The statement has one bind argument, and QueryAttributesTask owns it after this call.
        f0_2 statement = f0_2.c(1, "SELECT * FROM AdditionalAttri WHERE code =?");
        if (code == null) {
            statement.Y(1);
        } else {
            statement.s(1, code);
        }
        // The table name given here must match the table in the SELECT.
        return e2.f_2.b(this.database, new String[]{"AdditionalAttri"}, new QueryAttributesTask(this, statement));
    }
}
