package lt.bradavo.tamo.helpers.navigation;

import java.time.format.DateTimeFormatter;

import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.view.DetailViewModel;
import lt.bradavo.tamo.ui.fragments.DetailFragment;
import lt.bradavo.tamo.utils.dispatcher.Action;

/**
 * The screens a page can ask its activity to open, as the actions that open them
 * (BaseActivity.navigate).
 */
public final class Screens {
    private Screens() {
    }

    /**
     * The detail screen ("open.detail") with the event's title, subtitle, start time and
     * description.
     */
    public static Action eventContent(Event event) {
        // A null title, subtitle or description gives a null field. A null start gives a null
        // dateTime.
        DetailViewModel detail = DetailViewModel.create()
                .title(text(event.getEventTitle()))
                .subtitle(text(event.getEventSubtitle()))
                .dateTime(event.getStart() != null ? event.getStart().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) : null)
                .body(text(event.getEventDescription()))
                .build();
        // "open.detail" is the type the handler switches on; the fragment goes along as the
        // action's data.
        return Action.create("open.detail", DetailFragment.newInstance(detail));
    }

    /**
     * Null-safe: a missing Content becomes a null text.
     */
    private static String text(Content content) {
        return content != null ? content.getContent() : null;
    }
}
