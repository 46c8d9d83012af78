/*
 * Declares a single injection method for MessageReadFragment.
 */
package lt.bradavo.tamo.ui.fragments;

public interface MessageReadFragmentInjector {

	void injectMessageReadFragment(MessageReadFragment fragment);
}
