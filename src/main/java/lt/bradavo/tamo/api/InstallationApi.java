/*
 * Retrofit declarations for saving, reading, deleting and checking one installation record
 * addressed by id under installations/{id}. Every call sends the caller's Authorization header and
 * pins api-version both as a query parameter and as an x-ms-version header. Save, delete and check
 * return the raw Response, so callers read the HTTP status instead of getting an error for non-2xx
 * replies. checkInstallation hits the same GET as readInstallation but skips parsing the body.
 * deleteInstallation sends no Content-Type header because it has no body.
 */
package lt.bradavo.tamo.api;

import lt.bradavo.tamo.models.request.CreateInstallation;
import lt.bradavo.tamo.models.response.ReadInstallation;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface InstallationApi {

    @Headers({"Content-Type: application/json", "x-ms-version: 2015-01"})
    @PUT("installations/{id}?api-version=2015-01")
    Observable<Response<Void>> saveInstallation(@Header("Authorization") String sasToken,
                                                   @Path("id") String id, @Body CreateInstallation body);

    @GET("installations/{id}?api-version=2015-01")
    @Headers({"Content-Type: application/json", "x-ms-version: 2015-01"})
    Observable<ReadInstallation> readInstallation(@Header("Authorization") String sasToken,
                                                         @Path("id") String id);

    @DELETE("installations/{id}?api-version=2015-01")
    @Headers("x-ms-version: 2015-01")
    Observable<Response<Void>> deleteInstallation(@Header("Authorization") String sasToken,
                                                     @Path("id") String id);

    @GET("installations/{id}?api-version=2015-01")
    @Headers({"Content-Type: application/json", "x-ms-version: 2015-01"})
    Observable<Response<Void>> checkInstallation(@Header("Authorization") String sasToken,
                                                    @Path("id") String id);

}
