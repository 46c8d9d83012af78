/*
 * Static setters that write MoreFragment's dispatcher, data store and settings fields, one field
 * per call. Each call overwrites the field with the value given.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Static setters for MoreFragment's protected fields.
 */
public final class MoreFragmentMembersInjector {
  public static void injectDispatcher(MoreFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectDataStore(MoreFragment instance,
      CachedRepository dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * The settings field takes a MessageApi, which is stored exactly as passed.
   */
  public static void injectSettings(MoreFragment instance,
      MessageApi settings) {
    instance.settings = settings;
  }
}
