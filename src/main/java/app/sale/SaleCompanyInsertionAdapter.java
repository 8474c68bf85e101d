package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

/**
 * Insert adapter for sale_company. bind fills the eight placeholders of createQuery from a
 * Company.
 */
public final class SaleCompanyInsertionAdapter extends j_2 {
    public SaleCompanyInsertionAdapter(x_2 SchedulePromiseIncomingDTO) {
        super(SchedulePromiseIncomingDTO);
    }

    /**
     * Positions 1 to 8 match the createQuery column list. comId and stateCode are boxed and are
     * unboxed only after their null checks, which avoids a NullPointerException.
     */
    @Override
    public final void bind(f_2 SubmitShippingMethod, Object obj) {
        Company tariffOfCompany2 = (Company) obj;
        SubmitShippingMethod.G(1, tariffOfCompany2.id);
        if (tariffOfCompany2.comId == null) {
            SubmitShippingMethod.Y(2);
        } else {
            SubmitShippingMethod.G(2, tariffOfCompany2.comId.intValue());
        }
        String businessId = tariffOfCompany2.businessId;
        if (businessId == null) {
            SubmitShippingMethod.Y(3);
        } else {
            SubmitShippingMethod.s(3, businessId);
        }
        String shortName = tariffOfCompany2.shortName;
        if (shortName == null) {
            SubmitShippingMethod.Y(4);
        } else {
            SubmitShippingMethod.s(4, shortName);
        }
        String name = tariffOfCompany2.name;
        if (name == null) {
            SubmitShippingMethod.Y(5);
        } else {
            SubmitShippingMethod.s(5, name);
        }
        if (tariffOfCompany2.stateCode == null) {
            SubmitShippingMethod.Y(6);
        } else {
            SubmitShippingMethod.G(6, tariffOfCompany2.stateCode.intValue());
        }
        String region = tariffOfCompany2.region;
        if (region == null) {
            SubmitShippingMethod.Y(7);
        } else {
            SubmitShippingMethod.s(7, region);
        }
        String town = tariffOfCompany2.town;
        if (town == null) {
            SubmitShippingMethod.Y(8);
        } else {
            SubmitShippingMethod.s(8, town);
        }
    }

    /**
     * nullif(?, 0) stores an id of 0 as NULL. INSERT OR REPLACE replaces a conflicting row rather
     * than failing.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_company` (`id`,`com_id`,`business_id`,`short_name`,`name`,`state_code`,`region`,`town`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
