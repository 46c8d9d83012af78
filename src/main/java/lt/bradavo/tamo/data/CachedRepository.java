/*
 * Loads data of many model types (work, lessons, events, awards, assessments, period assessments,
 * schedule days, notifications, messages, ratings, rating subjects, contacts and filter groups)
 * from Realm and from a remote API, and reports results through ResultListener callbacks. Each
 * public load method builds a cache key, gets a mode from findIdByKey, creates a counter for that
 * mode and builds a RealmQueryFactory that selects its rows. The mode decides whether a local
 * read, a remote request, or both run. Remote requests go through executeRequest with a mapper
 * that turns the response into models, a saver that writes them into Realm, and a listener. For
 * several types that listener ignores the response and re-reads the saved rows from the cache with
 * the same query and sort.
 */
package lt.bradavo.tamo.data;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.RealmTransactions;
import lt.bradavo.tamo.helpers.stream.ListStream;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Assessment;
import lt.bradavo.tamo.models.realm.Award;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.models.realm.Contact;
import lt.bradavo.tamo.models.realm.Event;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.models.realm.FilterItem;
import lt.bradavo.tamo.models.realm.Lesson;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.realm.Notification;
import lt.bradavo.tamo.models.realm.PeriodAssessment;
import lt.bradavo.tamo.models.realm.Rating;
import lt.bradavo.tamo.models.realm.RatingSubjects;
import lt.bradavo.tamo.models.realm.RealmAttachment;
import lt.bradavo.tamo.models.realm.ScheduleDay;
import lt.bradavo.tamo.models.realm.User;
import lt.bradavo.tamo.models.realm.Work;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.FiltersResponse;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Uses inherited helpers such as findIdByKey, createCounter, loadLocal, loadLocalList,
 * loadFromCache, executeRequest, saveQuery, saveList, mergeQuery, saveOne, getRealm and
 * realmProvider; the methods below combine them per model type.
 */
public class CachedRepository extends DataStoreRepository {

    public CachedRepository(MessageApi api, FlagStore store, AppPreferences preferences, ActionDispatcher dispatcher) {
        super(api, store, preferences, dispatcher);
    }

    // Sorting jobs
    public List sortScheduleDayList(List items) {
        // Sorts the list in place with ScheduleDay.COMPARATOR_DAY_NUMBER and returns the same
        // instance, so a caller holding the list sees the new order. The list must be modifiable,
        // because Collections.sort writes into it.
        sortScheduleDaysByNumber(items);
        return items;
    }

    /**
     * Like every public sort method here, this returns the argument itself after sorting it in
     * place by date, not a sorted copy.
     */
    public List sortAssessmentList(List items) {
        sortAssessmentsByDate(items);
        return items;
    }

    /**
     * Orders messages in place by Message.COMPARATOR_DATE.
     */
    public List sortMessageList(List items) {
        sortMessagesByDate(items);
        return items;
    }

    /**
     * Uses the same Message.COMPARATOR_DATE as sortMessageList, so both give the same order for
     * the same input.
     */
    public List orderMessageList(List items) {
        orderMessagesByDate(items);
        return items;
    }

    /**
     * Orders work items in place by Work.COMPARATOR_DATE.
     */
    public List sortWorkList(List items) {
        sortWorkByDate(items);
        return items;
    }

    public List sortLessonList(List items) {
        sortLessonsByDate(items);
        return items;
    }

    public List sortEventList(List items) {
        sortEventsByDate(items);
        return items;
    }

    /**
     * Uses Notification.COMPARATOR_DATE_CHILD, which is a different comparator from the
     * COMPARATOR_OBJECT used when notifications are saved.
     */
    public List sortNotificationList(List items) {
        sortNotificationsByDate(items);
        return items;
    }

    /**
     * Contacts are grouped by Contact.COMPARATOR_GROUP through sortContactsByGroup rather than
     * sorted by a date.
     */
    public List sortContactList(List items) {
        sortContactsByGroup(items);
        return items;
    }

    public List sortAwardList(List items) {
        sortAwardsByDate(items);
        return items;
    }

    /**
     * Thin wrapper so contacts share the sortList path with the date-based helpers.
     */
    private List sortContactsByGroup(List items) {
        return sortList(items, Contact.COMPARATOR_GROUP);
    }

    // Json parsing.
    private List<FilterGroup> buildFilterGroups(String requestKey, BaseResponse<FiltersResponse> response) {
        // Every group from the response is initialised with requestKey before anything else. The
        // list built here is the one that is later saved and returned, so removing the children
        // group below changes what gets stored.
        List<FilterGroup> filterGroups = ListStream.of(response.getResult().getGroups())
                .each((f) -> f.init(requestKey))
                .toList();
        // Only the first group whose id is "children" is rebuilt; the null check below covers a
        // response that has no such group, in which case the list is kept as received apart from
        // the flag reset.
        FilterGroup childrenGroup = ListStream.of(filterGroups)
                .filter((f) -> "children".equals(f.getId()))
                .first();
        if (childrenGroup != null) {
            // The child items sent by the server are discarded and replaced with entries built
            // from the Child rows stored locally.
            List<FilterItem> childrenFilterItems = childrenGroup.getItems();
            childrenFilterItems.clear();
            // The Child rows are read inside a transaction on the default Realm instance. Commit
            // and close sit after the if/else, so they run whichever branch is taken, and the
            // commit comes before the close.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<Child> children = realm.where(Child.class).findAll();
            // With two or more stored children the group gets a leading all_students item (last
            // argument true) followed by one item per child, which uses the child id as a string
            // and the first name as its label; three children give four items. With zero or one
            // child the whole group is removed from the list.
            if (children.size() > 1) {
                childrenFilterItems.add(new FilterItem(
                        "all_students",
                        "children",
                        "all_students",
                        true
                ).init(requestKey));
                for (Child child : children) {
                    childrenFilterItems.add(new FilterItem(
                            String.valueOf(child.getChildId()),
                            "children",
                            child.getFirstName(),
                            false
                    ).init(requestKey));
                }
            } else {
                filterGroups.remove(childrenGroup);
            }
            realm.commitTransaction();
            realm.close();
        }
        // Flags are reset only after the children group is settled, so a removed group does not
        // count for the first-of-its-type rule.
        resetFilterGroupFlags(filterGroups);
        return filterGroups;
    }

    /**
     * Saves fetched contacts with saveQuery, scoped by queryFactory and compared with
     * Contact.COMPARATOR_OBJECT, and returns what saveQuery returns.
     */
    private List sortContacts(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, Contact.COMPARATOR_OBJECT);
    }

    /**
     * Writes one fetched message through saveOne with the given merger, then returns the same
     * Message object that was passed in rather than a stored copy.
     */
    private Message updateMessage(RealmQueryFactory queryFactory, RealmObjectMerger merger, Class realmType, Message value) {
        saveOne(queryFactory, merger, value);
        return value;
    }

    private List sortWorkItems(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, Work.COMPARATOR_OBJECT);
    }

    // Make filter groups up to date.

    private List replaceFilterGroups(RealmQueryFactory queryFactory, Class inputType, List values) {
        // Deletes every stored group that the query matches, which is every group of this
        // request's type, in its own transaction before saving. Without this step, groups the
        // server no longer sends would survive the refresh. saveQuery then stores the new list.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults allFilterGroups = queryFactory.query(realm).findAll();
        allFilterGroups.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        return saveQuery(queryFactory, values, FilterGroup.COMPARATOR_OBJECT);
    }

    /**
     * Each saver below passes its own model's COMPARATOR_OBJECT to saveQuery together with the
     * request's queryFactory.
     */
    private List sortScheduleDays(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, ScheduleDay.COMPARATOR_OBJECT);
    }

    private List sortLessons(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, Lesson.COMPARATOR_OBJECT);
    }

    private List sortAssessments(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, Assessment.COMPARATOR_OBJECT);
    }

    private List sortAwards(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, Award.COMPARATOR_OBJECT);
    }

    private List sortPeriodAssessments(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, PeriodAssessment.COMPARATOR_OBJECT);
    }

    private List sortEvents(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, Event.COMPARATOR_OBJECT);
    }

    private List sortRatings(RealmQueryFactory queryFactory, Class realmType, List values) {
        return saveQuery(queryFactory, values, Rating.COMPARATOR_OBJECT);
    }

    /**
     * Rating subjects are saved with saveList by type alone, with no query factory to scope the
     * save. Notifications use the same path in sortNotifications.
     */
    private List sortRatingSubjects(Class realmType, List values) {
        return saveList(realmType, values, RatingSubjects.COMPARATOR_OBJECT);
    }

    private List sortWorkByDate(List values) {
        return sortList(values, Work.COMPARATOR_DATE);
    }

    private List sortMessagesByDate(List values) {
        return sortList(values, Message.COMPARATOR_DATE);
    }

    private List orderMessagesByDate(List values) {
        return sortList(values, Message.COMPARATOR_DATE);
    }

    private List sortNotifications(Class realmType, List values) {
        return saveList(realmType, values, Notification.COMPARATOR_OBJECT);
    }

    private List sortNotificationsByDate(List values) {
        return sortList(values, Notification.COMPARATOR_DATE_CHILD);
    }

    /**
     * Inbox messages go through mergeQuery instead of saveQuery, so the merger built in
     * loadInboxMessages takes part in the save.
     */
    private List sortMessages(RealmQueryFactory queryFactory, RealmObjectMerger merger, Class realmType, List values) {
        return mergeQuery(queryFactory, merger, values, Message.COMPARATOR_OBJECT);
    }

    private List sortAssessmentsByDate(List values) {
        return sortList(values, Assessment.COMPARATOR_DATE);
    }

    private List sortAwardsByDate(List values) {
        return sortList(values, Award.COMPARATOR_DATE);
    }

    private List sortEventsByDate(List values) {
        return sortList(values, Event.COMPARATOR_DATE);
    }

    private List sortLessonsByDate(List values) {
        return sortList(values, Lesson.COMPARATOR_DATE);
    }

    /**
     * Walks the groups in list order, skipping nulls. It calls reset(true) on the first group of
     * each filter type and reset(false) on every later group of that type; for types a, b, a the
     * calls are true, true, false. The caller's order therefore decides which group is treated as
     * first, for example score descending in resetFilterGroupsByType.
     */
    private void resetFilterGroupFlags(List<FilterGroup> filterGroups) {
        List<String> filterTypesRegistered = new ArrayList<>();
        ListStream.of(filterGroups).filter(DimensionUtils::isNotNull).forEach((child) -> {
            String filterType = child.getFilterType();
            child.reset(!filterTypesRegistered.contains(filterType));
            // A type is added again each time it repeats. contains only needs it to be present
            // once, so the duplicates do not change the result.
            filterTypesRegistered.add(filterType);
        });
    }

    /**
     * Collections.sort is stable, so items the comparator treats as equal keep their relative
     * order. The Comparator is raw, so the compiler does not check that it fits the element type.
     */
    private <E> List<E> sortList(List<E> values, Comparator comparator) {
        Collections.sort(values, comparator);
        return values;
    }

    private List sortScheduleDaysByNumber(List values) {
        return sortList(values, ScheduleDay.COMPARATOR_DAY_NUMBER);
    }

    // Local population methods
    private void loadLocalOrCached(QueryRequest request, boolean background) {
        // background true reads through loadFromCache and is used by the on*Fetched callbacks
        // after a remote save. false reads through loadLocalList and is used before a request, or
        // when no request is made.
        if (background) loadFromCache(request);
        else loadLocalList(request);
    }

    private void fetchFilterGroups(ResultListener<List<FilterGroup>> listener, AtomicInteger counter, RealmQueryFactory realmQuery, boolean background) {
        // Makes the same loadFromCache-or-loadLocalList choice as loadLocalOrCached, written out
        // inline, with no sorter: the order comes from the score sort in queryFactory.
        QueryRequest queryRequest = QueryRequest.newBuilder()
                .type(FiltersResponse.class)
                .listener(listener)
                .counter(counter)
                .query(realmQuery)
                .build();

        if (background) loadFromCache(queryRequest);
        else loadLocalList(queryRequest);
    }

    private void fetchPeriodAssessments(ResultListener<List<PeriodAssessment>> listener, AtomicInteger counter, RealmQueryFactory realmQuery, boolean background) {
        loadLocalOrCached(QueryRequest.newBuilder()
                .type(PeriodAssessment.class)
                .listener(listener)
                .counter(counter)
                .query(realmQuery)
                .build(), background);
    }

    private void fetchNotifications(ResultListener<List<Notification>> listener, AtomicInteger counter, boolean background) {
        // No query factory is set. The sort puts the newest formattedDate first and, within one
        // date, orders by the linked field params.studentFirstName ascending.
        loadLocalOrCached(QueryRequest.newBuilder()
                .type(Notification.class)
                .listener(listener)
                .counter(counter)
                .sorter((queryResponse) -> queryResponse.sort(new String[]{
                        "formattedDate", "params.studentFirstName"
                }, new Sort[]{
                        Sort.DESCENDING, Sort.ASCENDING
                }))
                .build(), background);
    }

    private void fetchWork(Filter filter, ResultListener<List<Work>> listener, AtomicInteger counter, RealmQueryFactory realmQuery, boolean background) {
        // Deadline and assign date both follow filter.isUpcoming(): upcoming work runs soonest
        // first (ascending) and other work latest first (descending). studentId is ascending in
        // both cases and breaks ties on the deadline.
        loadLocalOrCached(QueryRequest.newBuilder()
                .type(Work.class)
                .listener(listener)
                .counter(counter)
                .sorter((results) -> results.sort(new String[]{
                        "dateDeadline",
                        "studentId",
                        "dateAssign"
                }, new Sort[]{
                        filter.isUpcoming() ? Sort.ASCENDING : Sort.DESCENDING,
                        Sort.ASCENDING,
                        filter.isUpcoming() ? Sort.ASCENDING : Sort.DESCENDING
                }))
                .query(realmQuery)
                .build(), background);
    }

    private void fetchLessons(ResultListener<List<Lesson>> listener, AtomicInteger counter, RealmQueryFactory realmQuery, boolean background) {
        // Lessons run newest dateAssign first, then studentId ascending, then dateDeadline
        // descending for lessons assigned to the same student on the same date.
        loadLocalOrCached(QueryRequest.newBuilder()
                .type(Lesson.class)
                .listener(listener)
                .counter(counter)
                .sorter((results) -> results.sort(new String[]{
                        "dateAssign",
                        "studentId",
                        "dateDeadline"
                }, new Sort[]{
                        Sort.DESCENDING,
                        Sort.ASCENDING,
                        Sort.DESCENDING
                }))
                .query(realmQuery)
                .build(), background);
    }

    private void fetchEvents(ResultListener<List<Event>> listener, AtomicInteger counter, RealmQueryFactory realmQuery, boolean background) {
        // Events run from the earliest dateFrom.
        loadLocalOrCached(QueryRequest.newBuilder()
                .type(Event.class)
                .listener(listener)
                .counter(counter)
                .sorter((results) -> results.sort("dateFrom", Sort.ASCENDING))
                .query(realmQuery)
                .build(), background);
    }

    private void fetchAwards(ResultListener<List<Award>> listener, AtomicInteger counter, RealmQueryFactory realmQuery, boolean background) {
        // Awards run from the most recent dateAward.
        loadLocalOrCached(QueryRequest.newBuilder()
                .type(Award.class)
                .listener(listener)
                .counter(counter)
                .sorter((results) -> results.sort("dateAward", Sort.DESCENDING))
                .query(realmQuery)
                .build(), background);
    }

    private void fetchScheduleDays(ResultListener<List<ScheduleDay>> listener, AtomicInteger counter, RealmQueryFactory realmQuery, OneShotFlag flag, boolean background) {
        // Days run in ascending day order, and rows for the same day are ordered by
        // studentFirstName descending. The caller's flag travels with the local read.
        loadLocalOrCached(QueryRequest.newBuilder()
                .type(ScheduleDay.class)
                .listener(listener)
                .counter(counter)
                .sorter((results) -> results.sort(new String[]{"day", "studentFirstName"}, new Sort[]{Sort.ASCENDING, Sort.DESCENDING}))
                .query(realmQuery)
                .flag(flag)
                .build(), background);
    }

    private void loadWork(String key, Filter filter, String type, int remoteTtl, ResultListener<List<Work>> listener) {
        // The mode from findIdByKey also goes to createCounter. That counter is shared by the
        // local read, the remote request and the reload in onWorkFetched.
        int id = findIdByKey(remoteTtl, Work.class, key);
        AtomicInteger counter = createCounter(id);
        // A per-student filter also requires a matching studentId, so another student's work saved
        // under the same filterHash is excluded. The type condition keeps class work and home work
        // apart under one filterHash.
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(Work.class)
                        .equalTo("type", type)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("studentId", filter.getStudentId()) :

                (realm) -> realm.where(Work.class)
                        .equalTo("type", type)
                        .equalTo("filterHash", filter.getFilterHash());

        // Mode 2 loads only remotely, mode 3 loads locally and then remotely, other modes load only locally
        if (id != 2) {
            fetchWork(filter, listener, counter, queryFactory, false);
            if (id != 3) {
                return;
            }
        }
        loadWorkByType(filter, type, listener, key, counter, queryFactory);
    }

    private void loadWorkByType(Filter filter, String type, ResultListener<List<Work>> listener, String key, AtomicInteger counter, RealmQueryFactory queryFactory) {
        // The mapper sets type and init(filter) on each item before any filtering. For a
        // per-student filter it drops items of other students, matching the studentId condition in
        // queryFactory so the saved rows and the local query agree.
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getWork(filter, type))
                .mapper((response) -> filter.isFilteredByStudent() ?
                        ListStream.of(response.getResult().getItems())
                                .each((w) -> {
                                    w.setType(type);
                                    w.init(filter);
                                }).filter((w) -> w.getStudentId() == filter.getStudentId())
                                .toList() :
                        ListStream.of(response.getResult().getItems())
                                .each((w) -> {
                                    w.setType(type);
                                    w.init(filter);
                                })
                                .toList())
                .saver((cls, values) -> sortWorkItems(queryFactory, cls, values))
                .type(Work.class)
                .listener((response) -> onWorkFetched(filter, listener, counter, queryFactory, response))
                .counter(counter)
                .sorter(new WorkListSorter(this))
                .key(key)
                .build());
    }

    private void fetchFilterGroupsRemote(String key, ResultListener<List<FilterGroup>> listener, String hash, AtomicInteger counter, RealmQueryFactory queryFactory) {
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getFilters(key, realmProvider.getRole() == 2 ? "c" : "p"))
                .mapper((response) -> buildFilterGroups(key, response))
                .saver((type, values) -> replaceFilterGroups(queryFactory, type, values))
                .type(FilterGroup.class)
                .listener((response) -> onFilterGroupsFetched(listener, counter, queryFactory, response))
                .counter(counter)
                .query(queryFactory)
                .key(hash)
                .build());
    }

    private void loadScheduleDaysRemote(long[] subjectIds, Filter filter, ResultListener<List<ScheduleDay>> listener, String key, AtomicInteger counter, RealmQueryFactory queryFactory, OneShotFlag flag, int year, int week) {
        // A per-student filter calls getStudentSchedule with the student id and start date;
        // otherwise getSchedule takes the subjectIds. queryFactory already carries the year and
        // week computed in loadScheduleDays, so the reload after saving sees only that week.
        executeRequest(QueryRequest.newFullBuilder()
                .request(filter.isFilteredByStudent() ?
                        ApiService.getStudentSchedule(filter.getStudentId(), filter.getDateRangeFrom()) :
                        ApiService.getSchedule(subjectIds, filter.getDateRangeFrom()))
                .mapper((response) -> ListStream.of(response.getResult().getItems())
                        .each((s) -> s.init(filter))
                        .toList())
                .saver((type, values) -> sortScheduleDays(queryFactory, type, values))
                .type(ScheduleDay.class)
                .listener((response) -> onScheduleDaysFetched(listener, counter, queryFactory, flag, response))
                .counter(counter)
                .sorter(new ScheduleDayListSorter(this))
                .query(queryFactory)
                .flag(flag)
                .key(key)
                .build());
    }

    private void fetchEventsRemote(Filter filter, ResultListener<List<Event>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, String key) {
        // Each event is initialised with the filter before saving; onEventsFetched then reloads
        // the saved rows through fetchEvents with background true.
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getEvents(filter))
                .mapper((response) -> ListStream.of(response.getResult().getItems())
                        .each((e) -> e.init(filter))
                        .toList())
                .saver((type, values) -> sortEvents(queryFactory, type, values))
                .type(Event.class)
                .listener((response) -> onEventsFetched(listener, counter, queryFactory, response))
                .counter(counter)
                .sorter(new EventListSorter(this))
                .query(queryFactory)
                .key(key)
                .build());
    }

    private void loadAwardsRemote(Filter filter, ResultListener<List<Award>> listener, AtomicInteger counter, RealmQueryFactory queryFactory) {
        // Awards are initialised with the filter, saved with saveQuery under queryFactory, and
        // reloaded through fetchAwards once the request finishes.
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getAwards(filter))
                .mapper((response) -> ListStream.of(response.getResult().getItems()).each((award) -> award.init(filter)).toList())
                .saver((type, values) -> sortAwards(queryFactory, type, values))
                .type(Award.class)
                .listener((awards) -> onAwardsFetched(listener, counter, queryFactory, awards))
                .counter(counter)
                .sorter(new AwardListSorter(this))
                .query(queryFactory)
                .build());
    }

    private void loadPeriodAssessmentsRemote(Filter filter, ResultListener<List<PeriodAssessment>> listener, String key, AtomicInteger counter, RealmQueryFactory queryFactory) {
        // The same queryFactory selects stored rows for saving and for the reload in
        // onPeriodAssessmentsFetched, so both use the same studentId, periodId and filterHash.
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getPeriodAssessments(filter))
                .mapper((response) -> ListStream.of(response.getResult().getItems())
                        .each((assessment) -> assessment.init(filter))
                        .toList())
                .saver((type, values) -> sortPeriodAssessments(queryFactory, type, values))
                .type(PeriodAssessment.class)
                .listener((assessments) -> onPeriodAssessmentsFetched(listener, counter, queryFactory, assessments))
                .counter(counter)
                .query(queryFactory)
                .key(key)
                .build());
    }

    private void loadLessonsRemote(Filter filter, ResultListener<List<Lesson>> listener, String key, AtomicInteger counter, RealmQueryFactory queryFactory) {
        // Lessons are initialised with the filter, saved under queryFactory, and re-read through
        // fetchLessons with background true.
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getLessons(filter))
                .mapper((response) -> ListStream.of(response.getResult().getItems()).each((lesson) -> lesson.init(filter)).toList())
                .saver((type, values) -> sortLessons(queryFactory, type, values))
                .type(Lesson.class)
                .listener((response) -> onLessonsFetched(listener, counter, queryFactory, response))
                .counter(counter)
                .sorter(new LessonListSorter(this))
                .key(key)
                .build());
    }

    private void loadNotificationsRemote(ResultListener<List<Notification>> listener, AtomicInteger counter) {
        // Notification::init takes no filter, and the save uses saveList by type, so fetched
        // notifications are stored without a query scope. The reload runs fetchNotifications with
        // background true.
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getNotifications())
                .mapper((response) -> ListStream.of(response.getResult().getItems()).each(Notification::init).toList())
                .saver((type, values) -> sortNotifications(type, values))
                .type(Notification.class)
                .listener((notifications) -> onNotificationsFetched(listener, counter, notifications))
                .counter(counter)
                .sorter(new NotificationListSorter(this))
                .build());
    }

    // Make calls

    public void loadClassWork(Filter filter, int remoteTtl, ResultListener<List<Work>> listener) {
        // 0x01L here and 0x02L in loadHomeWork give class work and home work different keys for
        // the same filterHash, so each gets its own mode from findIdByKey; loadMessage uses 0x03L.
        loadWork(RequestKeys.hashLongs(filter.getFilterHash(), 0x01L), filter, "class", remoteTtl, listener);
    }

    public void loadHomeWork(Filter filter, int remoteTtl, ResultListener<List<Work>> listener) {
        loadWork(RequestKeys.hashLongs(filter.getFilterHash(), 0x02L), filter, "home", remoteTtl, listener);
    }

    public User getCurrentUser() {
        // Looks up the User whose personId equals realmProvider.getUserId() inside
        // RealmTransactions.executeInTransaction. findFirst yields null when no such user is
        // stored.
        return RealmTransactions.executeInTransaction((realm) -> findUserInRealm(realm));
    }

    public void loadLessons(Filter filter, int remoteTtl, ResultListener<List<Lesson>> listener) {
        // Lessons, events, assessments, awards and schedule days build their key from studentId
        // and filterHash. Each passes its own model class to findIdByKey together with that key.
        String key = RequestKeys.hashLongs(filter.getStudentId(), filter.getFilterHash());
        int id = findIdByKey(remoteTtl, Lesson.class, key);
        AtomicInteger counter = createCounter(id);
        // The studentId condition is added only for a per-student filter; otherwise every lesson
        // saved under the filterHash is selected.
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(Lesson.class)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("studentId", filter.getStudentId()) :

                (realm) -> realm.where(Lesson.class)
                        .equalTo("filterHash", filter.getFilterHash());
        if (id != 2) {
            fetchLessons(listener, counter, queryFactory, false);
            if (id != 3) {
                return;
            }
        }
        loadLessonsRemote(filter, listener, key, counter, queryFactory);
    }

    public void loadMessage(long messageId, long remoteId, int remoteTtl, ResultListener<Message> listener) {
        // The key and the local query use the local messageId, while the API call further down
        // uses remoteId.
        String key = RequestKeys.hashLongs(messageId, 0x03L);
        int id = findIdByKey(remoteTtl, Message.class, key);
        AtomicInteger counter = createCounter(id);
        RealmQueryFactory queryFactory = (realm) -> realm.where(Message.class)
                .equalTo("id", messageId);
        // Given to saveOne for the fetched message. It copies sender, body, subject and header
        // from src onto dest. Attachments are replaced only when src has at least one file, so a
        // null or empty list leaves dest's files as they were.
        RealmObjectMerger<Message> updateMerger = (dest, src) -> {
            dest.setPerson(src.getPerson());
            dest.setPersonId(src.getPersonId());
            dest.setPersonGroup(src.getPersonGroup());
            dest.setBody(src.getBody());
            dest.setSubject(src.getSubject());
            Realm realm = Realm.getDefaultInstance();
            if (src.getFiles() != null && src.getFiles().size() > 0) {
                // copyToRealmOrUpdate stores the attachments as managed objects, updating rows
                // that share a primary key. The copies, mapped through AttachmentMapper, become
                // dest's file list.
                List<RealmAttachment> copiedAttachments = realm.copyToRealmOrUpdate(src.getFiles());
                realm.close();
                dest.setFiles((RealmList) ListStream.ofType(copiedAttachments, RealmList.class)
                        .map(AttachmentMapper.INSTANCE)
                        .toList());
            }
            dest.setHeader(src.isHeader());
        };
        if (id != 2) {
            loadLocal(QueryRequest.newBuilder()
                    .type(Message.class)
                    .listener(listener)
                    .counter(counter)
                    .query(queryFactory)
                    .build());
            if (id != 3) {
                return;
            }
        }
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getMessage(remoteId))
                .mapper((response) -> {
                    // Here dest is the freshly fetched message and src is the stored row, so the
                    // stored person, subject, date, type and status overwrite the fetched values.
                    // src is null when the message is not stored yet, and then the fetched values
                    // stay.
                    RealmObjectMerger<Message> metadataMerger = (dest, src) -> {
                        if (src != null) {
                            dest.setPerson(src.getPerson());
                            dest.setSubject(src.getSubject());
                            dest.setFormattedDate(src.getFormattedDate());
                            dest.setType(src.getType());
                            dest.setStatus(src.getStatus());
                        }
                    };

                    Message message = response.getResult();

                    // Every attachment is given the message id before saving, so the stored files
                    // refer back to their message.
                    ListStream.of(message.getFiles())
                            .each((attachment) -> attachment.setMessageId(message.getMessageId()));
                    // header false and init(null) are applied before the merge, so a stored row
                    // can still override type and status afterwards.
                    message.setHeader(false);
                    message.init(null);
                    Realm realm = Realm.getDefaultInstance();
                    // queryFactory matches the local messageId, so findFirst returns that stored
                    // row or null. The instance is closed right after the merge.
                    metadataMerger.merge(message, (Message) queryFactory.query(realm).findFirst());
                    realm.close();
                    return message;
                })
                .saver((cls, value) -> updateMessage(queryFactory, updateMerger, cls, value))
                .type(Message.class)
                .listener(listener)
                .counter(counter)
                .query(queryFactory)
                .key(key)
                .build());
    }

    public void loadEvents(Filter filter, int remoteTtl, ResultListener<List<Event>> listener) {
        // The key pairs studentId with filterHash, as in loadLessons, but findIdByKey receives
        // Event.class.
        String key = RequestKeys.hashLongs(filter.getStudentId(), filter.getFilterHash());
        int id = findIdByKey(remoteTtl, Event.class, key);
        AtomicInteger counter = createCounter(id);
        // Without a per-student filter, every event stored under the filterHash is selected.
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(Event.class)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("studentId", filter.getStudentId()) :

                (realm) -> realm.where(Event.class).equalTo("filterHash", filter.getFilterHash());
        if (id != 2) {
            fetchEvents(listener, counter, queryFactory, false);
            if (id != 3) {
                return;
            }
        }
        // Reached only in the remote modes; the saved events are then re-read through
        // onEventsFetched.
        fetchEventsRemote(filter, listener, counter, queryFactory, key);
    }

    public void loadFilterGroups(String key, int remoteTtl, ResultListener<List<FilterGroup>> listener) {
        // hash is the cache key. queryFactory selects groups whose type equals the raw key,
        // highest score first, and that is the order the local read passes to the listener.
        String hash = RequestKeys.hashStrings(key);
        int id = findIdByKey(remoteTtl, FilterGroup.class, hash);
        AtomicInteger counter = createCounter(id);
        RealmQueryFactory queryFactory = (realm) -> realm.where(FilterGroup.class)
                .equalTo("type", key)
                .sort("score", Sort.DESCENDING);
        if (id != 2) {
            fetchFilterGroups(listener, counter, queryFactory, false);
            if (id != 3) {
                return;
            }
        }
        fetchFilterGroupsRemote(key, listener, hash, counter, queryFactory);
    }

    public void loadNotifications(int remoteTtl, ResultListener<List<Notification>> listener) {
        // findId takes no key, so notifications have a single mode per type rather than one per
        // filter.
        int id = findId(remoteTtl, Notification.class);
        AtomicInteger counter = createCounter(id);
        if (id != 2) {
            fetchNotifications(listener, counter, false);
            if (id != 3) {
                return;
            }
        }
        loadNotificationsRemote(listener, counter);
    }

    public void loadPeriodAssessments(Filter filter, int remoteTtl, ResultListener<List<PeriodAssessment>> listener) {
        // The key is built from studentId and periodId, while the local query also requires the
        // filterHash.
        String key = RequestKeys.hashLongs(filter.getStudentId(), filter.getPeriodId());
        int id = findIdByKey(remoteTtl, PeriodAssessment.class, key);
        AtomicInteger counter = createCounter(id);
        RealmQueryFactory queryFactory = (realm) -> realm.where(PeriodAssessment.class)
                .equalTo("filterHash", filter.getFilterHash())
                .equalTo("studentId", filter.getStudentId())
                .equalTo("periodId", filter.getPeriodId());
        if (id != 2) {
            fetchPeriodAssessments(listener, counter, queryFactory, false);
            if (id != 3) {
                return;
            }
        }
        loadPeriodAssessmentsRemote(filter, listener, key, counter, queryFactory);
    }

    public OneShotFlag loadRatingSubjects(long[] studentIds, int remoteTtl, ResultListener<List<RatingSubjects>> listener) {
        // The flag is created before either branch and returned on every path, so the caller gets
        // it whether the local read runs, the request runs, or both do.
        String key = RequestKeys.hashLongs(studentIds);
        int id = findIdByKey(remoteTtl, RatingSubjects.class, key);
        AtomicInteger counter = createCounter(id);
        OneShotFlag flag = OneShotFlag.create();
        if (id != 2) {
            // The local read sets no query, so it is not narrowed by studentIds.
            loadLocalList(QueryRequest.newBuilder()
                    .type(RatingSubjects.class)
                    .listener(listener)
                    .counter(counter)
                    .flag(flag)
                    .build());
            if (id != 3) {
                return flag;
            }
        }
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getRatingSubjects(studentIds))
                .mapper((response) -> ListStream.of(response.getResult().getItems())
                        .each((s) -> s.setId(s.generateId())).toList())
                .saver((type, values) -> sortRatingSubjects(type, values))
                .type(RatingSubjects.class)
                .listener(listener)
                .counter(counter)
                .flag(flag)
                .key(key)
                .build());
        return flag;
    }

    public OneShotFlag loadRatings(long[] studentIds, long ratingSubjectId, int remoteTtl, ResultListener<List<Rating>> listener) {
        // Built from both ratingSubjectId and studentIds, so each subject and student set has its
        // own cache key.
        String key = RequestKeys.hashLongsWithFirst(ratingSubjectId, studentIds);
        int id = findIdByKey(remoteTtl, Rating.class, key);
        AtomicInteger counter = createCounter(id);
        // Builds subjectId == ratingSubjectId AND (studentId == a OR studentId == b ...). For
        // studentIds {5, 7} the group reads studentId == 5 or studentId == 7; or() is added only
        // between terms, never after the last one.
        RealmQueryFactory queryFactory = (realm) -> {
            RealmQuery<Rating> realmQuery = realm.where(Rating.class)
                    .equalTo("subjectId", ratingSubjectId)
                    .beginGroup();
            int size = studentIds.length;
            for (int i = 0; i < size; i++) {
                realmQuery = realmQuery.equalTo("studentId", studentIds[i]);
                if (i + 1 < size) {
                    realmQuery = realmQuery.or();
                }
            }
            return realmQuery.endGroup();
        };
        // The same flag is passed to the local read and to the request, and it is returned from
        // every branch.
        OneShotFlag flag = OneShotFlag.create();
        if (id != 2) {
            loadLocalList(QueryRequest.newBuilder()
                    .type(Rating.class)
                    .listener(listener)
                    .counter(counter)
                    .query(queryFactory)
                    .flag(flag)
                    .build());
            if (id != 3) {
                return flag;
            }
        }
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getRatings(studentIds, ratingSubjectId))
                .mapper((response) ->
                        ListStream.of(response.getResult().getItems())
                                .each((e) -> {
                                    // subjectId is set from the argument before the id is
                                    // generated from it, so the stored rows match queryFactory
                                    // and each subject keeps its own rows.
                                    e.setSubjectId(ratingSubjectId);
                                    e.setId(e.generateId());
                                })
                                .toList())
                .saver((type, values) -> sortRatings(queryFactory, type, values))
                .type(Rating.class)
                .listener(listener)
                .counter(counter)
                .query(queryFactory)
                .flag(flag)
                .key(key)
                .build());
        return flag;
    }

    public OneShotFlag loadInboxMessages(Filter filter, int remoteTtl, ResultListener<List<Message>> listener) {
        // Only filterHash goes into the key, and findIdByKey receives Message.class.
        String key = RequestKeys.hashLongs(filter.getFilterHash());
        int id = findIdByKey(remoteTtl, Message.class, key);
        AtomicInteger counter = createCounter(id);
        // Type 1 selects inbox rows. For a per-student filter, childPersonId is compared as a
        // string, so the student id is converted with String.valueOf.
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(Message.class)
                        .equalTo("type", 1)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("childPersonId", String.valueOf(filter.getStudentId()))
                :
                (realm) -> realm.where(Message.class)
                        .equalTo("type", 1)
                        .equalTo("filterHash", filter.getFilterHash());

        // Passed to mergeQuery when the fetched inbox list is saved. It copies person, subject,
        // read state, file flag, child, date and filterHash from src to dest; fields not listed,
        // such as body or files, are left unchanged by this merger.
        RealmObjectMerger<Message> merger = (dest, src) -> {
            dest.setPerson(src.getPerson());
            dest.setSubject(src.getSubject());
            dest.setRead(src.isRead());
            dest.setHasFiles(src.getHasFiles());
            dest.setChildPersonId(src.getChildPersonId());
            dest.setFormattedDate(src.getFormattedDate());
            dest.setFilterHash(src.getFilterHash());
        };

        OneShotFlag flag = OneShotFlag.create();
        if (id != 2) {
            loadLocalList(QueryRequest.newBuilder()
                    .type(Message.class)
                    .listener(listener)
                    .counter(counter)
                    .query(queryFactory)
                    .sorter((results) -> results.sort("formattedDate", Sort.DESCENDING))
                    .flag(flag)
                    .build());
            if (id != 3) {
                return flag;
            }
        }
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getInboxMessages(filter))
                .mapper((response) -> ListStream.of(response.getResult().getItems())
                        .each((m) -> {
                            // Fetched items get type 1 and status 1 before init(filter), so once
                            // saved they match the type condition in queryFactory.
                            m.setType(1);
                            m.setStatus(1);
                            m.init(filter);
                        })
                        .toList())
                .saver((cls, values) -> sortMessages(queryFactory, merger, cls, values))
                .type(Message.class)
                .listener(listener)
                .counter(counter)
                .query(queryFactory)
                .sorter(new MessageListSorter(this))
                .key(key)
                .flag(flag)
                .build());
        return flag;
    }

    public OneShotFlag loadScheduleDays(long[] subjectIds, Filter filter, int remoteTtl, ResultListener<List<ScheduleDay>> listener) {
        String key = RequestKeys.hashLongs(filter.getStudentId(), filter.getFilterHash());
        // The key pairs studentId with filterHash, but the query below also narrows rows to one
        // year and week.
        int id = findIdByKey(remoteTtl, ScheduleDay.class, key);
        AtomicInteger counter = createCounter(id);
        // The date defaults to the current one. When the filter has a start date, it is parsed as
        // yyyy-MM-dd and the week is taken from that date.
        Calendar calendar = Calendar.getInstance();
        if (DimensionUtils.isNotNull(filter.getDateRangeFrom())) {
            calendar.setTime(DateUtils.parseDate(filter.getDateRangeFrom(), "yyyy-MM-dd"));
        }
        // The year comes from ScheduleDay.weekYear and the week from WEEK_OF_YEAR of the same
        // calendar. Calendar.getInstance uses the default locale's week rules.
        int year = ScheduleDay.weekYear(calendar);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        OneShotFlag flag = OneShotFlag.create();
        // Both variants restrict the rows to the computed year and week; the per-student variant
        // also requires studentId.
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(ScheduleDay.class)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("studentId", filter.getStudentId())
                        .equalTo("year", year)
                        .equalTo("week", week) :

                (realm) -> realm.where(ScheduleDay.class)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("year", year)
                        .equalTo("week", week);

        if (id != 2) {
            fetchScheduleDays(listener, counter, queryFactory, flag, false);
            if (id != 3) {
                return flag;
            }
        }
        // year and week are passed along with a queryFactory that already holds them.
        loadScheduleDaysRemote(subjectIds, filter, listener, key, counter, queryFactory, flag, year, week);

        return flag;
    }

    /** Same as {@link #loadScheduleDays}. */
    public OneShotFlag getSchedule(long[] subjectIds, Filter filter, int remoteTtl, ResultListener<List<ScheduleDay>> listener) {
        return loadScheduleDays(subjectIds, filter, remoteTtl, listener);
    }

    public OneShotFlag loadOutboxMessages(Filter filter, int remoteTtl, ResultListener<List<Message>> listener) {
        String key = RequestKeys.hashLongs(filter.getFilterHash());
        // Type 2 selects outbox rows in queryFactory below; the key is built from filterHash
        // alone.
        int id = findIdByKey(remoteTtl, Message.class, key);
        AtomicInteger counter = createCounter(id);
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(Message.class)
                        .equalTo("type", 2)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("childPersonId", String.valueOf(filter.getStudentId())) :

                (realm) -> realm.where(Message.class)
                        .equalTo("type", 2)
                        .equalTo("filterHash", filter.getFilterHash());

        // Copies only person, subject and formattedDate from src to dest, fewer fields than the
        // inbox merger.
        RealmObjectMerger<Message> merger = (dest, src) -> {
            dest.setPerson(src.getPerson());
            dest.setSubject(src.getSubject());
            dest.setFormattedDate(src.getFormattedDate());
        };

        OneShotFlag flag = OneShotFlag.create();
        if (id != 2) {
            loadLocalList(QueryRequest.newBuilder()
                    .type(Message.class)
                    .listener(listener)
                    .counter(counter)
                    .query(queryFactory)
                    .sorter((results) -> results.sort("formattedDate", Sort.DESCENDING))
                    .flag(flag)
                    .build());
            if (id != 3) {
                return flag;
            }
        }
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getOutboxMessages(filter))
                .mapper((response) -> ListStream.of(response.getResult().getItems())
                        .each((m) -> {
                            // Fetched items get type 2 and status 1 before init(filter), so once
                            // saved they match the outbox query.
                            m.setType(2);
                            m.setStatus(1);
                            m.init(filter);
                        })
                        .toList())
                .saver((cls, values) -> sortMessagesWithUpdate(queryFactory, merger, cls, values))
                .type(Message.class)
                .listener(listener)
                .counter(counter)
                .query(queryFactory)
                .sorter(new MessageListSorter(this))
                .key(key)
                .flag(flag)
                .build());
        return flag;
    }

    private List sortMessagesWithUpdate(RealmQueryFactory queryFactory, RealmObjectMerger merger, Class realmType, List values) {
        // Saves through mergeQuery with Message.COMPARATOR_OBJECT, as sortMessages does.
        return mergeQuery(queryFactory, merger, values, Message.COMPARATOR_OBJECT);
    }

    private void resetFilterGroupsByType(String type, Realm realm) {
        // Reads the groups of the given type ordered by score descending, so the highest-scoring
        // group of each filter type is the one reset with true. The Realm is supplied by
        // resetFilterGroups, which runs this inside executeTransactionAndClose.
        resetFilterGroupFlags(realm.where(FilterGroup.class).equalTo("type", type).sort("score", Sort.DESCENDING).findAll());
    }

    private void markMessageRead(long messageId, ResultListener listener, BaseResponse response) {
        // On an OK response, the stored message with the local id is marked read inside a
        // transaction and success is reported, even when no row matches. On a failed response, the
        // server's error message is wrapped in a RuntimeException and passed on.
        if (response.isOk()) {
            Realm transactionRealm = getRealm();
            transactionRealm.executeTransaction((realm) -> {
                Message inbox = realm.where(Message.class).equalTo("id", messageId).findFirst();
                if (inbox != null) inbox.setRead(true);
                listener.onResult(DataStoreResponse.successNetwork(true, true));
            });
            // The instance from getRealm is closed once executeTransaction returns.
            transactionRealm.close();
        } else listener.onResult(DataStoreResponse.errorNetwork(new RuntimeException(response.getErrorMessage()), true));
    }

    private void deleteMessage(long messageId, ResultListener listener, BaseResponse response) {
        // On an OK response, every stored row with the local id is deleted in one transaction and
        // success is reported. A failed response is reported as a network error carrying the
        // server's message.
        if (response.isOk()) {
            Realm transactionRealm = getRealm();
            transactionRealm.executeTransaction((realm) -> {
                realm.where(Message.class)
                        .equalTo("id", messageId)
                        .findAll()
                        .deleteAllFromRealm();
                listener.onResult(DataStoreResponse.successNetwork(true, true));
            });
            transactionRealm.close();
        } else listener.onResult(DataStoreResponse.errorNetwork(new RuntimeException(response.getErrorMessage()), true));
    }

    /**
     * Run by AttachmentMapper on each attachment copied into Realm before it is set on its message.
     * The copies already carry their message id, so nothing is changed.
     */
    public static void prepareAttachment(RealmAttachment attachment) {
    }

    private User findUserInRealm(Realm realm) {
        // Matches the stored user by realmProvider.getUserId(); the result is null when that user
        // is absent.
        return realm.where(User.class)
                .equalTo("personId", realmProvider.getUserId()).findFirst();
    }

    // Network callbacks

    private void onWorkFetched(Filter filter, ResultListener<List<Work>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, DataStoreResponse e) {
        // The response is ignored. The saved rows are re-read through fetchWork with background
        // true, reusing the counter and query from the first local read; the callbacks below
        // follow the same pattern for their own types.
        fetchWork(filter, listener, counter, queryFactory, true);
    }

    private void onLessonsFetched(ResultListener<List<Lesson>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, DataStoreResponse notifications) {
        // Reloads lessons from the cache after the remote save.
        fetchLessons(listener, counter, queryFactory, true);
    }

    private void onEventsFetched(ResultListener<List<Event>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, DataStoreResponse notifications) {
        fetchEvents(listener, counter, queryFactory, true);
    }

    private void onPeriodAssessmentsFetched(ResultListener<List<PeriodAssessment>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, DataStoreResponse e) {
        fetchPeriodAssessments(listener, counter, queryFactory, true);
    }

    private void onAwardsFetched(ResultListener<List<Award>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, DataStoreResponse notifications) {
        fetchAwards(listener, counter, queryFactory, true);
    }

    private void onScheduleDaysFetched(ResultListener<List<ScheduleDay>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, OneShotFlag flag, DataStoreResponse notifications) {
        // Passes the caller's flag to the reload, as the first local read did.
        fetchScheduleDays(listener, counter, queryFactory, flag, true);
    }

    private void onNotificationsFetched(ResultListener<List<Notification>> listener, AtomicInteger counter, DataStoreResponse notifications) {
        // Notifications have no query factory, so the reload reads them by type alone.
        fetchNotifications(listener, counter, true);
    }

    private void onFilterGroupsFetched(ResultListener<List<FilterGroup>> listener, AtomicInteger counter, RealmQueryFactory queryFactory, DataStoreResponse e) {
        fetchFilterGroups(listener, counter, queryFactory, true);
    }

    // Calls
    public void deleteMessageById(long messageId, long childPersonId, ResultListener<Boolean> listener) {
        // The server call is keyed by childPersonId, while the local delete uses messageId. The
        // request runs on the io scheduler, and results arrive on the Android main thread, where
        // deleteMessage changes Realm. A thrown error becomes a network error for the listener.
        ApiService.deleteMessage(childPersonId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> deleteMessage(messageId, listener, response), (e) -> listener.onResult(DataStoreResponse.errorNetwork(e, true)));
    }

    public void markMessageAsRead(long messageId, long childPersonId, ResultListener<Boolean> listener) {
        // Same threading as deleteMessageById: the server call uses childPersonId, and
        // markMessageRead updates the stored row by messageId.
        ApiService.setMessageRead(childPersonId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> markMessageRead(messageId, listener, response), (e) -> listener.onResult(DataStoreResponse.errorNetwork(e, true)));
    }

    public void resetFilterGroups(String vertical) {
        // Opens a transaction, resets the flags of the groups of this type, and closes the Realm.
        RealmTransactions.executeTransactionAndClose((realm) -> resetFilterGroupsByType(vertical, realm));
    }

    public void loadAssessments(Filter filter, int remoteTtl, ResultListener<List<Assessment>> listener) {
        String key = RequestKeys.hashLongs(filter.getStudentId(), filter.getFilterHash());
        int id = findIdByKey(remoteTtl, Assessment.class, key);
        AtomicInteger counter = createCounter(id);
        // Without a per-student filter, every assessment under the filterHash is selected; the
        // mapper below filters the same way.
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(Assessment.class)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("studentId", filter.getStudentId()) :

                (realm) -> realm.where(Assessment.class).equalTo("filterHash", filter.getFilterHash());

        if (id != 2) {
            loadLocalList(QueryRequest.newBuilder()
                    .type(Assessment.class)
                    .listener(listener)
                    .counter(counter)
                    .sorter((results) -> results.sort(new String[]{
                            "dateSubject", "studentId"
                    }, new Sort[]{
                            Sort.DESCENDING, Sort.DESCENDING
                    }))
                    .query(queryFactory)
                    .build());
            if (id != 3) {
                return;
            }
        }
        executeRequest(QueryRequest.newFullBuilder()
                .request(ApiService.getAssessments(filter))
                .mapper((response) -> {
                    // Every item is initialised with the filter first. For a per-student filter,
                    // items of other students are then dropped so the saved rows match
                    // queryFactory.
                    List<Assessment> items = ListStream.of(response.getResult().getItems())
                            .each((assessment) -> assessment.init(filter))
                            .toList();
                    return filter.isFilteredByStudent() ?
                            ListStream.of(items)
                                    .filter((assessment) -> assessment.getStudentId() == filter.getStudentId())
                                    .toList() : items;
                })
                .saver((type, values) -> sortAssessments(queryFactory, type, values))
                .type(Assessment.class)
                .listener(listener)
                .counter(counter)
                .sorter(new AssessmentListSorter(this))
                .query(queryFactory)
                .key(key)
                .build());
    }

    public void loadAwards(Filter filter, int remoteTtl, ResultListener<List<Award>> listener) {
        // The key is built inline from studentId and filterHash and is used only for this
        // findIdByKey call.
        int id = findIdByKey(remoteTtl, Award.class, RequestKeys.hashLongs(filter.getStudentId(), filter.getFilterHash()));
        AtomicInteger counter = createCounter(id);
        RealmQueryFactory queryFactory = filter.isFilteredByStudent() ?
                (realm) -> realm.where(Award.class)
                        .equalTo("filterHash", filter.getFilterHash())
                        .equalTo("studentId", filter.getStudentId()) :

                (realm) -> realm.where(Award.class).equalTo("filterHash", filter.getFilterHash());
        if (id != 2) {
            fetchAwards(listener, counter, queryFactory, false);
            if (id != 3) {
                return;
            }
        }
        loadAwardsRemote(filter, listener, counter, queryFactory);
    }

    public OneShotFlag loadContacts(String[] groups, Long childPersonId, int remoteTtl, ResultListener<List<Contact>> listener) {
        // The key combines childPersonId and the group names, so each child and group set has its
        // own mode.
        String key = RequestKeys.hashMixed(childPersonId, groups);
        int id = findIdByKey(remoteTtl, Contact.class, key);
        AtomicInteger counter = createCounter(id);
        OneShotFlag flag = OneShotFlag.create();
        // A null or zero childPersonId selects every stored contact. The null test comes first, so
        // the Long is never unboxed while null.
        RealmQueryFactory queryFactory = childPersonId == null || childPersonId == 0 ?
                (realm) -> realm.where(Contact.class) :
                (realm) -> realm.where(Contact.class).equalTo("childPersonId", childPersonId);

        if (id != 2) {
            loadLocalList(QueryRequest.newBuilder()
                    .type(Contact.class)
                    .listener(listener)
                    .counter(counter)
                    .sorter((results) -> results.sort(new String[]{"groupName", "firstName"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}))
                    .flag(flag)
                    .query(queryFactory)
                    .build());
            if (id != 3) {
                return flag;
            }
        }
        executeRequest(QueryRequest
                .newFullBuilder()
                .request(ApiService.getContacts(groups, childPersonId))
                .mapper((response) -> ListStream.of(response.getResult().getItems()).each((e) -> {
                    // childPersonId, which may be null, is set on each contact before generateId
                    // runs and the id is stored.
                    e.setChildPersonId(childPersonId);
                    e.setId(e.generateId());
                }).toList())
                .saver((cls, values) -> sortContacts(queryFactory, cls, values))
                .type(Contact.class)
                .listener(listener)
                .counter(counter)
                .sorter(new ContactListSorter(this))
                .flag(flag)
                .key(key)
                .query(queryFactory)
                .build());
        // Returned on every path, like the flag from the other OneShotFlag loaders.
        return flag;
    }
}
