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

    /**
     * The payment gateway and the merchant id at that gateway that Google Pay tokenizes the card
     * for; both come from the app's settings and stay null until they are set there.
     */
    public String gateway;
    public String gatewayMerchantId;

    /**
     * The full PaymentDataRequest JSON for a charge of price (decimal with a dot, e.g. "25.00") in
     * PLN: the base request, the card method with its tokenization and the final total. Null when
     * the gateway is not configured or the request can't be built (logged), so no payment sheet
     * opens.
     */
    public JSONObject createPaymentDataRequest(String price) {
        if (gateway == null || gatewayMerchantId == null) {
            logRepository.error("createPaymentDataRequest: payment gateway not configured", null);
            return null;
        }
        try {
            JSONObject tokenization = new JSONObject();
            tokenization.put("type", "PAYMENT_GATEWAY");
            tokenization.put("parameters", new JSONObject()
                    .put("gateway", gateway)
                    .put("gatewayMerchantId", gatewayMerchantId));
            JSONObject cardMethod = baseCardPaymentMethod();
            cardMethod.put("tokenizationSpecification", tokenization);

            JSONObject transactionInfo = new JSONObject();
            transactionInfo.put("totalPrice", price);
            transactionInfo.put("totalPriceStatus", "FINAL");
            transactionInfo.put("countryCode", "PL");
            transactionInfo.put("currencyCode", "PLN");

            JSONObject request = new JSONObject(baseRequest.toString());
            request.put("allowedPaymentMethods", new JSONArray().put(cardMethod));
            request.put("transactionInfo", transactionInfo);
            return request;
        } catch (JSONException e) {
            logRepository.error("createPaymentDataRequest: " + e.getMessage(), null);
            return null;
        }
    }
}
