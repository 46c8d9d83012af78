/*
 * Shows the current subscription or an empty state. onActivityCreated gets a SubscriptionViewModel
 * scoped to this fragment and observes fetchSubscriptionState(). Each emitted state goes through
 * bindState to bindSubscription. A present subscription fills the name, type label, start and end
 * texts and shows the content layout. A null one hides the content and shows an empty-state
 * message with an icon.
 */
package lt.bradavo.tamo.ui.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.EmptyStateBinding;
import lt.bradavo.tamo.models.other.Subscription;
import lt.bradavo.tamo.models.state.SubscriptionState;
import lt.bradavo.tamo.models.view.SubscriptionViewModel;

/**
 * A simple {@link Fragment} subclass.
 */
public class SubscriptionStateFragment extends HiltSubscriptionStateFragment {

    /**
     * Set in onCreateView and read in bindSubscription whenever a new state arrives.
     */
    private EmptyStateBinding binding;

    public SubscriptionStateFragment() {
    }

    private void bindState(SubscriptionState subscriptionState) {
        bindSubscription(subscriptionState.getSubscription());
    }

    public static SubscriptionStateFragment newInstance() {
        return new SubscriptionStateFragment();
    }

    /**
     * Example: type "TRIAL" matches case-insensitively and shows the trial label. "premium" or a
     * null type falls through to the normal label, since equalsIgnoreCase(null) returns false.
     */
    private void bindSubscription(Subscription subscription) {
        if (subscription != null) {

            binding.firstText.setText(subscription.getName());
            String type;
            if ("normal".equalsIgnoreCase(subscription.getType())) {
                type = getString(R.string.subscription_normal);
            } else if ("trial".equalsIgnoreCase(subscription.getType())) {
                type = getString(R.string.subscription_trial);
            } else {
                type = getString(R.string.subscription_normal);
            }
            binding.thirdText.setText(type);

            // titleText shows the start value and secondText shows the end value.
            binding.titleText.setText(subscription.getFrom());
            binding.secondText.setText(subscription.getTo());

            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.state.hide();
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            // Hides the content layout and shows the empty state. The second text resource is
            // blank, so only a title and an icon appear.
            binding.state.showWithResources(R.string.empty_subscription_info_title, R.string.blank,
                    R.drawable.ic_empty_invalid);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing this scopes the ViewModel to the fragment, so it survives configuration changes
        // of this fragment.
        SubscriptionViewModel subscriptionViewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);

        // The observer is tied to getViewLifecycleOwner(), so updates stop when that owner is destroyed and are not
        // delivered to a released binding.
        subscriptionViewModel.fetchSubscriptionState().observe(getViewLifecycleOwner(),
                subscriptionState -> bindState(subscriptionState));
    }

}
