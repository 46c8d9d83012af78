/*
 * Sends the list repository's main-service calls through MessageApi.withToken, so each call reads
 * the session token when it is subscribed and, on a not-authenticated reply, is sent once more
 * after a relogin. The client and preferences are static fields set by init, which has to run
 * before any method here is called. Calls that fan out over several person ids or groups run one
 * after another, are collected, and are folded by mergeItems into one envelope. Only logout skips
 * the relogin path.
 */
package lt.bradavo.tamo.data;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Assessment;
import lt.bradavo.tamo.models.realm.Award;
import lt.bradavo.tamo.models.realm.Contact;
import lt.bradavo.tamo.models.realm.Event;
import lt.bradavo.tamo.models.realm.Lesson;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.realm.Notification;
import lt.bradavo.tamo.models.realm.PeriodAssessment;
import lt.bradavo.tamo.models.realm.Rating;
import lt.bradavo.tamo.models.realm.RatingSubjects;
import lt.bradavo.tamo.models.realm.ScheduleDay;
import lt.bradavo.tamo.models.realm.Work;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.DeleteResponse;
import lt.bradavo.tamo.models.response.FiltersResponse;
import lt.bradavo.tamo.models.response.ItemsResponse;
import lt.bradavo.tamo.models.response.SetReadResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * The main-service calls of the list repository, sent with the stored session token as
 * MessageApi sends them. The client and the session are set once by MessageApi, which the
 * repository gets before it makes any call.
 */
public class ApiService {
    /**
     * Shared by every method; both stay null until init runs.
     */
    private static TamoApi api;
    private static AppPreferences preferences;

    /**
     * Each MessageApi constructor calls this, so a later MessageApi replaces both values for all
     * later calls.
     */
    public static void init(TamoApi tamoApi, AppPreferences appPreferences) {
        api = tamoApi;
        preferences = appPreferences;
    }

    /**
     * api and preferences are read here, when the Observable is built, so an Observable built
     * before a later init keeps the earlier client.
     */
    private static <R> Observable<BaseResponse<R>> call(Func1<String, Observable<BaseResponse<R>>> request) {
        return MessageApi.withToken(api, preferences, request);
    }

    /**
     * One call per id, sent one after another, merged into one envelope: the first reply that is
     * not ok is returned as it is, otherwise the first reply carries every item.
     */
    private static <T> Observable<BaseResponse<ItemsResponse<T>>> callEach(long[] ids, Func1<Long, Observable<BaseResponse<ItemsResponse<T>>>> request) {
        // request.call builds each Observable at once, but no request is sent until merge
        // subscribes to them.
        List<Observable<BaseResponse<ItemsResponse<T>>>> calls = new ArrayList<>();
        for (long id : ids) {
            calls.add(request.call(id));
        }
        return merge(calls);
    }

    private static <T> Observable<BaseResponse<ItemsResponse<T>>> merge(List<Observable<BaseResponse<ItemsResponse<T>>>> calls) {
        // concat subscribes to the next call only after the previous one completes, and toList
        // waits for all of them. An error in any call fails the whole stream, so no partial
        // envelope is emitted. With no calls the list is empty, and the single value emitted is
        // the null that mergeItems returns.
        return Observable.concat(Observable.from(calls))
                .toList()
                .map(ApiService::mergeItems);
    }

    private static <T> BaseResponse<ItemsResponse<T>> mergeItems(List<BaseResponse<ItemsResponse<T>>> responses) {
        BaseResponse<ItemsResponse<T>> merged = null;
        for (BaseResponse<ItemsResponse<T>> response : responses) {
            if (!response.isOk()) {
                // Items gathered from earlier ok replies are dropped along with the rest of the
                // merge.
                return response;
            }
            // The first reply whose items list exists becomes the carrier. For example, if reply A
            // has a null result, B has 3 items and C has 2, then A is taken first, B replaces it,
            // and C's 2 items are appended to B's list, giving 5.
            if (merged == null || merged.getResult() == null || merged.getResult().getItems() == null) {
                merged = response;
            } else if (response.getResult() != null && response.getResult().getItems() != null) {
                // This appends into the carrier reply's own list, so that reply object is changed,
                // not copied.
                merged.getResult().getItems().addAll(response.getResult().getItems());
            }
        }
        // This is null only when there were no replies.
        return merged;
    }

    public static Observable<BaseResponse<ItemsResponse<Work>>> getWork(Filter filter, String wType) {
        return call(token -> api.getWorks(token, wType, filter.getDateRangeFrom(), filter.getDateRangeTo()));
    }

    public static Observable<BaseResponse<FiltersResponse>> getFilters(String windowName, String userType) {
        return call(token -> api.getWindowFilters(token, windowName, userType));
    }

    public static Observable<BaseResponse<ItemsResponse<ScheduleDay>>> getStudentSchedule(long personId, String dateFrom) {
        return call(token -> api.getSchedule(token, personId, dateFrom));
    }

    public static Observable<BaseResponse<ItemsResponse<ScheduleDay>>> getSchedule(long[] personIds, String dateFrom) {
        // getStudentSchedule already wraps its request in call, so each person id gets its own
        // relogin retry.
        return callEach(personIds, personId -> getStudentSchedule(personId, dateFrom));
    }

    public static Observable<BaseResponse<ItemsResponse<Event>>> getEvents(Filter filter) {
        return call(token -> api.getNextEvents(token, filter.getDateRangeFrom(), filter.getDateRangeTo()));
    }

    public static Observable<BaseResponse<ItemsResponse<Award>>> getAwards(Filter filter) {
        return call(token -> api.getAwards(token, filter.getDateRangeFrom(), filter.getDateRangeTo()));
    }

    public static Observable<BaseResponse<ItemsResponse<PeriodAssessment>>> getPeriodAssessments(Filter filter) {
        return call(token -> api.getPeriodAssessments(token, filter.getStudentId(), filter.getPeriodId()));
    }

    public static Observable<BaseResponse<ItemsResponse<Lesson>>> getLessons(Filter filter) {
        return call(token -> api.getLessons(token, filter.getDateRangeFrom(), filter.getDateRangeTo()));
    }

    /**
     * The feed is asked for without a start date, so the server chooses how far back it goes.
     */
    public static Observable<BaseResponse<ItemsResponse<Notification>>> getNotifications() {
        return call(token -> api.getFeed(token, null));
    }

    public static Observable<BaseResponse<Message>> getMessage(long messageId) {
        return call(token -> api.getMessage(token, messageId));
    }

    public static Observable<BaseResponse<ItemsResponse<RatingSubjects>>> getRatingSubjects(long[] personIds) {
        // Each id is wrapped in call separately, so a lost session is retried per request and not
        // for the batch as a whole.
        return callEach(personIds, personId -> call(token -> api.getRatingSubjects(token, personId)));
    }

    public static Observable<BaseResponse<ItemsResponse<Rating>>> getRatings(long[] personIds, long subjectId) {
        return callEach(personIds, personId -> call(token -> api.getRatings(token, personId, subjectId)));
    }

    public static Observable<BaseResponse<ItemsResponse<Message>>> getInboxMessages(Filter filter) {
        return call(token -> api.getReceivedMessageHeaders(token, filter.getDateRangeFrom(), filter.getDateRangeTo()));
    }

    public static Observable<BaseResponse<ItemsResponse<Message>>> getOutboxMessages(Filter filter) {
        return call(token -> api.getSendMessageHeaders(token, filter.getDateRangeFrom(), filter.getDateRangeTo()));
    }

    public static Observable<BaseResponse<ItemsResponse<Assessment>>> getAssessments(Filter filter) {
        return call(token -> api.getAssessments(token, filter.getDateRangeFrom(), filter.getDateRangeTo()));
    }

    /**
     * One call per group; a null person id leaves the parameter out.
     */
    public static Observable<BaseResponse<ItemsResponse<Contact>>> getContacts(String[] groups, Long childPersonId) {
        List<Observable<BaseResponse<ItemsResponse<Contact>>>> calls = new ArrayList<>();
        for (String group : groups) {
            // The same childPersonId goes with every group. An empty groups array gives the null
            // result described at merge.
            calls.add(call(token -> api.getRecipients(token, group, childPersonId)));
        }
        return merge(calls);
    }

    public static Observable<BaseResponse<DeleteResponse>> deleteMessage(long messageId) {
        return call(token -> api.deleteMessage(token, messageId));
    }

    public static Observable<BaseResponse<SetReadResponse>> setMessageRead(long messageId) {
        return call(token -> api.setMessageRead(token, messageId));
    }

    /**
     * Sent with the token as it is: a gone session needs no new login to be ended.
     */
    public static Observable<BaseResponse> logout() {
        // defer reads the token at subscription, like the other calls, but a not-authenticated
        // reply is passed on as it is, with no relogin.
        return Observable.defer(() -> api.logout(preferences.getDecodedAuthToken()));
    }
}
