/*
 * Static setters for PeriodAssessmentsFragment's protected dispatcher, provider and repository
 * fields. Each one assigns its argument directly, so the fields stay unset until these setters are
 * called.
 */
package lt.bradavo.tamo.ui.fragments;

import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.NonNullContext;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public final class PeriodAssessmentsFragmentMembersInjector {
  public static void injectDispatcher(PeriodAssessmentsFragment instance,
      ActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectProvider(PeriodAssessmentsFragment instance,
      NonNullContext provider) {
    instance.provider = provider;
  }

  public static void injectRepository(PeriodAssessmentsFragment instance,
      CachedRepository repository) {
    instance.repository = repository;
  }
}
