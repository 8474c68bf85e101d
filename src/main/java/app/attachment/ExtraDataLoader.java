/*
 * Combines four upstream results into ClaimDetailsUseCase.ExtraData: dictionary responses, two
 * arrays of pairs and claim documents. invoke stores the four arguments, filtered through
 * ResultValues.valueOrNull, on a fresh instance and runs invokeSuspend directly. invokeSuspend
 * first empties the attachment cache, then writes each decodable document image back into it. It
 * looks up two values by key in the pair arrays and two descriptions in the flattened dictionary
 * elements. Missing status, form or document data falls back to "" or an empty list, so partial
 * input still yields an ExtraData.
 */
package app.attachment;

import kotlin.jvm.functions.Function5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.jvm.internal.Ref;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryExtensionsKt;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse;

import app.repository.AttachmentCache;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.use_case.ClaimDetailsUseCase$getExtraData$5", f = "ClaimDetailsUseCase.kt", l = {}, m = "invokeSuspend")
public final class ExtraDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    // These four fields are set only by invoke, in argument order: dictionaries, first pairs,
    // second pairs, documents. A Result.Failure in any of them is treated as no data.
    public Object dictionaryResponses;
    public Object firstElements;
    public Object secondElements;
    public Object documentResponses;
    // statusKey and formKey are matched against the second value of each pair. descriptionKey and
    // titleKey select the dictionary element descriptions.
    public final String descriptionKey;
    public final String formKey;
    public final String statusKey;
    public final String titleKey;
    public final ClaimDetailsUseCase useCase;

    // The key parameters come in a different order from the fields. invoke passes them back in
    // this same order, so every copy keeps each key in its own field.
    public ExtraDataLoader(ClaimDetailsUseCase claimDetailsUseCase, String descriptionKey, String titleKey, String statusKey, String formKey, kotlin.coroutines.Continuation<? super ExtraDataLoader> continuation) {
        super(5, (kotlin.coroutines.Continuation) continuation);
        this.useCase = claimDetailsUseCase;
        this.descriptionKey = descriptionKey;
        this.titleKey = titleKey;
        this.statusKey = statusKey;
        this.formKey = formKey;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String documentContent;
            ArrayList elementValues;
            kotlin.ResultKt.throwOnFailure(result);
            Object dictionaryResult = this.dictionaryResponses;
            Object statusResult = this.firstElements;
            Object formResult = this.secondElements;
            Object documentsResult = this.documentResponses;
            // The cache is cleared before the documents are checked, so a run with failed
            // documents still leaves the directory empty. Delete results are ignored, and a
            // directory that isn't empty stays in place.
            File[] oldFiles = this.useCase.documentStorage.getAttachmentsDir().listFiles();
            // listFiles returns null when the directory is missing or isn't a directory; in that
            // case nothing is deleted.
            if (oldFiles != null) {
                for (File file : oldFiles) {
                    file.delete();
                }
            }
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            // Stays the empty list unless a document list arrived, so claimDocuments in the result
            // is never null.
            objectRef.element = kotlin.collections.EmptyList.INSTANCE;
            // A failed result counts as no data. The same rule applies to all four
            // results.
            List documentList = (List) (!(documentsResult instanceof kotlin.Result.Failure) ? documentsResult : null);
            if (documentList != null) {
                AttachmentCache attachmentCache = this.useCase.documentStorage;
                attachmentCache.getClass();
                File attachmentsDir = attachmentCache.getAttachmentsDir();
                ArrayList savedNames = new ArrayList();
                for (Object item : documentList) {
                    ClaimDocumentsResponse claimDocumentsResponse = (ClaimDocumentsResponse) item;
                    String documentName = claimDocumentsResponse.getDocumentName();
                    // Entries lacking a name or content are skipped without any file being
                    // created.
                    if (documentName != null && (documentContent = claimDocumentsResponse.getContent()) != null) {
                        File documentFile = new File(attachmentsDir, documentName);
                        // The canonical-path check drops names that resolve outside the cache. For
                        // example, "../x.jpg" points to the parent directory and is skipped.
                        if (!isInsideDirectory(attachmentsDir, documentFile)) {
                            continue;
                        }
                        // Malformed Base64 throws IllegalArgumentException. It reaches the outer
                        // catch, so one bad entry fails the whole load rather than being skipped.
                        byte[] bytesDecoded = Base64.decode(documentContent, 0);
                        // decodeByteArray returns null for bytes that aren't an image, and the
                        // entry is dropped before any file is opened.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytesDecoded, 0, bytesDecoded.length);
                        if (bitmap == null) {
                            continue;
                        }
                        // A file of the same name left over from earlier is overwritten; the
                        // finally block closes the stream even when compress throws.
                        FileOutputStream fileOutputStream = new FileOutputStream(documentFile);
                        try {
                            String path = documentFile.getPath();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.path");
                            String mimeType = AttachmentCache.getMimeType(path);
                            if (mimeType == null) {
                                mimeType = "";
                            }
                            // PNG is used only when the mime type is exactly "image/png".
                            // Everything else becomes JPEG at full quality, including "" from an
                            // unknown extension: a document named "scan.tif" is written as JPEG
                            // bytes under that name.
                            bitmap.compress(kotlin.jvm.internal.Intrinsics.areEqual(mimeType, "image/jpeg") || !kotlin.jvm.internal.Intrinsics.areEqual(mimeType, "image/png") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                        // A name is added only after its file is written, so the list names
                        // exactly the files saved in this run, in input order.
                        savedNames.add(documentName);
                    }
                }
                objectRef.element = savedNames;
            }
            // Flattens two levels, from responses to value lists to element values. A null
            // response, embedded part or list is dropped at each level rather than failing.
            List dictionaryList = (List) (!(dictionaryResult instanceof kotlin.Result.Failure) ? dictionaryResult : null);
            if (dictionaryList != null) {
                ArrayList valueLists = new ArrayList();
                Iterator it = dictionaryList.iterator();
                while (it.hasNext()) {
                    DictionaryResponse dictionaryResponse = (DictionaryResponse) it.next();
                    DictionaryResponse.Embedded embedded = dictionaryResponse != null ? dictionaryResponse.getEmbedded() : null;
                    List<DictionaryResponse.Embedded.SPODictionaryValue> sPODictionaryValueList = embedded != null ? embedded.getSPODictionaryValueList() : null;
                    if (sPODictionaryValueList != null) {
                        valueLists.add(sPODictionaryValueList);
                    }
                }
                ArrayList dictionaryValues = (ArrayList) kotlin.collections.CollectionsKt.flatten(valueLists);
                ArrayList elementLists = new ArrayList();
                Iterator it2 = dictionaryValues.iterator();
                while (it2.hasNext()) {
                    DictionaryResponse.Embedded.SPODictionaryValue sPODictionaryValue = (DictionaryResponse.Embedded.SPODictionaryValue) it2.next();
                    List<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue> spoElementValues = sPODictionaryValue != null ? sPODictionaryValue.getSpoElementValues() : null;
                    if (spoElementValues != null) {
                        elementLists.add(spoElementValues);
                    }
                }
                elementValues = (ArrayList) kotlin.collections.CollectionsKt.flatten(elementLists);
            } else {
                // No dictionary data leaves elementValues null, and that null is passed into both
                // description lookups below.
                elementValues = null;
            }
            // Pairs are matched by their second value; the first value is the result
            kotlin.Pair[] statusPairs = (kotlin.Pair[]) (!(statusResult instanceof kotlin.Result.Failure) ? statusResult : null);
            String statusValue = null;
            if (statusPairs != null) {
                String key = this.statusKey;
                // Linear search where the first match wins. For example, pairs [("Card","A"),
                // ("Cash","B")] with statusKey "B" give "Cash", and no match leaves statusValue
                // null.
                int length = statusPairs.length;
                int index = 0;
                kotlin.Pair statusPair;
                while (true) {
                    if (index >= length) {
                        statusPair = null;
                        break;
                    }
                    statusPair = statusPairs[index];
                    if (kotlin.jvm.internal.Intrinsics.areEqual(statusPair.getSecond(), key)) {
                        break;
                    }
                    index++;
                }
                if (statusPair != null) {
                    statusValue = (String) statusPair.getFirst();
                }
            }
            // Same first-match lookup as for the status, keyed by formKey, with the result
            // assigned inside the loop.
            kotlin.Pair[] formPairs = (kotlin.Pair[]) (!(formResult instanceof kotlin.Result.Failure) ? formResult : null);
            String formValue = null;
            if (formPairs != null) {
                String key = this.formKey;
                int length = formPairs.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    kotlin.Pair formPair = formPairs[index];
                    if (kotlin.jvm.internal.Intrinsics.areEqual(formPair.getSecond(), key)) {
                        formValue = (String) formPair.getFirst();
                        break;
                    }
                    index++;
                }
            }
            String descriptionKey = this.descriptionKey;
            // A null key is looked up as "".
            String langElementDesc = DictionaryExtensionsKt.getLangElementDesc(elementValues, descriptionKey == null ? "" : descriptionKey);
            String titleKey = this.titleKey;
            String langElementDesc2 = DictionaryExtensionsKt.getLangElementDesc(elementValues, titleKey == null ? "" : titleKey);
            // Every null string becomes "", so the four strings passed to ExtraData are never null
            // on this path.
            return new ClaimDetailsUseCase.ExtraData(statusValue == null ? "" : statusValue, formValue == null ? "" : formValue, langElementDesc == null ? "" : langElementDesc, langElementDesc2 == null ? "" : langElementDesc2, (List) objectRef.element);
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, including checked IOExceptions from canonical paths
            // or file writes, which invokeSuspend cannot declare.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object invoke(Object dictionaries, Object firstPairs, Object secondPairs, Object documents, Object continuation) {
        Object result = dictionaries;
        Object result2 = firstPairs;
        Object result3 = secondPairs;
        Object result4 = documents;
        ExtraDataLoader extraDataLoader = new ExtraDataLoader(this.useCase, this.descriptionKey, this.titleKey, this.statusKey, this.formKey, (kotlin.coroutines.Continuation) continuation);
        extraDataLoader.dictionaryResponses = ResultValues.valueOrNull(result);
        extraDataLoader.firstElements = ResultValues.valueOrNull(result2);
        extraDataLoader.secondElements = ResultValues.valueOrNull(result3);
        extraDataLoader.documentResponses = ResultValues.valueOrNull(result4);
        return extraDataLoader.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        // Appending the separator stops a sibling such as "/cache/attX" from passing as inside
        // "/cache/att". getCanonicalPath resolves ".." and symbolic links and can throw
        // IOException.
        String basePath = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    // Rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
