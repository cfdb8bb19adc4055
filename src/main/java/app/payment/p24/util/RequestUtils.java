/*
 * Turns request values into the two strings the gateway needs: a signature over chosen values in a
 * fixed order, and a form-encoded body built from the parameter map.
 */
package app.payment.p24.util;

import app.payment.p24.params.RequestParams;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.StringJoiner;

public final class RequestUtils {

    private RequestUtils() {
    }

    /**
     * The gateway's signature: the lower-case hex MD5 of the values joined by "|", in the order
     * given.
     */
    public static String sign(String... values) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.join("|", values).getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, digest) reads the bytes as a positive number, and %032x pads to 32
            // digits, so a digest whose first byte is 0x0a keeps its leading zero.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 must exist on every Java platform, so this is not expected; it is rethrown
            // unchecked so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parameters as URL-encoded key=value pairs joined by "&", in the parameters' order.
     */
    public static String toQuery(RequestParams params) {
        StringJoiner query = new StringJoiner("&");
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Form encoding turns a space into "+", "&" into "%26" and "@" into "%40"; a null
            // value would throw, which putIfNotEmpty keeps out.
            query.add(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8) + "="
                    + URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return query.toString();
    }
}
