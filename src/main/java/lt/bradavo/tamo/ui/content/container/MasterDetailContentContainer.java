/*
 * Hosts the main content area as a fragment: child fragments from a pager adapter are added into
 * the master container and then shown or hidden as navigation items are selected. Actions arriving
 * from a dispatcher as type strings become activity launches, dialogs or updates to the visible
 * message list. The title helper, data store and dispatcher are injected in onActivityCreated,
 * which the lifecycle runs before onStart registers the action listener; onStop removes that
 * listener. The floating button opens compose directly, or first asks which child to write about
 * when more than one child is stored. Logout waits for a confirmation dialog, then shows progress
 * until the data store responds.
 */
package lt.bradavo.tamo.ui.content.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.data.DataStoreClient;
import lt.bradavo.tamo.databinding.ContainerBinding;
import lt.bradavo.tamo.dialogs.ChildPickerDialog;
import lt.bradavo.tamo.fragments.BaseFragment;
import lt.bradavo.tamo.ui.fragments.MessageComposeFragment;
import lt.bradavo.tamo.ui.fragments.MessageBoxFragment;
import lt.bradavo.tamo.models.other.DataStoreResponse;
import lt.bradavo.tamo.models.other.DownloadableFile;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.models.realm.Child;
import lt.bradavo.tamo.models.ui.NavigationItem;
import lt.bradavo.tamo.models.view.MessageComposeViewModel;
import lt.bradavo.tamo.ui.content.ContentActivity;
import lt.bradavo.tamo.ui.content.ContentHost;
import lt.bradavo.tamo.ui.content.NavigationItemMapper;
import lt.bradavo.tamo.ui.login.LoginActivity;
import lt.bradavo.tamo.ui.shell.ShellActivity;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivity;
import lt.bradavo.tamo.ui.web.WebContentActivity;
import lt.bradavo.tamo.ui.web.WebContentFragment;
import lt.bradavo.tamo.utils.ContextUtils;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.ActionRegistration;

public class MasterDetailContentContainer extends BaseFragment implements ContentHost, ActionRegistration.ActionListener {

    /**
     * Supplies fragments and their tags by index; created in onCreate, filled by
     * setNavigationItems, and its state is written in onSaveInstanceState.
     */
    private ContentPagerAdapter pagerAdapter;
    /**
     * The child fragment now shown, or null until setSelected runs; setSelected hides it on a
     * switch, and the message notify methods act on it.
     */
    private Fragment currentFragment;

    private ContainerBinding binding;



    /**
     * These three are filled by component injection in onActivityCreated and are null before that
     * call.
     */
    protected ActivityTitleHelper toolbarTitle;
    protected DataStoreClient dataStore;
    protected ActionDispatcher dispatcher;


    private FabController fabController;
    /**
     * Set by each onStart; onStop checks it before undoing the registration.
     */
    private ActionRegistration actionRegistration;


    /**
     * The rows are copied out before the Realm instance is closed, so callers can still read them.
     */
    private List<Child> loadChildren(){
        Realm realm = Realm.getDefaultInstance();
        // Every Child row is read, with no filter or sort; an empty table gives an empty list.
        List<Child> children = realm.copyFromRealm(realm.where(Child.class).findAll());
        realm.close();
        return children;
    }


    /**
     * Listener for ChildPickerDialog: it closes the picker, then dispatches a compose action whose
     * Bundle carries the picked child's id, which handleAction routes to content 101.
     */
    private void openMessageCompose(DialogFragment dialog, Child child){

        dialog.dismiss();

        MessageComposeViewModel vm = MessageComposeViewModel.create()
                .childPersonId(child.getChildId())
                .build();

        dispatcher.dispatch(Action.createWithData("open.message.compose", MessageComposeFragment.createArguments(vm)));
    }





    /**
     * Logout callback; the response is not inspected, and only the progress shown in
     * onLogoutConfirmed is removed.
     */
    private void onDataStoreResponse(DataStoreResponse response){

        hideProgress();
    }

    /**
     * Positive-button handler of the logout dialog built in handleAction.
     */
    private void onLogoutConfirmed(MaterialDialog dialog, DialogAction which){

        showProgress(R.string.logging_out);
        dataStore.logout(this::onDataStoreResponse);
    }



    /** Fab has been clicked */
    private void onFabClicked(View view){

        // load children
        List<Child> children = loadChildren();
        // With 0 or 1 stored child, compose is dispatched with no data attached; with 2 or more
        // the user picks a child first, e.g. 3 children show a picker listing all 3.
        if (children.size() > 1){
            ChildPickerDialog dialog =  ChildPickerDialog.newInstance(new ArrayList<>(children));
            dialog.setOnChildSelectedListener(this::openMessageCompose);
            dialog.show(getChildFragmentManager(), null);
        }
        else{
            dispatcher.dispatch(Action.create("open.message.compose"));
        }
    }

    /**
     * Forwards only when the host is a ContentActivity; in any other activity the request has no
     * effect, and the same holds for openContentActivity.
     */
    private void openFilter(String from){
        if (getActivity() instanceof ContentActivity){
            ContentActivity activity = (ContentActivity) getActivity();
            activity.openFilter(from);
        }
    }

    /**
     * extension selects the content screen; handleAction passes 101, 102, 15 or 17.
     */
    private void openContentActivity(int extension, Bundle extras, String title){
        if (getActivity() instanceof ContentActivity){
            ContentActivity activity = (ContentActivity) getActivity();
            activity.openContent(extension, extras, title);
        }
    }



    /**
     * Acts only when the visible fragment is the message list; otherwise the notification has no
     * effect, as in notifyMessageRead.
     */
    private void notifyMessageDeleted(long messageId){
        if (currentFragment instanceof MessageBoxFragment){
            MessageBoxFragment listFragment = (MessageBoxFragment) currentFragment;
            listFragment.removeMessageById(messageId);
        }
    }

    private void notifyMessageRead(long messageId){
        if (currentFragment instanceof MessageBoxFragment){
            MessageBoxFragment listFragment = (MessageBoxFragment) currentFragment;
            listFragment.markReadById(messageId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built on the fragment manager that ContextUtils returns for the context,
        // while the transactions in setSelected go through getChildFragmentManager.
        pagerAdapter = new ContentPagerAdapter(ContextUtils.getFragmentManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_detail_content_container, container, false);
        return binding.getRoot();
    }

    /**
     * The current fragment is stored by its tag so that onActivityCreated can look it up again after recreation,
     * before the adapter writes its own state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (currentFragment != null){
            outState.putString("state.fragment.tag", currentFragment.getTag());
        }

        // save pager adapter state
        pagerAdapter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Actions are only received between onStart and onStop, so anything dispatched while the fragment
        // is outside that window is not handled here.
        actionRegistration = ActionRegistration.register(dispatcher, this);
    }

    @Override
    public void onStop() {
        // onStop may run when no registration was made, or after it has already been undone, so both
        // are checked.
        if (actionRegistration != null && actionRegistration.isRegistered()){
            actionRegistration.unregister();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setSelected disables the fab through this controller, so it needs onViewCreated to have
        // run first.
        fabController = new FabController(binding.fab);
        binding.fab.setOnClickListener(this::onFabClicked);
    }

    @Override
    public boolean canGoBack() {
        // let fragment handle backnavigation
        if (currentFragment instanceof WebContentFragment){
            WebContentFragment fragment = (WebContentFragment) currentFragment;
            return fragment.isReady();
        }
        return false;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public int getSelected() {
        // Returns 1 whichever fragment is shown.
        return 1;
    }

    @Override
    public void setNavigationItems(List<NavigationItem> items) {
        pagerAdapter.setItems(NavigationItemMapper.map(getContext(), items));
    }

    @Override
    public void setSelected(int itemId) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Item id 2 is folded onto index 1, so both ids show the same fragment; any other id is
        // used as the adapter index unchanged, e.g. id 3 shows index 3.
        final int index = itemId == 2 ? 1 : itemId;
        // Checked before the transaction: an already added fragment only needs show, while a new
        // one is added into R.id.master under the adapter's tag.
        boolean isAttached = pagerAdapter.isFragmentAdded(index);

        Fragment fragment = pagerAdapter.getFragment(index);
        // Reselecting the current fragment commits no transaction, but the fab is still disabled
        // and onItemSelected still runs.
        if (fragment != currentFragment){

            if (currentFragment != null){
                transaction.hide(currentFragment);
            }

            if (isAttached){
                transaction.show(fragment);
            }
            else{
                transaction.add(R.id.master, fragment, pagerAdapter.getFragmentTag(index));
            }

            transaction.commit();
        }

        // disable fab
        fabController.setEnabled(false);

        // This is set after the transaction, so onSaveInstanceState and the notify methods always refer to the
        // fragment just shown.
        currentFragment = fragment;
        // onItemSelected receives the folded index, not the raw itemId.
        onItemSelected(index);
    }

    @Override
    public void handleAction(Action action) {

        // Action types are plain strings, and a type not listed has no effect. Each cast expects
        // the payload that type carries, e.g. a Long for the two message notifications.
        switch (action.getType()){

            case "base.switch.login":
                // The login and subscription cases start the new activity and finish the host
                // activity, so Back does not return here.
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
                break;

            case "base.switch.subscribe":
                startActivity(new Intent(getContext(), SubscriptionActivity.class));
                getActivity().finish();
                break;

            case "base.logout":

                // Logout is not started here; it waits for the positive button, which calls
                // onLogoutConfirmed.
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext())
                        .theme(Theme.LIGHT)
                        .title(R.string.logout)
                        .content(R.string.logout_confirm)
                        .positiveText(R.string.yes)
                        .negativeText(R.string.no)
                        .onPositive(this::onLogoutConfirmed);

                dialog.show();
                break;



            case "open.message.compose":
                openContentActivity(101, (Bundle) action.getData(), getString(R.string.new_message));
                break;

            case "open.message.read":
                openContentActivity(102, (Bundle) action.getData(), getString(R.string.message));
                break;

            case "open.filter":
                openFilter((String) action.getData());
                break;

            case "open.home.work":
                openContentActivity(15, (Bundle) action.getData(), getString(R.string.home_work_title));
                break;

            case "open.period.assessments":
                // These three cases open a ShellActivity with a fixed content id and title and do
                // not pass the action's data.
                startActivity(ShellActivity.createIntent(getContext(), 9, getString(R.string.periods_title)));
                break;

            case "open.ratings":
                startActivity(ShellActivity.createIntent(getContext(), 13, getString(R.string.ratings_title)));
                break;

            case "open.assessments":
                startActivity(ShellActivity.createIntent(getContext(), 12, getString(R.string.assessments_title)));
                break;

            case "open.rules":
                openContentActivity(17, (Bundle) action.getData(), getString(R.string.terms_title));
                break;

            case "open.menu.item":
                MenuItem menuItem = (MenuItem) action.getData();
                startActivity(WebContentActivity.createIntent(getContext(), menuItem));
                break;

            case "misc.dial.number":
                dialNumber((String) action.getData());
                break;

            case "misc.send.email":
                sendEmail((String) action.getData(), null, null);
                break;

            case "misc.download.file":
                DownloadableFile downloadableFile = (DownloadableFile) action.getData();
                downloadFile(downloadableFile);
                break;

            // Message changes update the visible list in place, and only when it is the
            // MessageBoxFragment.
            case "misc.message.deleted":
                notifyMessageDeleted((Long) action.getData());
                break;

            case "misc.message.set.read":
                notifyMessageRead((Long) action.getData());
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ContentActivity)getActivity()).getComponent().inject(this);

        // set initial title
        toolbarTitle.setTitle(getString(R.string.app_name));

        // remove all previously added fragments
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0){
            androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragments){
                // Null entries in the manager's list are skipped.
                if (fragment != null){
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }

        // The lookup runs only when a tag was saved; it reassigns currentFragment only if the
        // manager finds a match.
        if (savedInstanceState != null && savedInstanceState.containsKey("state.fragment.tag")){
           currentFragment = getChildFragmentManager().findFragmentByTag("state.fragment.tag");
        }
    }
}
