/*
 * Hosts the subscription screens. onCreate sets the theme, tags crash reports with the stored user
 * id and sets up the toolbar. It then adds a SubscriptionHostFragment built from the intent
 * extras, or on recreation looks up the restored one. While started, the activity listens on the
 * dispatcher: open.content opens ContentActivity and base.switch.login returns to LoginActivity,
 * and both finish this activity. The logout menu item shows progress and calls dataStore.logout,
 * whose callback ends in onLoggedOut.
 */
package lt.bradavo.tamo.ui.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.ToolbarContainerBinding2;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.login.LoginActivity;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

/**
 * Subscription handling activity
 */
public class SubscriptionActivity extends SubscriptionActivityBase implements DispatcherSubscription.ActionListener {
    
    private ToolbarContainerBinding2 binding;
    private DispatcherSubscription actionSubscription;
    
    /**
     * Set by SubscriptionActivityMembersInjector; onStart subscribes to it.
     */
    protected ActionDispatcher dispatcher;
    
    /**
     * Kept so onBackPressed can ask the host fragment whether back should be consumed.
     */
    private SubscriptionHostFragment fragment;

    private void handleLogoutResponse(DataStoreResponse result) {
        onLoggedOut();
    }

    private void openContent() {
        Intent intent;
        
        intent = ContentActivity.createIntent(this, 20); 
        // Finishing here removes this activity, so back from content does not return to the
        // subscription screen.
        startActivity(intent);
        finish();
    }

    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "open.content":
                openContent();
                break;
            case "base.switch.login":
                // CLEAR_TOP reuses an existing LoginActivity in the task and drops the activities
                // above it.
                startActivity(new Intent(this, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            default:
                // do nothing
                break;
        }
    }
    
    @Override
    public void onBackPressed() {
        // Back reaches the default handling only when a host fragment exists and is not ready;
        // with no fragment, or a ready one, the press is ignored.
        if (fragment != null) {
            if (!fragment.isReady()) super.onBackPressed();
        }
    }
    
    @Override
    public void onError(Throwable throwable) {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FragmentTransaction trn;
        
        // The theme must be set before super.onCreate for it to apply to the inflated views.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(appPreferences.getUserId()));
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        setSupportActionBar(binding.toolbar.toolbar);

        setTitle(getString(R.string.subscription_title));

        if (savedInstanceState != null) {
            // The restored fragment is found by its container id, so it must stay the only
            // fragment added to R.id.container.
            fragment = (SubscriptionHostFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            return;
        }
        // Intent extras become the fragment's arguments; they may be null when the intent has
        // none.
        fragment = SubscriptionHostFragment.newInstanceFromArgs(getIntent().getExtras());

        // A new host fragment is added only on first creation; recreation reuses the restored one.
        trn = getSupportFragmentManager().beginTransaction();
        trn.add(R.id.container, fragment, null);
        trn.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_administrator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            // The progress shown here stays up until the logout callback leads to onLoggedOut.
            showProgress(R.string.logging_out);
            
            dataStore.logout((DataStoreResponse result) -> {
                handleLogoutResponse(result);
            });
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        // A new subscription is made on each start and released in onStop, so actions arrive only
        // while the activity is visible.
        actionSubscription = DispatcherSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onStop() {
        // Checks for null and an active subscription, since onStop can run without a matching
        // subscribe.
        if ((actionSubscription != null) && actionSubscription.isSubscribed()) actionSubscription.unsubscribe();
        super.onStop();
    }

}
