package lt.bradavo.tamo;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The Gson instance of the service clients (the wiring calls it the scheduler): it reads the
 * AutoParcelGson models through their generated classes, and ISO dates (yyyy-MM-dd) and date-times
 * with an offset (2024-02-01T08:00:00Z) into the java.time types the content models use.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static Gson provide() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter().nullSafe())
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeAdapter().nullSafe())
                .create();
    }

    /**
     * nullSafe() wraps these adapters, so JSON null reads as null, null writes as null, and these
     * methods never see null.
     */
    private static final class LocalDateAdapter extends TypeAdapter<LocalDate> {
        @Override
        public void write(JsonWriter out, LocalDate value) throws IOException {
            out.value(value.toString());
        }

        @Override
        public LocalDate read(JsonReader in) throws IOException {
            // Accepts only yyyy-MM-dd. Any other form throws DateTimeParseException out of the
            // read.
            return LocalDate.parse(in.nextString());
        }
    }

    private static final class ZonedDateTimeAdapter extends TypeAdapter<ZonedDateTime> {
        @Override
        public void write(JsonWriter out, ZonedDateTime value) throws IOException {
            // Written with its offset, not a zone ID: a time in a named zone is written as, say,
            // +02:00 and reads back with a fixed offset, not the zone.
            out.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value));
        }

        @Override
        public ZonedDateTime read(JsonReader in) throws IOException {
            return ZonedDateTime.parse(in.nextString());
        }
    }
}
