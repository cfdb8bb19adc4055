/*
 * Provides the static checks that Builder.build() runs before a PaymentRequest exists. Each check
 * returns normally when its value is acceptable and otherwise throws IllegalArgumentException with
 * a message naming the field. TextUtils.isEmpty treats null and "" alike, so the checks that test
 * it first never call length() on null.
 */
package app.payment.p24;

import android.text.TextUtils;

class Validator {
    /**
     * Zero and negative IDs are rejected, so 0 fails and 1 passes.
     */
    public static void checkMerchantId(int id) {
        if (id <= 0) throw new IllegalArgumentException(String.format("Incorrect merchant ID: \"%d\"", id));
    }

    public static void checkCrc(String crc) {
        if (TextUtils.isEmpty(crc)) throw new IllegalArgumentException("CRC is empty");
    }

    /**
     * The amount must be at least 1, so 0 or a negative amount stops the build.
     */
    public static void checkAmount(int amount) {
        if (amount <= 0) throw new IllegalArgumentException(String.format("Incorrect amount: \"%d\"", amount));
    }

    /**
     * Requires exactly three characters, so "PLN" passes while "PL" or "EURO" throw. Only the
     * length is checked, not the letters.
     */
    public static void checkCurrency(String currency) {
        if (TextUtils.isEmpty(currency)) {
            throw new IllegalArgumentException("Currency is null");
        }
        if (currency.length() != 3) {
            throw new IllegalArgumentException(String.format("Currency does not contains %d characters", 3));
        }
    }

    /**
     * Requires exactly two characters, e.g. "PL".
     */
    public static void checkCountry(String country) {
        if (TextUtils.isEmpty(country)) {
            throw new IllegalArgumentException("Country is null");
        }
        if (country.length() != 2) {
            throw new IllegalArgumentException(String.format("Country does not contains %d characters", 2));
        }
    }

    /**
     * Accepts up to 50 characters inclusive, so 51 throws. Only presence and length are checked,
     * not the address format.
     */
    public static void checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            throw new IllegalArgumentException("Email is null");
        }
        if (email.length() > 50) {
            throw new IllegalArgumentException(String.format("Email too long, max %d characters", 50));
        }
    }

    /**
     * The description is optional: null or empty passes. A 1024-character text passes and 1025
     * throws.
     */
    public static void checkDescription(String description) {
        if (!TextUtils.isEmpty(description)) {
            if (description.length() > 1024) {
                throw new IllegalArgumentException(String.format("Description too long, max %d characters", 1024));
            }
        }
    }

    /**
     * The session ID is required and may be 1 to 100 characters long.
     */
    public static void checkSessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            throw new IllegalArgumentException("Session ID is null");
        }
        if (sessionId.length() > 100) {
            throw new IllegalArgumentException(String.format("Session ID longer than %d characters", 100));
        }
    }

    public static void checkUrlStatus(String urlStatus) {
        if (TextUtils.isEmpty(urlStatus)) {
            return;// nullable
        }
        if (urlStatus.length() > 250) {
            throw new IllegalArgumentException(String.format("P24 url status too long, max %d characters", 250));
        }

        if (!urlStatus.startsWith("http://")) {
            if (!urlStatus.startsWith("https://")) {
                throw new IllegalArgumentException("P24UrlStatus must start with http:// or https://");
            }
        }
    }
}
