/*
 * Tests PaymentRequest's building and validation, its conversion to gateway parameters, the
 * encoded query RequestQuery produces, and how PaymentUrl picks its base. Every case starts from
 * valid(), a builder that passes every check, and changes one or two setters. failure() builds
 * that variant and returns the exception message, so the tests pin both the exact wording and
 * which check fires first.
 */
package app.payment.p24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.payment.p24.params.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.UnaryOperator;

/**
 * RequestParams calls android.text.TextUtils, whose stubs in the plain Android jar throw under
 * ordinary JUnit, so the Robolectric runner is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest {

    /**
     * The smallest set of fields that passes build(); optional fields stay unset unless a test
     * sets them.
     */
    private static PaymentRequest.Builder valid() {
        return new PaymentRequest.Builder().setMerchantId(1).setCrc("c").setSessionId("s")
                .setAmount(5).setCurrency("PLN").setEmail("a@b.pl").setCountry("PL");
    }

    /**
     * Builds strings of an exact length for bound checks, e.g. chars(51) is one over the email
     * limit of 50.
     */
    private static String chars(int count) {
        return "x".repeat(count);
    }

    /**
     * Fails the test if build() succeeds or throws another type.
     */
    private static String failure(UnaryOperator<PaymentRequest.Builder> change) {
        return assertThrows(IllegalArgumentException.class, () -> change.apply(valid()).build()).getMessage();
    }

    @Test
    public void buildKeepsGoodValuesAndRejectsBadField() {
        PaymentRequest request = valid().setDescription("Order 7").setCity("Gdańsk").build();

        assertEquals(1, request.getMerchantId());
        assertEquals("s", request.getSessionId());
        assertEquals(5, request.getAmount());
        assertEquals("PLN", request.getCurrency());
        assertEquals("Order 7", request.getDescription());
        assertEquals("Gdańsk", request.getCity());
        // A null required field gets its own message, not the length message that a wrong-sized
        // currency gets.
        assertEquals("Currency is null", failure(b -> b.setCurrency(null)));
    }

    @Test
    public void buildParamsNamesFieldsSignsAndAddsFixedValues() {
        RequestParams params = valid().setDescription("Order 7").setClient("Jan").build().buildParams();

        assertEquals("1", params.get("p24_merchant_id"));
        // No POS ID is set, so the one sent matches the merchant ID.
        assertEquals("1", params.get("p24_pos_id"));
        assertEquals("s", params.get("p24_session_id"));
        assertEquals("5", params.get("p24_amount"));
        assertEquals("PLN", params.get("p24_currency"));
        assertEquals("Order 7", params.get("p24_description"));
        assertEquals("a@b.pl", params.get("p24_email"));
        assertEquals("PL", params.get("p24_country"));
        assertEquals("Jan", params.get("p24_client"));
        // Language is never set, so "pl" is a default.
        assertEquals("pl", params.get("p24_language"));
        // The query test expects this same hash with a different description and email, so neither
        // field is signed.
        assertEquals("74954c821c73f48657524bad70209619", params.get("p24_sign"));
        assertEquals("https://example.com/p24/return", params.get("p24_url_return"));
        assertEquals("3.2", params.get("p24_api_version"));
        assertEquals("utf-8", params.get("p24_encoding"));
        assertEquals("1", params.get("p24_mobile_lib"));
        assertEquals("1", params.get("p24_mobile"));
        assertEquals("1.0.0", params.get("p24_sdk_version"));
    }

    @Test
    public void queryJoinsEncodedPairsInParameterOrder() {
        // The "+", "@" and "&" are there to exercise form encoding.
        PaymentRequest request = valid().setEmail("a+b@c.pl").setDescription("Tea & cake").build();

        // Pairs follow put order, and the unset time limit 0 and channel 65 are still sent.
        assertEquals("p24_merchant_id=1&p24_pos_id=1&p24_session_id=s&p24_amount=5&p24_currency=PLN"
                + "&p24_description=Tea+%26+cake&p24_email=a%2Bb%40c.pl&p24_country=PL"
                + "&p24_sign=74954c821c73f48657524bad70209619&p24_language=pl"
                + "&p24_url_return=https%3A%2F%2Fexample.com%2Fp24%2Freturn&p24_time_limit=0&p24_channel=65"
                + "&p24_mobile_lib=1&p24_mobile=1&p24_encoding=utf-8&p24_sdk_version=1.0.0&p24_api_version=3.2",
                RequestQuery.of(request).toString());
    }

    @Test
    public void urlFollowsSandboxFlagReadAtCreation() {
        RequestHolder holder = RequestHolder.of(valid().build());
        PaymentUrl production = PaymentUrl.of(holder);
        // setSandbox returns the same holder, so this URL sees the flag as true.
        PaymentUrl sandbox = PaymentUrl.of(holder.setSandbox(true));
        // Clearing the flag afterwards must not change either URL, which shows each one reads the
        // flag only when created.
        holder.setSandbox(false);

        assertEquals("https://secure.przelewy24.pl/trnDirect", production.toString());
        assertEquals("https://sandbox.przelewy24.pl/trnDirect", sandbox.toString());
    }

    @Test
    public void validatorBoundsThroughBuild() {
        assertEquals("Incorrect merchant ID: \"0\"", failure(b -> b.setMerchantId(0)));
        assertEquals("Incorrect amount: \"0\"", failure(b -> b.setAmount(0)));
        assertEquals("CRC is empty", failure(b -> b.setCrc("")));
        assertEquals("Country does not contains 2 characters", failure(b -> b.setCountry("P")));
        // Both sides of the exact-length rule are checked: one character short and one over.
        assertEquals("Country does not contains 2 characters", failure(b -> b.setCountry("POL")));
        assertEquals("Email too long, max 50 characters", failure(b -> b.setEmail(chars(51))));
        assertEquals("Currency does not contains 3 characters", failure(b -> b.setCurrency("PL")));
        assertEquals("Currency does not contains 3 characters", failure(b -> b.setCurrency("PLNX")));
        assertEquals("Description too long, max 1024 characters", failure(b -> b.setDescription(chars(1025))));
        assertEquals("Session ID longer than 100 characters", failure(b -> b.setSessionId(chars(101))));
        assertEquals("P24UrlStatus must start with http:// or https://", failure(b -> b.setUrlStatus("ftp://a.pl")));
        assertEquals("P24 url status too long, max 250 characters",
                failure(b -> b.setUrlStatus("https://" + chars(243))));

        // The exact limits pass, and empty optional values pass too; an empty status URL skips the
        // prefix rule.
        valid().setEmail(chars(50)).setDescription("").setUrlStatus("").build();
        valid().setUrlStatus("http://a.pl/status").build();
    }

    @Test
    public void firstFailingCheckInBuildOrderWins() {
        // Each pair breaks two fields: merchant ID and CRC are checked before amount, and email
        // before session ID.
        assertEquals("Incorrect merchant ID: \"0\"", failure(b -> b.setAmount(0).setMerchantId(0)));
        assertEquals("CRC is empty", failure(b -> b.setAmount(0).setCrc(null)));
        assertEquals("Email is null", failure(b -> b.setSessionId(null).setEmail(null)));
    }

    @Test
    public void buildParamsLeavesOutEmptyOptionalsAndSendsDefaults() {
        // An empty string and a null are both treated as absent.
        RequestParams params = valid().setDescription("").setClient("").setZip(null).build().buildParams();

        for (String key : new String[]{"p24_description", "p24_client", "p24_address", "p24_city",
                "p24_zip", "p24_phone", "p24_method", "p24_url_status", "p24_transfer_label", "p24_method_ref_id"}) {
            assertFalse(key, params.containsKey(key));
        }
        // These two are sent even when never set.
        assertEquals("0", params.get("p24_time_limit"));
        assertEquals("65", params.get("p24_channel"));
    }
}
