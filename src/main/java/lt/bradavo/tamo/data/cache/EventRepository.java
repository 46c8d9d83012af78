package lt.bradavo.tamo.data.cache;

import g.e.b.c;

import j.a.a.b.i_2;
import j.a.a.b.o_2;
import j.a.a.b.x;
import j.a.a.b.z;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.api.RetryWithBackoffV2;
import lt.bradavo.tamo.api.TamoApi;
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
    private final TamoApi api;
    private final AppPreferences prefs;
    private final RoleSelector roleProvider;

    public EventRepository(TamoApi api, AppPreferences prefs, RoleSelector roleProvider) {
        this.api = api;
        this.prefs = prefs;
        this.roleProvider = roleProvider;
    }

    /**
     * Loads the whole week from Monday and keeps only the day equal to date; an empty DayEvents is
     * the default.
     */
    public synchronized i_2<DayEvents> eventsForDate(LocalDate date) {
        return dayEventsForWeek(date, false)
                .u(response -> i_2.w(response.getDays()).r(day -> date.equals(day.getDate())))
                .J(DayEvents.builder().build());
    }

    public synchronized i_2<Event> eventForId(LocalDate date, long eventId) {
        return eventsForDate(date)
                .u(day -> i_2.w(day.getEvents()))
                .r(event -> eventId == event.getId());
    }

    /**
     * Matches on an exact start time, zone included.
     */
    public synchronized i_2<Event> eventAtTime(ZonedDateTime datetime) {
        return eventsForDate(datetime.toLocalDate())
                .u(day -> i_2.w(day.getEvents()))
                .r(event -> datetime.equals(event.getStart()));
    }

    public x<FileUrlResponse> fileUrl(String userId, File file) {
        return api.getFileUrlById(prefs.getAuthorizationHeader(), userId, file.getId());
    }

    /**
     * Uses the first emitted role to build the file URL.
     */
    public x<FileUrlResponse> fileUrlForCurrentRole(File file) {
        return roleProvider.roles().t().l(r -> fileUrlForRole(file, r));
    }

    private z fileUrlForRole(File file, Role r) throws Throwable {
        return fileUrl(r.getId(), file).v(j.a.a.l.a.b());
    }

    public synchronized i_2<List<GradeGroup>> gradeGroupsForDate(LocalDate date) {
        return dayEventsForWeek(date, false)
                .B(DayEventsResponse::getGrades)
                .J(Collections.emptyList());
    }

    /**
     * Null groups are skipped; an empty GradeGroup stands in when none matches.
     */
    public synchronized i_2<GradeGroup> gradeGroupForDate(LocalDate date, String groupKey) {
        return gradeGroupsForDate(date)
                .u(grades -> i_2.w(grades).r(grade -> grade != null && groupKey.equals(grade.getKey())))
                .s(GradeGroup.builder().build())
                .q(GradeGroup.builder().build())
                .w();
    }

    /**
     * Fetches the period summary for the event's sid, then narrows each period's grades to the
     * group for date.
     */
    public synchronized i_2<PeriodSummaryResponse> periodSummaryForEventOn(LocalDate date, long eventId) {
        return eventForId(date, eventId)
                .u(event -> periodSummaryForEvent(date, event));
    }

    private p.c.a periodSummaryForEvent(LocalDate date, Event event) throws Throwable {
        return periodSummaryBySid(event.getSid(), false)
                .u(response -> expandPeriods(date, response));
    }

    /**
     * Cached under PeriodSummaryResponse, userId and sid.
     */
    public synchronized i_2<PeriodSummaryResponse> periodSummaryRange(String userId, String sid, boolean forceFetch) {
        return cached(
                hashKey(PeriodSummaryResponse.class, userId, sid),
                request -> periodSummarySource(userId, sid, request),
                forceFetch
        );

    }

    private o_2 periodSummarySource(String userId, String sid, c<PeriodSummaryResponse> request) {
        return fetchPeriodSummary(userId, sid).x();
    }

    public synchronized i_2<PeriodSummaryResponse> periodSummaryBySid(String sid, boolean forceFetch) {
        return roleProvider.roles()
                .u(r -> periodSummaryForRole(sid, forceFetch, r));
    }

    private p.c.a periodSummaryForRole(String sid, boolean forceFetch, Role r) throws Throwable {
        return periodSummaryRange(r.getId(), sid, forceFetch).U(j.a.a.l.a.b());
    }

    public synchronized i_2<DayEventsResponse> dayEventsWeekForced(LocalDate date) {
        return dayEventsForWeek(date, true);
    }

    public synchronized i_2<List<Event>> monthEventList(LocalDate date) {
        return monthEventListCached(date, false);
    }

    public synchronized i_2<List<Event>> monthEventListCached(LocalDate date, boolean forceFetch) {
        return allDayEventsForMonth(date, forceFetch)
                .B(AllDayEventsResponse::getAllDayEvents);
    }

    public synchronized i_2<AllDayEventsResponse> allDayEventsRange(String startDate, String endDate, boolean forceFetch) {
        return roleProvider.roles()
                .u(r -> allDayEventsForRole(startDate, endDate, forceFetch, r));
    }

    private p.c.a allDayEventsForRole(String startDate, String endDate, boolean forceFetch, Role r) throws Throwable {
        return allDayEventsCached(r.getId(), startDate, endDate, forceFetch);
    }

    public synchronized i_2<AllDayEventsResponse> allDayEventsForMonth(LocalDate monthDate, boolean forceFetch) {
        return allDayEventsRange(
                monthDate.with(TemporalAdjusters.firstDayOfMonth()).toString(),
                monthDate.with(TemporalAdjusters.lastDayOfMonth()).toString(),
                forceFetch
        );
    }

    /**
     * Normalized to Monday so every day of one week shares a cache key.
     */
    public synchronized i_2<DayEventsResponse> dayEventsForWeek(LocalDate date, boolean forceFetch) {
        return dayEventsForWeekOf(date.with(DayOfWeek.MONDAY), forceFetch);
    }

    /**
     * Badges load for the whole month; the day is picked out and an empty DayBadge is the default.
     */
    public synchronized i_2<DayBadge> dayBadgeForDate(LocalDate date) {
        return dayBadgesForMonth(date.with(TemporalAdjusters.firstDayOfMonth()))
                .u(badges -> {
                    return i_2.w(badges.getDays()).r(day -> date.equals(day.getDate()));
                })
                .s(DayBadge.builder().build())
                .w();
    }

    public synchronized i_2<DayBadgesResponse> dayBadgesRange(String startDate, String endDate) {
        return roleProvider.roles()
                .u(r -> dayBadgesForRole(startDate, endDate, r));
    }

    private p.c.a dayBadgesForRole(String startDate, String endDate, Role r) throws Throwable {
        return dayBadgesCached(r.getId(), startDate, endDate);
    }

    /**
     * Both bounds are ISO dates, e.g. 2024-02-10 gives 2024-02-01 to 2024-02-29.
     */
    public synchronized i_2<DayBadgesResponse> dayBadgesForMonth(LocalDate date) {
        return dayBadgesRange(
                date.with(TemporalAdjusters.firstDayOfMonth()).toString(),
                date.with(TemporalAdjusters.lastDayOfMonth()).toString()
        );
    }

    public synchronized i_2<DayEventsResponse> dayEventsRange(String userId, String startDate, boolean forceFetch) {
        return cached(hashKey(DayEventsResponse.class, userId, startDate),
                request -> dayEventsSource(userId, startDate, request),
                forceFetch);
    }

    private o_2 dayEventsSource(String userId, String startDate, c<DayEventsResponse> request) {
        return fetchDayEvents(userId, startDate).x();
    }

    public synchronized i_2<DayEventsResponse> dayEventsFrom(String startDate, boolean forceFetch) {
        return roleProvider.roles()
                .u(r -> dayEventsByRole(startDate, forceFetch, r));
    }

    private p.c.a dayEventsByRole(String startDate, boolean forceFetch, Role r) throws Throwable {
        return dayEventsRange(r.getId(), startDate, forceFetch).U(j.a.a.l.a.b());
    }

    /**
     * Monday is set again here, so callers may pass any day of the week.
     */
    public synchronized i_2<DayEventsResponse> dayEventsForWeekOf(LocalDate date, boolean forceFetch) {
        return dayEventsFrom(date.with(DayOfWeek.MONDAY).toString(), forceFetch);
    }

    /**
     * A failed status becomes an error through checkResponse and is retried up to 3 times.
     */
    private x<PeriodSummaryResponse> fetchPeriodSummary(String userId, String sid) {
        return api.getPeriodSummary(prefs.getAuthorizationHeader(), userId, sid)
                .l(this::checkResponse)
                .r(RetryWithBackoffV2.withMaxRetries(3))
                .v(j.a.a.l.a.b());
    }

    private p.c.a expandPeriods(LocalDate collectDate, PeriodSummaryResponse response) throws Throwable {
        return expandPeriodsObservable(collectDate, response).w();
    }

    private x<PeriodSummaryResponse> expandPeriodsObservable(LocalDate date, PeriodSummaryResponse response) {
        return x.m(response)
                .l(r -> periodsWithGrades(date, r));
    }

    /**
     * Rebuilds each period with the grades for date and puts the new list into the response.
     */
    private z periodsWithGrades(LocalDate date, PeriodSummaryResponse response) throws Throwable {
        return i_2.w(response.getPeriods())
                .g(period -> filterGradesForDate(date, period))
                .Y()
                .n(response::withPeriods);
    }

    private p.c.a filterGradesForDate(LocalDate date, PeriodSummary period) throws Throwable {
        return gradeGroupForDate(date, period.getReferences().getGrades())
                .B(group -> period.toBuilder().grades(group.getItems()).build());
    }

    private synchronized i_2<AllDayEventsResponse> allDayEventsCached(String userId, String startDate, String endDate, boolean forceFetch) {
        return cached(hashKey(AllDayEventsResponse.class, userId, startDate, endDate),
                request -> allDayEventsSource(userId, startDate, endDate, request),
                forceFetch);
    }

    private o_2 allDayEventsSource(String userId, String startDate, String endDate, c<AllDayEventsResponse> request) {
        return fetchAllDayEvents(userId, startDate, endDate).x();
    }

    /**
     * Badges are never force-fetched; they refresh only when the 60-second ttl runs out.
     */
    private synchronized i_2<DayBadgesResponse> dayBadgesCached(String userId, String startDate, String endDate) {
        return cached(hashKey(DayBadgesResponse.class, userId, startDate, endDate),
                request -> dayBadgesSource(userId, startDate, endDate, request),
                false);
    }

    private o_2 dayBadgesSource(String userId, String startDate, String endDate, c<DayBadgesResponse> request) {
        return fetchDayBadges(userId, startDate, endDate).x();
    }

    private x<AllDayEventsResponse> fetchAllDayEvents(String userId, String startDate, String endDate) {
        return api.getAllDayEvents(prefs.getAuthorizationHeader(), userId, startDate, endDate)
                .l(this::checkResponse)
                .r(RetryWithBackoffV2.withMaxRetries(3))
                .v(j.a.a.l.a.b());
    }

    private synchronized x<DayBadgesResponse> fetchDayBadges(String userId, String startDate, String endDate) {
        return api.getDayBadges(prefs.getAuthorizationHeader(), userId, startDate, endDate)
                .l(this::checkResponse)
                .r(RetryWithBackoffV2.withMaxRetries(3))
                .v(j.a.a.l.a.b());
    }

    private x<DayEventsResponse> fetchDayEvents(String userId, String startDate) {
        return api.getDayEvents(prefs.getAuthorizationHeader(), userId, startDate)
                .l(this::checkResponse)
                .r(RetryWithBackoffV2.withMaxRetries(3))
                .v(j.a.a.l.a.b());
    }
}
