/*
 * Immutable result handed back by a data store. It carries a status (success or error), a source
 * (local or network), a done flag, and either a response value or a Throwable. The static
 * factories fill the builder for the common cases, and isOK tests the status.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoParcelGson
public abstract class DataStoreResponse<T> implements Parcelable {

    /**
     * Kept only in source (RetentionPolicy.SOURCE). It marks int values meant to hold one of the
     * CALLBACK_STATUS constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallbackStatus {
    }

    public static final int CALLBACK_STATUS_SUCCESS = 0x1;
    public static final int CALLBACK_STATUS_ERROR = 0x2;

    /**
     * Source-only marker for int values meant to hold one of the CALLBACK_SOURCE constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallbackSource {
    }

    public static final int CALLBACK_SOURCE_LOCAL = 0x1;
    public static final int CALLBACK_SOURCE_NETWORK = 0x2;

    public abstract @CallbackStatus int getStatus();

    public abstract @CallbackSource int getSource();

    public abstract boolean isDone();

    public abstract T getResponse();

    /**
     * True only when the status equals CALLBACK_STATUS_SUCCESS (1); CALLBACK_STATUS_ERROR (2) or
     * any other value gives false.
     */
    public boolean isOK() {
        return getStatus() == CALLBACK_STATUS_SUCCESS;
    }

    public abstract Throwable getError();

    public static <T> Builder<T> builder() {
        return new AutoParcelGson_DataStoreResponse.Builder<>();
    }

    /**
     * Sets status, source and done but never calls response or error on the builder.
     */
    public static <T> DataStoreResponse create(@CallbackStatus int status,
                                               @CallbackSource int source,
                                               boolean done) {
        return DataStoreResponse.<T>builder()
                .status(status)
                .source(source)
                .done(done)
                .build();
    }

    public static <T> DataStoreResponse create(@CallbackStatus int status,
                                               @CallbackSource int source,
                                               T response,
                                               boolean done) {
        return DataStoreResponse.<T>builder()
                .status(status)
                .source(source)
                .response(response)
                .done(done)
                .build();
    }

    /**
     * Success read from local storage. done tells the caller whether more results may follow for
     * the same request.
     */
    public static <T> DataStoreResponse successLocal(T response, boolean done) {
        return DataStoreResponse.<T>builder()
                .status(CALLBACK_STATUS_SUCCESS)
                .source(CALLBACK_SOURCE_LOCAL)
                .response(response)
                .done(done)
                .build();
    }

    public static <T> DataStoreResponse successNetwork(T response, boolean done) {
        return DataStoreResponse.<T>builder()
                .status(CALLBACK_STATUS_SUCCESS)
                .source(DataStoreResponse.CALLBACK_SOURCE_NETWORK)
                .response(response)
                .done(done)
                .build();
    }

    /**
     * Network failure: sets error and done but no response, so the caller reads getError rather
     * than getResponse.
     */
    public static DataStoreResponse errorNetwork(Throwable throwable, boolean done) {
        return DataStoreResponse.builder()
                .status(CALLBACK_STATUS_ERROR)
                .source(DataStoreResponse.CALLBACK_SOURCE_NETWORK)
                .error(throwable).done(done)
                .build();
    }

    public abstract static class Builder<T> {
        public abstract Builder<T> status(@CallbackStatus int val);

        public abstract Builder<T> source(@CallbackSource int val);

        public abstract Builder<T> response(T response);

        public abstract Builder<T> done(boolean val);

        public abstract Builder<T> error(Throwable error);

        public abstract DataStoreResponse<T> build();
    }
}
