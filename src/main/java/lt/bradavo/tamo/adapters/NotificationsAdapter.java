/*
 * Lists notifications in date sections, which can also be split by student. Each notification's
 * event type and params become a row with a styled icon, a title, a value line and a relative
 * date. The constructor opens the default Realm and loads the feed ids already seen into
 * readFeedIds; the Realm is closed when the adapter is detached from the RecyclerView. Binding a
 * row marks that notification as read, both in the set and in Realm, so simply showing a
 * notification records it as seen. Homework rows open a detail screen and message rows open the
 * messages screen, both through the shared ActionDispatcher. Other rows have no click action.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.databinding.StudentHeaderBinding;
import lt.bradavo.tamo.databinding.BaseIconTitleBinding;
import lt.bradavo.tamo.ui.adapter.DateHeaderViewHolder;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.ui.fragments.DetailFragment;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.helpers.ViewUtils;
import lt.bradavo.tamo.helpers.ListUtils;
import lt.bradavo.tamo.models.realm.Notification;
import lt.bradavo.tamo.models.realm.NotificationData;
import lt.bradavo.tamo.models.realm.RealmReadNotification;
import lt.bradavo.tamo.models.view.DetailViewModel;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.style.StyleableContent;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableView;

public class NotificationsAdapter extends SectionedAdapter<Notification, Notification> {
    private ActionDispatcher dispatcher;
    private Calendar calendar;
    private int iconSize;
    private Realm realm;
    private boolean groupByStudent;
    /**
     * This is an in-memory copy of the stored read ids. bind checks it before writing, so each
     * feed id is written to Realm at most once while the adapter lives.
     */
    Set<Long> readFeedIds = new HashSet<>();
    private Map<Integer, Drawable> iconCache = new ArrayMap<>();

    public NotificationsAdapter(Context context, ActionDispatcher dispatcher, Calendar calendar, boolean groupByStudent) {
        // SectionItem.order is the comparator for section entries.
        super(context, Notification.COMPARATOR_OBJECT, SectionItem.order);
        this.dispatcher = dispatcher;
        this.calendar = calendar;
        this.groupByStudent = groupByStudent;
        // This Realm instance stays open for the adapter's lifetime, is used by bind for its
        // writes, and is closed in onDetachedFromRecyclerView.
        realm = Realm.getDefaultInstance();
        // Copies every stored RealmReadNotification feed id into the set at construction; after
        // that, read checks go to the set only.
        readFeedIds.addAll(ListUtils.from(realm.where(RealmReadNotification.class).findAll(), ArrayList.class).map(RealmReadNotification::getFeedId).toList());
        DimensionUtils.dpToPx(context, 2);
        // 4 dp converted to pixels, used as the top margin of the homework icon.
        iconSize = DimensionUtils.dpToPx(context, 4);
    }

    private boolean isRead(long id) {
        return readFeedIds.contains(id);
    }

    private void bindTitle(BaseIconTitleBinding binding, String title) {
        binding.valueText.setVisibility(View.VISIBLE);
        binding.valueText.setText(title);
    }

    private void bindDetail(BaseIconTitleBinding binding, String text) {
        // Null or empty text hides the date line, so passing null clears it.
        binding.dateText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        binding.dateText.setText(text);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Releases the Realm opened in the constructor before the base class detaches.
        realm.close();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    protected List<SectionItem> buildItems(List<Notification> list) {
        int size = list.size();
        SectionBuilder builder = SectionBuilder.create(size > 0);

        // 0 is not a day of the month, so the first notification always starts a date header.
        int lastCategory = 0;
        String lastStudentName = null;

        for (int i = 0; i < size; i++) {
            Notification notification = list.get(i);

            // Date.getDate returns the day of the month (1 to 31), so a header starts whenever
            // that number differs from the previous notification's. The header stores the full
            // Date for DateHeaderHolder.
            int category = notification.getFormattedDate().getDate();
            if (lastCategory != category) {
                lastCategory = category;
                // Resetting the name makes the student row appear again under each new date.
                lastStudentName = null;
                builder.addHeader(notification.getFormattedDate());
            }

            // Null params give a null name, as in bind.
            String studentName = notification.getParams() != null ? notification.getParams().getStudentFirstName() : null;
            // With grouping on, a student row is added when the name changes. Names A, A, B on one
            // day give rows A and B, and A on the next day gives A again. A null name never adds a
            // row and does not reset the last name.
            if (groupByStudent && studentName != null && !studentName.equals(lastStudentName)) {
                lastStudentName = studentName;
                // Student rows are added as footers, which createFooterViewHolder renders with
                // TextHeaderHolder.
                builder.addFooter(studentName);
            }

            builder.addItem(notification);
        }

        return builder.getEntries();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, SectionItem item, int position) {
        // Three holder types: notification rows, student rows built from footers, and date
        // headers.
        if (viewHolder instanceof NotificationHolder) {
            ((NotificationHolder) viewHolder).bind((Notification) item.getValue());
        } else if (viewHolder instanceof TextHeaderHolder) {
            ((TextHeaderHolder) viewHolder).bind(item);
        } else if (viewHolder instanceof DateHeaderHolder) {
            ((DateHeaderHolder) viewHolder).bindDate(item);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        DateHeaderBinding binding = DateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DateHeaderHolder(binding, calendar);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        BaseIconTitleBinding binding = BaseIconTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationHolder(binding);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        StudentHeaderBinding binding = StudentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TextHeaderHolder(binding);
    }

    private class TextHeaderHolder extends RecyclerView.ViewHolder {
        private StudentHeaderBinding binding;

        public TextHeaderHolder(StudentHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SectionItem item) {
            // String.valueOf turns a null value into the text "null".
            binding.title.setText(String.valueOf(item.getValue()));
        }

    }

    private class DateHeaderHolder extends DateHeaderViewHolder {

        public DateHeaderHolder(DateHeaderBinding binding, Calendar calendar) {
            super(binding, calendar);
        }

        public void bindDate(SectionItem item) {
            // Date headers hold the Date that buildItems stored.
            bind((Date) item.getValue());
        }

    }

    private class NotificationHolder extends RecyclerView.ViewHolder {

        private BaseIconTitleBinding binding;

        public NotificationHolder(BaseIconTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private StyleableView getIconView() {
            // The view is looked up by id on each call, so this returns null when the inflated
            // layout has no such view.
            return binding.getRoot().findViewById(R.id.icon_replacement);
        }

        private Resources getItemResources() {
            return binding.getRoot().getResources();
        }

        private void openHomework(Notification notification, NotificationData data, View view) {
            // Redraws this row before the detail screen is opened.
            NotificationsAdapter.this.notifyItemChanged(getAdapterPosition());
            // A null date becomes an empty string in the detail view.
            String dateTime = notification.getFormattedDate() != null ? DateUtils.formatDate(notification.getFormattedDate(), "yyyy MMMM dd HH:mm") : "";
            dispatcher.dispatch(Action.create("open.home.work", DetailFragment.newInstance(DetailViewModel.create()
                .title(data.getSubject()).subtitle(data.getStudentFirstName()).dateTime(dateTime)
                .body(data.getHomework()).build())));
        }

        private void openMessages(View view) {
            dispatcher.dispatch(Action.of("open.messages"));
        }

        private void applyStyledIcon(StyleableView view, String content, String contentType, String style) {
            if (view != null) {
                // Wraps the three strings in an anonymous StyleableContent; contentType is passed
                // both inside it and as a separate argument.
                view.updateContent(new StyleableContent() {
                    @Override
                    public String getContent() {
                        return content;
                    }

                    @Override
                    public String getContentType() {
                        return contentType;
                    }

                    @Override
                    public String getStyleRef() {
                        return style;
                    }
                }, contentType, null);
                // After the update, null content hides the view.
                view.setVisibility(content != null ? View.VISIBLE : View.GONE);
            }
        }

        private void showIcon(String content, String contentType, String style) {
            StyleableView view = getIconView();
            if (view != null) {
                applyStyledIcon(view, content, contentType, style);
            }
        }

        public void bind(Notification notification) {
            if (binding == null || notification == null) {
                return;
            }
            // Holders are recycled, so every bind first clears the click listener, hides the
            // value, date and icon views, and zeroes the icon margins. Each event case then turns
            // on only what it uses.
            binding.setClickListener(null);
            binding.valueText.setVisibility(View.GONE);
            binding.dateText.setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.icon_replacement).setVisibility(View.GONE);
            ViewUtils.setAllMargins(binding.getRoot().findViewById(R.id.icon_replacement), 0);
            // The first bind of an unseen id adds it to the set and then saves it with
            // copyToRealmOrUpdate inside a synchronous transaction; later binds skip the write.
            if (!isRead(notification.getFeedId())) {
                readFeedIds.add(notification.getFeedId());
                realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(RealmReadNotification.create(notification.getFeedId())));
            }
            // Without params, nothing is bound beyond the reset and the read marking.
            if (notification.getParams() != null) {
                NotificationData data = notification.getParams();
                if (data.getDate() != null) {
                    // The params date is parsed with the pattern yyyy-MM-dd HH:mm and shown
                    // relative to the calendar's day.
                    bindDetail(binding, DateUtils.formatRelativeDay(calendar, DateUtils.parseDate(data.getDate(), "yyyy-MM-dd HH:mm"), getItemResources()));
                }
                switch (notification.getEventId()) {
                    case Notification.EVENT_ASSESSMENT:
                        // A null type becomes an empty string so the switch cannot throw. Types
                        // other than "1" and "2" set no icon and no title.
                        switch (data.getType() != null ? data.getType() : "") {
                            case "1":
                                // Type 1 puts the value inside the icon; type 2 shows a grade icon
                                // and puts the value on its own line.
                                showIcon(data.getValue(), "text", "notification_assessment_value");
                                binding.titleText.setText(data.getSubject());
                                break;
                            case "2":
                                showIcon("icon_text_grade", "icon", "notification_assessment_value");
                                binding.titleText.setText(data.getSubject());
                                bindTitle(binding, data.getValue());
                                break;
                        }
                        break;
                    case Notification.EVENT_ABSENCE:
                        binding.titleText.setText(data.getSubject());
                        if (data.getType() != null) {
                            switch (data.getType()) {
                                case "1":
                                    showIcon("n", "text", "notification_absence_value");
                                    break;
                                case "2":
                                    showIcon("p", "text", "notification_absence_value");
                                    break;
                            }
                        }
                        break;
                    case Notification.EVENT_MEETING:
                        showIcon("ic_event_meeting", "icon", "notification_assessment_value");
                        binding.titleText.setText(StringUtils.joinNonEmptyArray(" ", data.getStudentFirstName(), data.getStudentLastName()));
                        // Only the non-empty parts are joined. bindDetail(null) then hides the
                        // date line set above, since the date is already part of this text.
                        bindTitle(binding, StringUtils.joinNonEmptyArray(", ", data.getDate(), data.getLocation(), data.getDescription()));
                        bindDetail(binding, null);
                        break;
                    case Notification.EVENT_HOMEWORK:
                        showIcon("ND", "chip", "base.notifications.homework.chip");
                        // Only homework rows give the icon a top margin, iconSize pixels.
                        ViewUtils.setTopMargin(binding.getRoot().findViewById(R.id.icon_replacement), iconSize);
                        binding.titleText.setText(data.getSubject());
                        bindTitle(binding, data.getHomework());
                        binding.setClickListener((v) -> openHomework(notification, data, v));
                        break;
                    case Notification.EVENT_MESSAGE:
                        showIcon("ic_message", "icon", "notification_assessment_value");
                        binding.titleText.setText(data.getStudentFirstName());
                        binding.setClickListener((v) -> openMessages(v));
                        break;
                    case Notification.EVENT_AWARDS:
                        // Lower-casing makes the match ignore case, while the title still shows
                        // the type as received.
                        switch (data.getType() != null ? data.getType().toLowerCase() : "") {
                            case "komentaras":
                                showIcon("icon_note_comment", "icon", "notification_assessment_value");
                                break;
                            case "pastaba":
                                showIcon("icon_note_negative", "icon", "notification_assessment_value");
                                break;
                            case "pagyrimas":
                                showIcon("icon_note_positive", "icon", "notification_assessment_value");
                                break;
                        }
                        binding.titleText.setText(data.getType());
                        // The value line appears only when there is a value.
                        if (!TextUtils.isEmpty(data.getValue())) {
                            bindTitle(binding, data.getValue());
                        }
                        break;
                    default:
                        // Unknown events show the numeric event id as their title, with no click
                        // action and no icon.
                        binding.titleText.setText(String.valueOf(notification.getEventId()));
                        binding.setClickListener(null);
                        getIconView().setVisibility(View.GONE);
                }
            }
        }
    }
}
