/*
 * Parses a payment return query string into a map of named fields. The constructor first seeds
 * fifteen known keys with empty strings, then parseQuery overwrites them or adds entries from each
 * key=value part, URL-decoding the values. If parsing throws, failed becomes true, the error is
 * logged and status is set to EXCEPTION. getSaleId reads id_sale and falls back to an empty
 * string.
 */
package pep.payform.coroutines;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import app.logarchive.LogManager;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class PaymentResult {
    public boolean failed;
    /**
     * mapCapacity(15) sizes the map so the fifteen seeded keys fit without a resize.
     */
    public final java.util.HashMap<String, String> params =
            new java.util.HashMap<String, String>(MapsKt.mapCapacity(15));

    public final void parseQuery(String query) throws UnsupportedEncodingException {
        Iterable iterableValue = StringsKt.split(query, new String[]{"&"}, false, 0);
        List query2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableValue, 10));

        for (Object obj : iterableValue) {
            // A limit of 2 splits only at the first '=', so "hash=ab=" keeps "ab=" as its value.
            query2.add(StringsKt.split((String) obj, new String[]{"="}, false, 2));
        }

        for (java.util.List value : (ArrayList<java.util.List>) query2) {
            java.util.HashMap<String, String> map = this.params;
            Object key = CollectionsKt.first(value);
            // A part with no '=' has one element, so get(1) throws IndexOutOfBoundsException,
            // which the constructor's catch turns into failed.
            Object decodedValue = java.net.URLDecoder.decode((String) value.get(1), "UTF-8");
            // A repeated key overwrites the earlier value. Entries put before a failure remain in
            // the map.
            map.put((String) key, (String) decodedValue);
        }
    }

    public PaymentResult(String query, LogManager logManager) {
        Object[] pairs = new Object[]{
                new Pair<>("status", ""),
                new Pair<>("amount", ""),
                new Pair<>("currency", ""),
                new Pair<>("description", ""),
                new Pair<>("hash", ""),
                new Pair<>("id_sale", ""),
                new Pair<>("id_token", ""),
                new Pair<>("id_error", ""),
                new Pair<>("error_code", ""),
                new Pair<>("error_text", ""),
                new Pair<>("id_authorization", ""),
                new Pair<>("customer_id", ""),
                new Pair<>("timestamp", ""),
                new Pair<>("fraud_score", ""),
                new Pair<>("avs_result", "")
        };
        for (Object obj : pairs) {
            @SuppressWarnings("unchecked")
            Pair<String, String> pair = (Pair<String, String>) obj;
            this.params.put(pair.getFirst(), pair.getSecond());
        }

        // Parsing runs after seeding, so parsed values replace the empty defaults.
        try {
            this.parseQuery(query);
        } catch (Exception e) {
            this.failed = true;
            logManager.error("constructor error", "PaymentResult");
            this.params.put("status", "EXCEPTION");
        }
    }

    public final String getSaleId() {
        String id = this.params.get("id_sale");
        return id != null ? id : "";
    }
}
