/*
 * Declares a single inject method that takes a MessageComposeFragment.
 */
package lt.bradavo.tamo.ui.fragments;

public interface MessageComposeInjector
{
	void inject(MessageComposeFragment fragment);
}
