/*
 * Collects gateway parameters as an insertion-ordered map, so anything built from it keeps the put
 * order; null or empty optional values are simply left out.
 */
package app.payment.p24.params;

import android.text.TextUtils;

import java.util.LinkedHashMap;

/**
 * The gateway's parameters by name, in the order they were put.
 */
public class RequestParams extends LinkedHashMap<String, String> {

    /**
     * Stores the value only when it is neither null nor empty.
     */
    public void putIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            put(key, value);
        }
    }
}
