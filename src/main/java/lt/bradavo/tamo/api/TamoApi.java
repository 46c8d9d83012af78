/*
 * Retrofit declarations for the main backend, each path resolved against the client's base URL.
 * Every call declared here except authenticate, attachMessageFile and fetchUrl carries the session
 * token as authToken. It is a query parameter everywhere except saveMessage, where it is a form
 * field. Replies come wrapped in BaseResponse, often around an ItemsResponse of model objects;
 * attachMessageFile and logout use the raw type with no typed payload. Most methods return RxJava
 * 1 Observables, which fit the Func1 map steps in this package. The subscription calls return
 * RxJava 3 Singles, and fetchUrl returns a plain Call.
 */
package lt.bradavo.tamo.api;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import lt.bradavo.tamo.models.other.Product;
import lt.bradavo.tamo.models.other.Subscription;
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
import lt.bradavo.tamo.models.request.AttachFile;
import lt.bradavo.tamo.models.request.Auth;
import lt.bradavo.tamo.models.response.AuthResponse;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.DeleteResponse;
import lt.bradavo.tamo.models.response.FileResponse;
import lt.bradavo.tamo.models.response.FiltersResponse;
import lt.bradavo.tamo.models.response.ImpersonateResponse;
import lt.bradavo.tamo.models.response.ItemsResponse;
import lt.bradavo.tamo.models.response.MenuGroupResponse;
import lt.bradavo.tamo.models.response.PaymentResponse;
import lt.bradavo.tamo.models.response.PushTagResponse;
import lt.bradavo.tamo.models.response.SetReadResponse;
import lt.bradavo.tamo.models.response.SettingsResponse;
import lt.bradavo.tamo.models.response.SubscriptionTypeResponse;
import lt.bradavo.tamo.models.response.TokenCodeResponse;
import lt.bradavo.tamo.models.response.UnreadResponse;
import lt.bradavo.tamo.models.response.UrlResponse;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TamoApi extends SubscriptionApi {
    /**
     * Takes no token argument; only the AttachFile object is sent, as the request body.
     */
    @POST("AttachMessageFile")
    Observable<BaseResponse> attachMessageFile(
            @Body AttachFile body
    );

    /**
     * fileId is passed as a String here, whereas getMessageFiles takes its ids as long values.
     */
    @GET("GetFileUrl")
    Observable<BaseResponse<UrlResponse>> getFileUrl(
            @Query("authToken") String authToken,
            @Query("fileId") String fileId
    );

    @GET("GetAdditionalMenu")
    Observable<BaseResponse<MenuGroupResponse>> getAdditionalMenu(
            @Query("authToken") String authToken,
            @Query("location") String location
    );

    /**
     * Dates go out exactly as the caller formats the strings, and nothing here converts or checks
     * them. The same holds for every other date parameter in this interface.
     */
    @GET("GetAssessments")
    Observable<BaseResponse<ItemsResponse<Assessment>>> getAssessments(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    @GET("Logout")
    Observable<BaseResponse> logout(
            @Query("authToken") String authToken
    );

    @GET("GetAwards")
    Observable<BaseResponse<ItemsResponse<Award>>> getAwards(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    /**
     * Only a lower date bound is sent; the feed has no dateTo.
     */
    @GET("GetFeed")
    Observable<BaseResponse<ItemsResponse<Notification>>> getFeed(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom
    );

    /**
     * Retrofit repeats the parameter for each list element, so ["a", "b"] becomes
     * paramKeys=a&paramKeys=b. An empty list adds no paramKeys at all.
     */
    @GET("GetGlobalSettings")
    Observable<BaseResponse<SettingsResponse>> getGlobalSettings(
            @Query("authToken") String authToken,
            @Query("paramKeys") List<String> paramKeys
    );

    @GET("GetLessons")
    Observable<BaseResponse<ItemsResponse<Lesson>>> getLessons(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    /**
     * messageId is a primitive long, so it is always sent, even when it is 0.
     */
    @GET("GetMessage")
    Observable<BaseResponse<Message>> getMessage(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId
    );

    @GET("GetMessageFiles")
    Observable<BaseResponse<FileResponse>> getMessageFiles(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId,
            @Query("fileId") long fileId
    );

    @GET("GetNextEvents")
    Observable<BaseResponse<ItemsResponse<Event>>> getNextEvents(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    @GET("GetPeriodAssessments")
    Observable<BaseResponse<ItemsResponse<PeriodAssessment>>> getPeriodAssessments(
            @Query("authToken") String authToken,
            @Query("personId") long personId,
            @Query("periodId") long periodId
    );

    @GET("GetProducts")
    Observable<BaseResponse<ItemsResponse<Product>>> getProducts(
            @Query("authToken") String authToken
    );

    @GET("GetPushTags")
    Observable<BaseResponse<PushTagResponse>> getPushTags(
            @Query("authToken") String authToken
    );

    @GET("GetRatingSubjects")
    Observable<BaseResponse<ItemsResponse<RatingSubjects>>> getRatingSubjects(
            @Query("authToken") String authToken,
            @Query("personId") long personId
    );

    @GET("GetRatings")
    Observable<BaseResponse<ItemsResponse<Rating>>> getRatings(
            @Query("authToken") String authToken,
            @Query("personId") long personId,
            @Query("subjectId") long subjectId
    );

    @GET("GetReceivedMessageHeaders")
    Observable<BaseResponse<ItemsResponse<Message>>> getReceivedMessageHeaders(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    /**
     * personId is a boxed Long. With null, Retrofit leaves the parameter out and the URL carries
     * only authToken and groupType; any number is sent as usual.
     */
    @GET("GetRecipients")
    Observable<BaseResponse<ItemsResponse<Contact>>> getRecipients(
            @Query("authToken") String authToken,
            @Query("groupType") String groupType,
            @Query("personId") Long personId
    );

    /**
     * Sends only dateFrom, unlike most list calls here, which send a dateFrom and dateTo pair.
     */
    @GET("GetSchedule")
    Observable<BaseResponse<ItemsResponse<ScheduleDay>>> getSchedule(
            @Query("authToken") String authToken,
            @Query("personId") long personId,
            @Query("dateFrom") String dateFrom
    );

    @GET("GetSendMessageHeaders")
    Observable<BaseResponse<ItemsResponse<Message>>> getSendMessageHeaders(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    /**
     * Uses the other stream library's type instead of Observable, so the retry transformer for Observable cannot
     * be applied to this call.
     */
    @GET("GetSubscriptionType")
    Single<BaseResponse<SubscriptionTypeResponse>> getSubscriptionType(
            @Query("authToken") String authToken
    );

    /**
     * The date goes out under the name startDate rather than dateFrom.
     */
    @GET("GetUnreadMessageCount")
    Observable<BaseResponse<UnreadResponse>> getUnreadMessageCount(
            @Query("authToken") String authToken,
            @Query("startDate") String startDate
    );

    /**
     * Also a Single, so callers handle it with RxJava 3 operators rather than the Observable
     * helpers.
     */
    @GET("GetUserSubscriptions")
    Single<BaseResponse<ItemsResponse<Subscription>>> getUserSubscriptions(
            @Query("authToken") String authToken
    );

    /**
     * Retrofit URL-encodes menuUrl as a query value, so a full link can be passed as is.
     */
    @GET("GetWebToken")
    Observable<BaseResponse<TokenCodeResponse>> getWebToken(
            @Query("authToken") String authToken,
            @Query("menuUrl") String menuUrl
    );

    @GET("GetWindowFilters")
    Observable<BaseResponse<FiltersResponse>> getWindowFilters(
            @Query("authToken") String authToken,
            @Query("windowName") String windowName,
            @Query("userType") String userType
    );

    @GET("GetWorks")
    Observable<BaseResponse<ItemsResponse<Work>>> getWorks(
            @Query("authToken") String authToken,
            @Query("wType") String wType,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    /**
     * accessLevel is a primitive int, so it is always present in the query.
     */
    @GET("Impersonate")
    Observable<BaseResponse<ImpersonateResponse>> impersonate(
            @Query("authToken") String authToken,
            @Query("userName") String userName,
            @Query("accessLevel") int accessLevel
    );

    @GET
    Call<ResponseBody> fetchUrl(
            @Url String url
    );

    /**
     * Sends the Auth object as the request body and takes no authToken; the result is typed as
     * AuthResponse.
     */
    @POST("AuthenticateV2")
    Observable<BaseResponse<AuthResponse>> authenticate(
            @Body Auth auth
    );

    /**
     * Declared as a GET even though it deletes, so the token and message id travel in the query
     * string.
     */
    @GET("DeleteMessage")
    Observable<BaseResponse<DeleteResponse>> deleteMessage(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId
    );

    /**
     * Also a GET, with the token and message id in the query string.
     */
    @GET("SetMessageRead")
    Observable<BaseResponse<SetReadResponse>> setMessageRead(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId
    );

    @FormUrlEncoded
    @POST("SaveMessage")
    Observable<BaseResponse<Message>> saveMessage(
            @Field("authToken") String authToken,
            @Field("recipientGroup") String recipientGroup,
            @Field("recipientPersonId") long recipientPersonId,
            @Field("subject") String subject,
            @Field("body") String body
    );

    /**
     * Both the product and price ids are primitive longs, always sent with the token in the query
     * string.
     */
    @GET("CreatePayment")
    Observable<BaseResponse<PaymentResponse>> createPayment(
            @Query("authToken") String authToken,
            @Query("prodId") long prodId,
            @Query("prodPriceId") long prodPriceId
    );
}
