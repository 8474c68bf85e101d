package app.zendavik;

import app.base2.BaseDao;

import java.util.ArrayList;

public interface ZendaVikDao extends BaseDao<ZendaVik> {
    void deleteAll();

    /**
     * ZendaVikDaoImpl fills this raw list with ZendaVik elements, one per distinct id.
     */
    ArrayList getStopsForCompany(String companyId);

    /**
     * The rail stops whose name contains the query (case-insensitive for ASCII letters), one per
     * distinct id, sorted by name.
     */
    java.util.List<ZendaVik> searchStops(String query);
}
