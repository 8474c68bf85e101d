package app.googlepay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logarchive.LogManager;

/**
 * The Google Pay request parts the app builds on (the component's and the buy screen's
 * paymentUtils). baseRequest carries the API version every request to the Pay API starts with;
 * the component adds "allowedPaymentMethods" to this same
 * object when it builds the isReadyToPay request, so one instance is shared. Failures while
 * building are logged through logRepository by the caller.
 */
public final class GooglePayRequest {
    public final LogManager logRepository;
    public final JSONObject baseRequest;

    public GooglePayRequest(LogManager logRepository) {
        this.logRepository = logRepository;
        JSONObject request = new JSONObject();
        try {
            request.put("apiVersion", 2);
            request.put("apiVersionMinor", 0);
        } catch (JSONException e) {
            // put only throws for a null name or a non-finite number, neither of which occurs here.
            throw new IllegalStateException(e);
        }
        this.baseRequest = request;
    }

    /**
     * The card payment method accepted by the app: cards of the two networks the payment operator
     * takes, authenticated either by the plain card number or by a device token (3-D Secure
     * cryptogram).
     */
    public JSONObject baseCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"));
        parameters.put("allowedCardNetworks", new JSONArray().put("MASTERCARD").put("VISA"));
        JSONObject method = new JSONObject();
        method.put("type", "CARD");
        method.put("parameters", parameters);
        return method;
    }
}
