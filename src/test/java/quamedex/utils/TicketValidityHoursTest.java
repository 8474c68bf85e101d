/*
 * Checks the hours-and-minutes text that ProductsUtils.getValidityText builds for the time left on
 * an active ticket. Each case parses a ticket from JSON that is valid from an hour ago until the
 * given number of seconds from now. It then compares the text with the app's string resource,
 * filled with the expected hours and minutes. The second case confirms that rounding up also holds
 * when it does not carry into the hours.
 */
package quamedex.utils;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import android.content.Context;

import app.logarchive.LogManager;
import app.logarchive.TimeRepository;

import com.google.gson.Gson;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import kotlinx.coroutines.ExecutorsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel.TicketItem.ProductType;

import truetime.TrueTimeClient;

/** The time left on an active ticket, as the tickets list shows it in hours and minutes. */
@RunWith(RobolectricTestRunner.class)
public class TicketValidityHoursTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String timeLeft(ProductsUtils utils, long seconds) {
        // The xxx part writes the offset with a colon, as in +01:00, which is the form of the
        // dates in the JSON below.
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        OffsetDateTime now = OffsetDateTime.now();
        // validFrom lies an hour in the past, so the ticket has started. validTo is now plus the
        // given seconds, cut to whole seconds by the pattern.
        ProductResourceV2 ticket = new Gson().fromJson("{\"productId\":5,\"productDetails\":{\"validFrom\":\""
                + now.minusHours(1).format(iso) + "\",\"validTo\":\"" + now.plusSeconds(seconds).format(iso) + "\"}}",
                ProductResourceV2.class);
        // getSecond takes the displayed text from the returned pair. The other arguments stay the
        // same in both cases.
        return utils.getValidityText(ticket, true, null, true, ProductType.PRODUCT, false).getSecond();
    }

    @Test
    public void minutesRoundedUpToAFullHourCarryIntoTheHours() throws Exception {
        LogManager logs = new LogManager(null);
        // Only the log manager, the time repository and the string resources are real; the other
        // dependencies are bare objects from TestObjects.
        ProductsUtils utils = new ProductsUtils(bare(sale.repository.ProductRepository.class), bare(ProductDurations.class), logs,
                bare(pl.fenteto.module.network.repository.MMMRepository.class),
                new TimeRepository(logs, TrueTimeClient.build(), ExecutorsKt.from(t -> { })),
                bare(app.instance.UserManager.class), bare(app.dates.DateUtils2.class), new app.resources.StringResources(context));

        // 4 h 59 min 40 s left: the minutes round up to 300, which is 5 h 0 min, not 4 h 0 min.
        assertEquals(context.getString(pl.fenteto.innompa.m2go.R.string.my_tickets_valid_hours_min, "5", "0"),
                timeLeft(utils, 4 * 3600 + 59 * 60 + 40));
        // 2 h 10 min 40 s is about 130.7 minutes, which rounds up to 131, shown as 2 h 11 min.
        assertEquals(context.getString(pl.fenteto.innompa.m2go.R.string.my_tickets_valid_hours_min, "2", "11"),
                timeLeft(utils, 2 * 3600 + 10 * 60 + 40));
    }
}
