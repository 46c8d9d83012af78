/*
 * Static setters that place a CachedRepository and an ActionDispatcher into a MessageBoxFragment's
 * protected fields, which this same-package class can reach directly.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class MessageBoxFragmentInjector {
  public static void injectDispatcher(MessageBoxFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectRepository(MessageBoxFragment instance,
      CachedRepository repository) {
    instance.repository = repository;
  }
}
