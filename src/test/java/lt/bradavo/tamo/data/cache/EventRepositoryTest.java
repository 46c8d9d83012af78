/*
 * Builds the client chain by hand rather than through the test application. A fresh DiaryServer's
 * URL and the pupil's credentials go into the preferences, then come the HTTP client, Gson, the
 * APIs, FlagStore, RoleSelector and finally EventRepository. One test loads a week of day events,
 * logs the stored token out, makes RoleSelector log in again, and loads the next week. The other
 * checks the badge of a distant Sunday. Flowables are awaited by pumping the main looper.
 */
package lt.bradavo.tamo.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.TestSubscriber;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.function.BooleanSupplier;

import lt.bradavo.tamo.ContentApiProvider;
import lt.bradavo.tamo.HttpClientProvider;
import lt.bradavo.tamo.InstallationApiProvider;
import lt.bradavo.tamo.SchedulerProvider;
import lt.bradavo.tamo.TamoApiProvider;
import lt.bradavo.tamo.api.ContentApi;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.data.DayEvents;
import lt.bradavo.tamo.models.response.DayEventsResponse;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.DiaryServer;

@RunWith(RobolectricTestRunner.class)
public class EventRepositoryTest {

    private DiaryServer server;
    private AppPreferences prefs;
    private TamoApi tamoApi;
    private RoleSelector roles;
    private EventRepository events;

    @Before
    public void setUp() {
        server = DiaryServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(context);
        prefs.setServiceUrl(server.baseUrl());
        prefs.setServerUrl(server.baseUrl());
        // Only credentials are stored, with no token, so the first request has to log in.
        prefs.setCredentials("pupil", "pupil123");
        OkHttpClient client = HttpClientProvider.provide();
        Gson gson = SchedulerProvider.provide();
        // The same client and Gson are shared by every API provider.
        tamoApi = TamoApiProvider.provide(prefs, client, gson);
        ContentApi contentApi = ContentApiProvider.provide(prefs, client, gson);
        new MessageApi(tamoApi, contentApi, prefs);
        FlagStore flagStore = new FlagStore(context, prefs, InstallationApiProvider.provide(prefs, client, gson));
        // RoleSelector is built before EventRepository, which takes it as a constructor argument.
        roles = new RoleSelector(ActionDispatcher.getInstance(), flagStore, contentApi, tamoApi, prefs);
        events = new EventRepository(contentApi, prefs, roles);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void weekOfLessonsComesFromTheServerAndAStaleTokenLogsInAgain() throws InterruptedException {
        // TemporalAdjusters.next is strictly after today, so on a Monday this is the Monday seven
        // days ahead.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // no token yet: the repository logs in with the stored credentials
        DayEventsResponse week = await(events.dayEventsForWeekOf(monday, true));
        assertEquals(7, week.getDays().size());
        DayEvents first = week.getDays().get(0);
        // the pupil's class has Mathematics, Lithuanian, English and History on Mondays
        assertEquals("Mathematics", first.getEvents().get(0).getEventTitle().getContent());
        // Index 3 requires at least four events on that Monday.
        assertEquals("History", first.getEvents().get(3).getEventTitle().getContent());

        String token = prefs.getDecodedAuthToken();
        tamoApi.logout(token).toBlocking().first();
        // the user data is fetched again with the stale token: the role selector logs in again
        roles.user(true);
        // The token must be non-null and different; after 20 seconds without that, the test goes
        // on and fails at the assertNotEquals below.
        pumpUntil(() -> prefs.getDecodedAuthToken() != null && !token.equals(prefs.getDecodedAuthToken()));
        DayEventsResponse next = await(events.dayEventsForWeekOf(monday.plusWeeks(1), true));
        assertEquals(7, next.getDays().size());
        assertNotEquals(token, prefs.getDecodedAuthToken());
    }

    @Test
    public void aDayWithoutMarksOrEventsGetsAnEmptyBadge() throws InterruptedException {
        // Six months ahead, then the following Sunday.
        LocalDate sunday = LocalDate.now().plusMonths(6).with(TemporalAdjusters.next(DayOfWeek.SUNDAY));
        assertNull(await(events.dayBadgeForDate(sunday)).getIndicators());
    }

    /** Waits for the first value while the main looper runs what the repository posts to it. */
    private static <T> T await(Flowable<T> flowable) throws InterruptedException {
        // test() subscribes at once, so values collect while the looper is pumped.
        TestSubscriber<T> subscriber = flowable.test();
        pumpUntil(() -> !subscriber.values().isEmpty());
        subscriber.assertNoErrors();
        // If no value came within the wait, this throws IndexOutOfBoundsException.
        return subscriber.values().get(0);
    }

    private static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        // Returns quietly on timeout, so callers check the condition again themselves.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
