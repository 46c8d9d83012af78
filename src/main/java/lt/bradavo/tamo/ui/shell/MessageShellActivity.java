/*
 * Hosts one message fragment in a full activity. An "extra.type" of 2 shows the compose fragment;
 * any other value, including the default 1, shows the read fragment. Either is built from the
 * "extra.arguments" bundle and tagged "tag.content.fragment", so recreation finds it again. Menu
 * clicks, activity results and key presses are routed to it. While started, the activity listens
 * on the ActionBus to open compose screens, report read or deleted messages to its caller through
 * setResult, open web content or close.
 */
package lt.bradavo.tamo.ui.shell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.ContentBinding;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.models.other.MenuItem;
import lt.bradavo.tamo.ui.fragments.MessageComposeFragment;
import lt.bradavo.tamo.ui.fragments.MessageReadFragment;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivity;
import lt.bradavo.tamo.ui.web.WebContentActivity;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionBus;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class MessageShellActivity extends GeneratedActivityBase implements ActionDispatcher.ActionReceiver
  {
  private ContentBinding binding;
  /**
   * Set through MessageShellActivity_MembersInjector.injectDispatcher; onStart subscribes to it.
   */
  protected ActionBus actionBus;
  private DispatcherSubscription actionSubscription;

  private Fragment contentFragment;

  /**
   * Read once in onCreate; createContentFragment and onCreateOptionsMenu both test it against 2,
   * so they always agree on compose versus read.
   */
  private int type;

  /**
   * Each helper does nothing unless the content fragment is the type owning the operation, so
   * forward and remove are ignored on a compose screen.
   */
  private void attachFile()
    {
    if (contentFragment instanceof MessageComposeFragment)((MessageComposeFragment)contentFragment).openFileChooser();
    }

  private void deleteMessage()
    {
    if (contentFragment instanceof MessageReadFragment) ((MessageReadFragment)contentFragment).deleteMessage();
    }

  private void forwardMessage()
    {
    if (contentFragment instanceof MessageReadFragment) ((MessageReadFragment)contentFragment).openCompose();
    }

  private Fragment createContentFragment(int type)
    {
    switch (type)
      {
      case 2 : return MessageComposeFragment.newInstance(getIntent().getBundleExtra("extra.arguments"));
      default : return MessageReadFragment.newInstance(getIntent().getBundleExtra("extra.arguments"));
      }
    }

  /**
   * No "extra.parent" is added here; the type alone picks the fragment, so passing 2 would still
   * open compose.
   */
  public static Intent createReadIntent(Context context, String title, int type, Bundle arguments)
    {
    return new Intent(context, MessageShellActivity.class)
        .putExtra("extra.arguments", arguments)
        .putExtra("extra.title", title)
        .putExtra("extra.type", type);
    }

  public static Intent createComposeIntent(Context context, String title, Class parent, int type, Bundle arguments)
    {
    return new Intent(context, MessageShellActivity.class)
        .putExtra("extra.arguments", arguments)
        .putExtra("extra.title", title)
        .putExtra("extra.parent", parent)
        .putExtra("extra.type", type);
    }

  private void replyToMessage()
    {
    if (contentFragment instanceof MessageReadFragment) ((MessageReadFragment)contentFragment).openContactCompose();
    }

  private void sendMessage()
    {
    if (contentFragment instanceof MessageComposeFragment) ((MessageComposeFragment)contentFragment).sendMessage();
    }

  @Override public void onAction(Action action)
    {
    switch (action.getType())
      {
      // Opens a new MessageShellActivity with type 2, the new_message title and this class as
      // parent. The payload becomes its arguments, so it must be a Bundle or null.
      case "open.message.compose" : startActivity(createComposeIntent(this, getString(R.string.new_message), MessageShellActivity.class, 2, (Bundle)action.getPayload())); break;
      case "base.switch.subscribe" : startActivity(new Intent(this, SubscriptionActivity.class)); finish(); break;
      case "misc.close.foreground" : finish(); break;
      // The payload must be a non-null Long; a null unboxes into a NullPointerException. The
      // activity stays open, and result 56 with the id is what the caller receives when it later
      // finishes.
      case "misc.message.set.read" :
        {
        Intent intent = new Intent();
        intent.putExtra("extra.message.id", ((Long)action.getPayload()).longValue());
        setResult(56, intent);
        break;
        }
      // Same payload rule as above; result 55 is set before finish so the caller receives it.
      case "misc.message.deleted" :
        {
        Intent intent = new Intent();
        intent.putExtra("extra.message.id", ((Long)action.getPayload()).longValue());
        setResult(55, intent);
        finish();
        break;
        }
      // Both types expect the app's own MenuItem model as payload, which is why
      // onOptionsItemSelected names android.view.MenuItem in full.
      case "open.menu.item" :
      case "open.url.locally" : startActivity(WebContentActivity.createIntent(this, (MenuItem)action.getPayload())); break;
      case "open.file.chooser" : openFileChooser(); break;
      }
    }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    if (contentFragment != null) contentFragment.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
    }

  @Override protected void onCreate(Bundle savedInstanceState)
    {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_message_shell);
    setSupportActionBar(binding.content.toolbar);

    FragmentManager fm = getSupportFragmentManager();
    binding.content.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

    type = getIntent().getIntExtra("extra.type", 1);

    // Reuses the fragment the FragmentManager restored under the saved tag; only when none is
    // found is a new one added, so recreation does not stack a second fragment.
    if (savedInstanceState != null) contentFragment = fm.findFragmentByTag(savedInstanceState.getString("tag.content.fragment"));
    if (contentFragment == null)
      {
      contentFragment = createContentFragment(type);
      FragmentTransaction fragmentTransaction = fm.beginTransaction();
      fragmentTransaction.add(R.id.container, contentFragment, "tag.content.fragment");
      fragmentTransaction.commit();
      }
    }

  @Override public boolean onCreateOptionsMenu(Menu menu)
    {
    // Any type other than 2 gets the read menu with its reply icon tinted white; type 2 gets the
    // compose menu with attach and send tinted.
    if (type != 2)
      {
      getMenuInflater().inflate(R.menu.menu_message_read, menu);
      ColorUtils.tintMenuItem(R.id.action_reply, menu, Color.WHITE);
      }
    else
      {
      getMenuInflater().inflate(R.menu.menu_message_compose, menu);
      ColorUtils.tintMenuItem(R.id.action_attach, menu, Color.WHITE);
      ColorUtils.tintMenuItem(R.id.action_send, menu, Color.WHITE);
      }
    return true;
    }

  @Override public boolean onOptionsItemSelected(android.view.MenuItem item)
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

    return super.onOptionsItemSelected(item);
    }

  @Override protected void onSaveInstanceState(Bundle outState)
    {
    // Saved only while the fragment is added, since an unattached fragment could not be found
    // again by its tag.
    if (contentFragment != null && contentFragment.isAdded())outState.putString("tag.content.fragment", contentFragment.getTag());
    super.onSaveInstanceState(outState);
    }

  @Override public void onStart()
    {
    super.onStart();
    // A fresh subscription is made on each start and disposed in onStop.
    actionSubscription = ActionDispatcher.subscribe(actionBus, this);
    }

  @Override public void onStop()
    {
    if (actionSubscription != null && actionSubscription.isActive()) actionSubscription.dispose();
    super.onStop();
    }

  @Override protected boolean onFragmentKey(int keyCode)
    {
    // A KeyHandler child decides the outcome alone; otherwise the base class handles the key.
    if (contentFragment instanceof KeyHandler) return ((KeyHandler)contentFragment).handleKey(keyCode);
    return super.onFragmentKey(keyCode);
    }

  @Override public void onError(Throwable e)
    {

    }
  }
