package lt.bradavo.tamo.ui.login;

/**
 * Injection entry point for ImpersonateActivity.
 */
public interface ImpersonateActivityInjector {
    /**
     * Fills the injected fields of the given ImpersonateActivity instance.
     */
    void inject(ImpersonateActivity impersonateActivity);
}
