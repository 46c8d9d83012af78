/*
 * Declares one callback that receives a MessageBoxFragment once it is ready.
 */
package lt.bradavo.tamo.ui.fragments;

public interface MessageBoxListener {
    void onMessageBoxReady(MessageBoxFragment fragment);
}
