/*
 * Shows the order an app follows: build the validated request, wrap it in a holder, set the
 * sandbox flag, then create the URL, and finally render the query from the holder's request.
 */
package app.payment.p24.example;

import app.payment.p24.PaymentRequest;
import app.payment.p24.PaymentUrl;
import app.payment.p24.RequestHolder;
import app.payment.p24.RequestQuery;

/**
 * Builds a request from sample values and prints the sandbox address and the body an app would
 * post to it.
 */
public class Example {
    public static void main(String[] args) {
        // build() throws IllegalArgumentException if any value breaks a check, so nothing after it
        // runs with a bad request.
        PaymentRequest request = new PaymentRequest.Builder()
                .setMerchantId(64195)
                .setCrc("d27e4cb580e9bbfe")
                .setSessionId("order-1001")
                .setAmount(1250)
                .setCurrency("PLN")
                .setDescription("Order 1001")
                .setEmail("jan.kowalski@example.com")
                .setCountry("PL")
                .setClient("Jan Kowalski")
                .setCity("Warszawa")
                .setUrlStatus("https://shop.example.com/p24/status")
                .build();
        // The flag must be set before PaymentUrl.of, because the URL reads it only when it is
        // created.
        RequestHolder holder = RequestHolder.of(request).setSandbox(true);

        System.out.println(PaymentUrl.of(holder));
        System.out.println(RequestQuery.of(holder.getRequest()));
    }
}
