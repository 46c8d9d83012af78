/*
 * Static setter that puts the given ActionDispatcher into a DialogShellFragment's dispatcher
 * field.
 */
package lt.bradavo.tamo.ui.shell;

import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class ShellMembersInjector {
  public static void injectDispatcher(DialogShellFragment instance, ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
