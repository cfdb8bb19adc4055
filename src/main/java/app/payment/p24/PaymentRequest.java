/*
 * Holds the fields of one payment order and turns them into the parameter set sent to the payment
 * service. A caller fills the nested Builder through chained setters. build() runs the Validator
 * checks, then the private constructor copies every builder field into the new request, and only
 * build() calls that constructor. buildParams() reads the stored values back through the getters,
 * adds fixed entries such as the encoding and API version, and adds a signature when a CRC key is
 * present.
 */
package app.payment.p24;

import static app.payment.p24.util.ApiConstants.*;

import android.text.TextUtils;

import app.payment.p24.callback.PaymentCallback;
import app.payment.p24.params.RequestParams;
import app.payment.p24.util.RequestUtils;
import app.payment.p24.util.SdkInfo;

import java.io.Serializable;

public class PaymentRequest implements Serializable {


    public String getZip() {
        return zip;
    }

    /**
     * Creates a new RequestParams on every call and fills it from the getters. Numeric fields
     * become decimal strings, e.g. amount 1999 becomes "1999". Required fields go through put,
     * while optional text such as the description goes through putIfNotEmpty.
     */
    public RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put(KEY_MERCHANT_ID, String.valueOf(this.getMerchantId()));
        params.put(KEY_POS_ID, String.valueOf(this.getMerchantId()));
        params.put(KEY_SESSION_ID, this.getSessionId());
        params.put(KEY_AMOUNT, String.valueOf(this.getAmount()));
        params.put(KEY_CURRENCY, this.getCurrency());
        params.putIfNotEmpty(KEY_DESCRIPTION, this.getDescription());
        params.put(KEY_EMAIL, this.getEmail());
        params.put(KEY_COUNTRY, this.getCountry());

        // For a request made by build(), checkCrc has already rejected a null or empty crc, so
        // this branch runs. The session ID, merchant ID, amount and currency are passed to the
        // signer as strings, together with the CRC key, in the order shown.
        if (!TextUtils.isEmpty(this.getCrc())) {
            String sign = RequestUtils.sign(this.getSessionId(), String.valueOf(this.getMerchantId()), String.valueOf(this.getAmount()), this.getCurrency(), this.getCrc());
            params.put(KEY_SIGN, sign);
        }

        params.putIfNotEmpty(KEY_CLIENT, this.getClient());
        params.putIfNotEmpty(KEY_ADDRESS, this.getAddress());
        params.putIfNotEmpty(KEY_CITY, this.getCity());
        params.putIfNotEmpty(KEY_ZIP, getZip());
        params.putIfNotEmpty(KEY_PHONE, this.getPhone());
        params.putIfNotEmpty(KEY_LANGUAGE, this.getLanguage());
        // A method of 0, which is the builder default, or any negative value is turned into an
        // empty string, so no method ID is passed as a number.
        params.putIfNotEmpty(KEY_METHOD, this.getMethod() > 0 ? String.valueOf(this.getMethod()) : "");
        // The return URL comes from a constant, not from the request, so every request carries the
        // same one.
        params.put(KEY_URL_RETURN, URL_RETURN);
        params.putIfNotEmpty(KEY_URL_STATUS, this.getUrlStatus());
        // String.valueOf of an int never yields an empty string, so a time limit of 0 gives "0"
        // and the default channel of 65 gives "65".
        params.putIfNotEmpty(KEY_TIME_LIMIT, String.valueOf(this.getTimeLimit()));
        params.putIfNotEmpty(KEY_CHANNEL, String.valueOf(this.getChannel()));
        params.putIfNotEmpty(KEY_TRANSFER_LABEL, this.getTransferLabel());
        params.putIfNotEmpty(KEY_METHOD_REF_ID, this.getMethodRefId());
        // These entries do not depend on the request fields and are added with the same values to
        // every parameter set.
        params.put(KEY_MOBILE_LIB, "1");
        params.put(KEY_MOBILE, "1");
        params.put(KEY_ENCODING, "utf-8");
        params.put(KEY_SDK_VERSION, SdkInfo.getVersion());
        params.put(KEY_API_VERSION, "3.2");

        this.getCallback();

        return params;
    }

    /**
     * No setter exists on this class, so once the constructor has copied a value from the Builder,
     * it keeps the value that passed validation.
     */
    private int amount;
    private Builder builder;
    private int merchantId;
    private String crc;
    private String sessionId;
    private String currency;
    private String description;
    private String email;
    private String country;
    private String client;
    private String address;
    private String zip;
    private String city;
    private String phone;
    private String language;
    private int method;
    private String urlStatus;
    private int timeLimit;
    private int channel;
    private int reserved;
    private String transferLabel;
    private String methodRefId;

    /**
     * Copies each builder field into its own field, so later setter calls on the same Builder do
     * not change a request that has already been built.
     */
    private PaymentRequest(Builder builder) {
        this.builder = builder;
        this.merchantId = builder.merchantId;
        this.crc = builder.crc;
        this.sessionId = builder.sessionId;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.description = builder.description;
        this.email = builder.email;
        this.country = builder.country;
        this.client = builder.client;
        this.address = builder.address;
        this.zip = builder.zip;
        this.city = builder.city;
        this.phone = builder.phone;
        this.language = builder.language;
        this.method = builder.method;
        this.urlStatus = builder.urlStatus;
        this.timeLimit = builder.timeLimit;
        this.channel = builder.channel;
        this.reserved = builder.reserved;
        this.transferLabel = builder.transferLabel;
        this.methodRefId = builder.methodRefId;
    }

    public String getAddress() {
        return this.address;
    }

    public int getAmount() {
        return this.amount;
    }

    public int getChannel() {
        return this.channel;
    }

    public String getCity() {
        return this.city;
    }

    public String getClient() {
        return this.client;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCrc() {
        return this.crc;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getMerchantId() {
        return this.merchantId;
    }

    public int getMethod() {
        return this.method;
    }

    public String getMethodRefId() {
        return this.methodRefId;
    }

    public PaymentCallback getCallback() {
        return null;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getTimeLimit() {
        return this.timeLimit;
    }

    public String getTransferLabel() {
        return this.transferLabel;
    }

    public String getUrlStatus() {
        return this.urlStatus;
    }

    /**
     * Collects the order fields through setters that each return this, so calls can be chained
     * before build(). Fields that are never set keep their defaults: language "pl", channel 65,
     * and zero or null for the rest.
     */
    public static final class Builder implements Serializable {

        /**
         * Payment amount
         */
        private int amount;

        /**
         * Language code, e.g. pl - polish
         */
        private String language = "pl";

        /**
         * Customer`s country code (2 characters)
         */
        private String country;

        /**
         * Session identifier (max. 100 characters)
         */
        private String sessionId;

        /**
         * Shop identifier in the Przelewy24
         */
        private int merchantId;

        /**
         * URL to which the answer of transaction result is sent (max 250 characters)
         */
        private String urlStatus;

        /**
         * Currency abbreviation of payment (3 characters)
         */
        private String currency;

        /**
         * CRC key used to sign the request
         */
        private String crc;

        /**
         * Transaction description (max. 1024 characters)
         */
        private String description;

        /**
         * Customer`s e-mail address
         */
        private String email;

        /**
         * Client`s name and surname (optional)
         */
        private String client;

        /**
         * Client`s home address (optional)
         */
        private String address;

        /**
         * Client`s city (optional)
         */
        private String city;

        /**
         * Client`s home post code (optional)
         */
        private String zip;

        /**
         * Client`s phone number (optional)
         */
        private String phone;

        /**
         * Payment method ID (optional)
         */
        private int method;

        /**
         * Description of bank transfer label
         */
        private String transferLabel;

        private String methodRefId;

        private int timeLimit;

        /**
         * Numeric value that enables / disables payment methods
         */
        private int channel = 65;
        private int reserved;

        /**
         * Setters only store the value. Nothing is checked until build(), so an invalid value is
         * reported there and not here.
         */
        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        /**
         * The checks run in this order and stop at the first failure. A builder with merchant ID 0
         * and no e-mail therefore throws the merchant ID error, not the e-mail one. A Builder that
         * throws can be fixed through its setters and built again.
         */
        public PaymentRequest build() {
            Validator.checkMerchantId(this.merchantId);
            Validator.checkCrc(this.crc);
            Validator.checkAmount(this.amount);
            Validator.checkCountry(this.country);
            Validator.checkEmail(this.email);
            Validator.checkCurrency(this.currency);
            Validator.checkDescription(this.description);
            Validator.checkUrlStatus(this.urlStatus);
            Validator.checkSessionId(this.sessionId);

            return new PaymentRequest(this);
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setClient(String client) {
            this.client = client;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setCrc(String crc) {
            this.crc = crc;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setMerchantId(int merchantId) {
            this.merchantId = merchantId;
            return this;
        }


        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setUrlStatus(String urlStatus) {
            this.urlStatus = urlStatus;
            return this;
        }

        public Builder setZip(String zip) {
            this.zip = zip;
            return this;
        }
    }
}
