/*
 * Lists the given children as tappable rows and passes the tapped one to a listener. newInstance
 * flattens each child into three parallel arrays in the arguments bundle. children() rebuilds
 * Child objects from those arrays by index when the view is created, so the list needs nothing but
 * the arguments. The listener lives only in a field, so a recreated dialog has none until
 * setChildSelectedListener is called again, and a tap without a listener does nothing.
 */
package lt.bradavo.tamo.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.RecyclerTextBinding;
import lt.bradavo.tamo.models.realm.Child;

/**
 * Asks which of the user's children an action is for. The children travel in the arguments (id
 * and names), so a recreated dialog lists them again; the listener gets the dialog and the
 * chosen child and closes the dialog itself.
 */
public class ChildPickerDialog extends DialogFragment {

    /**
     * Keys of three parallel arrays: index i in each array describes the same child.
     */
    private static final String ARG_IDS = "arg.child.ids";
    private static final String ARG_FIRST_NAMES = "arg.child.first.names";
    private static final String ARG_LAST_NAMES = "arg.child.last.names";

    private OnChildSelectedListener listener;

    public interface OnChildSelectedListener {
        void onChildSelected(DialogFragment dialog, Child child);
    }

    public static ChildPickerDialog newInstance(ArrayList<Child> children) {
        // All three arrays are sized from the list, so an empty list gives empty arrays and a
        // dialog with no rows.
        long[] ids = new long[children.size()];
        String[] firstNames = new String[children.size()];
        String[] lastNames = new String[children.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = children.get(i).getChildId();
            firstNames[i] = children.get(i).getFirstName();
            lastNames[i] = children.get(i).getLastName();
        }
        Bundle args = new Bundle();
        args.putLongArray(ARG_IDS, ids);
        args.putStringArray(ARG_FIRST_NAMES, firstNames);
        args.putStringArray(ARG_LAST_NAMES, lastNames);

        ChildPickerDialog dialog = new ChildPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setChildSelectedListener(OnChildSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds new Child objects that hold only the id and the first and last name; other fields
     * of the originals are not carried over. Without arguments the list is empty.
     */
    private List<Child> children() {
        List<Child> children = new ArrayList<>();
        Bundle args = getArguments();
        if (args == null) {
            return children;
        }
        long[] ids = args.getLongArray(ARG_IDS);
        String[] firstNames = args.getStringArray(ARG_FIRST_NAMES);
        String[] lastNames = args.getStringArray(ARG_LAST_NAMES);
        // The id array's length drives the loop, so each name array must be at least as long;
        // newInstance fills all three to the same length.
        for (int i = 0; i < ids.length; i++) {
            Child child = new Child();
            child.setChildId(ids[i]);
            child.setFirstName(firstNames[i]);
            child.setLastName(lastNames[i]);
            children.add(child);
        }
        return children;
    }

    private void onChildClicked(Child child) {
        if (listener != null) {
            listener.onChildSelected(this, child);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // dialog_list's binding supplies the label and the recycler. Passing false leaves the root
        // unattached, so the dialog can attach it itself.
        RecyclerTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_list, container, false);
        binding.label.setText(R.string.choose_child);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(new ChildAdapter(children()));
        return binding.getRoot();
    }

    /**
     * One row a child, showing the full name.
     */
    private final class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildHolder> {
        private final List<Child> items;

        private ChildAdapter(List<Child> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a single TextView, which this cast relies on.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new ChildHolder((TextView) view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
            Child child = items.get(position);
            // For example, first name "X" and last name "Y" are shown as "X Y".
            holder.textView.setText(child.getFirstName() + " " + child.getLastName());
            // The click listener is set again on every bind, so a recycled row reports the child
            // it shows now, not the one it showed before.
            holder.textView.setOnClickListener(v -> onChildClicked(child));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class ChildHolder extends RecyclerView.ViewHolder {
            private final TextView textView;

            private ChildHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }
    }
}
