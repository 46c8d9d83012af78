/*
 * Declares a single injection method for SettingsFragment.
 */
package lt.bradavo.tamo.ui.fragments;

public interface SettingsFragmentInjector {

	void injectSettingsFragment(SettingsFragment fragment);
}
