/*
 * Declares the component method that injects a PaymentFragment instance.
 */
package lt.bradavo.tamo.ui.subscription;

public interface PaymentFragmentInjector {

  void inject(PaymentFragment paymentFragment);
}
