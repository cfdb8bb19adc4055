/*
 * Holds the gateway's form field names, its production and sandbox base addresses, and the return
 * address sent with every request. The keys are the exact names the gateway reads, and the test
 * checks the parameters and query by these literal strings, so renaming one changes what is sent.
 * The transaction address is a base followed directly by the postfix.
 */
package app.payment.p24.util;

/**
 * The gateway's form field names and addresses.
 */
public final class ApiConstants {
    /**
     * Each value is the field name used on the wire and as the map key in RequestParams; only the
     * constant's name is free to change.
     */
    public static final String KEY_MERCHANT_ID = "p24_merchant_id";
    public static final String KEY_POS_ID = "p24_pos_id";
    public static final String KEY_SESSION_ID = "p24_session_id";
    public static final String KEY_AMOUNT = "p24_amount";
    public static final String KEY_CURRENCY = "p24_currency";
    public static final String KEY_DESCRIPTION = "p24_description";
    public static final String KEY_EMAIL = "p24_email";
    public static final String KEY_COUNTRY = "p24_country";
    public static final String KEY_SIGN = "p24_sign";
    public static final String KEY_CLIENT = "p24_client";
    public static final String KEY_ADDRESS = "p24_address";
    public static final String KEY_CITY = "p24_city";
    public static final String KEY_ZIP = "p24_zip";
    public static final String KEY_PHONE = "p24_phone";
    public static final String KEY_LANGUAGE = "p24_language";
    public static final String KEY_METHOD = "p24_method";
    public static final String KEY_URL_RETURN = "p24_url_return";
    public static final String KEY_URL_STATUS = "p24_url_status";
    public static final String KEY_TIME_LIMIT = "p24_time_limit";
    public static final String KEY_CHANNEL = "p24_channel";
    public static final String KEY_TRANSFER_LABEL = "p24_transfer_label";
    public static final String KEY_METHOD_REF_ID = "p24_method_ref_id";
    public static final String KEY_MOBILE_LIB = "p24_mobile_lib";
    public static final String KEY_MOBILE = "p24_mobile";
    public static final String KEY_ENCODING = "p24_encoding";
    public static final String KEY_SDK_VERSION = "p24_sdk_version";
    public static final String KEY_API_VERSION = "p24_api_version";

    /**
     * Both bases end in a slash because the postfix has none, so plain concatenation yields a
     * valid path such as the sandbox base followed by trnDirect.
     */
    public static final String DEFAULT_P24_URL = "https://secure.przelewy24.pl/";
    public static final String SANDBOX_P24_URL = "https://sandbox.przelewy24.pl/";
    public static final String TRN_DIRECT_URL_POSTFIX = "trnDirect";

    /**
     * Where the gateway sends the payer back once the payment ends.
     */
    public static final String URL_RETURN = "https://example.com/p24/return";

    /**
     * Private so the class is never instantiated; it only carries constants.
     */
    private ApiConstants() {
    }
}
