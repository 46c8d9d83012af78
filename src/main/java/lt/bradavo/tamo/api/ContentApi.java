package lt.bradavo.tamo.api;

import io.reactivex.rxjava3.core.Single;

import lt.bradavo.tamo.models.response.AllDayEventsResponse;
import lt.bradavo.tamo.models.response.DayBadgesResponse;
import lt.bradavo.tamo.models.response.DayEventsResponse;
import lt.bradavo.tamo.models.response.FileUrlResponse;
import lt.bradavo.tamo.models.response.GlobalSettingsResponse;
import lt.bradavo.tamo.models.response.PeriodSummaryResponse;
import lt.bradavo.tamo.models.response.UserResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Endpoints of the content service. Each call sends the session in the Authorization header;
 * userId is the id of the chosen role and dates are ISO yyyy-MM-dd.
 */
public interface ContentApi {

    /**
     * These calls return RxJava 3 Single, not the rx 1 Observable of MessageApi.
     * MessageApi.getConfigValue reads this reply through blockingGet and picks one key out of it.
     */
    @GET("content/settings")
    Single<GlobalSettingsResponse> getSettings(
            @Header("Authorization") String authorization
    );

    /**
     * The user's info together with the roles that can be chosen.
     */
    @GET("content/user")
    Single<UserResponse> getUser(
            @Header("Authorization") String authorization
    );

    /**
     * Seven days starting at startDate, which callers set to a Monday.
     */
    @GET("content/day-events")
    Single<DayEventsResponse> getDayEvents(
            @Header("Authorization") String authorization,
            @Query("userId") String userId,
            @Query("startDate") String startDate
    );

    /**
     * Unlike getDayEvents, the range is set by both ends rather than being seven days from
     * startDate.
     */
    @GET("content/all-day-events")
    Single<AllDayEventsResponse> getAllDayEvents(
            @Header("Authorization") String authorization,
            @Query("userId") String userId,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate
    );

    /**
     * Takes the same range parameters as getAllDayEvents.
     */
    @GET("content/day-badges")
    Single<DayBadgesResponse> getDayBadges(
            @Header("Authorization") String authorization,
            @Query("userId") String userId,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate
    );

    @GET("content/period-summary")
    Single<PeriodSummaryResponse> getPeriodSummary(
            @Header("Authorization") String authorization,
            @Query("userId") String userId,
            @Query("sid") String sid
    );

    /**
     * Authenticates by header and needs the role's userId, unlike the main service's getFileUrl
     * that MessageApi.fetchFile uses.
     */
    @GET("content/file-url")
    Single<FileUrlResponse> getFileUrlById(
            @Header("Authorization") String authorization,
            @Query("userId") String userId,
            @Query("fileId") String fileId
    );
}
