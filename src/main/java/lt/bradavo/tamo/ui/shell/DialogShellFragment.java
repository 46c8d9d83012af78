/*
 * Shows one content fragment inside a dialog with a toolbar, choosing it by the navigation id in
 * the fragment arguments. onActivityCreated reads that id, the nested "extra.arguments" bundle and
 * the title, adds the chosen child to R.id.container, then builds the toolbar menu for the same id
 * and calls applyNavigation. Menu clicks are passed to the child when it has the matching fragment
 * type. While the fragment is started, bus actions can dismiss the dialog or open the file
 * chooser. Activity results reach the child before the base class sees them.
 */
package lt.bradavo.tamo.ui.shell;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.ToolbarBinding2;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.ui.fragments.DetailFragment;
import lt.bradavo.tamo.ui.fragments.MessageComposeFragment;
import lt.bradavo.tamo.ui.fragments.MessageReadFragment;
import lt.bradavo.tamo.ui.fragments.TermsFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionStateFragment;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionBus;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class DialogShellFragment extends GeneratedFragmentBase implements ActionDispatcher.ActionReceiver
  {

  /**
   * The bus onStart subscribes this fragment to; the base class runs its injector on attach, which
   * always comes before onStart.
   */
  protected ActionBus dispatcher;
  /**
   * Menu and result handling check the runtime type of this child, so a compose child ignores read
   * actions and the reverse.
   */
  Fragment contentFragment;
  private DispatcherSubscription actionSubscription;

  protected ToolbarBinding2 binding;
  /**
   * Stays 0 when the fragment has no arguments bundle; both the child choice and the toolbar menu
   * depend on it.
   */
  private int navigationId;
  private Toolbar.OnMenuItemClickListener menuItemListener = this::onMenuItemSelected;

  /**
   * Each menu helper below does nothing unless the child is the fragment type that owns the
   * operation, so a stray menu id never causes a ClassCastException.
   */
  private void attachFile()
    {
    if (contentFragment instanceof MessageComposeFragment) ((MessageComposeFragment)contentFragment).openFileChooser();
    }

  private void deleteMessage()
    {
    if (contentFragment instanceof MessageReadFragment) ((MessageReadFragment)contentFragment).deleteMessage();
    }

  private void forwardMessage()
    {
    if (contentFragment instanceof MessageReadFragment) ((MessageReadFragment)contentFragment).openCompose();
    }

  /**
   * Id 101 is compose and id 102 is read. Any other id returns null, and onActivityCreated would then try to add
   * a null fragment.
   */
  public Fragment createContentFragment(int navigationId, Bundle arguments)
    {
    // Besides 101 and 102, ids 17, 18 and 15 also give a fragment: terms, subscription state and a
    // detail view. Of these three, only the detail view receives the arguments bundle.
    switch (navigationId)
      {
      case 102 : return MessageReadFragment.newInstance(arguments);
      case 101 : return MessageComposeFragment.newInstance(arguments);
      case 17 : return TermsFragment.newInstance();
      case 18 : return SubscriptionStateFragment.newInstance();
      case 15 : return DetailFragment.newInstance(arguments);
      default : return null;
      }
    }
  private Toolbar getToolbar()
    {
    return binding.toolbar;
    }

  /**
   * Returns true for the five listed ids even when the child is of the other type and nothing
   * happens, so the toolbar treats them as consumed; any other id returns false.
   */
  private boolean onMenuItemSelected(MenuItem item)
    {
    int id = item.getItemId();
    switch (id)
      {
      case R.id.action_reply : replyToMessage(); return true;
      case R.id.action_forward : forwardMessage(); return true;
      case R.id.action_remove : deleteMessage(); return true;
      case R.id.action_send : sendMessage(); return true;
      case R.id.action_attach : attachFile(); return true;
      }
    return false;
    }
  private void onNavigationClicked(View v)
    {
    dismiss();
    }

  @Override public void onAction(Action action)
    {
    // Action types not listed fall through the switch and are ignored.
    switch (action.getType())
      {
      case "misc.message.deleted" :
      case "misc.close.foreground" : dismiss(); break;
      case "open.file.chooser" : showFileChooser();
        break;
      }
    }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState)
    {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
    }

  @Override public void onActivityCreated(Bundle savedInstanceState)
    {
    super.onActivityCreated(savedInstanceState);

    // With no arguments bundle, navigationId stays 0 and the child arguments stay null; a bundle
    // without "extra.title" gives a null title from getString.
    Bundle bundle = getArguments();
    String title = "";
    Bundle arguments = null;
    if (bundle != null)
      {
      navigationId = bundle.getInt("extra.navigation.id");
      arguments = bundle.getBundle("extra.arguments");
      title = bundle.getString("extra.title");
      }
    getToolbar().setTitle(title);

    // The transaction is committed asynchronously, so the toolbar menu and applyNavigation run
    // before the child is necessarily attached.
    contentFragment = createContentFragment(navigationId, arguments);
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.container, contentFragment);
    fragmentTransaction.commit();
    setupToolbarMenu();
    applyNavigation(navigationId);
    }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    // A null child, as before onActivityCreated has run, is skipped and only super gets the
    // result.
    if (contentFragment != null) contentFragment.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
    }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_shell, container, false);
    getDialog().setCanceledOnTouchOutside(true);
    setCancelable(true);
    return binding.getRoot();
    }
  private void replyToMessage()
    {
    if (contentFragment instanceof MessageReadFragment) ((MessageReadFragment)contentFragment).openContactCompose();
    }
  private void sendMessage()
    {
    if (contentFragment instanceof MessageComposeFragment) ((MessageComposeFragment)contentFragment).sendMessage();
    }

  private void setupToolbarMenu()
    {
    // Only ids 101 and 102 get a menu, with their icons tinted white; for any other id the toolbar
    // has no items but still gets the click listener.
    switch (navigationId)
      {
      case 101 :
        getToolbar().inflateMenu(R.menu.menu_message_compose);
        ColorUtils.tintMenuItem(R.id.action_attach, getToolbar().getMenu(), Color.WHITE);
        ColorUtils.tintMenuItem(R.id.action_send, getToolbar().getMenu(), Color.WHITE);
        break;
      case 102:
        getToolbar().inflateMenu(R.menu.menu_message_read_full);
        ColorUtils.tintMenuItem(R.id.action_reply, getToolbar().getMenu(), Color.WHITE);
        ColorUtils.tintMenuItem(R.id.action_forward, getToolbar().getMenu(), Color.WHITE);
        ColorUtils.tintMenuItem(R.id.action_remove, getToolbar().getMenu(), Color.WHITE);
      }
    getToolbar().setOnMenuItemClickListener(menuItemListener);
    }

  @Override public void onStart()
    {
    super.onStart();
    // The subscription lives from onStart to onStop and is recreated each time.
    actionSubscription = ActionDispatcher.subscribe(dispatcher, this);
    }

  @Override public void onStop()
    {
    // A null subscription means onStart never ran; an inactive one is not disposed again.
    if (actionSubscription != null && actionSubscription.isActive()) actionSubscription.dispose();
    super.onStop();
    }

  /**
   * Errors passed to this receiver are dropped without logging or dismissing the dialog.
   */
  @Override public void onError(Throwable e)
    {

    }
  @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has set binding, which getToolbar reads; the close icon dismisses
    // the dialog through onNavigationClicked.
    getToolbar().setNavigationIcon(R.drawable.ic_close);
    getToolbar().setNavigationOnClickListener(this::onNavigationClicked);
    }
  }
