package lt.bradavo.tamo.ui.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.databinding.LoginNavigationBinding;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.ui.content.container.SinglePageContentContainer;
import lt.bradavo.tamo.ui.content.navigation.BottomNavigationBar;
import lt.bradavo.tamo.ui.shell.ShellActivity;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

/**
 * The main screen: the pages of a SinglePageContentContainer above the bottom tabs. It also opens
 * what the container does not handle: the screens the settings page asks for, homework details
 * and web links.
 */
public class ContentActivity extends GeneratedContentActivityBase
        implements OnNavigationSelectListener, DispatcherSubscription.ActionListener {

    //#region Fields

    protected AppPreferences appPreferences;
    /**
     * Set from outside before onStart; messageApi and actionDispatcher are used there without a
     * null check.
     */
    protected MessageApi messageApi;
    protected FlagStore flagStore;
    protected ActionDispatcher actionDispatcher;

    private LoginNavigationBinding binding;
    private BottomNavigationBar navigationBar;
    private SinglePageContentContainer contentContainer;

    private DispatcherSubscription actionSubscription;
    private rx.Subscription unreadSubscription;

    //#endregion

    //#region Private

    /**
     * Selects the page through the tabs; a page without a tab is selected in the container itself.
     */
    private void showContent(int id) {
        // The tab is set first. The container changes only when it shows another page, so the same
        // page is not selected twice.
        navigationBar.setSelected(id);

        if (contentContainer.getSelected() != id) {
            contentContainer.setSelected(id);
        }
    }

    private void showUnreadCount() {
        // The count cached in preferences; the server's count replaces it in onStart.
        navigationBar.setBadge(NavigationItem.CONTENT_MESSAGE_BOX, appPreferences.getUnreadMessageCount());
    }

    private void openShell(int id, Bundle arguments, int title) {
        // The parent class lets the shell's Back and home return to this screen.
        startActivity(ShellActivity.createIntentWithParent(this, id, arguments, getString(title), ContentActivity.class));
    }

    //#endregion

    //#region Public

    public static Intent createIntent(Context context, int contentId) {
        return new Intent(context, ContentActivity.class)
                .putExtra("extra.content.id", contentId);
    }

    /**
     * The bottom tabs give way to the expanded calendar header of the agenda page.
     */
    public void setHeaderExpanded(boolean expanded) {
        navigationBar.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

    //#endregion

    //#region Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_all);
        navigationBar = binding.getRoot().findViewById(R.id.bottom_navigation);

        // On recreation the container comes back with its pages and its selection, so it is only
        // added when missing.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Found by tag, so a recreated activity reuses the restored container.
        contentContainer = (SinglePageContentContainer) fragmentManager.findFragmentByTag(TAG_CONTENT_CONTAINER);
        if (contentContainer == null) {
            contentContainer = new SinglePageContentContainer();
            fragmentManager.beginTransaction()
                    .add(R.id.container, contentContainer, TAG_CONTENT_CONTAINER)
                    .commitNow();
        }

        List<NavigationItem> items = NavigationItems.create(this);
        // Both get the same list, so tab ids and page ids match.
        navigationBar.bind(contentContainer, this);
        navigationBar.setNavigationItems(items);
        contentContainer.setNavigationItems(items);

        // After recreation the container restores its own selection. Only a fresh start reads the
        // extra, which defaults to CONTENT_DEFAULT.
        if (savedInstanceState == null) {
            showContent(getIntent().getIntExtra("extra.content.id", NavigationItem.CONTENT_DEFAULT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Returning from a message may have changed the unread count; the server's count follows.
        showUnreadCount();
        // Subscribed in onStart and ended in onStop, so actions are handled only while the screen
        // is visible.
        actionSubscription = DispatcherSubscription.subscribe(actionDispatcher, this);
        // Errors are ignored and the cached count stays.
        unreadSubscription = messageApi.getUnreadMessageCount()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isOk()) {
                        appPreferences.setUnreadMessageCount(response.getResult().getUnreadMessageCount());
                        showUnreadCount();
                    }
                }, error -> { });
    }

    @Override
    protected void onStop() {
        if (actionSubscription != null && actionSubscription.isSubscribed()) {
            actionSubscription.unsubscribe();
        }
        // Set in every onStart, which always comes before onStop.
        unreadSubscription.unsubscribe();

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The shown page goes back first; the screen closes only when it did nothing.
        if (!navigationBar.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSelect(int previousId, int newId) {
        showUnreadCount();
    }

    @Override
    public void onAction(Action action) {
        // Other types are ignored. The shell actions need a Bundle or null as data and "open.web"
        // needs a String; anything else throws ClassCastException.
        switch (action.getType()) {
            case "open.rules":
                openShell(17, (Bundle) action.getData(), R.string.terms_title);
                break;
            case "open.subscription.info":
                openShell(18, (Bundle) action.getData(), R.string.subscription_title);
                break;
            case "open.push.notification.settings":
                openShell(21, (Bundle) action.getData(), R.string.push_notifications_title);
                break;
            case "open.debug":
                openShell(16, (Bundle) action.getData(), R.string.developer_tools_title);
                break;
            case "open.home.work":
                openShell(15, (Bundle) action.getData(), R.string.home_work_title);
                break;
            case "open.web":
                openCustomTab((String) action.getData());
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    //#endregion

    private static final String TAG_CONTENT_CONTAINER = "tag.content.container";
}
