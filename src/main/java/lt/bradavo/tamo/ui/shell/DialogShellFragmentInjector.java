/*
 * Declares the one method through which a component injects a DialogShellFragment.
 */
package lt.bradavo.tamo.ui.shell;

public interface DialogShellFragmentInjector {

  void inject(DialogShellFragment dialogShell);
}
