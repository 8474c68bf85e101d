/*
 * Declares the Room database behind four DAO accessors. NetworkRoom_Impl supplies the schema, its
 * validation and the lazily created DAO instances.
 */
package pl.fenteto.module.db_network;

import app.db.AdditionalAttrDao;
import app.db.LobAttrDao;
import app.db.NetworkDataDao;

import androidx.room.RoomDatabase;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao;

/***
 *
 * Db networka, idempotencja dla api
 *
 */
public abstract class NetworkRoom extends RoomDatabase {
    public NetworkRoom() {
    }

    public abstract AdditionalAttrDao additionalAttriDao();

    public abstract IdempotenceDao idempotenceDao();

    public abstract LobAttrDao transDataDao();

    public abstract NetworkDataDao lobAttrisDao();
}
