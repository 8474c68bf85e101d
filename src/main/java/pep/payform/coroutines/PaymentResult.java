package pep.payform.coroutines;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import app.logarchive.LogManager;

/**
 * Result fields parsed from a payment query string; every known key defaults to an empty string.
 */
public final class PaymentResult {
    public boolean failed;
    public final java.util.HashMap<String, String> params =
            new java.util.HashMap<String, String>(g0.g_2.i(15));

    /**
     * Parsed keys overwrite the defaults and unknown keys are added, e.g.
     * "status=OK&amount=10%2E5" gives status "OK", amount "10.5"; keys stay encoded, values are
     * UTF-8 decoded.
     */
    public final void parseQuery(String query) throws UnsupportedEncodingException {
        Iterable iterableValue = id.m_2.u0(query, new String[]{"&"});
        List query2 = new ArrayList(qc.h_2.P(iterableValue));

        for (Object obj : iterableValue) {
            query2.add(id.m_2.u0((String) obj, new String[]{"="}));
        }

        for (java.util.List value : (ArrayList<java.util.List>) query2) {
            java.util.HashMap<String, String> map = this.params;
            Object key = qc.m_2.W(value);
            Object decodedValue = java.net.URLDecoder.decode((String) value.get(1), "UTF-8");
            map.put((String) key, (String) decodedValue);
        }
    }

    public PaymentResult(String query, LogManager logManager) {
        Object[] pairs = new Object[]{
                new pc.e_2<>("status", ""),
                new pc.e_2<>("amount", ""),
                new pc.e_2<>("currency", ""),
                new pc.e_2<>("description", ""),
                new pc.e_2<>("hash", ""),
                new pc.e_2<>("id_sale", ""),
                new pc.e_2<>("id_token", ""),
                new pc.e_2<>("id_error", ""),
                new pc.e_2<>("error_code", ""),
                new pc.e_2<>("error_text", ""),
                new pc.e_2<>("id_authorization", ""),
                new pc.e_2<>("customer_id", ""),
                new pc.e_2<>("timestamp", ""),
                new pc.e_2<>("fraud_score", ""),
                new pc.e_2<>("avs_result", "")
        };
        for (Object obj : pairs) {
            @SuppressWarnings("unchecked")
            pc.e_2<String, String> pair = (pc.e_2<String, String>) obj;
            this.params.put(pair.q, pair.r);
        }

        // Pairs put before a parse error stay in the map; any exception marks the result failed
        // and forces status to EXCEPTION.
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
        // Never returns null, so callers can compare the sale id directly.
        return id != null ? id : "";
    }
}
