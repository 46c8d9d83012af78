/*
 * Declares the component method that injects an InfoFragment instance.
 */
package lt.bradavo.tamo.ui.subscription;

public interface InfoFragmentInjector {

  void inject(InfoFragment infoFragment);
}
