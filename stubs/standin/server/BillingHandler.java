/*
 * Stand-in for the app's billing service ({BILLING}, service/billing/service.billing.config.properties):
 * this stand-in never takes payment, so every account stays unpaid. getSubscription answers OK
 * with no subscription for the charge account it names; purchase answers PaymentError (163318)
 * and cancel NoActiveProduct (163317), both codes of app.billing.service.error.BillingErrorCode.
 * A body that is not a billing request (no charge_account) is answered InvalidRequest (16400).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class BillingHandler implements HttpHandler {
    static final int OK = 16200;
    static final int INVALID_REQUEST = 16400;
    static final int NO_ACTIVE_PRODUCT = 163317;
    static final int PAYMENT_ERROR = 163318;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        String account = null;
        String sku = null;
        try {
            JsonObject body = JsonParser.parseString(request.bodyText()).getAsJsonObject();
            if (body.has("charge_account") && body.get("charge_account").isJsonObject()) {
                JsonObject chargeAccount = body.getAsJsonObject("charge_account");
                account = chargeAccount.has("id") && !chargeAccount.get("id").isJsonNull()
                        ? chargeAccount.get("id").getAsString() : "";
            }
            if (body.has("sku") && !body.get("sku").isJsonNull()) {
                sku = body.get("sku").getAsString();
            }
        } catch (RuntimeException e) {
            account = null;
        }
        JsonObject answer = new JsonObject();
        if (account == null) {
            answer.add("status", status(INVALID_REQUEST, "not a billing request"));
        } else if (request.path.endsWith("/getSubscription")) {
            answer.add("status", status(OK, "OK"));
            answer.add("subscriptions", new com.google.gson.JsonArray());
            // A stable billing user id per charge account.
            answer.addProperty("user_id", (account.hashCode() & 0x7fffffffL) + 1);
        } else if (request.path.endsWith("/purchase")) {
            answer.add("status", status(PAYMENT_ERROR, "No payment method for " + sku + " on this account"));
        } else if (request.path.endsWith("/cancel")) {
            answer.add("status", status(NO_ACTIVE_PRODUCT, "No active subscription for " + sku));
        } else {
            answer.add("status", status(INVALID_REQUEST, "unknown billing call " + request.path));
        }
        StandInServer.send(exchange, 200, "application/json", answer.toString());
    }

    /** Both keys: BaseServiceResponse reads "status", BillingBaseResponse "code". */
    static JsonObject status(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("status", code);
        status.addProperty("code", code);
        status.addProperty("message", message);
        return status;
    }
}
