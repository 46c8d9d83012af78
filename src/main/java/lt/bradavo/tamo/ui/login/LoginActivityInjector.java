package lt.bradavo.tamo.ui.login;

/**
 * Injection entry point for LoginActivity.
 */
public interface LoginActivityInjector {
    /**
     * Fills the injected fields of the given LoginActivity instance.
     */
    void inject(LoginActivity loginActivity);
}
