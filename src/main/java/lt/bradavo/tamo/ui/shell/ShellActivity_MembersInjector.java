/*
 * Writes the given ActionBus into ShellActivity's actionBus field for onStart.
 */
package lt.bradavo.tamo.ui.shell;

import lt.bradavo.tamo.utils.dispatcher.ActionBus;

public final class ShellActivity_MembersInjector
  {

  public static void injectDispatcher(ShellActivity instance, ActionBus actionBus)
    {
    instance.actionBus = actionBus;
    }
  }
