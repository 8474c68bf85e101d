/*
 * Room contract for trans_data_network key/value rows, adding a suspending single-row insert.
 */
package app.db;

import app.attributes.TransDataNetwork;
import app.base2.BaseDao;

public interface NetworkDataDao extends BaseDao<TransDataNetwork> {

    Object insertNetworkData(TransDataNetwork networkData, kotlin.coroutines.Continuation<? super kotlin.Unit> c);
}
