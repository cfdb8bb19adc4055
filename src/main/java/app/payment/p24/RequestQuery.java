/*
 * Wraps a PaymentRequest so that each toString call rebuilds the parameters with buildParams and
 * formats them with RequestUtils.toQuery.
 */
package app.payment.p24;

import app.payment.p24.util.RequestUtils;

public class RequestQuery {
    private PaymentRequest request;

    private RequestQuery(PaymentRequest request) {
        this.request = request;
    }

    public static RequestQuery of(PaymentRequest request) {
        return new RequestQuery(request);
    }

    @Override
    public String toString() {
        return RequestUtils.toQuery(request.buildParams());
    }
}
