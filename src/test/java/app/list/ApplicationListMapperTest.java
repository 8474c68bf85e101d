/*
 * Feeds ApplicationListMapper lists of applications, claims and complaints together with a small
 * dictionary, and compares the ApplicationModel rows it builds. Its date and status helpers are
 * then checked on their own. The default time zone is set to UTC before the mapper is built and
 * restored after each test, so expected epoch millis and dotted dates do not depend on the
 * machine. Rows come out newest first, with the header flag set on the first row of each date.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import app.claim.model.ApplicationModel;
import app.claim.model.SimpleApplicationResponse;
import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.resources.StringResources;

import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;
import kotlinx.coroutines.ExecutorsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.SPOComplaintGet;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.ClaimResponse;
import status.StatusResolver;
import truetime.TrueTimeClient;

@RunWith(RobolectricTestRunner.class)
public class ApplicationListMapperTest {
    /**
     * Field initialisers run before the constructor body, so this captures the zone in place
     * before the switch to UTC.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The executor drops every task, so nothing scheduled through TimeRepository runs.
     */
    private final TimeRepository time = new TimeRepository(new LogManager(null), TrueTimeClient.build(),
            ExecutorsKt.from(task -> { }));
    private final ApplicationListMapper mapper;
    /**
     * Two entries without a dictionary name (APP_T, Open) and two named ClaEStat and ClaEType. The
     * tests show these supplying the application title, the claim status text, the complaint
     * status and the complaint type title.
     */
    private final List<SpoElementValue> dictionary = Arrays.asList(
            element(null, "APP_T", "Ticket application"), element(null, "Open", "Being considered"),
            element("ClaEStat", "New", "Registered"), element("ClaEType", "T1", "Delay"));

    public ApplicationListMapperTest() {
        // Set before the mapper exists. The expected millis assume UTC; for example,
        // 2024-03-02T09:00:00.5 with no offset maps to 1709370000500.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        mapper = new ApplicationListMapper(time, new StringResources(context), null);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    private static SpoElementValue element(String dictionary, String code, String desc) {
        // Only the dictionary name, code and description are filled; the other fields stay null.
        return new SpoElementValue(dictionary, code, null, desc, null, null, null, null, null, null);
    }

    private static SimpleApplicationResponse app(String start, String code, String desc, String status, String type) {
        return new SimpleApplicationResponse(null, start, code, desc, 1, status, type, 2, 3, null);
    }

    private ApplicationModel model(String title, String shortDesc, String date, long millis, int status,
            String statusText, String rawStatus, int background, Integer font, boolean header, String claimDesc,
            Integer claimId, String cid, String external) {
        // The background comes from StatusResolver for the raw status, and the claim flag is set
        // exactly when a claim id is given.
        return new ApplicationModel(title, shortDesc, date, millis, status, statusText,
                StatusResolver.resolveBackground(rawStatus), background, font, header, claimDesc, claimId,
                claimId != null, cid, external);
    }

    @Test
    public void applicationsNeedDescriptionCodeAndKnownTypeAndTakeStatusFromItsDisplayName() {
        // Of six applications only three map. A4 has no description, the fifth has an empty code,
        // and A6 has a type missing from the dictionary.
        List<ApplicationModel> items = mapper.buildItems(Arrays.asList(
                app("2024-03-01T10:00:00+01:00", "A1", "draft one", "Draft", "APP_T"),
                app("2024-03-02T10:00:00+01:00", "A2", "done one", "Complete", "APP_T"),
                app("2024-03-02T09:00:00+01:00", "A3", "odd one", "Whatever", "APP_T"),
                app("2024-03-03T10:00:00+01:00", "A4", null, "Draft", "APP_T"),
                app("2024-03-03T10:00:00+01:00", "", "no code", "Draft", "APP_T"),
                app("2024-03-03T10:00:00+01:00", "A6", "unknown type", "Draft", "OTHER")), null, null, dictionary);
        int inProgressFont = R.color.application_status_in_progress_font_color;
        // Newest first: 2024-03-02T10:00+01:00 is 09:00 UTC, 1709370000000 ms, ahead of
        // 09:00+01:00, 1709366400000. Only the first row of a date has the header flag. Status
        // numbers follow the display name: Complete gives 3, Draft 4, and anything else 6.
        assertEquals(Arrays.asList(
                model("Ticket application", "done one", "02.03.2024", 1709370000000L, 3,
                        context.getString(R.string.application_status_completed), "Complete", R.color.item_background,
                        R.color.application_status_completed_font_color, true, null, null, null, null),
                model("Ticket application", "odd one", "02.03.2024", 1709366400000L, 6, "", "Whatever",
                        R.color.item_background, inProgressFont, false, null, null, null, null),
                model("Ticket application", "draft one", "01.03.2024", 1709283600000L, 4, "", "Draft",
                        R.color.color_neutral_600, null, true, null, null, null, null)), items);
        // The same application with no dictionary yields an empty list.
        assertEquals(Collections.emptyList(), mapper.buildItems(Arrays.asList(
                app("2024-03-01T10:00:00+01:00", "A1", "d", "Draft", "APP_T")), null, null, null));
    }

    @Test
    public void claimsAndComplaintsUseDictionaryTextsAndShareTheDateHeader() {
        // The claim date has no offset and half a second, so it is read in UTC. Its status Open is
        // looked up in the dictionary.
        ClaimResponse.POClaimLight claim = new ClaimResponse.POClaimLight(null, null, "2024-03-02T09:00:00.5", 9,
                "Open", null, "Refund", null, null, null, null, null);
        SPOComplaintGet complaint = new SPOComplaintGet("C1", "2024-03-02T12:00:00+01:00", null, null, null, null,
                "New", "T1", "Late bus", null);
        // The null claim and this sparse complaint add only one row between them: empty texts,
        // date 0, sorted last under its own header.
        SPOComplaintGet untitled = new SPOComplaintGet("C2", null, 4, null, null, null, null, null, null, null);
        List<ApplicationModel> items = mapper.buildItems(Collections.emptyList(), Arrays.asList(claim, null),
                Arrays.asList(complaint, untitled), dictionary);
        int font = R.color.application_status_in_progress_font_color;
        assertEquals(Arrays.asList(
                model("Delay", "Late bus", "02.03.2024", 1709377200000L, 6, "Registered", "New",
                        R.color.item_background, font, true, "Registered", null, "C1", "New"),
                model(context.getString(R.string.claim_item_title), "Refund", "02.03.2024", 1709370000500L, 6, "",
                        "Open", R.color.item_background, font, false, "Being considered", 9, null, null),
                model(context.getString(R.string.claim_item_title), "", "", 0L, 6, "", "",
                        R.color.item_background, font, true, null, null, null, null)), items);

        // Without a dictionary the rows are still built, but the complaint loses its type title
        // and status text and the claim its status description.
        List<ApplicationModel> noDictionary = mapper.buildItems(Collections.emptyList(),
                Collections.singletonList(claim), Collections.singletonList(complaint), null);
        assertEquals("", noDictionary.get(0).title);
        assertEquals("", noDictionary.get(0).statusText);
        assertEquals(null, noDictionary.get(1).claimStatusDesc);
    }

    @Test
    public void dateLabelIsTodayOrDottedDateAndUnreadableDatesThrow() {
        // null maps to an empty label and 0 ms.
        assertEquals(new Pair<>("", 0L), mapper.formatDateWithTimestamp(null));
        // A timestamp taken from the current time is labelled today rather than with its date.
        assertEquals(context.getString(R.string.today),
                mapper.formatDateWithTimestamp(time.currentOffsetDateTime().toString()).getFirst());
        // With no offset the input is read in the default zone, UTC here: 2023-12-31T23:00:00
        // becomes 1704063600000 ms and the label 31.12.2023.
        assertEquals(new Pair<>("31.12.2023", 1704063600000L), mapper.formatDateWithTimestamp("2023-12-31T23:00:00"));
        // A dotted date is not ISO, so parsing throws rather than returning an empty label.
        assertThrows(DateTimeParseException.class, () -> mapper.formatDateWithTimestamp("31.12.2023"));
    }

    @Test
    public void statusStylesFollowTheStatusNumberAndRejectUnknownNumbers() {
        // Status 6 passes the custom text through and status 4 yields null. Statuses 5 and 2 map
        // to fixed strings.
        assertEquals("custom", mapper.statusText(6, "custom"));
        assertEquals(null, mapper.statusText(4, "custom"));
        assertEquals(context.getString(R.string.application_status_canceled), mapper.statusText(5, null));
        assertEquals(context.getString(R.string.application_status_sent), mapper.statusText(2, null));
        assertEquals(Integer.valueOf(R.color.application_status_completed_font_color),
                ApplicationListMapper.fontColorForStatus(2));
        assertEquals(R.color.item_background, ApplicationListMapper.colorForStatus(1));
        // 7 is outside the handled numbers and throws, and status 0 with a null text throws
        // NullPointerException.
        assertThrows(RuntimeException.class, () -> ApplicationListMapper.colorForStatus(7));
        assertThrows(NullPointerException.class, () -> mapper.statusText(0, null));
    }
}
