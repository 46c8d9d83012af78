/*
 * Two static setters that store a dispatcher and a data store into WorkFragment's fields. Like
 * MoreFragmentMembersInjector, they check neither null nor repeated calls.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Static setters for WorkFragment's protected fields.
 */
public final class WorkFragmentMembersInjector {
  public static void injectDispatcher(WorkFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectDataStore(WorkFragment instance,
      CachedRepository dataStore) {
    instance.dataStore = dataStore;
  }
}
