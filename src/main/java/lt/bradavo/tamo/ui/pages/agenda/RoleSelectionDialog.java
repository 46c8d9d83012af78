/*
 * Dialog that lists the user's roles and lets one be chosen. showDialog builds the dialog and
 * shows it. Once the view exists, a UserViewModel scoped to the dialog feeds user info into the
 * data binding and the role list into a RoleAdapter, both observed for the lifetime of the view.
 * Tapping a role makes it the active role on the view model and dismisses the dialog. Tapping the
 * outer container only dismisses it.
 */
package lt.bradavo.tamo.ui.pages.agenda;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.cache.RoleSelector;
import lt.bradavo.tamo.data.cache.SubscriptionRepository;
import lt.bradavo.tamo.databinding.RoleItemBinding;
import lt.bradavo.tamo.databinding.UserInfoBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.data.Role;
import lt.bradavo.tamo.models.data.UserInfo;
import lt.bradavo.tamo.models.view.UserViewModel;

public class RoleSelectionDialog extends HiltFragmentBase {

    /**
     * Injected through RoleSelectionDialogMembersInjector, so these fields cannot be private.
     */
    protected SubscriptionRepository preferencesStore;
    protected RoleSelector sessionStore;
    UserInfoBinding binding;
    UserViewModel userViewModel;
    private RoleAdapter roleAdapter;

    public static RoleSelectionDialog showDialog(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        RoleSelectionDialog dialog = new RoleSelectionDialog();
        dialog.show(fragmentManager, tag);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no-frame dialog style
        setStyle(2, R.style.DialogTransparentColorTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through getContext(), so the layout uses the Hilt-wrapped context from the base
        // class.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_role_selection_dialog, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        roleAdapter = new RoleAdapter(this::selectRole);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(roleAdapter);
        binding.recycler.addItemDecoration(new SpacingDecoration(getContext()));
        binding.container.setOnClickListener(this::onCloseClick);

        // Scoped to this dialog and built by the Hilt-aware default factory that the base class
        // supplies.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop updating the binding and the
        // adapter once the dialog's view is destroyed.
        userViewModel.getUserInfo().observe(getViewLifecycleOwner(), this::onUserInfoChanged);
        userViewModel.getRoles().observe(getViewLifecycleOwner(), this::onRolesChanged);
    }

    private void selectRole(Role role) {
        userViewModel.setActiveRole(role);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onUserInfoChanged(UserInfo userInfo) {
        binding.setUserInfo(userInfo);
    }

    private void onRolesChanged(List<Role> roles) {
        roleAdapter.setRoles(roles);
    }

    interface RoleSelectListener {
        void onRoleSelected(Role role);
    }

    static class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.RoleViewHolder> {
        /**
         * Starts as an empty list, so getItemCount returns zero before the first role list
         * arrives.
         */
        private List<Role> roles = Collections.emptyList();
        private final RoleSelectListener listener;

        public RoleAdapter(RoleSelectListener listener) {
            this.listener = listener;
        }

        /**
         * Returns null for a position outside the list instead of throwing.
         */
        private Role getRole(int position) {
            return position >= 0 && position < roles.size() ? roles.get(position) : null;
        }

        @Override
        public void onBindViewHolder(RoleViewHolder holder, int position) {
            holder.bind(getRole(position), listener);
        }

        @Override
        public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RoleViewHolder(RoleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void setRoles(List<Role> roles) {
            // A null list is ignored and the previous roles stay on screen; a new list triggers a
            // full rebind.
            if (roles != null) {
                this.roles = roles;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return roles.size();
        }

        static class RoleViewHolder extends RecyclerView.ViewHolder {
            RoleItemBinding binding;

            public RoleViewHolder(RoleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(Role role, RoleSelectListener listener) {
                binding.setRole(role);
                // The click passes this row's role to the listener, which in the dialog is
                // selectRole.
                binding.getRoot().setOnClickListener(clickView -> listener.onRoleSelected(role));
            }
        }
    }

    /**
     * Adds 8 dp above the item at adapter position 0. It adds 8 dp below the item whose position
     * equals the number of attached child views minus one. Other items get no offset.
     */
    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        SpacingDecoration(Context context) {
            spacing = DimensionUtils.dpToPx(context, 8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int count = parent.getChildCount();
            // Example with 8 dp converting to 24 px and three attached children: position 0 gets
            // 24 px on top, position 2 gets 24 px below, and position 1 gets no offset.
            outRect.set(0, position == 0 ? spacing : 0, 0, position == count - 1 ? spacing : 0);
        }
    }
}
