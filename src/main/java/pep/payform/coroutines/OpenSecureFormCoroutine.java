/*
 * Turns a payment form URL into an OPEN_SECURE_FORM message. create makes a fresh instance that
 * holds the URL, and invoke runs it at once. invokeSuspend parses the encoded query and
 * URL-decodes the value of the last back_url parameter into the view model's selectedText. It then
 * sets a pair on resultLiveData: the text before the first '?' and the raw encoded query. The body
 * never suspends, so invoke returns Unit directly.
 */
package pep.payform.coroutines;

import android.net.Uri;

import java.util.List;
import java.util.ListIterator;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(
        c = "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel$prepareSecureForm$3",
        f = "PePPayFormViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class OpenSecureFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PePPayFormViewModel viewModel;
    // Set only by create. invokeSuspend casts it to String.
    public Object url;

    public OpenSecureFormCoroutine(
            PePPayFormViewModel viewModel,
            Continuation<? super OpenSecureFormCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * The step as the view model hands it on, before it is started: each invoke makes a fresh copy
     * through create, so this instance needs no continuation of its own.
     */
    public OpenSecureFormCoroutine(PePPayFormViewModel viewModel) {
        this(viewModel, null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);

            String urlString = (String) this.url;
            PePPayFormViewModel viewModelLocal = this.viewModel;

            String decodedText;
            // This text is what gets decoded into selectedText when there is no query, no back_url
            // entry, or a null value.
            String queryPart = "-can not fetch back_url-";
            Uri uri;
            java.util.List<Pair<String, String>> params = null;

            uri = android.net.Uri.parse(urlString);
            // Gives the text after '?' still percent-encoded, or null when the URL has no query,
            // in which case params stays null.
            String query = uri.getEncodedQuery();
            if (query != null) {
                // A limit of 0 keeps every part, so "a=1&b" gives ["a=1", "b"].
                java.util.List<String> split = StringsKt.split(query, new String[]{"&"}, false, 0);
                java.util.ArrayList<Pair<String, String>> parsedParams = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) split, 10));
                for (String part : split) {
                    java.util.List<String> keyValue = StringsKt.split(part, new String[]{"="}, false, 0);
                    // A part that does not split into exactly two pieces becomes a null entry. For
                    // example, "b" or "x=1=2" each become null.
                    parsedParams.add(keyValue.size() == 2 ? new Pair<>(keyValue.get(0), keyValue.get(1)) : null);
                }
                params = parsedParams;
            }

            if (params != null) {
                // Searches from the end for the last "back_url" entry
                ListIterator reverseIterator = params.listIterator(params.size());
                Object found;

                while (true) {
                    if (!reverseIterator.hasPrevious()) {
                        found = null;
                        break;
                    }

                    found = reverseIterator.previous();
                    Pair pair = (Pair) found;
                    // A null entry is compared as a null key, so it never matches and the search
                    // moves on.
                    if (Intrinsics.areEqual(pair != null ? pair.getFirst() : null, "back_url")) {
                        break;
                    }
                }

                Pair<String, String> backUrlPair = (Pair<String, String>) found;
                if (backUrlPair != null) {
                    String value = backUrlPair.getSecond();
                    if (value != null) {
                        queryPart = value;
                    }
                }
            }

            // URLDecoder turns '+' into a space and %XX escapes into UTF-8 characters, so
            // "a%20b+c" becomes "a b c". A malformed escape throws IllegalArgumentException, which
            // leaves through the catch below.
            decodedText = java.net.URLDecoder.decode(queryPart, "UTF-8");
            viewModelLocal.selectedText = decodedText;

            String baseUrl = (String) CollectionsKt.firstOrNull(
                    StringsKt.split(urlString, new String[]{"?"}, false, 0));
            if (baseUrl == null) {
                baseUrl = "-can not fetch url-";
            }

            // Stays null when the URL has no query, so the message then carries only the base URL.
            String paramsString = null;
            if (params != null) {
                // Rejoining the key=value pairs would only rebuild the encoded query, so it is posted
                // as it came; parts that are not one key=value pair stay in it.
                paramsString = query;
            }

            // The message carries the base URL and the encoded query, which the form is opened
            // with.
            Pair<String, String> openUrlPair = new Pair<>(baseUrl, paramsString);
            this.viewModel.resultLiveData.setValue(
                    new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                            new ActionMessage<PePPayFormViewModel.PaymentState>(
                                    PePPayFormViewModel.PaymentState.OPEN_SECURE_FORM,
                                    openUrlPair)));

            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Every throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write "throw rethrow(t)".
        throw (T) throwable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Storing url on a new instance keeps the URLs of separate runs apart.
        OpenSecureFormCoroutine coroutine = new OpenSecureFormCoroutine(this.viewModel, (Continuation) continuation);
        coroutine.url = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to String before create, so an argument that is not a String fails
        // here with ClassCastException.
        return ((OpenSecureFormCoroutine) (Object) this.create(
                (String) value,
                (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
