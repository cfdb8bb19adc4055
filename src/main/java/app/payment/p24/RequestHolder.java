/*
 * Pairs a PaymentRequest with a sandbox flag. The flag starts false, and setSandbox returns the
 * holder so it can be chained after of().
 */
package app.payment.p24;

public class RequestHolder {
    private boolean sandbox;
    private PaymentRequest request;

    private RequestHolder(PaymentRequest r) {
        this.request = r;
    }

    public static RequestHolder of(PaymentRequest paymentRequest) {
        return new RequestHolder(paymentRequest);
    }

    public PaymentRequest getRequest() {
        return request;
    }

    public boolean getSandbox() {
        return sandbox;
    }

    public RequestHolder setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
        return this;
    }
}
