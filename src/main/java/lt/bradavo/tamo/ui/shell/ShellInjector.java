/*
 * The type ShellActivity's Hilt component is cast to for injectShell.
 */
package lt.bradavo.tamo.ui.shell;

public interface ShellInjector
  {
  void injectShell(ShellActivity shellActivity);
  }
