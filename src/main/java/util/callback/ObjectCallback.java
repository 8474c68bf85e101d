/*
 * Marker type that fixes BaseDao's type parameter to Object and adds no members.
 */
package util.callback;

import app.base2.BaseDao;

public interface ObjectCallback extends BaseDao<Object> {
}
