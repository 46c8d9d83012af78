/*
 * Drives an expandable contact picker. buildGroups cuts a flat, group-ordered contact list into
 * header-plus-children groups, and the adapter shows each group as a checkable parent row with
 * checkable contact rows beneath it. Selection lives in selectedContacts, a map from group name to
 * a map from contact id to contact, and all check states, the receivers label and
 * getSelectedContacts read it. Clicking a contact row toggles one entry and refreshes its group
 * row. Clicking a group checkbox selects or clears the whole group and pushes the new state to its
 * visible child rows as a payload, and the listener hears of each change.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.CheckableItemBinding;
import lt.bradavo.tamo.databinding.CheckBoxItemBinding;
import lt.bradavo.tamo.models.other.LocalContact;
import lt.bradavo.tamo.models.realm.Contact;
import lt.bradavo.tamo.data.FetchPolicy;

public class ContactPickerAdapter extends ExpandableRecyclerAdapter<ContactPickerAdapter.GroupViewHolder, ContactPickerAdapter.ContactViewHolder> implements FetchPolicy {
    private LayoutInflater inflater;
    private Context context;
    private ContactPickerListener listener;
    /**
     * Outer key is the group name from LocalContact.getGroupName and inner key is the contact id.
     * A group can keep an empty inner map after clearGroupSelection.
     */
    private Map<String, Map<Long, LocalContact>> selectedContacts = new androidx.collection.ArrayMap<>();
    /**
     * Static, so every adapter instance shares it and each buildGroups call rebuilds it; callers
     * get a copy rather than this list.
     */
    private static List<ContactPickerAdapter.ContactGroup> groups;

    /**
     * The selection code casts each parent item to ContactGroup, so the groups passed here come
     * from buildGroups.
     */
    public ContactPickerAdapter(Context context, List<? extends ParentListItem> groups) {
        super(groups);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Skips the call made before the first header is found, when header and list are both still
     * null.
     */
    private static void addGroup(LocalContact grp, List<LocalContact> contacts) {
        if (grp != null && contacts != null) {
            groups.add(new ContactPickerAdapter.ContactGroup(grp, contacts));
        }
    }

    private void removeContact(LocalContact contact) {
        if (contact != null) {
            Map<Long, LocalContact> contacts = selectedContacts.get(contact.getGroupName());
            if (contacts != null) {
                contacts.remove(contact.getId());
            }
        }
    }

    private void clearGroupSelection(String group) {
        Map<Long, LocalContact> contacts = selectedContacts.get(group);
        if (contacts != null) {
            contacts.clear();
        }
    }

    /**
     * Splits source into groups by runs of equal group names, so source must already be ordered by
     * group. The first contact of each run becomes the header and is also the first child. For A1
     * and A2 in group A followed by B1 in group B, the result is (A1: A1, A2) and (B1: B1). A
     * later run of A would form a second A group, and null entries are skipped.
     */
    public static List<ContactGroup> buildGroups(List<LocalContact> source) {
        resetGroups();
        LocalContact header = null;
        List<LocalContact> list = null;
        int size = source.size();
        String prevGroup = null;
        for (int index = 0; index < size; ++index) {
            LocalContact nextHeader = source.get(index);
            if (nextHeader != null) {
                // A contact with a null group name joins the current run instead of starting a new
                // one. Before any run has started it is dropped, because list is still null.
                if (nextHeader.getGroupName() == null || nextHeader.getGroupName().equals(prevGroup)) {
                    if (list != null) {
                        list.add(nextHeader);
                    }
                } else {
                    addGroup(header, list);
                    prevGroup = nextHeader.getGroupName();
                    list = new ArrayList<>();
                    list.add(nextHeader);
                    header = nextHeader;
                }
            }
        }

        // The loop closes a run only when the next one begins, so the last run is added here.
        addGroup(header, list);
        return new ArrayList<>(groups);
    }

    private static void resetGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.clear();
    }

    private boolean isContactSelected(LocalContact contact) {
        if (contact != null) {
            Map<Long, LocalContact> contacts = selectedContacts.get(contact.getGroupName());
            if (contacts != null) {
                return contacts.containsKey(contact.getId());
            }
        }
        return false;
    }

    /**
     * True only when a selection map exists for the group and every contact carrying this group
     * name in the matching ContactGroup entries is in it, including the header, which is also the
     * first child. If the map exists but no ContactGroup has this name, nothing is found missing
     * and the result is true.
     */
    private boolean isGroupFullySelected(String group) {
        boolean result = false;
        Map<Long, LocalContact> contacts = selectedContacts.get(group);
        if (contacts == null) {
            return result;
        }

        // This local list is the adapter's parent items and shadows the static groups field.
        List<? extends ParentListItem> groups = getParentItemList();
        for (int index = 0, size = groups.size(); index < size; ++index) {
            ContactGroup group1 = (ContactGroup) groups.get(index);
            if (group1 != null && group1.getGroupName().equals(group)) {
                for (int i = 0, len = group1.contacts.size(); i < len; ++i) {
                    LocalContact contact1 = group1.contacts.get(i);
                    if (contact1 != null && group.equals(contact1.getGroupName())) {
                        if (!(contacts.containsKey(contact1.getId()))) {
                            return result;
                        }
                    }
                }
            }
        }

        result = true;
        return result;
    }

    /**
     * notifyItemChanged is called at each matching child's row position. pos has to advance exactly as the rows
     * are laid out, or the wrong rows change.
     */
    private void setGroupChecked(String group, boolean checked) {
        List<? extends ParentListItem> groups = getParentItemList();
        // pos follows the adapter rows: one per group, plus its children while it is expanded
        for (int pos = 0, grpIdx = 0, size = groups.size(); grpIdx < size; ++grpIdx) {
            ContactPickerAdapter.ContactGroup group1 = (ContactPickerAdapter.ContactGroup) groups.get(grpIdx);
            // With a collapsed group followed by an expanded group of two contacts, the rows are 0
            // and 1 for the groups and 2 and 3 for the children. The expanded state is read from
            // the row wrapper at pos.
            ParentWrapper expandableGroup = (ParentWrapper) getListItem(pos++);
            if (group1 != null && expandableGroup.isExpanded()) {
                for (int chIdx = 0, len = group1.contacts.size(); chIdx < len; ++chIdx) {
                    LocalContact contact = group1.contacts.get(chIdx);
                    if (group.equals(contact.getGroupName())) {
                        // The payload carries the new check state for onBindViewHolder to read
                        // instead of a full rebind.
                        notifyItemChanged(pos, checked);
                    }
                    ++pos;
                }
            }
        }
    }

    /**
     * Only the group whose header id equals Contact.getGroupId(group) is passed to notifyItemChanged. The row
     * count must match the layout for that position to be right.
     */
    private void refreshGroup(String group) {
        List<? extends ParentListItem> groups = getParentItemList();
        for (int pos = 0, grpIdx = 0, size = groups.size(); grpIdx < size; ++grpIdx) {
            ContactPickerAdapter.ContactGroup group1 = (ContactPickerAdapter.ContactGroup) groups.get(grpIdx);
            if (group1 != null) {
                // The notify comes before pos advances, so it targets the group's own row. The
                // children are then skipped one by one to reach the next group's row.
                if (Contact.getGroupId(group) == group1.header.getId()) {
                    notifyItemChanged(pos);
                }

                ParentWrapper expandableGroup = (ParentWrapper) getListItem(pos++);
                if (expandableGroup.isExpanded()) {
                    for (int chIdx = 0, len = group1.contacts.size(); chIdx < len; ++chIdx) {
                        ++pos;
                    }
                }
            }
        }
    }

    /**
     * Creates the group's inner map on first use. Selecting a contact that is already present
     * keeps the stored entry.
     */
    private void selectContact(LocalContact contact) {
        if (contact != null) {
            Map<Long, LocalContact> contacts = selectedContacts.get(contact.getGroupName());
            if (contacts == null) {
                contacts = new androidx.collection.ArrayMap<>();
                selectedContacts.put(contact.getGroupName(), contacts);
            }
            if (!contacts.containsKey(contact.getId())) {
                contacts.put(contact.getId(), contact);
            }
        }
    }

    /**
     * Adds every contact carrying this group name from the matching groups and keeps entries
     * already there. The inner map is created even when no group matches.
     */
    private void selectGroup(String group) {
        Map<Long, LocalContact> contacts = selectedContacts.get(group);
        if (contacts == null) {
            contacts = new androidx.collection.ArrayMap<>();
            selectedContacts.put(group, contacts);
        }

        List<? extends ParentListItem> groups = getParentItemList();
        for (int index = 0, size = groups.size(); index < size; ++index) {
            ContactGroup group1 = (ContactGroup) groups.get(index);
            if (group1 != null && group1.getGroupName().equals(group)) {
                for (int i = 0, len = group1.contacts.size(); i < len; ++i) {
                    LocalContact contact1 = group1.contacts.get(i);
                    if (contact1 != null && group.equals(contact1.getGroupName())) {
                        if (!(contacts.containsKey(contact1.getId()))) {
                            contacts.put(contact1.getId(), contact1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Falls back to a full bind unless payloads has a non-null entry at index position and the
        // holder is a contact row. In that case the entry, cast to Boolean, sets only the
        // checkbox.
        if (payloads == null || payloads.size() <= position || payloads.get(position) == null || !(holder instanceof ChildViewHolder)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ((ContactPickerAdapter.ContactViewHolder)holder).setChecked((Boolean)payloads.get(position));
        }
    }

    @Override
    public boolean hasItems() {
        return getItemCount() > 0;
    }

    /** The negation of {@link #hasItems}, under the name the compose screen calls. */
    public boolean isEmpty() { return !hasItems(); }

    /**
     * Flattens the selections of all groups into one list. Any entry whose id equals
     * Contact.getGroupId of its own group name is left out. The order follows ArrayMap iteration,
     * not the screen.
     */
    public List<LocalContact> getSelectedContacts() {
        List<LocalContact> list = new ArrayList<>();
        for (Map.Entry<String, Map<Long, LocalContact>> entry : selectedContacts.entrySet()) {
            for (LocalContact contact : entry.getValue().values()) {
                if (contact != null && Contact.getGroupId(contact.getGroupName()) != contact.getId()) {
                    list.add(contact);
                }
            }
        }

        return list;
    }

    /**
     * A fully selected group appears once by its display name, and other selected contacts appear
     * as first name plus last name when present. Each piece ends in a comma and a space, and the
     * group part comes first, joined to the rest by one space. When nothing is selected, the
     * receiver string resource is returned.
     */
    public String getReceiversLabel() {
        String result = "";
        String groupResult = "";
        for (Map.Entry<String, Map<Long, LocalContact>> entry : selectedContacts.entrySet()) {
            for (LocalContact contact : entry.getValue().values()) {
                // Full selection is checked per contact, but a true result breaks out after the
                // first contact, so the group name is added once and none of its members are
                // listed.
                if (isGroupFullySelected(contact.getGroupName())) {
                    groupResult += Contact.getGroupName(context, contact.getGroupName()) + ", ";
                    break;
                }
                String firstName = contact.getFirstName() != null ? contact.getFirstName() : "";
                String lastName = contact.getLastName() != null ? contact.getLastName() : "";
                result += firstName + (TextUtils.isEmpty(lastName) ? "" : " " + lastName) + ", ";
            }
        }

        // For example, a fully selected group plus one contact in another group with only a first
        // name F gives the group's display name and a comma, two spaces, then F and a trailing
        // comma.
        if (!TextUtils.isEmpty(groupResult) || !TextUtils.isEmpty(result)) {
            result = groupResult + " " + result;
        } else {
            result = context.getString(R.string.receiver);
        }

        return result;
    }

    @Override
    public void onBindChildViewHolder(ContactViewHolder holder, int position, Object item) {
        holder.bind((LocalContact) item);
    }

    @Override
    public void onBindParentViewHolder(GroupViewHolder holder, int position, ParentListItem group) {
        holder.bind((ContactPickerAdapter.ContactGroup)group);
    }

    @Override
    public ContactViewHolder onCreateChildViewHolder(ViewGroup parent) {
        CheckBoxItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.li_contact_item, parent, false);
        return new ContactPickerAdapter.ContactViewHolder(binding);
    }

    @Override
    public GroupViewHolder onCreateParentViewHolder(ViewGroup parent) {
        CheckableItemBinding binding  = DataBindingUtil.inflate(inflater, R.layout.li_contact_group, parent, false);
        return new ContactPickerAdapter.GroupViewHolder(binding);
    }

    /**
     * Selects each non-null contact, refreshes its group row and notifies the listener once per
     * contact, not once per call.
     */
    public void selectContacts(List<LocalContact> contacts) {
        if (contacts != null) {
            for (int index = 0, size = contacts.size(); index < size; ++index) {
                LocalContact contact = contacts.get(index);
                if (contact != null) {
                    selectContact(contact);
                    refreshGroup(contact.getGroupName());
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
            }
        }
    }

    public void setListener(ContactPickerListener listener) {
        this.listener = listener;
    }

    /**
     * onSelectionChanged fires after each contact toggle, each group toggle and each contact
     * passed to selectContacts. onGroupExpanded receives the adapter position of a group row that
     * is opening.
     */
    public interface ContactPickerListener {
        void onSelectionChanged();
        void onGroupExpanded(int position);
    }

    /**
     * header is the contact that opened the run in buildGroups and also the first child.
     * getGroupName is null when header is null.
     */
    public static class ContactGroup implements ParentListItem {
        private LocalContact header;
        private List<LocalContact> contacts;

        public ContactGroup(LocalContact header, List<LocalContact> contacts) {
            this.header = header;
            this.contacts = contacts;
        }
        @Override
        public List<LocalContact> getChildItemList() { return contacts; }

        /**
         * Every group starts collapsed, so until the user expands one the flat rows are group rows
         * only.
         */
        @Override
        public boolean isInitiallyExpanded() { return false; }

        public String getGroupName() { return header != null ? header.getGroupName() : null; }
    }

    public class ContactViewHolder extends ChildViewHolder {
        private CheckBoxItemBinding binding;

        public ContactViewHolder(CheckBoxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Flips the checkbox, mirrors the new state into selectedContacts, then refreshes the
         * group row so its checkbox tracks whether the group is now fully selected.
         */
        private void onItemClick(LocalContact contact, View view) {
            boolean checked = !(binding.checkBox.isChecked());
            binding.checkBox.setChecked(checked);
            if (checked) {
                selectContact(contact);
            } else {
                removeContact(contact);
            }
            refreshGroup(contact.getGroupName());
            if (listener != null) {
                listener.onSelectionChanged();
            }
        }

        public void bind(LocalContact contact) {
            if (contact != null) {
                // The label and check state are set on every bind because holders are recycled.
                // setChecked is skipped when the state already matches.
                binding.label.setText(contact.getFirstName() + " " + contact.getLastName());

                boolean isChecked = isContactSelected(contact);
                if (binding.checkBox.isChecked() != isChecked) {
                    binding.checkBox.setChecked(isChecked);
                }

                // The handler captures this contact, so it is replaced on every bind to follow the
                // row the holder now shows.
                binding.getRoot().setOnClickListener(v -> ContactPickerAdapter.ContactViewHolder.this.onItemClick(contact, v));

            }
        }

        public void setChecked(boolean checked) {
            if (binding.checkBox.isChecked() != checked) {
                binding.checkBox.setChecked(checked);
            }
        }
    }

    public class GroupViewHolder extends ParentViewHolder {
        private CheckableItemBinding binding;

        public GroupViewHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A click moves the group to the opposite of full selection: a partly selected group
         * becomes fully selected, and a fully selected group is cleared.
         */
        private void onGroupClick(ContactPickerAdapter.ContactGroup group, View view) {
            boolean checked = !(isGroupFullySelected(group.header.getGroupName()));
            binding.check.setChecked(checked);

            if (checked) {
                selectGroup(group.header.getGroupName());
            } else {
                clearGroupSelection(group.header.getGroupName());
            }

            // Any exception from walking the rows or from the listener is caught and dropped. The
            // selection map was already updated above.
            try {
                setGroupChecked(group.header.getGroupName(), checked);
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            } catch (Exception ignored) {}
        }

        /**
         * Turns the chevron to 90 degrees when expanded and back to 0 otherwise. A 0 ms duration
         * snaps it, which bind uses for recycled rows.
         */
        private void animateArrow(boolean expand, boolean animate) {
            float endRotation = expand ? 90f : 0f;
            binding.chevron.animate().rotation(endRotation).setDuration(animate ? 500 : 0).start();
        }

        /**
         * expanded is treated as the state before the toggle: false means the group is opening, so
         * the listener gets its position and the arrow turns to 90.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            if (!expanded && listener != null) {
                listener.onGroupExpanded(getAdapterPosition());
            }

            animateArrow(!expanded, true);
        }

        /**
         * The checkbox shows full selection, and the arrow snaps to the current expanded state
         * without animation.
         */
        public void bind(ContactPickerAdapter.ContactGroup group) {
            if (group != null) {
                binding.label.setText(Contact.getGroupName(context, group.header.getGroupName()));
                boolean isChecked = isGroupFullySelected(group.header.getGroupName());

                if (binding.check.isChecked() != isChecked) {
                    binding.check.setChecked(isChecked);
                }

                animateArrow(isExpanded(), false);

                // Only the checkbox is wired to onGroupClick.
                binding.check.setOnClickListener(v -> ContactPickerAdapter.GroupViewHolder.this.onGroupClick(group, v));
            }
        }
    }
}
