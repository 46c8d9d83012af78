/*
 * Shows messages in a RecyclerView split into date sections numbered 1 to 5, where each number
 * comes from the first DateUtils check that matches against the injected calendar. buildItems
 * walks the list in order and inserts a header whenever the number changes. The base adapter then
 * asks for header or item holders and routes binding through bindItem. Message rows show the
 * sender, the subject, a time, an optional child name from ChildNameResolver and a status icon
 * built from the read and attachment flags. Tapping a row dispatches an action that opens the
 * message reader. The same calendar sets both the grouping and the time text on each row.
 */
package lt.bradavo.tamo.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.ListItemBinding;
import lt.bradavo.tamo.databinding.TextItemBinding;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.ui.fragments.MessageReadFragment;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.view.MessageReadViewModel;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class MessagesAdapter extends SectionedAdapter<Message, Message> {

    private ActionDispatcher dispatcher;
    private ChildNameResolver childNameResolver;
    private Calendar calendar;
    private int clickedPosition;
    /**
     * Handed to DrawableUtils.getCachedDrawable each time a status icon is bound; that helper
     * decides the keys, and the cache lives as long as the adapter.
     */
    private Map<Integer, Drawable> iconCache = new ArrayMap<>();

    public MessagesAdapter(Context context, ChildNameResolver childNameResolver, ActionDispatcher dispatcher, Calendar calendar) {
        // The second comparator returns 1 only when both values are headers, and -1 in every other
        // case.
        super(context, Message.COMPARATOR_OBJECT, (v1, v2) -> v1.isHeader() && v2.isHeader() ? 1 : -1);
        this.childNameResolver = childNameResolver;
        this.dispatcher = dispatcher;
        this.calendar = calendar;
    }

    // 1 - today, 2 - yesterday, 3 - this week, 4 - last week, 5 - older
    private int getDateGroup(Message message) {
        // Checks run in order and the first match wins, so a message from today gets 1 even though
        // it might also pass the later same-week check.
        if (DateUtils.isSameCalendarDay(calendar, message.getFormattedDate())) {
            return 1;
        } else if (DateUtils.isYesterday(calendar, message.getFormattedDate())) {
            return 2;
        } else if (DateUtils.isSameWeek(calendar, message.getFormattedDate())) {
            return 3;
        } else if (DateUtils.isNextWeek(calendar, message.getFormattedDate())) {
            return 4;
        } else {
            return 5;
        }
    }

    @Override
    protected List<SectionItem> buildItems(List<Message> list) {
        int size = list.size();
        // The flag passed to the builder is true only when there is at least one message.
        SectionBuilder builder = SectionBuilder.create(size > 0);

        // 0 matches none of the groups 1 to 5, so the first message always opens a header.
        int lastCategory = 0;

        for (int i = 0; i < size; i++) {
            Message message = list.get(i);

            int category = getDateGroup(message);
            // Headers follow list order, one for each run of equal groups. Groups 1,1,3,5 give
            // headers 1, 3 and 5, while groups 1,3,1 give three headers.
            if (lastCategory != category) {
                builder.addHeader(category);
                lastCategory = category;
            }

            builder.addItem(message);
        }

        return builder.getEntries();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, SectionItem item, int position) {
        // Any other holder type is left unbound.
        if (viewHolder instanceof MessageHolder) {
            ((MessageHolder) viewHolder).bind((Message) item.getValue());
        } else if (viewHolder instanceof MessageHeaderHolder) {
            ((MessageHeaderHolder) viewHolder).bind(item);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        TextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_messages_header, parent, false);
        return new MessageHeaderHolder(binding);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_message_item, parent, false);
        return new MessageHolder(binding);
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        private ListItemBinding binding;

        public MessageHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void openMessage(Message message, View view) {
            if (message.isValid()) {
                // Stores this holder's current adapter position in the adapter-wide field before
                // the reader is opened.
                clickedPosition = getAdapterPosition();
                dispatcher.dispatch(Action.create("open.message.read", MessageReadFragment.createArguments(MessageReadViewModel.from(message))));
            } else {
                // A message that is no longer valid is not opened; the whole list is redrawn
                // instead.
                notifyDataSetChanged();
            }
        }

        private void bindChildName(ListItemBinding binding, String childName) {
            // Null and empty names hide the view. Text is set for any non-null name, so an empty
            // name still replaces the old text while the view is hidden.
            binding.childNameText.setVisibility(TextUtils.isEmpty(childName) ? View.GONE : View.VISIBLE);
            if (childName != null) {
                binding.childNameText.setText(childName);
            }
        }

        private void bindStatusIcon(ListItemBinding binding, boolean read, boolean hasFiles) {
            FontUtils.setTextViewFontById(binding.senderText, read ? R.font.sfui_text_regular : R.font.sfui_text_semibold);
            binding.statusIcon.setImageDrawable(DrawableUtils.getCachedDrawable(binding.getRoot().getContext(), iconCache, getStatusIconResource(read, hasFiles), getStatusColor(read)));
        }

        @SuppressLint("CheckResult")
        public void bind(Message message) {
            if (binding == null || message == null) {
                return;
            }

            // Binding stops when the message is not loaded or not valid.
            if (!message.isLoaded() || !message.isValid()) {
                return;
            }

            FontUtils.setTextViewFont(binding.dateText, "light");
            // A new listener on every bind makes a recycled row open the message it now shows.
            binding.setClickListener(v -> openMessage(message, v));
            binding.senderText.setText(message.getPerson());
            binding.subjectText.setText(message.getSubject());
            binding.dateText.setText(DateUtils.formatTimeOrDay(calendar, message.getFormattedDate()));

            // 0 is the fallback id. A null id, or one that Long.parseLong rejects such as "abc",
            // leaves 0, while "42" gives 42. The resolver is called in every case.
            long childId = 0;
            try {
                if (message.getChildPersonId() != null) {
                    childId = Long.parseLong(message.getChildPersonId());
                }
            } catch (Exception e) {
            }

            bindChildName(binding, childNameResolver.getChildName(childId));

            // Only received messages can look unread. Any other type counts as read, so it gets
            // the regular font and a read icon whatever isRead returns.
            bindStatusIcon(binding, message.getType() != Message.TYPE_RECEIVED || message.isRead(), message.getHasFiles());

            // Applies the pending data-binding changes now so the row shows the new values in this
            // layout pass.
            binding.executePendingBindings();
        }

        private int getStatusColor(boolean read) {
            return read ? R.color.message_read_color : R.color.message_unread_color;
        }

        /**
         * Two flags pick one of four icons, e.g. unread with files gives the unread attachment
         * icon.
         */
        private int getStatusIconResource(boolean read, boolean hasFiles) {
            if (read) {
                return hasFiles ? R.drawable.ic_email_read_attachment : R.drawable.ic_email_read_no_attachment;
            } else {
                return hasFiles ? R.drawable.ic_email_unread_attachment : R.drawable.ic_email_unread_no_attachemt;
            }
        }

    }

    private class MessageHeaderHolder extends RecyclerView.ViewHolder {

        private TextItemBinding binding;

        public MessageHeaderHolder(TextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Sets a starting text that bind replaces for every header.
            binding.textView.setText(getContext().getString(R.string.past_home_work));
        }

        private Context getContext() {
            return binding.getRoot().getContext();
        }

        public void bind(SectionItem item) {
            String result;
            // The value is the group number stored by buildItems; anything outside 1 to 5 gives an
            // empty header.
            switch ((Integer) item.getValue()) {
                case 1:
                    result = getString(R.string.today);
                    break;
                case 2:
                    result = getString(R.string.yesterday);
                    break;
                case 3:
                    result = getString(R.string.this_week);
                    break;
                case 4:
                    result = getString(R.string.last_week);
                    break;
                case 5:
                    result = getString(R.string.someday);
                    break;
                default:
                    result = "";
            }
            binding.textView.setText(result);
        }

    }

    /**
     * Returns the child name shown on a row; it receives 0 when the message has no parsable child
     * id.
     */
    public interface ChildNameResolver {
        String getChildName(long personId);
    }

}
