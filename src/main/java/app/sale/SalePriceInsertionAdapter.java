package app.sale;

import e2.j_2;
import e2.x_2;
import j2.f_2;

/**
 * Insert adapter for sale_price. bind fills all 13 placeholders of createQuery from a
 * SideTouchListener.
 */
public final class SalePriceInsertionAdapter extends j_2 {
    public SalePriceInsertionAdapter(x_2 SchedulePromiseIncomingDTO) {
        super(SchedulePromiseIncomingDTO);
    }

    /**
     * Positions follow createQuery, from id at 1 to tariffProfileId at 13. Each nullable field is
     * handled once in either branch, which keeps every later position aligned with its column.
     */
    @Override
    public final void bind(f_2 SubmitShippingMethod, Object obj) {
        SideTouchListener price = (SideTouchListener) obj;
        SubmitShippingMethod.G(1, price.id);
        if (price.saleItemId == null) {
            SubmitShippingMethod.Y(2);
        } else {
            SubmitShippingMethod.G(2, price.saleItemId.intValue());
        }
        if (price.tariffDataId == null) {
            SubmitShippingMethod.Y(3);
        } else {
            SubmitShippingMethod.G(3, price.tariffDataId.intValue());
        }
        if (price.amount == null) {
            SubmitShippingMethod.Y(4);
        } else {
            SubmitShippingMethod.G(4, price.amount.intValue());
        }
        if (price.sCPriceDbId == null) {
            SubmitShippingMethod.Y(5);
        } else {
            SubmitShippingMethod.G(5, price.sCPriceDbId.intValue());
        }
        String description = price.description;
        if (description == null) {
            SubmitShippingMethod.Y(6);
        } else {
            SubmitShippingMethod.s(6, description);
        }
        String fullDescription = price.fullDescription;
        if (fullDescription == null) {
            SubmitShippingMethod.Y(7);
        } else {
            SubmitShippingMethod.s(7, fullDescription);
        }
        String languageCode = price.languageCode;
        if (languageCode == null) {
            SubmitShippingMethod.Y(8);
        } else {
            SubmitShippingMethod.s(8, languageCode);
        }
        String control = price.control;
        if (control == null) {
            SubmitShippingMethod.Y(9);
        } else {
            SubmitShippingMethod.s(9, control);
        }
        if (price.volume == null) {
            SubmitShippingMethod.Y(10);
        } else {
            SubmitShippingMethod.G(10, price.volume.intValue());
        }
        String tarifProfileDesc = price.tarifProfileDesc;
        if (tarifProfileDesc == null) {
            SubmitShippingMethod.Y(11);
        } else {
            SubmitShippingMethod.s(11, tarifProfileDesc);
        }
        // Positions 11 to 13 pair with the camel-case columns tarifProfileDesc, tProfileCode and
        // tariffProfileId. These names must stay exactly as written in createQuery, unlike the
        // snake_case columns before them.
        String tProfileCode = price.tProfileCode;
        if (tProfileCode == null) {
            SubmitShippingMethod.Y(12);
        } else {
            SubmitShippingMethod.s(12, tProfileCode);
        }
        if (price.tariffProfileId == null) {
            SubmitShippingMethod.Y(13);
        } else {
            SubmitShippingMethod.G(13, price.tariffProfileId.intValue());
        }
    }

    /**
     * An id of 0 goes in as NULL through nullif(?, 0). INSERT OR REPLACE overwrites a row that
     * conflicts on a unique key rather than failing.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sale_price` (`id`,`sale_item_id`,`tariff_data_id`,`amount`,`s_cprice_db_id`,`description`,`full_description`,`language_code`,`control`,`volume`,`tarifProfileDesc`,`tProfileCode`,`tariffProfileId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
