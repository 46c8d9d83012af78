/*
 * Assigns AwardsFragment's dispatcher and dataStore fields from the passed values, one static
 * setter each, with no state of its own and no required order.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Static setters for AwardsFragment's protected fields.
 */
public final class AwardsFragmentMembersInjector {
  public static void injectDispatcher(AwardsFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectDataStore(AwardsFragment instance,
      CachedRepository dataStore) {
    instance.dataStore = dataStore;
  }
}
