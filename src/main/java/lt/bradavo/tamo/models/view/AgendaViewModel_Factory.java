/*
 * Builds AgendaViewModel instances for dependency injection, taking an EventRepository from the
 * provider on each get() call and passing it to the constructor.
 */
package lt.bradavo.tamo.models.view;

import javax.inject.Provider;

import lt.bradavo.tamo.data.cache.EventRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgendaViewModel_Factory implements Provider {
  private final Provider<EventRepository> agendaRepositoryProvider;

  public AgendaViewModel_Factory(Provider<EventRepository> agendaRepositoryProvider) {
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public AgendaViewModel get() {
    // Each call makes a new AgendaViewModel with a freshly provided repository; no instance is
    // cached.
    return newInstance(agendaRepositoryProvider.get());
  }

  public static AgendaViewModel_Factory create(Provider<EventRepository> agendaRepositoryProvider) {
    return new AgendaViewModel_Factory(agendaRepositoryProvider);
  }

  public static AgendaViewModel newInstance(EventRepository agendaRepository) {
    return new AgendaViewModel(agendaRepository);
  }
}
