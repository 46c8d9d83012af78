/*
 * Serves event data for each role emitted by RoleSelector: per-date day events and grade groups
 * from a week response, all-day events and day badges per month, and period summaries enriched
 * with grades. Public methods normalize dates, to Monday for weeks and to first and last day for
 * months, then fan out over roles with flatMap. The cached paths store each API response through
 * CachedRepository under a key of response class, user id and date strings. Fetches send the
 * stored authorization header, turn unsuccessful responses into errors via checkResponse, retry
 * through RetryWithBackoffV2 with a limit of 3, and run on the io scheduler.
 */
package lt.bradavo.tamo.data.cache;

import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.api.RetryWithBackoffV2;
import lt.bradavo.tamo.api.ContentApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.data.DayBadge;
import lt.bradavo.tamo.models.data.DayEvents;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.data.File;
import lt.bradavo.tamo.models.data.GradeGroup;
import lt.bradavo.tamo.models.data.PeriodSummary;
import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.response.AllDayEventsResponse;
import lt.bradavo.tamo.models.response.DayBadgesResponse;
import lt.bradavo.tamo.models.response.DayEventsResponse;
import lt.bradavo.tamo.models.response.FileUrlResponse;
import lt.bradavo.tamo.models.response.PeriodSummaryResponse;

public class EventRepository extends CachedRepository {
    private final ContentApi api;
    private final AppPreferences prefs;
    private final RoleSelector roleProvider;

    public EventRepository(ContentApi api, AppPreferences prefs, RoleSelector roleProvider) {
        this.api = api;
        this.prefs = prefs;
        this.roleProvider = roleProvider;
    }

    /**
     * Takes the whole cached week and keeps only days whose date equals date; each later week
     * value is filtered again, and any error is replaced by one empty DayEvents before completing.
     */
    public synchronized Flowable<DayEvents> eventsForDate(LocalDate date) {
        return dayEventsForWeek(date, false)
                .flatMap(response -> Flowable.fromIterable(response.getDays()).filter(day -> date.equals(day.getDate())))
                .onErrorReturnItem(DayEvents.builder().build());
    }

    /**
     * Emits every event of the matching day with this id, once per week value, so a refreshed week
     * can emit the event again.
     */
    public synchronized Flowable<Event> eventForId(LocalDate date, long eventId) {
        return eventsForDate(date)
                .flatMap(day -> Flowable.fromIterable(day.getEvents()))
                .filter(event -> eventId == event.getId());
    }

    /**
     * ZonedDateTime.equals also compares offset and zone, so the same instant given in another
     * zone does not match.
     */
    public synchronized Flowable<Event> eventAtTime(ZonedDateTime datetime) {
        return eventsForDate(datetime.toLocalDate())
                .flatMap(day -> Flowable.fromIterable(day.getEvents()))
                .filter(event -> datetime.equals(event.getStart()));
    }

    public Single<FileUrlResponse> fileUrl(String userId, File file) {
        // Not cached, so each subscription calls the API again.
        return api.getFileUrlById(prefs.getAuthorizationHeader(), userId, file.getId());
    }

    public Single<FileUrlResponse> fileUrlForCurrentRole(File file) {
        // Uses only the first role; if roles() completes without one, firstOrError signals
        // NoSuchElementException.
        return roleProvider.roles().firstOrError().flatMap(r -> fileUrlForRole(file, r));
    }

    private SingleSource fileUrlForRole(File file, Role r) throws Throwable {
        return fileUrl(r.getId(), file).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Any error becomes an empty list, so subscribers see no groups rather than a failure.
     */
    public synchronized Flowable<List<GradeGroup>> gradeGroupsForDate(LocalDate date) {
        return dayEventsForWeek(date, false)
                .map(DayEventsResponse::getGrades)
                .onErrorReturnItem(Collections.emptyList());
    }

    /**
     * take(1) reads only the first week value; the first non-null group with an equal key wins,
     * and no match or an error gives an empty GradeGroup.
     */
    public synchronized Flowable<GradeGroup> gradeGroupForDate(LocalDate date, String groupKey) {
        return gradeGroupsForDate(date)
                .take(1)
                .flatMap(grades -> Flowable.fromIterable(grades).filter(grade -> grade != null && groupKey.equals(grade.getKey())))
                .first(GradeGroup.builder().build())
                .onErrorReturnItem(GradeGroup.builder().build())
                .toFlowable();
    }

    /**
     * Each event with this id on date leads to a period summary lookup by the event's sid,
     * expanded with grades from that week.
     */
    public synchronized Flowable<PeriodSummaryResponse> periodSummaryForEventOn(LocalDate date, long eventId) {
        return eventForId(date, eventId)
                .flatMap(event -> periodSummaryForEvent(date, event));
    }

    private org.reactivestreams.Publisher periodSummaryForEvent(LocalDate date, Event event) throws Throwable {
        return periodSummaryBySid(event.getSid(), false)
                .flatMap(response -> expandPeriods(date, response));
    }

    /**
     * The key combines the response class, userId and sid, so each role and sid pair has its own
     * relay and 60-second freshness.
     */
    public synchronized Flowable<PeriodSummaryResponse> periodSummaryRange(String userId, String sid, boolean forceFetch) {
        return cached(
                hashKey(PeriodSummaryResponse.class, userId, sid),
                request -> periodSummarySource(userId, sid, request),
                forceFetch
        );

    }

    private Observable periodSummarySource(String userId, String sid, Relay<PeriodSummaryResponse> request) {
        return fetchPeriodSummary(userId, sid).toObservable();
    }

    /**
     * One stream per role, merged by flatMap, so summaries for several roles may interleave.
     */
    public synchronized Flowable<PeriodSummaryResponse> periodSummaryBySid(String sid, boolean forceFetch) {
        return roleProvider.roles()
                .flatMap(r -> periodSummaryForRole(sid, forceFetch, r));
    }

    private org.reactivestreams.Publisher periodSummaryForRole(String sid, boolean forceFetch, Role r) throws Throwable {
        return periodSummaryRange(r.getId(), sid, forceFetch).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Forces a network fetch for the week even while its key is fresh.
     */
    public synchronized Flowable<DayEventsResponse> dayEventsWeekForced(LocalDate date) {
        return dayEventsForWeek(date, true);
    }

    public synchronized Flowable<List<Event>> monthEventList(LocalDate date) {
        return monthEventListCached(date, false);
    }

    /**
     * Maps each month response to its all-day event list; forceFetch passes through to the cache.
     */
    public synchronized Flowable<List<Event>> monthEventListCached(LocalDate date, boolean forceFetch) {
        return allDayEventsForMonth(date, forceFetch)
                .map(AllDayEventsResponse::getAllDayEvents);
    }

    public synchronized Flowable<AllDayEventsResponse> allDayEventsRange(String startDate, String endDate, boolean forceFetch) {
        return roleProvider.roles()
                .flatMap(r -> allDayEventsForRole(startDate, endDate, forceFetch, r));
    }

    private org.reactivestreams.Publisher allDayEventsForRole(String startDate, String endDate, boolean forceFetch, Role r) throws Throwable {
        return allDayEventsCached(r.getId(), startDate, endDate, forceFetch);
    }

    /**
     * toString gives ISO yyyy-MM-dd, so any day of a 30-day month yields day 01 and day 30 of that
     * month as the range.
     */
    public synchronized Flowable<AllDayEventsResponse> allDayEventsForMonth(LocalDate monthDate, boolean forceFetch) {
        return allDayEventsRange(
                monthDate.with(TemporalAdjusters.firstDayOfMonth()).toString(),
                monthDate.with(TemporalAdjusters.lastDayOfMonth()).toString(),
                forceFetch
        );
    }

    /**
     * with(DayOfWeek.MONDAY) moves within the Monday-to-Sunday week, so a Sunday goes back six
     * days and a Monday stays put.
     */
    public synchronized Flowable<DayEventsResponse> dayEventsForWeek(LocalDate date, boolean forceFetch) {
        return dayEventsForWeekOf(date.with(DayOfWeek.MONDAY), forceFetch);
    }

    /**
     * Reads the first value of the month's badges and emits the badge for date, or an empty
     * DayBadge when none matches.
     */
    public synchronized Flowable<DayBadge> dayBadgeForDate(LocalDate date) {
        return dayBadgesForMonth(date.with(TemporalAdjusters.firstDayOfMonth()))
                .take(1)
                .flatMap(badges -> {
                    return Flowable.fromIterable(badges.getDays()).filter(day -> date.equals(day.getDate()));
                })
                .first(DayBadge.builder().build())
                .toFlowable();
    }

    public synchronized Flowable<DayBadgesResponse> dayBadgesRange(String startDate, String endDate) {
        return roleProvider.roles()
                .flatMap(r -> dayBadgesForRole(startDate, endDate, r));
    }

    private org.reactivestreams.Publisher dayBadgesForRole(String startDate, String endDate, Role r) throws Throwable {
        return dayBadgesCached(r.getId(), startDate, endDate);
    }

    /**
     * dayBadgeForDate already passes the month's first day; recomputing both bounds here gives the
     * same range.
     */
    public synchronized Flowable<DayBadgesResponse> dayBadgesForMonth(LocalDate date) {
        return dayBadgesRange(
                date.with(TemporalAdjusters.firstDayOfMonth()).toString(),
                date.with(TemporalAdjusters.lastDayOfMonth()).toString()
        );
    }

    /**
     * The key holds userId and start date only, so after Monday normalization every date of one
     * week shares a single cached response.
     */
    public synchronized Flowable<DayEventsResponse> dayEventsRange(String userId, String startDate, boolean forceFetch) {
        return cached(hashKey(DayEventsResponse.class, userId, startDate),
                request -> dayEventsSource(userId, startDate, request),
                forceFetch);
    }

    private Observable dayEventsSource(String userId, String startDate, Relay<DayEventsResponse> request) {
        return fetchDayEvents(userId, startDate).toObservable();
    }

    public synchronized Flowable<DayEventsResponse> dayEventsFrom(String startDate, boolean forceFetch) {
        return roleProvider.roles()
                .flatMap(r -> dayEventsByRole(startDate, forceFetch, r));
    }

    private org.reactivestreams.Publisher dayEventsByRole(String startDate, boolean forceFetch, Role r) throws Throwable {
        return dayEventsRange(r.getId(), startDate, forceFetch).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Normalizing to Monday a second time, after dayEventsForWeek has done it, leaves the date
     * unchanged.
     */
    public synchronized Flowable<DayEventsResponse> dayEventsForWeekOf(LocalDate date, boolean forceFetch) {
        return dayEventsFrom(date.with(DayOfWeek.MONDAY).toString(), forceFetch);
    }

    /**
     * checkResponse turns an unsuccessful response into an error before retryWhen, so those
     * responses are retried too; a final failure reaches cached(), which ends it quietly.
     */
    private Single<PeriodSummaryResponse> fetchPeriodSummary(String userId, String sid) {
        return api.getPeriodSummary(prefs.getAuthorizationHeader(), userId, sid)
                .flatMap(this::checkResponse)
                .retryWhen(RetryWithBackoffV2.withMaxRetries(3))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private org.reactivestreams.Publisher expandPeriods(LocalDate collectDate, PeriodSummaryResponse response) throws Throwable {
        return expandPeriodsObservable(collectDate, response).toFlowable();
    }

    private Single<PeriodSummaryResponse> expandPeriodsObservable(LocalDate date, PeriodSummaryResponse response) {
        return Single.just(response)
                .flatMap(r -> periodsWithGrades(date, r));
    }

    /**
     * concatMap keeps the periods in their original order; each is replaced by a copy whose grades
     * come from the same week's group keyed by the period's grades reference, and the collected
     * list replaces the response's periods.
     */
    private SingleSource periodsWithGrades(LocalDate date, PeriodSummaryResponse response) throws Throwable {
        return Flowable.fromIterable(response.getPeriods())
                .concatMap(period -> filterGradesForDate(date, period))
                .toList()
                .map(response::withPeriods);
    }

    private org.reactivestreams.Publisher<PeriodSummary> filterGradesForDate(LocalDate date, PeriodSummary period) throws Throwable {
        // A period with no matching group gets the items of the empty GradeGroup.
        return gradeGroupForDate(date, period.getReferences().getGrades())
                .map(group -> period.toBuilder().grades(group.getItems()).build());
    }

    /**
     * The key covers class, userId and both bounds, so a different range never reuses a month
     * entry.
     */
    private synchronized Flowable<AllDayEventsResponse> allDayEventsCached(String userId, String startDate, String endDate, boolean forceFetch) {
        return cached(hashKey(AllDayEventsResponse.class, userId, startDate, endDate),
                request -> allDayEventsSource(userId, startDate, endDate, request),
                forceFetch);
    }

    private Observable allDayEventsSource(String userId, String startDate, String endDate, Relay<AllDayEventsResponse> request) {
        return fetchAllDayEvents(userId, startDate, endDate).toObservable();
    }

    /**
     * Never forced, so badges refresh only after the 60-second ttl passes.
     */
    private synchronized Flowable<DayBadgesResponse> dayBadgesCached(String userId, String startDate, String endDate) {
        return cached(hashKey(DayBadgesResponse.class, userId, startDate, endDate),
                request -> dayBadgesSource(userId, startDate, endDate, request),
                false);
    }

    private Observable dayBadgesSource(String userId, String startDate, String endDate, Relay<DayBadgesResponse> request) {
        return fetchDayBadges(userId, startDate, endDate).toObservable();
    }

    private Single<AllDayEventsResponse> fetchAllDayEvents(String userId, String startDate, String endDate) {
        return api.getAllDayEvents(prefs.getAuthorizationHeader(), userId, startDate, endDate)
                .flatMap(this::checkResponse)
                .retryWhen(RetryWithBackoffV2.withMaxRetries(3))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private synchronized Single<DayBadgesResponse> fetchDayBadges(String userId, String startDate, String endDate) {
        return api.getDayBadges(prefs.getAuthorizationHeader(), userId, startDate, endDate)
                .flatMap(this::checkResponse)
                .retryWhen(RetryWithBackoffV2.withMaxRetries(3))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    private Single<DayEventsResponse> fetchDayEvents(String userId, String startDate) {
        return api.getDayEvents(prefs.getAuthorizationHeader(), userId, startDate)
                .flatMap(this::checkResponse)
                .retryWhen(RetryWithBackoffV2.withMaxRetries(3))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }
}
