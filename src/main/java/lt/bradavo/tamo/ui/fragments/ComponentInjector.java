/*
 * Declares a single inject method that takes a RatingsFragment to fill.
 */
package lt.bradavo.tamo.ui.fragments;

public interface ComponentInjector
{
	void inject(RatingsFragment fragment);
}
