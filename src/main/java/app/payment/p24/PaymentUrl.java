/*
 * Gives the address a payment is sent to. toString joins the sandbox or the default base URL with
 * the direct-transaction suffix, using the sandbox flag read from a RequestHolder.
 */
package app.payment.p24;

import static app.payment.p24.util.ApiConstants.DEFAULT_P24_URL;
import static app.payment.p24.util.ApiConstants.SANDBOX_P24_URL;
import static app.payment.p24.util.ApiConstants.TRN_DIRECT_URL_POSTFIX;

public class PaymentUrl {
    private boolean sandbox;

    private PaymentUrl(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public static PaymentUrl of(RequestHolder r) {
        return new PaymentUrl(r.getSandbox());
    }

    @Override
    public String toString() {
        // The flag is copied when of() runs, so calling setSandbox on the holder afterwards does
        // not change an existing PaymentUrl.
        return String.format("%s%s", this.sandbox ? SANDBOX_P24_URL : DEFAULT_P24_URL, TRN_DIRECT_URL_POSTFIX);
    }
}
