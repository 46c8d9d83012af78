/*
 * Callback that hands an AwardsFragment instance to its implementer.
 */
package lt.bradavo.tamo.ui.fragments;

public interface AwardsCallback {
    void onAwardsScreen(AwardsFragment awards);
}
