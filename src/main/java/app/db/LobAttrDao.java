/*
 * Room contract for LobAttris rows: a suspending batch insert, a blocking delete of every row, and
 * a Flow of rows by lobCode.
 */
package app.db;

import app.attributes.LobAttris;
import app.base2.BaseDao;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;

public interface LobAttrDao extends BaseDao<LobAttris> {

    Object insertLobAttrs(ArrayList<LobAttris> lobAttrs, kotlin.coroutines.Continuation<? super kotlin.Unit> c);

    void deleteAll();

    Flow observeLobAttrsByCode(String lobCode);
}
