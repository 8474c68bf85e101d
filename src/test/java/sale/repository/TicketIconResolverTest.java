/*
 * Checks TicketIconResolver.findTicketIcon, which reads an offer summary through
 * ProfileDao.getOfferSummary and picks a drawable for it. The proxy DAO serves offers from the
 * offers map and rejects every other method. icon stores one ContractInfo under id 1 before
 * resolving it. A width of 20, 40 or 80 decides first, and without a width the expiry code
 * decides. The tested unknown cases fall back to the default icon.
 */
package sale.repository;

import static org.junit.Assert.assertEquals;

import app.logarchive.LogManager;
import app.sale.ProfileDao;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import model.ContractInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.innompa.m2go.R;

@RunWith(RobolectricTestRunner.class)
public class TicketIconResolverTest {
    private final Map<Integer, ContractInfo> offers = new HashMap<>();
    private final TicketIconResolver resolver = new TicketIconResolver(new LogManager(null),
            (ProfileDao) Proxy.newProxyInstance(ProfileDao.class.getClassLoader(), new Class<?>[]{ProfileDao.class},
                    (proxy, method, args) -> {
                        // Throwing here fails the test if the resolver calls any other DAO method.
                        if (!method.getName().equals("getOfferSummary")) {
                            throw new UnsupportedOperationException(method.getName());
                        }
                        // An id not in the map gives null, which stands for a missing offer.
                        return offers.get((Integer) args[0]);
                    }));

    private int icon(String expiryCode, String serviceType, Integer width) {
        // Id 1 is overwritten on each call, so one case never carries into the next.
        offers.put(1, new ContractInfo(expiryCode, serviceType, width));
        return resolver.findTicketIcon(1);
    }

    @Test
    public void widthDecidesBeforeExpiryCodeAndOnlyTwentyFortyEightyMatch() {
        assertEquals(R.drawable.ic_ticket_w20_type, icon("224", null, 20));
        assertEquals(R.drawable.ic_ticket_w40_type, icon(null, null, 40));
        assertEquals(R.drawable.ic_ticket_w80_type, icon("307", "RailWay", 80));
        // A width of 30 gives the default icon even though expiry code 224 alone would pick the 24
        // h icon.
        assertEquals(R.drawable.ic_ticket_default_type, icon("224", null, 30));
    }

    @Test
    public void withoutWidthTheExpiryCodePicksTheIcon() {
        assertEquals(R.drawable.ic_ticket_24h_type, icon("224", null, null));
        assertEquals(R.drawable.ic_ticket_30d_type, icon("601", "Bus", null));
        assertEquals(R.drawable.ic_ticket_180d_type, icon("619", null, null));
    }

    @Test
    public void unknownCodesMissingOffersAndNullIdsFallBackToTheDefault() {
        assertEquals(R.drawable.ic_ticket_default_type, icon("999", null, null));
        // defaultTicketIcon returns the same drawable as the fallback.
        assertEquals(TicketIconResolver.defaultTicketIcon(), icon("999", "RailWay", null));
        // Id 2 was never put, so the DAO returns null.
        assertEquals(R.drawable.ic_ticket_default_type, resolver.findTicketIcon(2));
        assertEquals(R.drawable.ic_ticket_default_type, resolver.findTicketIcon(null));
    }
}
