package lt.bradavo.tamo.api;

import j.a.a.b.x;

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

import n.h0;

import r.e_2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Endpoints of the main service. Except where the token goes in the request body, each call sends
 * the session token as the authToken query parameter.
 */
public interface TamoApi {
    /**
     * There is no separate auth token parameter here, so the request body carries everything.
     */
    @POST("AttachMessageFile")
    e_2<BaseResponse> attachMessageFile(
            @Body AttachFile body
    );

    @GET("GetFileUrl")
    e_2<BaseResponse<UrlResponse>> getFileUrl(
            @Query("authToken") String authToken,
            @Query("fileId") String fileId
    );

    @GET("GetAdditionalMenu")
    e_2<BaseResponse<MenuGroupResponse>> getAdditionalMenu(
            @Query("authToken") String authToken,
            @Query("location") String location
    );

    @GET("GetAssessments")
    e_2<BaseResponse<ItemsResponse<Assessment>>> getAssessments(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    @GET("Logout")
    e_2<BaseResponse> logout(
            @Query("authToken") String authToken
    );

    @GET("GetAwards")
    e_2<BaseResponse<ItemsResponse<Award>>> getAwards(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    @GET("GetFeed")
    e_2<BaseResponse<ItemsResponse<Notification>>> getFeed(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom
    );

    /**
     * Each key in the list is sent as its own paramKeys query parameter.
     */
    @GET("GetGlobalSettings")
    e_2<BaseResponse<SettingsResponse>> getGlobalSettings(
            @Query("authToken") String authToken,
            @Query("paramKeys") List<String> paramKeys
    );

    @GET("GetLessons")
    e_2<BaseResponse<ItemsResponse<Lesson>>> getLessons(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    @GET("GetMessage")
    e_2<BaseResponse<Message>> getMessage(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId
    );

    @GET("GetMessageFiles")
    e_2<BaseResponse<FileResponse>> getMessageFiles(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId,
            @Query("fileId") long fileId
    );

    @GET("GetNextEvents")
    e_2<BaseResponse<ItemsResponse<Event>>> getNextEvents(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    @GET("GetPeriodAssessments")
    e_2<BaseResponse<ItemsResponse<PeriodAssessment>>> getPeriodAssessments(
            @Query("authToken") String authToken,
            @Query("personId") long personId,
            @Query("periodId") long periodId
    );

    @GET("GetProducts")
    e_2<BaseResponse<ItemsResponse<Product>>> getProducts(
            @Query("authToken") String authToken
    );

    @GET("GetPushTags")
    e_2<BaseResponse<PushTagResponse>> getPushTags(
            @Query("authToken") String authToken
    );

    @GET("GetRatingSubjects")
    e_2<BaseResponse<ItemsResponse<RatingSubjects>>> getRatingSubjects(
            @Query("authToken") String authToken,
            @Query("personId") long personId
    );

    @GET("GetRatings")
    e_2<BaseResponse<ItemsResponse<Rating>>> getRatings(
            @Query("authToken") String authToken,
            @Query("personId") long personId,
            @Query("subjectId") long subjectId
    );

    @GET("GetReceivedMessageHeaders")
    e_2<BaseResponse<ItemsResponse<Message>>> getReceivedMessageHeaders(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    /**
     * A boxed Long here, unlike the other person ids, so a null value leaves the personId
     * parameter out of the request.
     */
    @GET("GetRecipients")
    e_2<BaseResponse<ItemsResponse<Contact>>> getRecipients(
            @Query("authToken") String authToken,
            @Query("groupType") String groupType,
            @Query("personId") Long personId
    );

    @GET("GetSchedule")
    e_2<BaseResponse<ItemsResponse<ScheduleDay>>> getSchedule(
            @Query("authToken") String authToken,
            @Query("personId") long personId,
            @Query("dateFrom") String dateFrom
    );

    @GET("GetSendMessageHeaders")
    e_2<BaseResponse<ItemsResponse<Message>>> getSendMessageHeaders(
            @Query("authToken") String authToken,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    /**
     * Uses the other stream library's type instead of e_2, so the retry transformer for e_2 cannot
     * be applied to this call.
     */
    @GET("GetSubscriptionType")
    x<BaseResponse<SubscriptionTypeResponse>> getSubscriptionType(
            @Query("authToken") String authToken
    );

    @GET("GetUnreadMessageCount")
    e_2<BaseResponse<UnreadResponse>> getUnreadMessageCount(
            @Query("authToken") String authToken,
            @Query("startDate") String startDate
    );

    @GET("GetUserSubscriptions")
    x<BaseResponse<ItemsResponse<Subscription>>> getUserSubscriptions(
            @Query("authToken") String authToken
    );

    @GET("GetWebToken")
    e_2<BaseResponse<TokenCodeResponse>> getWebToken(
            @Query("authToken") String authToken,
            @Query("menuUrl") String menuUrl
    );

    @GET("GetWindowFilters")
    e_2<BaseResponse<FiltersResponse>> getWindowFilters(
            @Query("authToken") String authToken,
            @Query("windowName") String windowName,
            @Query("userType") String userType
    );

    @GET("GetWorks")
    e_2<BaseResponse<ItemsResponse<Work>>> getWorks(
            @Query("authToken") String authToken,
            @Query("wType") String wType,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo
    );

    @GET("Impersonate")
    e_2<BaseResponse<ImpersonateResponse>> impersonate(
            @Query("authToken") String authToken,
            @Query("userName") String userName,
            @Query("accessLevel") int accessLevel
    );

    /**
     * Fetches an absolute URL past the base path and returns the raw body; this is a Call rather
     * than a stream, so the caller must run it and close the body.
     */
    @GET
    Call<h0> fetchUrl(
            @Url String url
    );

    /**
     * Login takes the credentials in the body and needs no authToken.
     */
    @POST("AuthenticateV2")
    e_2<BaseResponse<AuthResponse>> authenticate(
            @Body Auth auth
    );

    /**
     * Deleting and marking as read both use GET here, so the server gets the message id only as a
     * query value.
     */
    @GET("DeleteMessage")
    e_2<BaseResponse<DeleteResponse>> deleteMessage(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId
    );

    @GET("SetMessageRead")
    e_2<BaseResponse<SetReadResponse>> setMessageRead(
            @Query("authToken") String authToken,
            @Query("messageId") long messageId
    );

    /**
     * Sent as a form body, so the token and message text are not placed in the URL.
     */
    @FormUrlEncoded
    @POST("SaveMessage")
    e_2<BaseResponse<Message>> saveMessage(
            @Field("authToken") String authToken,
            @Field("recipientGroup") String recipientGroup,
            @Field("recipientPersonId") long recipientPersonId,
            @Field("subject") String subject,
            @Field("body") String body
    );

    @GET("CreatePayment")
    e_2<BaseResponse<PaymentResponse>> createPayment(
            @Query("authToken") String authToken,
            @Query("prodId") long prodId,
            @Query("prodPriceId") long prodPriceId
    );
}
