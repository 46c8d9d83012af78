/*
 * Writes the given ActionBus into MessageShellActivity's actionBus field, which onStart subscribes
 * to.
 */
package lt.bradavo.tamo.ui.shell;

import lt.bradavo.tamo.utils.dispatcher.ActionBus;

public final class MessageShellActivity_MembersInjector
  {

  public static void injectDispatcher(MessageShellActivity instance, ActionBus actionBus)
    {
    instance.actionBus = actionBus;
    }
  }
