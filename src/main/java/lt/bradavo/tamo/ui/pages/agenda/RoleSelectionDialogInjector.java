package lt.bradavo.tamo.ui.pages.agenda;

/**
 * Supplies dependencies to RoleSelectionDialog; obtained from the fragment's component.
 */
public interface RoleSelectionDialogInjector {
    void inject(RoleSelectionDialog dialog);
}
