package app.db;

import app.attributes.LobAttris;
import app.base2.BaseDao;
import java.util.ArrayList;
import nd.a1_2;

public interface LobAttrDao extends BaseDao<LobAttris> {

    Object insertLobAttrs(ArrayList<LobAttris> lobAttrs, tc.d_2<? super pc.j_2> c);

    /**
     * Runs directly on the calling thread, with no continuation argument.
     */
    void deleteAll();

    a1_2 observeLobAttrsByCode(String lobCode);
}
