/*
 * Hosts the app's pages as child fragments in one content area, shows one page at a time, and
 * routes app-wide actions to pages and screens. Pages come from a PageFragments cache. setSelected
 * hides the current page, adds or shows the requested one with its id as the tag, then refreshes
 * or reloads it. While started, the container listens to the action dispatcher and turns each
 * action type into a page switch, a new activity or a message box update. The selected id and the
 * page tags are saved with the instance state and restored in onViewCreated.
 */
package lt.bradavo.tamo.ui.content.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.FrameBinding3;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.ui.fragments.MessageBoxFragment;
import lt.bradavo.tamo.models.data.File;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.DownloadableFile;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.ui.content.ContentHolder;
import lt.bradavo.tamo.ui.content.ContentMarker;
import lt.bradavo.tamo.ui.content.NavigationItems;
import lt.bradavo.tamo.ui.content.ReadyCheck;
import lt.bradavo.tamo.ui.content.Refreshable;
import lt.bradavo.tamo.ui.content.Reloadable;
import lt.bradavo.tamo.ui.filter.FilterActivity;
import lt.bradavo.tamo.ui.login.LoginActivity;
import lt.bradavo.tamo.ui.shell.MessageShellActivity;
import lt.bradavo.tamo.ui.shell.ShellActivity;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivity;
import lt.bradavo.tamo.ui.web.WebContentActivity;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class SinglePageContentContainer extends InjectedContainerBase
        implements ContentHolder, ContentMarker, DispatcherSubscription.ActionListener {

    //#region Fields

    protected FlagStore preferences;
    /**
     * These injected fields are filled by ContainerMembersInjector during the first attach. The
     * dispatcher is needed by onStart and the repository by the logout flow.
     */
    protected ActionDispatcher dispatcher;
    protected CachedRepository apiService;

    private FrameBinding3 binding;

    /**
     * Id of the visible page; 0 matches no page id, so nothing is selected until setSelected runs
     * or a saved id is restored.
     */
    private int selected = 0;

    /**
     * Built in onCreate, so every method that touches pages must run after it.
     */
    private PageFragments pageFragments;

    /**
     * Held from onStart to onStop, so actions are delivered only while the container is started.
     */
    private DispatcherSubscription dispatcherSubscription;

    //#endregion

    //#region Public Methods :: Overrides

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageFragments = new PageFragments(AppPreferences.create(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_page_content_container, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // pre-add the message box page, hidden
        showPage(8);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the selected id first, then rebinds the page cache to the fragments the child
        // manager recreated, so a later setSelected finds those pages instead of adding
        // duplicates.
        if (savedInstanceState != null) {
            // restore by current state id
            selected = savedInstanceState
                    .getInt(STATE_SELECTED_ID, selected);

            pageFragments.restoreState(savedInstanceState, getChildFragmentManager());
        }
    }

    @Override
    public int getSelected() {
        return selected;
    }

    @Override
    public boolean handleBackPress() {
        // Asks the current page through ReadyCheck; a page without it gives false.
        Fragment fragment = pageFragments.getFragment(selected);
        if (fragment instanceof ReadyCheck) {
            return ((ReadyCheck) fragment).isReady();
        }

        return false;
    }

    @Override
    public void setNavigationItems(List<NavigationItem> items) {
        // The list goes through NavigationItems.filterSecondaryItems before it reaches the page
        // cache.
        pageFragments.setNavigationItems(NavigationItems.filterSecondaryItems(getContext(), items));
    }

    @Override
    public synchronized void setSelected(int selected) {
        // Example: moving from 3 to 8 hides the schedule page if it was added, adds the message
        // box under tag "8" or shows it if it is already there, refreshes it, and skips reload
        // because the page changed.
        Fragment oldFragment = pageFragments.getFragment(this.selected);
        Fragment newFragment = pageFragments.getFragment(selected);

        // fade between the pages
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // When the same id is selected again nothing is hidden, and the page is shown again.
        if (oldFragment != null && !oldFragment.equals(newFragment)) {

            if (oldFragment.isAdded()) {
                transaction.hide(oldFragment);
            }

        }

        // A page is added only when neither the tag lookup nor isAdded finds it, which prevents a
        // second add of the message box page that onActivityCreated added in advance.
        if (!newFragment.equals(getChildFragmentManager().findFragmentByTag(String.valueOf(selected))) &&
                !newFragment.isAdded()) {

            transaction.add(R.id.page_content, newFragment, String.valueOf(selected));
        } else {

            transaction.show(newFragment);
        }

        // The transaction is committed at once, so the page is already added or shown when refresh
        // and reload below run.
        transaction.commitNow();

        // Refresh runs on every selection, including a repeat selection of the current page.
        if (newFragment instanceof Refreshable) {
            ((Refreshable) newFragment).refresh();
        }

        // Reload runs only when the requested page is the one already selected.
        if (newFragment instanceof Reloadable && newFragment.equals(oldFragment)) {
            ((Reloadable) newFragment).reload();
        }

        // Updated last, because the old page had to be looked up by the previous id.
        this.selected = selected;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Written before the superclass call, so the selected id and the page tags travel in the
        // same bundle that onViewCreated later reads.
        outState.putInt(STATE_SELECTED_ID, selected);
        pageFragments.saveState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onStop, so actions reach onAction only between start and stop.
        dispatcherSubscription = DispatcherSubscription.subscribe(dispatcher, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the message screen
        if (requestCode == 50) {
            // Code 55 removes the message from the box and 56 marks it read; the id defaults to 0
            // when the extra is missing, and other codes are ignored.
            switch (resultCode) {
                case 55:
                    notifyMessageDeleted(data.getLongExtra("extra.message.id", 0));
                    break;

                case 56:
                    notifyMessageRead(data.getLongExtra("extra.message.id", 0));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {

        if (dispatcherSubscription != null && dispatcherSubscription.isSubscribed()) {
            dispatcherSubscription.unsubscribe();
        }

        super.onStop();
    }

    @Override
    public void onError(Throwable e) {

    }

    //#endregion

    //#region Private

    private void onLogoutConfirmed(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        // Shows a progress message, asks the repository to log out, and refreshes the host when
        // the response arrives.
        showMessageRes(R.string.logging_out);
        apiService.logout(this::onLogoutResponse);
    }

    private void onLogoutResponse(DataStoreResponse response) {
        refreshHost();
    }

    private void showPage(int id) {
        Fragment fragment = pageFragments.getFragment(id);
        addFragment(fragment, String.valueOf(id));
    }

    private void addFragment(Fragment fragment, String tag) {

        // Makes adding idempotent by tag, so repeated calls such as showPage(8) after a restore do
        // not stack duplicate pages.
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            // fragment with this tag is already added
            return;
        }

        // Adding and hiding in one transaction puts the page in the layout without ever displaying
        // it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .add(R.id.page_content, fragment, tag)
                .hide(fragment);

        transaction.commitNow();
    }

    private void notifyMessageRead(long id) {
        // getFragment builds the page if needed; the update applies only when that page is a
        // MessageBoxFragment, and otherwise nothing happens.
        Fragment messageBox = pageFragments.getFragment(8);
        if (messageBox instanceof MessageBoxFragment) {
            ((MessageBoxFragment) messageBox).markReadById(id);
        }
    }

    private void notifyMessageDeleted(long id) {
        Fragment messageBox = pageFragments.getFragment(8);
        if (messageBox instanceof MessageBoxFragment) {
            ((MessageBoxFragment) messageBox).removeMessageById(id);
        }
    }

    //#endregion

    //#region Public

    @Override
    public void onAction(Action action) {
        // Each type string must match what senders dispatch; unknown types match no case and are
        // ignored.
        switch (action.getType()) {
            case "open.messages":

                setSelected(8);
                break;
            case "open.calendar":

                setSelected(20);
                break;
            case "open.message.read":
                // Read and compose both use request code 50, so their results come back to
                // onActivityResult with the message id.
                startActivityForResult(
                        MessageShellActivity.createReadIntent(getContext(),
                                getString(R.string.message),
                                1,
                                (Bundle) action.getData()),
                        50
                );
                break;
            case "open.message.compose":
                startActivityForResult(
                        MessageShellActivity.createReadIntent(getContext(),
                                getString(R.string.new_message),
                                2,
                                (Bundle) action.getData()),
                        50
                );
                break;
            case "open.detail":

                startActivity(ShellActivity.createIntent(getContext(),
                        15,
                        (Bundle) action.getData(),
                        getString(R.string.detail_title)));
                break;

            case "open.settings":

                startActivity(ShellActivity.createIntentWithTitle(
                        getContext(),
                        11,
                        getString(R.string.settings_title)));

                break;
            case "open.filter":

                // The filter screen's result uses request code 60, which onActivityResult passes
                // straight to the superclass.
                startActivityForResult(FilterActivity.createIntent(getContext(), (String) action.getExtra()),
                        60);
                break;
            case "open.url.locally":
                startActivity(WebContentActivity.createIntent(getContext(), (MenuItem) action.getData()));
                break;
            case "misc.send.email":
                getHostActivity().sendMail((String) action.getData(), null, null);
                break;
            case "misc.dial.number":
                getHostActivity().dialNumber((String) action.getData());
                break;
            case "base.logout":

                new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext()).theme(Theme.LIGHT)
                        .title(R.string.logout)
                        .content(R.string.logout_confirm)
                        .positiveText(R.string.yes)
                        .negativeText(R.string.no)
                        .onPositive(this::onLogoutConfirmed)
                        .show();
                break;

            case "base.switch.subscribe":

                // Starts the new screen and then finishes the host activity, so the new screen
                // replaces the current one.
                startActivity(new Intent(getContext(), SubscriptionActivity.class));

                getActivity().finish();
                break;
            case "base.switch.login":

                // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing login screen in the
                // task, and then the host finishes.
                startActivity(new Intent(getContext(), LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                getActivity().finish();
                break;
            case "misc.download.file":
                downloadFile((DownloadableFile) action.getData());
                break;
            case "misc.download.new.format.file":
                openFile((File) action.getData());
                break;
            case "misc.message.set.read":
                // The data must be a boxed Long; unboxing a null would throw.
                notifyMessageRead((Long) action.getData());
                break;
            case "misc.message.deleted":
                notifyMessageDeleted((Long) action.getData());
                break;
        }
    }
    //#endregion

    private static final String STATE_SELECTED_ID = "state.selected.id";

}
