package app.db;

import app.attributes.AdditionalAttri2;
import app.base2.BaseDao;
import java.util.ArrayList;
import nd.a1_2;

public interface AdditionalAttrDao extends BaseDao<AdditionalAttri2> {

    Object insertAll(ArrayList<AdditionalAttri2> attributes, tc.d_2<? super pc.j_2> c);

    /**
     * Looks up rows by code. A null code binds SQL NULL, and `= NULL` never matches.
     */
    a1_2 observeByCode(String code);
}
