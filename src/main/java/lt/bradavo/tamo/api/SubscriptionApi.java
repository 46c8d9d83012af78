package lt.bradavo.tamo.api;

import io.reactivex.rxjava3.core.Single;

import lt.bradavo.tamo.models.other.Subscription;
import lt.bradavo.tamo.models.response.BaseResponse;
import lt.bradavo.tamo.models.response.ItemsResponse;
import lt.bradavo.tamo.models.response.SubscriptionTypeResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The two subscription calls of the main service, the ones that return Single; TamoApi extends
 * this, so the same client serves the subscription repository.
 */
public interface SubscriptionApi {

    /**
     * Here the token goes as the authToken query parameter, not the Authorization header the
     * content service uses.
     */
    @GET("GetSubscriptionType")
    Single<BaseResponse<SubscriptionTypeResponse>> getSubscriptionType(
            @Query("authToken") String authToken
    );

    @GET("GetUserSubscriptions")
    Single<BaseResponse<ItemsResponse<Subscription>>> getUserSubscriptions(
            @Query("authToken") String authToken
    );
}
