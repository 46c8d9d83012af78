/*
 * Declares the one entry point that fills the injected fields of a DebugFragment.
 */
package lt.bradavo.tamo.ui.fragments;

public interface DebugFragmentComponent {
    void inject(DebugFragment fragment);
}
