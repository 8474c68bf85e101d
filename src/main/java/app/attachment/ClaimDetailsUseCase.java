/*
 * Holds the repositories and dispatcher that this package's claim loaders read from. It also
 * defines ExtraData, the value that ExtraDataLoader builds from dictionary, pair-lookup and
 * document results. The loaders receive this use case and pick out the one repository they need
 * when invoked. ExtraData is an immutable value whose equality, hash and text cover all five
 * fields.
 */
package app.attachment;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import app.logarchive.TimeRepository;

import pl.fenteto.module.network.repository.DictionaryRepository;

import app.repository.AttachmentCache;
import app.repository.ClaimRepository;
import subscription.LocalDataSource;

public final class ClaimDetailsUseCase {
    /**
     * Holds the ClaimRepository argument. It is the repository that ClaimDocumentsLoader,
     * ClaimFreLoader and ClaimPfoLoader read at invoke time.
     */
    public final ClaimRepository claimDataSource;
    /**
     * Holds the TimeRepository argument, not the ClaimRepository.
     */
    public final TimeRepository claimRepository;
    /**
     * Cache whose attachments directory ExtraDataLoader empties and then refills with decoded
     * document images.
     */
    public final AttachmentCache documentStorage;
    public final LocalDataSource fileStorage;
    /**
     * Read by DictionaryLoader to fetch the claim dictionaries.
     */
    public final DictionaryRepository dictionaryRepository;
    public final CoroutineDispatcher preferences;

    /**
     * Arguments are assigned to fields whose names don't match their types. For example, the
     * ClaimRepository argument lands in claimDataSource and the LocalDataSource in fileStorage.
     */
    public ClaimDetailsUseCase(TimeRepository timeRepository, DictionaryRepository dictionaryRepository, ClaimRepository claimRepository, LocalDataSource fileManager, AttachmentCache attachmentCache, CoroutineDispatcher lockedAppHelper) {
        this.claimRepository = timeRepository;
        this.dictionaryRepository = dictionaryRepository;
        this.claimDataSource = claimRepository;
        this.fileStorage = fileManager;
        this.documentStorage = attachmentCache;
        this.preferences = lockedAppHelper;
    }

    /**
     * ExtraDataLoader fills the fields as follows: requestedFormOfPayment from the pair matched by
     * statusKey, formOfResponse from formKey, claimStatus from the descriptionKey lookup, and
     * externalStatusDesc from the titleKey lookup. It substitutes "" for any missing string.
     */
    public static final class ExtraData {
        public final String requestedFormOfPayment;
        public final String formOfResponse;
        public final String claimStatus;
        public final String externalStatusDesc;
        public final List<String> claimDocuments;

        public ExtraData(String requestedFormOfPayment, String formOfResponse, String claimStatus, String externalStatusDesc, List<String> claimDocuments) {
            // Only the document list is checked; the four strings may be null here and are
            // compared null-safely in equals.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(claimDocuments, "claimDocuments");
            this.requestedFormOfPayment = requestedFormOfPayment;
            this.formOfResponse = formOfResponse;
            this.claimStatus = claimStatus;
            this.externalStatusDesc = externalStatusDesc;
            this.claimDocuments = claimDocuments;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExtraData)) {
                return false;
            }
            ExtraData extraData = (ExtraData) obj;
            // Compares the strings and the list through Intrinsics.areEqual, in declaration order.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.requestedFormOfPayment, extraData.requestedFormOfPayment) && kotlin.jvm.internal.Intrinsics.areEqual(this.formOfResponse, extraData.formOfResponse) && kotlin.jvm.internal.Intrinsics.areEqual(this.claimStatus, extraData.claimStatus) && kotlin.jvm.internal.Intrinsics.areEqual(this.externalStatusDesc, extraData.externalStatusDesc) && kotlin.jvm.internal.Intrinsics.areEqual(this.claimDocuments, extraData.claimDocuments);
        }

        @Override
        public final int hashCode() {
            // Uses the usual 31-multiplier chain over the four strings and then adds the list
            // hash. With string hashes a, b, c, d and list hash L, the result is L + (((a*31 +
            // b)*31 + c)*31 + d)*31. Objects.hashCode counts a null field as 0.
            return this.claimDocuments.hashCode() + (((((this.requestedFormOfPayment.hashCode() * 31 + java.util.Objects.hashCode(this.formOfResponse)) * 31) + java.util.Objects.hashCode(this.claimStatus)) * 31 + java.util.Objects.hashCode(this.externalStatusDesc)) * 31);
        }

        @Override
        public final String toString() {
            // Produces text such as "ExtraData(requestedFormOfPayment=Card, formOfResponse=Mail,
            // claimStatus=Open, externalStatusDesc=New, claimDocuments=[a.jpg])"; null fields
            // print as "null".
            StringBuilder builder = new StringBuilder("ExtraData(requestedFormOfPayment=");
            builder.append(this.requestedFormOfPayment);
            builder.append(", formOfResponse=");
            builder.append(this.formOfResponse);
            builder.append(", claimStatus=");
            builder.append(this.claimStatus);
            builder.append(", externalStatusDesc=");
            builder.append(this.externalStatusDesc);
            builder.append(", claimDocuments=");
            return builder.append(this.claimDocuments).append(')').toString();
        }
    }
}
