/*
 * Turns application, claim and complaint data from the backend into one list of ApplicationModel
 * rows, newest first, with date headers. buildApplications merges the client and CA application
 * responses into SimpleApplicationResponse records and drops "OnBoard" entries. buildItems takes
 * those records, plus claims, complaints and a dictionary list, and maps each kind to rows. Every
 * row gets its date text and sort timestamp from formatDateWithTimestamp, which uses the time
 * repository and string resources held in the fields. Statuses are ints from 1 to 6;
 * colorForStatus, fontColorForStatus and statusText each map one status to a resource or a text,
 * and all three throw on 0.
 */
package app.list;

import app.claim.model.ApplicationModel;
import app.claim.model.SimpleApplicationResponse;
import app.logarchive.TimeRepository;
import app.resources.StringResources;
import app.status.ApplicationStatusNames;

import subscription.LocalDataSource;
import status.StatusResolver;

import app.util.DateTimeUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.CaaApplicationsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.SpoCaApplication;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications.ClientApplicationsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications.Embedded;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.clientApplications.SPOClientApplicationResource;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.SPOComplaintGet;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryExtensionsKt;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.ClaimResponse;



import kotlin.collections.CollectionsKt;


import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ApplicationListMapper {
    public final TimeRepository timeRepository;
    public final StringResources stringResources;
    public final LocalDataSource typeResolver;

    public ApplicationListMapper(TimeRepository timeRepository, StringResources stringResourceProvider, LocalDataSource typeResolver) {
        this.timeRepository = timeRepository;
        this.stringResources = stringResourceProvider;
        this.typeResolver = typeResolver;
    }

    /**
     * Maps a status from 1 to 6 to a background colour resource. Only status 4 gets the neutral
     * colour and the other five get item_background. Status 0 throws a NullPointerException and
     * any value above 6 throws NoWhenBranchMatchedException.
     */
    public static int colorForStatus(int i) {
        int color;
        if (i != 0) {
            // The switch is on i - 1, so case 0 is status 1. For example, status 4 reaches case 3.
            switch (i - 1) {
                case 0:
                case 1:
                case 2:
                    color = R.color.item_background;
                    break;
                case 3:
                    color = R.color.color_neutral_600;
                    break;
                case 4:
                case 5:
                    color = R.color.item_background;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            throw null;
        }
        return color;
    }

    /**
     * Maps a status to a font colour resource: 1, 5 and 6 give the in-progress colour and 2 and 3
     * the completed colour. Status 4 returns null, so callers must accept a missing font colour.
     */
    public static Integer fontColorForStatus(int i) {
        if (i != 0) {
            switch (i - 1) {
                case 0:
                case 4:
                case 5:
                    return Integer.valueOf(R.color.application_status_in_progress_font_color);
                case 1:
                case 2:
                    return Integer.valueOf(R.color.application_status_completed_font_color);
                case 3:
                    return null;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            throw null;
        }
    }

    /**
     * Builds one read-only list of SimpleApplicationResponse records. All client-application
     * records come first, in input order, then all CA-application records. A null argument skips
     * that source, so passing two nulls gives an empty list.
     */
    public static List buildApplications(List list, List list2) {
        List<SPOClientApplicationResource> sPOClientApplicationResourceList;
        List listBuilder = CollectionsKt.createListBuilder();
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ClientApplicationsResponse clientApplicationsResponse = (ClientApplicationsResponse) it.next();
                Embedded embedded2 = clientApplicationsResponse.get_embedded();
                // A response without an embedded block or a resource list adds nothing, rather
                // than failing.
                if (embedded2 == null || (sPOClientApplicationResourceList = embedded2.getSPOClientApplicationResourceList()) == null) {
                    sPOClientApplicationResourceList = null;
                }
                if (sPOClientApplicationResourceList != null) {
                    arrayList.add(sPOClientApplicationResourceList);
                }
            }
            // Flattening joins the resource lists of all responses into one list before filtering.
            List flatten = CollectionsKt.flatten(arrayList);
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : flatten) {
                SPOClientApplicationResource sPOClientApplicationResource = (SPOClientApplicationResource) obj;
                // Only entries whose type is exactly "OnBoard" are dropped. A null entry has a
                // null type, so it is kept and becomes a record with every field null.
                if (!Intrinsics.areEqual(sPOClientApplicationResource != null ? sPOClientApplicationResource.getApplicationType() : null, "OnBoard")) {
                    arrayList2.add(obj);
                }
            }
            int countOf = CollectionsKt.collectionSizeOrDefault(arrayList2, 10);
            ArrayList arrayList3 = new ArrayList(countOf);
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                SPOClientApplicationResource sPOClientApplicationResource2 = (SPOClientApplicationResource) it2.next();
                Object appValidityEnd;
                // Validity dates of client resources come back as objects and are stored as their
                // toString text. The CA branch already gets strings.
                String obj2 = (sPOClientApplicationResource2 == null || (appValidityEnd = sPOClientApplicationResource2.getAppValidityEnd()) == null) ? null : appValidityEnd.toString();
                Object appValidityStart = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getAppValidityStart() : null;
                String obj3 = appValidityStart != null ? appValidityStart.toString() : null;
                String applicationCode = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getApplicationCode() : null;
                String applicationDesc = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getApplicationDesc() : null;
                Integer applicationId = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getApplicationId() : null;
                String applicationStatus = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getApplicationStatus() : null;
                String applicationType = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getApplicationType() : null;
                Integer clientAccountId = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getClientAccountId() : null;
                Integer clientId = sPOClientApplicationResource2 != null ? sPOClientApplicationResource2.getClientId() : null;
                // Client resources carry no passenger account id, so the last field is null for
                // these records.
                listBuilder.add(new SimpleApplicationResponse(obj2, obj3, applicationCode, applicationDesc, applicationId, applicationStatus, applicationType, clientAccountId, clientId, null));
                arrayList3.add(Boolean.TRUE);
            }
        }
        if (list2 != null) {
            int countOf2 = CollectionsKt.collectionSizeOrDefault(list2, 10);
            ArrayList arrayList4 = new ArrayList(countOf2);
            Iterator it3 = list2.iterator();
            while (it3.hasNext()) {
                CaaApplicationsResponse caaApplicationsResponse = (CaaApplicationsResponse) it3.next();
                // The embedded block of each CA response is read without a null check, so a
                // response without one throws here.
                arrayList4.add(caaApplicationsResponse.get_embedded().getSPOCAApplicationList());
            }
            List flatten2 = CollectionsKt.flatten(arrayList4);
            ArrayList arrayList5 = new ArrayList();
            for (Object obj4 : flatten2) {
                SpoCaApplication spoCaApplication = (SpoCaApplication) obj4;
                if (!Intrinsics.areEqual(spoCaApplication != null ? spoCaApplication.getApplicationType() : null, "OnBoard")) {
                    arrayList5.add(obj4);
                }
            }
            int countOf3 = CollectionsKt.collectionSizeOrDefault(arrayList5, 10);
            ArrayList arrayList6 = new ArrayList(countOf3);
            Iterator it4 = arrayList5.iterator();
            while (it4.hasNext()) {
                SpoCaApplication spoCaApplication2 = (SpoCaApplication) it4.next();
                String appValidityEnd = spoCaApplication2 != null ? spoCaApplication2.getAppValidityEnd() : null;
                String appValidityStart2 = spoCaApplication2 != null ? spoCaApplication2.getAppValidityStart() : null;
                String applicationCode2 = spoCaApplication2 != null ? spoCaApplication2.getApplicationCode() : null;
                String applicationDesc2 = spoCaApplication2 != null ? spoCaApplication2.getApplicationDesc() : null;
                Integer applicationId2 = spoCaApplication2 != null ? spoCaApplication2.getApplicationId() : null;
                String applicationStatus2 = spoCaApplication2 != null ? spoCaApplication2.getApplicationStatus() : null;
                String applicationType2 = spoCaApplication2 != null ? spoCaApplication2.getApplicationType() : null;
                Integer clientAccountId2 = spoCaApplication2 != null ? spoCaApplication2.getClientAccountId() : null;
                Integer clientId2 = spoCaApplication2 != null ? spoCaApplication2.getClientId() : null;
                String passengerAccountId = spoCaApplication2 != null ? spoCaApplication2.getPassengerAccountId() : null;
                // Unlike the client branch, CA records keep the passenger account id.
                listBuilder.add(new SimpleApplicationResponse(appValidityEnd, appValidityStart2, applicationCode2, applicationDesc2, applicationId2, applicationStatus2, applicationType2, clientAccountId2, clientId2, passengerAccountId));
                arrayList6.add(Boolean.TRUE);
            }
        }
        // The builder's build returns a read-only list; adding to it afterwards fails.
        return CollectionsKt.build(listBuilder);
    }

    /**
     * Returns the display date paired with epoch milliseconds. The date reads as the localized
     * "today" text when the time repository counts zero days since today, and as dd.MM.yyyy
     * otherwise. The millisecond value is what buildItems sorts by, so every row's order depends
     * on this parse.
     */
    public final Pair<String, Long> formatDateWithTimestamp(String dateString) {
        if (dateString == null) {
            // A null input gives an empty date and timestamp 0, so such rows sort after all dated
            // ones in the newest-first order.
            return new Pair<>("", 0L);
        }
        Object createFailure;
        try {
            createFailure = TimeRepository.parseIsoOffsetDateTime(dateString);
        } catch (Throwable th) {
            // Any exception from the ISO parse is kept as a Result failure instead of being
            // thrown, so the fallback parse below can run.
            createFailure = ResultKt.createFailure(th);
        }
        // Dates without an offset are read as local date-times at the current offset.
        if (createFailure instanceof Result.Failure) {
            // The fallback accepts seconds with an optional 1, 2 or 3 digit fraction. A string
            // that fits neither form throws from here out of the method.
            LocalDateTime parse = LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][.SS][.S]"));
            OffsetDateTime now = OffsetDateTime.now();
            createFailure = parse.atOffset(now.getOffset());
        }
        OffsetDateTime offsetDateTime = (OffsetDateTime) createFailure;
        TimeRepository timeRepository2 = this.timeRepository;
        LocalDateTime localDateTime = offsetDateTime.toLocalDateTime();
        // Both branches take the same epoch milliseconds; only the text differs. For example, a
        // time on an earlier day is shown in the dd.MM.yyyy form.
        return timeRepository2.daysSinceToday(localDateTime) == 0 ? new Pair<>(StringResources.getString(stringResources, R.string.today), Long.valueOf(DateTimeUtils.toEpochMillis(offsetDateTime))) : new Pair<>(TimeRepository.formatWithPattern(offsetDateTime, "dd.MM.yyyy"), Long.valueOf(DateTimeUtils.toEpochMillis(offsetDateTime)));
    }

    /**
     * Gives the status label for statuses 1, 2, 3 and 5 from string resources. Status 4 gives
     * null, and status 6 returns the str argument as is, which may be null. Callers in this class
     * replace a null result with an empty string.
     */
    public final String statusText(int i, String str) {
        if (i != 0) {
            switch (i - 1) {
                case 0:
                    return StringResources.getString(stringResources, R.string.application_status_in_progress);
                case 1:
                    return StringResources.getString(stringResources, R.string.application_status_sent);
                case 2:
                    return StringResources.getString(stringResources, R.string.application_status_completed);
                case 3:
                    return null;
                case 4:
                    return StringResources.getString(stringResources, R.string.application_status_canceled);
                case 5:
                    return str;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            throw null;
        }
    }

    /**
     * Builds the screen rows from four inputs: application records, claim lights, complaints and a
     * dictionary list used for lookups. Each input makes rows in its own way. All rows are then
     * sorted by timestamp, newest first, and the first row of each run of equal date text is
     * copied with its header flag set. Null claim or complaint lists add no rows. The result is a
     * new ArrayList the caller may change.
     */
    public final ArrayList buildItems(List list, List list2, List list3, List list4) {
        List listBuilder = CollectionsKt.createListBuilder();
        // Records are first sorted by their validity start text. This order does not matter for
        // the result, because the final sort is by timestamp.
        List sortedByComparator = CollectionsKt.sortedWith(list, new NullSafeStringComparator());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedByComparator, 10));
        Iterator it = sortedByComparator.iterator();
        while (it.hasNext()) {
            SimpleApplicationResponse simpleApplicationResponse = (SimpleApplicationResponse) it.next();
            Unit unit = null;
            if (simpleApplicationResponse != null) {
                String str3 = simpleApplicationResponse.applicationDesc;
                if (str3 != null) {
                    String str4 = simpleApplicationResponse.applicationCode;
                    // An application becomes a row only when it is non-null and has a description
                    // and a non-empty code, a dictionary list is given, and the dictionary has a
                    // description for its type. Records that fail any of these checks are left out
                    // without error.
                    if (!(str4 == null || str4.length() == 0) && list4 != null) {
                        String str5 = simpleApplicationResponse.applicationType;
                        if (str5 == null) {
                            str5 = "";
                        }
                        // The dictionary description of the application type becomes the row's
                        // title, and the record's own description becomes the short description.
                        String langElementDesc = DictionaryExtensionsKt.getLangElementDesc(list4, str5);
                        if (langElementDesc != null) {
                            Pair<String, Long> formatDateWithTimestamp = formatDateWithTimestamp(simpleApplicationResponse.appValidityStart);
                            // Finds the first status from 1 to 6 whose display name equals the
                            // record's status text. The comparison is exact, so any difference in
                            // case or spacing leaves the status at 0, and the fallback below then
                            // applies.
                            int[] range = {1, 2, 3, 4, 5, 6};
                            int length = range.length;
                            int index = 0;
                            int status;
                            while (true) {
                                if (index >= length) {
                                    status = 0;
                                    break;
                                }
                                status = range[index];
                                String displayName = ApplicationStatusNames.toDisplayName(status);
                                String str6 = simpleApplicationResponse.applicationStatus;
                                if (str6 == null) {
                                    str6 = "";
                                }
                                if (Intrinsics.areEqual(displayName, str6)) {
                                    break;
                                }
                                index++;
                            }
                            // Statuses without a match fall back to the last status.
                            if (status == 0) {
                                status = 6;
                            }
                            String str7 = formatDateWithTimestamp.getFirst();
                            long longValue = ((Number) formatDateWithTimestamp.getSecond()).longValue();
                            String str2 = simpleApplicationResponse.applicationStatus;
                            if (str2 == null) {
                                str2 = "";
                            }
                            // The status badge comes from StatusResolver using the raw status
                            // text. It does not use the matched int, so the two can disagree.
                            int statusIcon = StatusResolver.resolveBackground(str2);
                            int colorForStatus = colorForStatus(status);
                            String statusText = statusText(status, null);
                            if (statusText == null) {
                                statusText = "";
                            }
                            // The optional fields of ApplicationModel are null or false here, so
                            // application rows carry no claim data and no details.
                            listBuilder.add(new ApplicationModel(langElementDesc, str3, str7, Long.valueOf(longValue), status, statusText, statusIcon, colorForStatus, fontColorForStatus(status), null, null, false, null, null, 26112));
                        }
                    }
                    unit = Unit.INSTANCE;
                }
            }
            arrayList.add(unit);
        }
        // Each claim makes one row. Its title is the fixed claim_item_title text, its short
        // description is the claim type, and its status is always 6.
        if (list2 != null) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (ClaimResponse.POClaimLight pOClaimLight : (List<ClaimResponse.POClaimLight>) list2) {
                Pair<String, Long> formatDateWithTimestamp2 = formatDateWithTimestamp(pOClaimLight != null ? pOClaimLight.getClaimDate() : null);
                String string = StringResources.getString(stringResources, R.string.claim_item_title);
                String claimType = pOClaimLight != null ? pOClaimLight.getClaimType() : null;
                if (claimType == null) {
                    claimType = "";
                }
                String str7 = formatDateWithTimestamp2.getFirst();
                long longValue = ((Number) formatDateWithTimestamp2.getSecond()).longValue();
                String langElementDesc2;
                if (list4 != null) {
                    String statusCode = pOClaimLight != null ? pOClaimLight.getClaimStatus() : null;
                    if (statusCode == null) {
                        statusCode = "";
                    }
                    // The claim status code is looked up in the dictionary list as a whole, with
                    // no dictionary code, unlike the complaint lookups below.
                    langElementDesc2 = DictionaryExtensionsKt.getLangElementDesc(list4, statusCode);
                } else {
                    langElementDesc2 = null;
                }
                Integer claimId = pOClaimLight != null ? pOClaimLight.getClaimId() : null;
                // A row offers details only when it has a claim id.
                boolean z2 = (pOClaimLight != null ? pOClaimLight.getClaimId() : null) != null;
                String claimStatus = pOClaimLight != null ? pOClaimLight.getClaimStatus() : null;
                if (claimStatus == null) {
                    claimStatus = "";
                }
                int i2 = StatusResolver.resolveBackground(claimStatus);
                int colorForStatus = colorForStatus(6);
                // statusText(6, null) is null, so claim rows have empty status text. The status
                // description travels in the separate dictionary field instead.
                String statusText = statusText(6, null);
                if (statusText == null) {
                    statusText = "";
                }
                listBuilder.add(new ApplicationModel(string, claimType, str7, Long.valueOf(longValue), 6, statusText, i2, colorForStatus, fontColorForStatus(6), langElementDesc2, claimId, z2, null, null, 25088));
                arrayList2.add(Boolean.TRUE);
            }
        }
        // Each complaint with a title makes one row; complaints without a title are skipped. The
        // claim date is parsed before the title check, so a bad date throws even for a skipped
        // complaint.
        if (list3 != null) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
            Iterator it2 = list3.iterator();
            while (it2.hasNext()) {
                SPOComplaintGet sPOComplaintGet = (SPOComplaintGet) it2.next();
                Pair<String, Long> formatDateWithTimestamp3 = formatDateWithTimestamp(sPOComplaintGet.getClaimDate());
                Boolean bool = null;
                if (sPOComplaintGet.getTitle() != null) {
                    String statusDescription;
                    if (list4 != null) {
                        String externalStatus = sPOComplaintGet.getExternalStatus();
                        if (externalStatus == null) {
                            externalStatus = "";
                        }
                        // The external status is looked up in the "ClaEStat" dictionary and the
                        // external type in "ClaEType". A missing dictionary list or a failed
                        // lookup gives empty text.
                        statusDescription = DictionaryExtensionsKt.getLangElementDescFromDictionaryCode(list4, "ClaEStat", externalStatus);
                    } else {
                        statusDescription = null;
                    }
                    if (statusDescription == null) {
                        statusDescription = "";
                    }
                    String typeDescription;
                    if (list4 != null) {
                        String externalType = sPOComplaintGet.getExternalType();
                        if (externalType == null) {
                            externalType = "";
                        }
                        typeDescription = DictionaryExtensionsKt.getLangElementDescFromDictionaryCode(list4, "ClaEType", externalType);
                        if (typeDescription == null) {
                            typeDescription = "";
                        }
                    } else {
                        typeDescription = "";
                    }
                    String title = sPOComplaintGet.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String str8 = formatDateWithTimestamp3.getFirst();
                    long longValue2 = ((Number) formatDateWithTimestamp3.getSecond()).longValue();
                    Integer claimId2 = sPOComplaintGet.getClaimId();
                    boolean z3 = sPOComplaintGet.getClaimId() != null;
                    String cid = sPOComplaintGet.getCid();
                    String externalStatus2 = sPOComplaintGet.getExternalStatus();
                    String externalStatus3 = sPOComplaintGet.getExternalStatus();
                    if (externalStatus3 == null) {
                        externalStatus3 = "";
                    }
                    int i3 = StatusResolver.resolveBackground(externalStatus3);
                    int colorForStatus2 = colorForStatus(6);
                    // For status 6 statusText returns the passed description, so a complaint's
                    // status text is the dictionary's external-status description.
                    String statusText2 = statusText(6, statusDescription);
                    if (statusText2 == null) {
                        statusText2 = "";
                    }
                    // Complaint rows also carry the cid and the raw external status, which
                    // application and claim rows leave null.
                    listBuilder.add(new ApplicationModel(typeDescription, title, str8, Long.valueOf(longValue2), 6, statusText2, i3, colorForStatus2, fontColorForStatus(6), statusDescription, claimId2, z3, cid, externalStatus2, 512));
                    bool = Boolean.TRUE;
                }
                arrayList3.add(bool);
            }
        }
        // All rows are sorted by timestamp, newest first. Rows with timestamp 0 from missing dates
        // end up last.
        List sortedByComparator2 = CollectionsKt.sortedWith(CollectionsKt.build(listBuilder), new DescendingApplicationComparator());
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedByComparator2, 10));
        Iterator it3 = sortedByComparator2.iterator();
        int i4 = 0;
        while (it3.hasNext()) {
            Object next = it3.next();
            int i5 = i4 + 1;
            // The index is a plain int; this check throws once counting passes Integer.MAX_VALUE
            // and the index turns negative.
            if (i4 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ApplicationModel applicationModel = (ApplicationModel) next;
            // The first item of each date group is marked to show the date header.
            ApplicationModel previous = (ApplicationModel) CollectionsKt.getOrNull(sortedByComparator2, i4 - 1);
            String str9;
            if (previous == null || (str9 = previous.date) == null) {
                // The first row has no previous row and is compared with "-1", which no dd.MM.yyyy
                // date or empty string equals. A dated first row therefore always gets the header.
                str9 = "-1";
            }
            if (!Intrinsics.areEqual(applicationModel.date, str9)) {
                // The copy keeps every field and only sets the header flag to true. Rows that
                // share the previous row's date text are added unchanged.
                applicationModel = new ApplicationModel(applicationModel.title, applicationModel.shortDescription, applicationModel.date, applicationModel.timestamp, applicationModel.status, applicationModel.statusText, applicationModel.statusBackground, applicationModel.background, applicationModel.fontColor, true, applicationModel.claimStatusDesc, applicationModel.claimId, applicationModel.hasDetails, applicationModel.cid, applicationModel.externalStatus);
            }
            arrayList4.add(applicationModel);
            i4 = i5;
        }
        return arrayList4;
    }
}
