package app.db;

import app.attributes.TransDataNetwork;
import e2.x_2;
import java.util.concurrent.Callable;

public final class NetworkDataDaoImpl implements NetworkDataDao {
    public final x_2 database;
    public final NetworkDataInsertAdapter insertAdapter;

    public static final class NetworkDataInsertAdapter extends e2.j_2 {
        public NetworkDataInsertAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // OR REPLACE resolves a uniqueness conflict by deleting the old row and inserting the
            // new one.
            return "INSERT OR REPLACE INTO `trans_data_network` (`key`,`value`) VALUES (?,?)";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            TransDataNetwork transDataNetwork = (TransDataNetwork) entity;
            // A null key binds SQL NULL.
            String key = transDataNetwork.key;
            if (key == null) {
                sqliteStatement.Y(1);
            } else {
                sqliteStatement.s(1, key);
            }
            String value = transDataNetwork.value;
            if (value == null) {
                sqliteStatement.Y(2);
            } else {
                sqliteStatement.s(2, value);
            }
        }
    }

    public static final class NetworkDataDeleteAdapter extends e2.i_2 {
        public NetworkDataDeleteAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `trans_data_network` WHERE `key` = ?";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            String key = ((TransDataNetwork) entity).key;
            if (key == null) {
                sqliteStatement.Y(1);
            } else {
                sqliteStatement.s(1, key);
            }
        }
    }

    public static final class NetworkDataUpdateAdapter extends e2.i_2 {
        public NetworkDataUpdateAdapter(x_2 database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // OR ABORT stops the statement on a constraint conflict.
            return "UPDATE OR ABORT `trans_data_network` SET `key` = ?,`value` = ? WHERE `key` = ?";
        }

        @Override
        public final void bind(j2.f_2 sqliteStatement, Object entity) {
            TransDataNetwork transDataNetwork = (TransDataNetwork) entity;
            String key = transDataNetwork.key;
            if (key == null) {
                sqliteStatement.Y(1);
            } else {
                sqliteStatement.s(1, key);
            }
            String value = transDataNetwork.value;
            if (value == null) {
                sqliteStatement.Y(2);
            } else {
                sqliteStatement.s(2, value);
            }
            // This is the same field as bind index 1, so an update never changes a row's key.
            String whereKey = transDataNetwork.key;
            if (whereKey == null) {
                sqliteStatement.Y(3);
            } else {
                sqliteStatement.s(3, whereKey);
            }
        }
    }

    public NetworkDataDaoImpl(x_2 database) {
        this.database = database;
        this.insertAdapter = new NetworkDataInsertAdapter(database);
        new NetworkDataDeleteAdapter(database);
        new NetworkDataUpdateAdapter(database);
    }

    @Override
    public final Object insertNetworkData(TransDataNetwork networkData, tc.d_2<? super pc.j_2> c) {
        // Follows the same c, m, j order as the other insert tasks, but for one entity.
        return e2.f_2.d(this.database, new Callable<pc.j_2>() {

            @Override
            public final pc.j_2 call() {
                NetworkDataDaoImpl.this.database.c();
                try {
                    NetworkDataDaoImpl.this.insertAdapter.insert(networkData);
                    // m is reached only if the insert does not throw; j in finally then closes the
                    // transaction either way.
                    NetworkDataDaoImpl.this.database.m();
                    return pc.j_2.a;
                } finally {
                    NetworkDataDaoImpl.this.database.j();
                }
            }
        }, c);
    }
}
