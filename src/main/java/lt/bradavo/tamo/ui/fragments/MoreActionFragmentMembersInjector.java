/*
 * Static setters that write MoreActionFragment's two injected fields directly. Each call
 * overwrites the field without checking, and eventSource is stored in dispatcherEvents.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class MoreActionFragmentMembersInjector {
    public static void injectEventSource(MoreActionFragment fragment, MessageApi eventSource) {
        fragment.dispatcherEvents = eventSource;
    }

    public static void injectDispatcher(MoreActionFragment fragment, ActionDispatcher dispatcher) {
        fragment.dispatcher = dispatcher;
    }
}
