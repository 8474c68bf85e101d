/*
 * Keeps the consent state of a sign-up form: which loaded consents the user has checked, whether
 * every obligatory one is checked, and the consent lists built from that for the server requests.
 * After a load, onConsentsLoaded rebuilds validItems, one item per consent id. It then posts a
 * required-consents result, followed by a CONSENTS_UPDATE whose data is a list of
 * ClientOnboardingRequest.ClientConsent objects. Each checkbox change goes through
 * updateConsentChecked, which flips the matching item, posts the required-consents result again
 * and optionally the same update, and rebuilds accountConsents as
 * CreateAnonymousAccountBodyV3.SPOAccountConsent objects. The three consent lists, validItems and
 * consentsState are shared by all these steps, and every post uses LiveData.setValue, so the calls
 * belong on the main thread.
 */
package pl.fenteto.innompa.module.core.ui.fragments.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import app.ui3.ConsentsFetchCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.claim.model.Consent;

import app.dates.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.model2.Either;
import app.model2.ErrorName;

import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.logarchive.TimeRepository;

import app.viewmodel2.BaseViewModel;

public final class ConsentsFragmentViewModel extends BaseViewModel {

    /**
     * Pairs two results, each either a consents response or an error name; equals compares the
     * fields null-safely, but hashCode calls hashCode on both, so both must be non-null before the
     * pair is hashed.
     */
    public static final class ConsentTransform {
        public final Either<Response<ConsentsV2Response>, ErrorName> consents;
        public final Either<Response<ConsentsV2Response>, ErrorName> hiddenConsents;

        public ConsentTransform(
                Either<Response<ConsentsV2Response>, ErrorName> consents,
                Either<Response<ConsentsV2Response>, ErrorName> hiddenConsents
        ) {
            this.consents = consents;
            this.hiddenConsents = hiddenConsents;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConsentTransform)) {
                return false;
            }
            ConsentTransform consentTransform = (ConsentTransform) other;
            if (!Intrinsics.areEqual(this.consents, consentTransform.consents)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.hiddenConsents, consentTransform.hiddenConsents)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combined as 31 times the consents hash plus the hiddenConsents hash, e.g. hashes 2
            // and 5 give 62 + 5 = 67.
            int result = this.consents.hashCode() * 31;
            return this.hiddenConsents.hashCode() + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("ConsentTransform(consents=");
            builder.append(this.consents);
            builder.append(", hiddenConsents=");
            builder.append(this.hiddenConsents);
            builder.append(')');
            return builder.toString();
        }
    }

    public enum ConsentsEvent {
        FETCH_SUCCESS,
        FETCH_ERROR,
        REQUIRED_CONSENTS_FALSE,
        REQUIRED_CONSENTS_TRUE,
        CONSENTS_UPDATE
        // The screen-side names consentsEvents posts (see toScreenEvent), after the model's own:
        // the anonymous consents screen switches on the ordinals of those (0 to 3).
        , SHOW_CONSENTS,
        NO_CONSENTS_AVAILABLE,
        CONSENTS_EMPTY,
        CONSENTS_APPROVED,
        SHOW_FINAL_CONSENTS
    }

    public final ConsentsRepository consentsRepository;
    public final TimeRepository timeRepository;
    public final DateUtils2 dateFormatter;
    public final MMMRepository mmmRepository;
    /**
     * All three consent lists start empty; the builders below read whatever has been stored in
     * these public fields at the moment they run.
     */
    public List<ConsentsV2Response.Embedded.ConsentV2ResourceList> consents;
    /**
     * Consents sent without a checkbox: both builders mark every consent whose id appears here
     * ACTIVE, checked or not.
     */
    public List<ConsentsV2Response.Embedded.ConsentV2ResourceList> hiddenConsents;
    /**
     * Obligatory consents are put first in both outgoing lists, but only updateConsentChecked also
     * marks them ACTIVE regardless of the checkbox.
     */
    public List<ConsentsV2Response.Embedded.ConsentV2ResourceList> obligatoryConsents;
    /**
     * Single stream for both the required-consents result and the CONSENTS_UPDATE list; the screen
     * reads it through getConsentsEvents.
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<ConsentsEvent>>> consentsState;
    /**
     * Raw list whose elements are ValidItem, holding the checkbox state; every lookup below casts
     * each element and takes the first one with a matching id.
     */
    public ArrayList validItems;
    /**
     * SPOAccountConsent list from the latest updateConsentChecked call; it stays empty until the
     * first checkbox change.
     */
    public List<CreateAnonymousAccountBodyV3.SPOAccountConsent> accountConsents;

    public ConsentsFragmentViewModel(
            ConsentsRepository consentsRepository,
            TimeRepository timeRepository,
            DateUtils2 dateFormatter,
            MMMRepository mmmRepository
    ) {
        this.consentsRepository = consentsRepository;
        this.timeRepository = timeRepository;
        this.dateFormatter = dateFormatter;
        this.mmmRepository = mmmRepository;
        // Kotlin's EmptyList is read-only, so these lists are only ever replaced as a whole, never
        // added to.
        this.consents = EmptyList.INSTANCE;
        this.hiddenConsents = EmptyList.INSTANCE;
        this.obligatoryConsents = EmptyList.INSTANCE;
        this.consentsState = new MutableLiveData<>();
        this.validItems = new ArrayList();
        this.accountConsents = EmptyList.INSTANCE;
    }

    /**
     * Drops the held items, then appends one unchecked ValidItem per resource that has an id;
     * resources without one are skipped. A null list changes nothing, but the required-consents
     * check and the update are still posted.
     */
    private LiveData<ConsumableValue<ActionMessage<ConsentsEvent>>> consentsEvents;

    /**
     * consentsState as the consents screen reads it: a loaded list is SHOW_CONSENTS, a failed
     * load NO_CONSENTS_AVAILABLE, obligatory consents unchecked/all checked CONSENTS_EMPTY /
     * CONSENTS_APPROVED, and the client consents to send SHOW_FINAL_CONSENTS. Each value is
     * delivered once, like the consentsState value it comes from.
     */
    public final LiveData<ConsumableValue<ActionMessage<ConsentsEvent>>> getConsentsEvents() {
        // Created once and cached, so every observer shares one mapped LiveData;
        // Transformations.map is a main-thread call, so this getter is too.
        if (consentsEvents == null) {
            consentsEvents = Transformations.map(consentsState, ConsentsFragmentViewModel::toScreenEvent);
        }
        return consentsEvents;
    }

    /**
     * Maps a model action to its screen name, keeping the data; a null wrapper or a null value
     * passes through unchanged, and an action that is already a screen name falls to the default
     * branch and is kept. Example: REQUIRED_CONSENTS_FALSE with null data becomes CONSENTS_EMPTY
     * with null data.
     */
    private static ConsumableValue<ActionMessage<ConsentsEvent>> toScreenEvent(
            ConsumableValue<ActionMessage<ConsentsEvent>> source) {
        if (source == null || source.value == null) {
            return source;
        }
        ConsentsEvent action;
        switch (source.value.action) {
            case FETCH_SUCCESS: action = ConsentsEvent.SHOW_CONSENTS; break;
            case FETCH_ERROR: action = ConsentsEvent.NO_CONSENTS_AVAILABLE; break;
            case REQUIRED_CONSENTS_FALSE: action = ConsentsEvent.CONSENTS_EMPTY; break;
            case REQUIRED_CONSENTS_TRUE: action = ConsentsEvent.CONSENTS_APPROVED; break;
            case CONSENTS_UPDATE: action = ConsentsEvent.SHOW_FINAL_CONSENTS; break;
            default: action = source.value.action;
        }
        ConsumableValue<ActionMessage<ConsentsEvent>> mapped =
                new ConsumableValue<>(new ActionMessage<>(action, source.value.data));
        // Each mapping makes a new wrapper, so the flag is copied to keep a value already consumed
        // on consentsState marked consumed here too.
        mapped.consumed = source.consumed;
        return mapped;
    }

    /** Loads the consent definitions of the given process type (e.g. "OnBoard") into this model. */
    public final void consents(String consentProcessType) {
        // Runs the fetch in viewModelScope, so it is cancelled when this model is cleared;
        // CoroutineStart.DEFAULT starts it right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ConsentsFetchCoroutine(this, consentProcessType));
    }

    /** The checkbox of a consent changed: see updateConsentChecked. */
    public final void updateConsent(boolean isChecked, Consent consent, boolean shouldPost) {
        updateConsentChecked(isChecked, consent, shouldPost);
    }

    /**
     * Posts two values in a row with setValue, the required-consents result and then
     * CONSENTS_UPDATE, so it must run on the main thread; an active observer receives both, while
     * one that becomes active later gets only the latest.
     */
    public static final void onConsentsLoaded(ConsentsFragmentViewModel model, List consentResources) {
        if (consentResources != null) {
            // The screen shows every consent unchecked after a load, so items of an earlier load
            // are dropped rather than kept beside the new ones.
            model.validItems.clear();
            for (ConsentsV2Response.Embedded.ConsentV2ResourceList consentV2ResourceList
                    : (List<ConsentsV2Response.Embedded.ConsentV2ResourceList>) consentResources) {
                Integer consentId = consentV2ResourceList.getConsentId();
                if (consentId != null) {
                    // consentObligatory is stored as returned, possibly null;
                    // checkRequiredConsents treats null like false.
                    model.validItems.add(new ValidItem(consentId.intValue(), consentV2ResourceList.getConsentObligatory()));
                }
            }
        }
        model.checkRequiredConsents();
        model.postConsentsUpdate();
    }

    /**
     * Posts REQUIRED_CONSENTS_TRUE unless some item is obligatory and unchecked; with no items,
     * e.g. before a load, the result is TRUE. Example: items 1 (obligatory, checked) and 2
     * (obligatory, unchecked) give FALSE, with the loop stopping at item 2.
     */
    public final void checkRequiredConsents() {
        ConsentsEvent data = ConsentsEvent.REQUIRED_CONSENTS_TRUE;
        for (Object element : this.validItems) {
            ValidItem item = (ValidItem) element;
            // An obligatory consent that is still unchecked blocks the form
            if (!item.isChecked && Intrinsics.areEqual(item.consentObligatory, Boolean.TRUE)) {
                data = ConsentsEvent.REQUIRED_CONSENTS_FALSE;
                break;
            }
        }
        this.consentsState.setValue(new ConsumableValue<>(new ActionMessage<>(data, null)));
    }

    /**
     * A null consent, a null consentId or an id not held in validItems changes no item, but the
     * required-consents result is still posted and accountConsents is still rebuilt.
     */
    public final void updateConsentChecked(
            boolean isChecked,
            Consent selectedConsentResource,
            boolean shouldPost
    ) {
        ValidItem item = null;
        for (Object element : this.validItems) {
            ValidItem candidate = (ValidItem) element;
            Integer id = (selectedConsentResource != null) ? selectedConsentResource.consentId : null;
            // If ids repeat, only the first item with that id is changed.
            if (id != null && candidate.consentId == id.intValue()) {
                item = candidate;
                break;
            }
        }
        if (item != null) {
            item.isChecked = isChecked;
        }
        checkRequiredConsents();
        // Posting is optional because accountConsents below is rebuilt either way; with shouldPost
        // false, only the required-consents result reaches consentsState.
        if (shouldPost) {
            this.postConsentsUpdate();
        }

        // Keeps the consents that have a ValidItem with the same id; a consent whose id is null
        // also passes, since its lookup finds nothing and null equals null.
        ArrayList arrayListForUpdate = new ArrayList();

        for (ConsentsV2Response.Embedded.ConsentV2ResourceList consentResource : this.consents) {
            Integer key = consentResource.getConsentId();

            ValidItem validItem = null;
            for (Object element : this.validItems) {
                ValidItem candidate = (ValidItem) element;
                Integer consentId = consentResource.getConsentId();
                if (consentId != null && candidate.consentId == consentId.intValue()) {
                    validItem = candidate;
                    break;
                }
            }
            // Example: consent 3 with item 3 compares 3 with 3 and is kept, while consent 4
            // without an item compares 4 with null and is dropped.
            if (Intrinsics.areEqual(key, (validItem != null) ? Integer.valueOf(validItem.consentId) : null)) {
                arrayListForUpdate.add(consentResource);
            }
        }

        // The result is ordered obligatory, then hidden, then the filtered consents; a consent
        // found in more than one list appears once per list.
        ArrayList withHidden = (ArrayList) CollectionsKt.plus(this.hiddenConsents, arrayListForUpdate);
        ArrayList allConsents = (ArrayList) CollectionsKt.plus(this.obligatoryConsents, withHidden);
        // Presized to the combined size, since plus returned a Collection.
        ArrayList<CreateAnonymousAccountBodyV3.SPOAccountConsent> updatedConsents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allConsents, 10));

        for (ConsentsV2Response.Embedded.ConsentV2ResourceList consentResource
                : (ArrayList<ConsentsV2Response.Embedded.ConsentV2ResourceList>) allConsents) {
            ValidItem validItem = null;
            for (Object element : this.validItems) {
                ValidItem candidate = (ValidItem) element;
                Integer consentId = consentResource.getConsentId();
                if (consentId != null && candidate.consentId == consentId.intValue()) {
                    validItem = candidate;
                    break;
                }
            }

            // Active when checked by the user, or when it is a hidden or obligatory consent
            boolean isActive = validItem != null && validItem.isChecked;
            if (!isActive) {
                for (ConsentsV2Response.Embedded.ConsentV2ResourceList hidden : this.hiddenConsents) {
                    if (Intrinsics.areEqual(hidden.getConsentId(), consentResource.getConsentId())) {
                        isActive = true;
                        break;
                    }
                }
            }
            // Obligatory consents count as given here even when unchecked or without an item;
            // postConsentsUpdate has no such step.
            if (!isActive) {
                for (ConsentsV2Response.Embedded.ConsentV2ResourceList obligatory : this.obligatoryConsents) {
                    if (Intrinsics.areEqual(obligatory.getConsentId(), consentResource.getConsentId())) {
                        isActive = true;
                        break;
                    }
                }
            }

            // The time is read again for each consent, so entries built in one call can differ by
            // however long the loop takes.
            Date consDate = this.timeRepository.currentDate();
            String consentDate = DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", consDate);

            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion v2Version = consentResource.getSpoConsentVersion();
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent contents =
                    this.consentsRepository.getConsentContentsByLanguage(v2Version != null ? v2Version.getSpoConsentContents() : null);
            String consentDesc = (contents != null) ? contents.getConsContentDesc() : null;
            // An unchecked consent is not left out of the list; it is reported as CANCELED.
            String consType = isActive ? "ACTIVE" : "CANCELED";
            String typeV3 = consentResource.getConsentType();
            if (typeV3 == null) {
                typeV3 = "";
            }
            Integer consentId = consentResource.getConsentId();
            // Holds the consent id, or 0 when it is missing; the version number below likewise
            // falls back to 0.
            int consentVersionId = (consentId != null) ? consentId.intValue() : 0;
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion v3Version = consentResource.getSpoConsentVersion();
            Integer versionNumber;
            int spoVersionId;
            if (v3Version != null && (versionNumber = v3Version.getVersionNumber()) != null) {
                spoVersionId = versionNumber;
            } else {
                spoVersionId = 0;
            }

            updatedConsents.add(new CreateAnonymousAccountBodyV3.SPOAccountConsent(consentDesc, Integer.valueOf(consentVersionId),
                    consType, typeV3, (String) null, consentDate, Integer.valueOf(spoVersionId)));
        }

        // The list is replaced as a whole and nothing is posted for it, so readers take it from
        // the field.
        this.accountConsents = updatedConsents;
    }

    /**
     * Builds the same three-part list as updateConsentChecked but as
     * ClientOnboardingRequest.ClientConsent objects, and posts it as CONSENTS_UPDATE data instead
     * of storing it.
     */
    public final void postConsentsUpdate() {
        ArrayList consentsForUpdate = new ArrayList();

        for (ConsentsV2Response.Embedded.ConsentV2ResourceList consentResource : this.consents) {
            Integer key = consentResource.getConsentId();

            ValidItem validItem = null;
            for (Object element : this.validItems) {
                ValidItem candidate = (ValidItem) element;
                Integer consentId = consentResource.getConsentId();
                if (consentId != null && candidate.consentId == consentId.intValue()) {
                    validItem = candidate;
                    break;
                }
            }
            Integer validId = null;
            if (validItem != null) {
                validId = validItem.consentId;
            }
            // Same filter as in updateConsentChecked: a matching item, or a null id on both sides,
            // keeps the consent.
            if (Intrinsics.areEqual(key, validId)) {
                consentsForUpdate.add(consentResource);
            }
        }

        ArrayList withHidden = (ArrayList) CollectionsKt.plus(this.hiddenConsents, consentsForUpdate);
        ArrayList allConsents = (ArrayList) CollectionsKt.plus(this.obligatoryConsents, withHidden);
        int size = CollectionsKt.collectionSizeOrDefault(allConsents, 10);
        ArrayList clientConsents = new ArrayList<>(size);

        for (ConsentsV2Response.Embedded.ConsentV2ResourceList consentResource
                : (ArrayList<ConsentsV2Response.Embedded.ConsentV2ResourceList>) allConsents) {
            ValidItem validItem = null;
            for (Object element : this.validItems) {
                ValidItem candidate = (ValidItem) element;
                Integer consentId = consentResource.getConsentId();
                if (consentId != null && candidate.consentId == consentId.intValue()) {
                    validItem = candidate;
                    break;
                }
            }

            // Active when checked by the user or when it is a hidden consent
            boolean isActive = validItem != null && validItem.isChecked;
            if (!isActive) {
                for (ConsentsV2Response.Embedded.ConsentV2ResourceList hidden : this.hiddenConsents) {
                    if (Intrinsics.areEqual(hidden.getConsentId(), consentResource.getConsentId())) {
                        isActive = true;
                        break;
                    }
                }
            }

            Date currentDate = this.timeRepository.currentDate();
            String dateAdd = DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", currentDate);

            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion spoVersion = consentResource.getSpoConsentVersion();

            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent
                    contents = this.consentsRepository.getConsentContentsByLanguage(spoVersion != null
                    ? spoVersion.getSpoConsentContents() : null);

            String consDesc = (contents != null) ? contents.getConsContentDesc() : null;
            String consType = isActive ? "ACTIVE" : "CANCELED";
            String typeV3 = consentResource.getConsentType();
            if (typeV3 == null) {
                typeV3 = "";
            }

            Integer spoConsentId = consentResource.getConsentId();
            // As in updateConsentChecked, a missing consent id or version number is sent as 0.
            int consentIdV3 = (spoConsentId != null) ? spoConsentId.intValue() : 0;
            ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion versionForNumber = consentResource.getSpoConsentVersion();
            Integer versionNumber;
            int spoVersionId;
            if (versionForNumber != null && (versionNumber = versionForNumber.getVersionNumber()) != null) {
                spoVersionId = versionNumber;
            } else {
                spoVersionId = 0;
            }

            // The argument order differs from SPOAccountConsent: here the null comes second, the
            // date third and the id sixth.
            clientConsents.add(new ClientOnboardingRequest.ClientConsent(
                    consDesc, null, dateAdd, consType, typeV3, consentIdV3, spoVersionId));
        }

        this.consentsState.setValue(new ConsumableValue<>(new ActionMessage<>(
                ConsentsEvent.CONSENTS_UPDATE, clientConsents)));
    }

    /**
     * Checkbox state of one consent, created unchecked; equals and hashCode include isChecked, so
     * toggling an item changes both, and it should not sit in a hash-based collection while it is
     * toggled.
     */
    public static final class ValidItem {
        public int consentId;
        public boolean isChecked;
        public final Boolean consentObligatory;

        public ValidItem(int consentId, Boolean consentObligatory) {
            this.consentId = consentId;
            this.isChecked = false;
            this.consentObligatory = consentObligatory;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ValidItem)) {
                return false;
            }
            ValidItem validItem = (ValidItem) other;
            if (this.consentId != validItem.consentId) {
                return false;
            }
            if (this.isChecked != validItem.isChecked) {
                return false;
            }
            if (!Intrinsics.areEqual(this.consentObligatory, validItem.consentObligatory)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: id 2, checked, obligatory TRUE gives (2*31 + 1)*31 + 1231 = 1953 + 1231 =
            // 3184, where 1231 is Boolean.TRUE.hashCode().
            int result = Integer.hashCode(this.consentId) * 31;
            int checked = this.isChecked ? 1 : 0;
            int combined = (result + checked) * 31;
            Boolean bool = this.consentObligatory;
            return combined + (bool == null ? 0 : bool.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("ValidItem(consentId=");
            builder.append(this.consentId);
            builder.append(", isChecked=");
            builder.append(this.isChecked);
            builder.append(", consentObligatory=");
            return builder.append(this.consentObligatory).append(')').toString();
        }
    }
}
