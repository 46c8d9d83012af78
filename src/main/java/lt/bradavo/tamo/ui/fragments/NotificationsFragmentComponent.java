/*
 * Declares the entry point that fills a NotificationsFragment's injected fields.
 */
package lt.bradavo.tamo.ui.fragments;

public interface NotificationsFragmentComponent {
    void inject(NotificationsFragment fragment);
}
