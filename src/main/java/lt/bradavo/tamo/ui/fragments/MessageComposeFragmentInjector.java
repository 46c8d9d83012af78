/*
 * Declares a single injection method that takes a ScheduleFragment.
 */
package lt.bradavo.tamo.ui.fragments;

public interface MessageComposeFragmentInjector {

	void injectMessageComposeFragment(ScheduleFragment fragment);
}
