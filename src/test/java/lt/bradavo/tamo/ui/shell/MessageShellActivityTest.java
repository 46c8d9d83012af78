package lt.bradavo.tamo.ui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import lt.bradavo.tamo.AppDriver;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.TestDiaryApplication;
import lt.bradavo.tamo.adapters.MessagesAdapter;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.databinding.AttachmentComposeBaseBinding;
import lt.bradavo.tamo.databinding.MessageComposeBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.view.MessageReadViewModel;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import lt.bradavo.tamo.ui.fragments.MessageReadFragment;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDiaryApplication.class)
public class MessageShellActivityTest {

    @After
    public void tearDown() {
        ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.stop();
    }

    /** The parent's received messages, loaded as the message list loads them. */
    private static List<Message> inbox(CachedRepository repository) throws InterruptedException {
        LocalDate today = LocalDate.now();
        Filter filter = Filter.builder().type("messages").studentId(0).periodId(0).itemTypes(Collections.emptyList())
                .dateRangeFrom(today.minusDays(30).toString()).dateRangeTo(today.toString()).build();
        List<DataStoreResponse<List<Message>>> done = new ArrayList<>();
        repository.loadInboxMessages(filter, 2, response -> {
            if (response.isDone()) {
                done.add(response);
            }
        });
        AppDriver.pumpUntil(() -> !done.isEmpty());
        assertTrue(done.get(0).isOK());
        return done.get(0).getResponse();
    }

    private static String http(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The values of the list's section headers: 1 today, 2 yesterday, 3 this week, 4 last week, 5 older. */
    private static List<Object> headers(MessagesAdapter adapter) {
        List<Object> headers = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.isSection(i)) {
                headers.add(adapter.getItemAt(i).getValue());
            }
        }
        return headers;
    }

    @Test
    public void theMessageListGroupsYesterdaysMessageAndKeepsItsSectionsWhenAMessageGoes() {
        List<Message> messages = new ArrayList<>();
        for (int daysAgo : new int[]{0, 1, 40}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -daysAgo);
            Message message = new Message();
            message.setFormattedDate(day.getTime());
            messages.add(message);
        }
        MessagesAdapter adapter = new MessagesAdapter(RuntimeEnvironment.getApplication(), null, null, Calendar.getInstance());
        adapter.setItems(messages);
        assertEquals(Arrays.asList(1, 2, 5), headers(adapter));

        // today's only message goes, and its header with it; each row still names its own header's position
        adapter.removeItem(2);
        assertEquals(Arrays.asList(2, 5), headers(adapter));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SectionItem start = adapter.getItemAt(adapter.getItemAt(i).getSection());
            assertEquals(adapter.getItemAt(i).getSection(), start.getSection());
            assertTrue(start.getType() <= 2);
        }

        // on 2 January a message of 30 December is of this week, which began in the old year
        Message december = new Message();
        december.setFormattedDate(new GregorianCalendar(2024, Calendar.DECEMBER, 30, 12, 0).getTime());
        adapter = new MessagesAdapter(RuntimeEnvironment.getApplication(), null, null, new GregorianCalendar(2025, Calendar.JANUARY, 2));
        adapter.setItems(Collections.singletonList(december));
        assertEquals(Collections.singletonList(3), headers(adapter));
    }

    @Test
    public void parentOpensTheMessagesTabReadsAMessageAndAnswersIt() throws Exception {
        Activity login = AppDriver.launch();
        ContentActivity main = Robolectric.buildActivity(ContentActivity.class,
                AppDriver.logIn(login, "parent", "parent123")).setup().get();

        // tab 8 shows the messaging page, which lists the parent's received messages
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < bar.getItemsCount(); i++) {
            if (bar.getItem(i).getTitle(main).equals(main.getString(R.string.messages_title))) {
                bar.getViewAtPosition(i).performClick();
            }
        }
        Fragment container = main.getSupportFragmentManager().findFragmentByTag("tag.content.container");
        Fragment page = container.getChildFragmentManager().findFragmentByTag("8");
        assertTrue(page.isVisible());
        WebView web = page.getView().findViewById(R.id.web_view);
        AppDriver.pumpUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String html = http(shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(html, html.contains("Messages of Rasa Petraitiene."));
        assertTrue(html, html.contains("Asta Kazlauskiene: Parents' meeting (new)"));

        // the list opens the message through the bus: it is read from the server and marked read
        CachedRepository repository = AppDriver.field(container, "apiService");
        Message received = inbox(repository).get(0);
        ActionDispatcher bus = AppDriver.field(main, "actionDispatcher");
        bus.dispatch(Action.create("open.message.read", MessageReadFragment.createArguments(MessageReadViewModel.from(received))));
        Intent[] next = new Intent[1];
        AppDriver.pumpUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        MessageShellActivity reader = Robolectric.buildActivity(MessageShellActivity.class, next[0]).setup().get();
        AttachmentComposeBaseBinding message = AppDriver.field(AppDriver.field(reader, "contentFragment"), "binding");
        AppDriver.pumpUntil(() -> message.label.getText().length() > 0 && shadowOf(reader).getResultCode() == 56);
        assertEquals("Asta Kazlauskiene", message.footer.getText().toString());
        assertEquals("Parents' meeting", message.header.getText().toString());
        assertEquals("Dear parents, the meeting is in two days in room 204.", message.label.getText().toString());
        assertEquals(56, shadowOf(reader).getResultCode());
        assertTrue(inbox(repository).get(0).isRead());

        // the answer goes to the sender and the server stores it
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_reply));
        AppDriver.pumpUntil(() -> (next[0] = shadowOf(reader).getNextStartedActivity()) != null);
        MessageShellActivity composer = Robolectric.buildActivity(MessageShellActivity.class, next[0]).setup().get();
        MessageComposeBinding form = AppDriver.field(AppDriver.field(composer, "contentFragment"), "binding");
        AppDriver.pumpUntil(() -> form.progress.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, form.progress.progressBar.getVisibility());
        assertEquals(View.GONE, form.panel.getVisibility());
        assertTrue(form.recipientsText.getText().toString().contains("Asta Kazlauskiene"));
        assertEquals("Ats: Parents' meeting", form.subjectInput.getText().toString());
        assertEquals(composer.getString(R.string.subject), form.subjectInput.getHint().toString());
        form.bodyInput.setText("We will come." + form.bodyInput.getText());
        form.executePendingBindings();
        assertEquals(form.bodyInput.length() + "/4000", form.sendText.getText().toString());
        composer.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));
        AppDriver.pumpUntil(composer::isFinishing);
        assertTrue(composer.isFinishing());

        String base = ((TestDiaryApplication) RuntimeEnvironment.getApplication()).server.baseUrl();
        String teacher = http(base + "AuthenticateV2", "{\"userName\":\"teacher\",\"password\":\"teacher123\"}")
                .replaceFirst(".*\"authToken\":\"(\\w+)\".*", "$1");
        String teachersInbox = http(base + "GetReceivedMessageHeaders?authToken=" + teacher, null);
        assertTrue(teachersInbox, teachersInbox.contains("\"sender\":\"Rasa Petraitiene\",\"from\":\"Rasa Petraitiene\""));
        assertTrue(teachersInbox, teachersInbox.contains("\"subject\":\"Ats: Parents\\u0027 meeting\",\"body\":\"We will come."));
        String parentsOutbox = http(base + "GetSendMessageHeaders?authToken="
                + new AppPreferences(main).getDecodedAuthToken(), null);
        assertTrue(parentsOutbox, parentsOutbox.contains("\"subject\":\"Ats: Parents\\u0027 meeting\""));
    }
}
