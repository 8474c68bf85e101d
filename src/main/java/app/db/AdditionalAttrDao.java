/*
 * Room contract for AdditionalAttri rows: a suspending batch insert and a Flow of the rows
 * matching one code.
 */
package app.db;

import app.attributes.AdditionalAttri2;
import app.base2.BaseDao;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;

public interface AdditionalAttrDao extends BaseDao<AdditionalAttri2> {

    Object insertAll(ArrayList<AdditionalAttri2> attributes, kotlin.coroutines.Continuation<? super kotlin.Unit> c);

    Flow observeByCode(String code);
}
