package lt.bradavo.tamo;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * The app's one action bus, the same instance ActionDispatcher.getInstance() returns to the code
 * outside the graph.
 */
public final class ActionDispatcherProvider {

    private ActionDispatcherProvider() {
    }

    public static ActionDispatcher provide() {
        // No new instance: the graph and getInstance() callers share one bus.
        return ActionDispatcher.getInstance();
    }
}
