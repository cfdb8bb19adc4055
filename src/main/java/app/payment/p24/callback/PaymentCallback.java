package app.payment.p24.callback;

/**
 * Receives the outcome of a payment.
 */
public interface PaymentCallback {
}
