/*
 * Picks a drawable resource for a ticket from its contract id. findTicketIcon loads the offer
 * summary through ProfileDao. A non-null quantity of 20, 40 or 80 selects the w20, w40 or w80
 * entry of the shared TicketIcons map, and any other quantity gives the default drawable. Without
 * a quantity the expiry code is the map key; failing that, a RailWay service type gets the
 * rail_sector icon, and anything else is logged and gets the default drawable.
 */
package sale.repository;

import model.ContractInfo;
import app.logarchive.LogManager;
import app.sale.ProfileDao;
import app.ticket2.TicketIcons;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;

public final class TicketIconResolver {

    public final LogManager logRepository;

    public final ProfileDao saleDao;

    public TicketIconResolver(LogManager logRepository, ProfileDao saleDao) {
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        Intrinsics.checkNotNullParameter(saleDao, "saleDao");
        this.logRepository = logRepository;
        this.saleDao = saleDao;
    }

    /**
     * Falls back to the bundled default drawable when the map has no rail_sector entry.
     */
    public static int defaultTicketIcon() {
        Integer num = TicketIcons.ticketIcons.get("rail_sector");
        if (num != null) {
            return num.intValue();
        }
        return R.drawable.ic_ticket_default_type;
    }

    public final int findTicketIcon(Integer num) {
        Integer iconId;
        // A null id returns the default drawable without a lookup or a log entry.
        if (num == null) {
            return R.drawable.ic_ticket_default_type;
        }
        num.intValue();
        ContractInfo offerSummary2 = saleDao.getOfferSummary(num);
        // When a quantity is present it decides alone. For example, 40 reads the w40 entry, 30
        // returns the default, and a missing map entry also gives the default.
        if ((offerSummary2 != null ? offerSummary2.quantity : null) != null) {
            Integer width = offerSummary2.quantity;
            if (width == null || width.intValue() != 20) {
                if (width == null || width.intValue() != 40) {
                    if (width == null || width.intValue() != 80) {
                        return R.drawable.ic_ticket_default_type;
                    }
                    iconId = TicketIcons.ticketIcons.get("w80");
                    if (iconId == null) {
                        return R.drawable.ic_ticket_default_type;
                    }
                } else {
                    iconId = TicketIcons.ticketIcons.get("w40");
                    if (iconId == null) {
                        return R.drawable.ic_ticket_default_type;
                    }
                }
            } else {
                iconId = TicketIcons.ticketIcons.get("w20");
                if (iconId == null) {
                    return R.drawable.ic_ticket_default_type;
                }
            }
            return iconId;
        }
        // Also reached with a null summary, in which case the lookup key is null.
        Integer iconId2 = TicketIcons.ticketIcons.get(offerSummary2 != null ? offerSummary2.expiryCode : null);
        if (iconId2 != null) {
            return iconId2;
        }
        // The service type must match exactly, including case.
        if (Intrinsics.areEqual(offerSummary2 != null ? offerSummary2.serviceType : null, "RailWay")) {
            return defaultTicketIcon();
        }
        // The message embeds the summary's string form, or "null", along with the contract id.
        logRepository.error("Not found ticket icon for expiryCode: " + offerSummary2 + ", contractId: " + num + " ", "icon");
        return R.drawable.ic_ticket_default_type;
    }
}
