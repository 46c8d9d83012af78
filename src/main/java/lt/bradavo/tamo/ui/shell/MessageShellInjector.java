/*
 * The type the activity's Hilt component is cast to for injecting MessageShellActivity.
 */
package lt.bradavo.tamo.ui.shell;

public interface MessageShellInjector
  {
  void injectMessageShell(MessageShellActivity messageShellActivity);
  }
