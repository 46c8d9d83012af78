/*
 * Tests lesson loading through the CachedRepository that login injects into LoginActivity. It logs
 * in as the pupil and loads one week of lessons from the network, checks they come newest first,
 * and checks a LOCAL load returns the same ids in the same order. It then logs the current token
 * out through the API and checks that a network load still returns the same lessons under a new
 * token.
 */
package lt.bradavo.tamo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Lesson;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class CachedRepositoryTest {

    /**
     * Passed as loadLessons' source argument; a LOCAL load must return the ids a NETWORK fetch
     * stored.
     */
    private static final int LOCAL = 1;
    private static final int NETWORK = 2;

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    private static List<Lesson> load(CachedRepository repository, Filter filter, int source) throws InterruptedException {
        List<DataStoreResponse<List<Lesson>>> done = new ArrayList<>();
        // The callback can fire more than once; only finished responses are kept, and the first
        // one decides.
        repository.loadLessons(filter, source, response -> {
            if (response.isDone()) {
                done.add(response);
            }
        });
        // pumpUntil gives up silently after 20 seconds, and then done.get(0) throws
        // IndexOutOfBoundsException.
        AppDriver.pumpUntil(() -> !done.isEmpty());
        assertTrue(done.get(0).isOK());
        return done.get(0).getResponse();
    }

    private static List<Integer> ids(List<Lesson> lessons) {
        List<Integer> ids = new ArrayList<>();
        for (Lesson lesson : lessons) {
            ids.add(lesson.getId());
        }
        return ids;
    }

    @Test
    public void lessonsAreStoredNewestFirstAndAStaleTokenLogsInAgain() throws Exception {
        Activity login = AppDriver.launch();
        AppDriver.logIn(login, "pupil", "pupil123");
        CachedRepository repository = AppDriver.field(login, "cachedRepository");
        LocalDate today = LocalDate.now();
        // The range is the last seven days through today, as ISO dates from LocalDate.toString,
        // for example 2001-01-01 to 2001-01-08.
        Filter filter = Filter.builder().type("lessons").studentId(2001).periodId(0)
                .itemTypes(Collections.emptyList())
                .dateRangeFrom(today.minusDays(7).toString()).dateRangeTo(today.toString()).build();

        List<Lesson> fetched = load(repository, filter, NETWORK);
        assertFalse(fetched.isEmpty());
        // Equal dates pass; only a later date after an earlier one fails.
        for (int i = 1; i < fetched.size(); i++) {
            assertFalse(fetched.get(i).getDateAssign().after(fetched.get(i - 1).getDateAssign()));
        }
        // the same lessons come back from the local store, in the same order
        assertEquals(ids(fetched), ids(load(repository, filter, LOCAL)));

        AppPreferences session = new AppPreferences(login);
        String token = session.getDecodedAuthToken();
        TamoApi api = AppDriver.field(login, "tamoApi");
        // The repository still holds this token, so the next network load must log in again. The
        // final assertion checks that the stored token changed.
        api.logout(token).toBlocking().first();
        assertEquals(ids(fetched), ids(load(repository, filter, NETWORK)));
        assertNotEquals(token, session.getDecodedAuthToken());
    }
}
