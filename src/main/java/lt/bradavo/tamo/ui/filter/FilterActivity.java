/*
 * Screen that hosts a single FilterFragment under a toolbar, for the filter type passed in the
 * intent extra. While started, it listens on the ActionDispatcher, and the "misc.close.foreground"
 * action closes it through onBackPressed. The clear-filter menu entry resets the stored filter
 * groups of that type and then asks the fragment to reload them.
 */
package lt.bradavo.tamo.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.FrameBinding;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.ActionSubscription;

public class FilterActivity extends BaseFilterActivity implements ActionSubscription.ActionListener {

    private FilterFragment fragment;
    
    private FrameBinding binding;
    private ActionSubscription subscription;
    
    /**
     * Filled by FilterActivityMembersInjector during injection, and must be set before onStart
     * subscribes.
     */
    protected ActionDispatcher dispatcher;

    /**
     * The type travels under "extra.filter.type". FilterFragment reads it from its arguments,
     * because the whole extras bundle is passed on to it.
     */
    public static Intent createIntent(Context context, String filterType) {
        return new Intent(context, FilterActivity.class).putExtra("extra.filter.type", filterType);
    }

    @Override
    public void onError(Throwable e) { }

    /**
     * Action names other than the one below are ignored.
     */
    @Override
    public void onAction(Action action) {
        switch(action.getName()) {
            case "misc.close.foreground": onBackPressed(); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        final FragmentManager manager = getSupportFragmentManager();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
           
        setSupportActionBar(binding.content.toolbar);

        binding.content.toolbar.setNavigationIcon(R.drawable.ic_chevron_back);
        binding.content.toolbar.setTitleTextAppearance(this, R.style.ToolBarTitle);
        binding.content.toolbar.setContentInsetStartWithNavigation(0);
        
        setTitle(getString(R.string.filter));

        // After recreation, the fragment manager has already restored the fragment under its tag.
        // Reusing it avoids adding a second copy to the container.
        if (savedState != null) fragment = (FilterFragment) manager.findFragmentByTag("tag.filter.fragment");

        if (fragment == null) {
            // All intent extras become the fragment's arguments.
            fragment = FilterFragment.newInstance(getIntent().getExtras());
            int container = R.id.container;

            (manager.beginTransaction())
                    .add(container, fragment, "tag.filter.fragment")
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);    
        
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_clear_filter:
                // Resets the stored groups first, so the reload below reads the cleared state.
                dataStore.resetFilterGroups(getIntent().getStringExtra("extra.filter.type"));
                
                if (fragment != null) fragment.reloadFilters();
    
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        
        // Subscribed only from start to stop, so actions arriving while the activity is stopped
        // are not handled here.
        subscription = ActionSubscription.subscribe(dispatcher, this);
    }
    
    @Override
    public void onStop() {
        if (subscription != null && subscription.isSubscribed()) subscription.unsubscribe();

        super.onStop();
    }

}
