package lt.bradavo.tamo.utils.dispatcher;

/**
 * {@link ActionDispatcher2} for listeners that take actions in {@link ActionListener#handleAction}.
 */
public class ActionRegistration extends ActionDispatcher2 {

    public static ActionRegistration register(ActionDispatcher dispatcher, ActionListener listener) {
        return new ActionRegistration(dispatcher, listener);
    }

    private ActionRegistration(ActionDispatcher dispatcher, ActionListener listener) {
        super(dispatcher, listener);
    }

    public interface ActionListener extends ActionDispatcher2.ActionListener {
        void handleAction(Action action);

        @Override
        default void onAction(Action action) {
            handleAction(action);
        }
    }

}
