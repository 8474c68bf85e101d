package app.zendavik;

import app.base2.BaseDao;

import java.util.ArrayList;

public interface ZendaVikDao extends BaseDao<ZendaVik> {
    void deleteAll();

    /**
     * ZendaVikDaoImpl fills this raw list with ZendaVik elements, one per distinct id.
     */
    ArrayList getStopsForCompany(String companyId);
}
