package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.ProfileBinding;
import lt.bradavo.tamo.models.realm.User;
import lt.bradavo.tamo.utils.dispatcher.Action;

/**
 * The first section of the More page: the signed-in user's name with the settings and log-out
 * buttons, above the menu, which it holds in action_container. Its host is the MoreFragment, whose
 * repository and dispatcher it uses.
 */
public class MoreMenuFragment extends Fragment {

    private ProfileBinding binding;

    /**
     * Throws ClassCastException unless this is nested in a MoreFragment, and callers fail on a
     * null parent.
     */
    private MoreFragment getMore() {
        return (MoreFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_initial, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no signed-in user, setText(null) leaves the label empty.
        User user = getMore().dataStore.getCurrentUser();
        binding.label.setText(user != null ? user.getFullName() : null);
        // firstIcon is action_logout, secondIcon is action_setting; the content container handles both
        binding.secondIcon.setOnClickListener(v -> getMore().dispatcher.dispatch(Action.create("open.settings")));
        binding.firstIcon.setOnClickListener(v -> getMore().dispatcher.dispatch(Action.create("base.logout")));

        // on recreation the menu comes back by itself
        if (savedInstanceState == null) {
            // commitNow places the menu in action_container before onViewCreated returns. The
            // arguments pass through unchanged.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.action_container, MoreActionFragment.newInstance(getArguments()))
                    .commitNow();
        }
    }

    /**
     * Arguments are stored as given and later forwarded to MoreActionFragment.
     */
    public static MoreMenuFragment newInstance(Bundle args) {
        MoreMenuFragment fragment = new MoreMenuFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
