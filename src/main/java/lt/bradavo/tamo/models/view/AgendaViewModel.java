/*
 * Exposes the event repository's agenda streams to screens. Each repository call is subscribed on
 * the RxJava computation scheduler, and its results are delivered on the Android main thread. Day,
 * event and summary queries are wrapped as LiveData through LiveDataReactiveStreams, so the
 * upstream subscription follows the observer's lifecycle. The month list is returned as a plain
 * Flowable that the caller subscribes to. refreshEvents starts a forced week load and does not
 * return its result.
 */
package lt.bradavo.tamo.models.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.List;

import lt.bradavo.tamo.data.cache.EventRepository;
import lt.bradavo.tamo.models.data.DayBadge;
import lt.bradavo.tamo.models.data.DayEvents;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.response.PeriodSummaryResponse;

public class AgendaViewModel extends ViewModel {

    private EventRepository agendaRepository;

    public AgendaViewModel(EventRepository agendaRepository) {
        this.agendaRepository = agendaRepository;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * The Disposable from subscribe() is not kept, so nothing in this class cancels the forced
     * week load. Any values it emits are ignored here.
     */
    public void refreshEvents(LocalDate date) {
        agendaRepository.dayEventsWeekForced(date)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Nothing runs until the caller subscribes. The caller owns that subscription and has to
     * dispose it.
     */
    public Flowable<List<Event>> getAllDayEventsFlowable(LocalDate date) {
        return agendaRepository.monthEventList(date)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * fromPublisher subscribes when the LiveData gains an active observer and cancels when it
     * loses all of them. Each call builds a separate pipeline and returns a new LiveData rather
     * than updating an earlier one.
     */
    public LiveData<DayBadge> getBadge(LocalDate date) {
        return LiveDataReactiveStreams.fromPublisher(agendaRepository.dayBadgeForDate(date)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    public LiveData<DayEvents> getEvents(LocalDate date) {
        return LiveDataReactiveStreams.fromPublisher(agendaRepository.eventsForDate(date)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    public LiveData<Event> getEvent(LocalDate date, long eventId) {
        return LiveDataReactiveStreams.fromPublisher(agendaRepository.eventForId(date, eventId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    public LiveData<Event> getEvent(ZonedDateTime zonedDateTime) {
        return LiveDataReactiveStreams.fromPublisher(agendaRepository.eventAtTime(zonedDateTime)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * distinctUntilChanged drops a summary that equals the previous one before the thread hop, so
     * observers are not notified again with the same data.
     */
    public LiveData<PeriodSummaryResponse> getPeriodSummaries(LocalDate date, long eventId) {
        return LiveDataReactiveStreams.fromPublisher(agendaRepository.periodSummaryForEventOn(date, eventId)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()));
    }

}
