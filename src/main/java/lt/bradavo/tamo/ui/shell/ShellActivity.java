/*
 * Hosts one screen fragment chosen by the "extra.content.id" navigation id, then calls
 * setSelectedItem with the same id. The fragment lives under the tag "tag.content.fragment", so
 * recreation finds it again. Key presses go to it when it is a KeyHandler. While started, the
 * activity listens on the ActionBus and opens most follow-up screens as new ShellActivity
 * instances, each with a navigation id, a title and ShellActivity as parent.
 */
package lt.bradavo.tamo.ui.shell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.ui.fragments.AwardsFragment;
import lt.bradavo.tamo.ui.fragments.WorkFragment;
import lt.bradavo.tamo.ui.fragments.DebugFragment;
import lt.bradavo.tamo.ui.fragments.DetailFragment;
import lt.bradavo.tamo.ui.fragments.PeriodAssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.LessonsFragment;
import lt.bradavo.tamo.ui.fragments.EventListFragment;
import lt.bradavo.tamo.ui.fragments.PushNotificationSettingsFragment;
import lt.bradavo.tamo.ui.fragments.RatingsFragment;
import lt.bradavo.tamo.ui.fragments.ScheduleFragment;
import lt.bradavo.tamo.ui.fragments.SettingsFragment;
import lt.bradavo.tamo.ui.fragments.AssessmentsFragment;
import lt.bradavo.tamo.ui.fragments.TermsFragment;
import lt.bradavo.tamo.models.other.DownloadableFile;
import lt.bradavo.tamo.ui.filter.FilterActivity;
import lt.bradavo.tamo.ui.subscription.SubscriptionActivity;
import lt.bradavo.tamo.ui.subscription.SubscriptionStateFragment;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionBus;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;
import lt.bradavo.tamo.utils.dispatcher.DispatcherSubscription;

public class ShellActivity extends GeneratedShellActivityBase implements ActionDispatcher.ActionReceiver
  {
  private DispatcherSubscription actionSubscription;

  /**
   * Filled by ShellActivity_MembersInjector.injectDispatcher and subscribed to in onStart.
   */
  protected ActionBus actionBus;

  private Fragment contentFragment;

  private Fragment createContentFragment(int navigationId, Bundle arguments)
    {
    // Only id 15 uses the arguments bundle. Ids without a case, such as 0 when the intent has no
    // id, or 5, fall to the default ScheduleFragment, the same screen as id 3.
    switch (navigationId)
      {
      case 3 : return ScheduleFragment.newInstance();
      case 4 : return AwardsFragment.newInstance();
      case 6 : return WorkFragment.newInstance("class");
      case 7 : return LessonsFragment.newInstance();
      case 9 : return PeriodAssessmentsFragment.newInstance();
      case 10 : return EventListFragment.newInstance();
      case 11 : return SettingsFragment.newInstance();
      case 12 : return AssessmentsFragment.newInstance();
      case 13 : return RatingsFragment.newInstance();
      case 15 : return DetailFragment.newInstance(arguments);
      case 16 : return DebugFragment.newInstance();
      case 17 : return TermsFragment.newInstance();
      case 18 : return SubscriptionStateFragment.newInstance();
      case 21 : return PushNotificationSettingsFragment.newInstance();
      default : return ScheduleFragment.newInstance();
      }
    }

  /**
   * The three factories differ only in their extras: createIntentWithTitle sends no arguments, so
   * onCreate reads null, while createIntentWithParent adds "extra.parent".
   */
  public static Intent createIntent(Context context, int navigation, Bundle arguments, String title)
    {
    return new Intent(context, ShellActivity.class)
        .putExtra("extra.content.id", navigation)
        .putExtra("extra.arguments", arguments)
        .putExtra("extra.title", title);
    }
  public static Intent createIntentWithParent(Context context, int navigation, Bundle arguments, String title, Class parent)
    {
    return new Intent(context, ShellActivity.class)
        .putExtra("extra.content.id", navigation)
        .putExtra("extra.arguments", arguments)
        .putExtra("extra.title", title)
        .putExtra("extra.parent", parent);
    }

  public static Intent createIntentWithTitle(Context context, int navigation, String title)
    {
    return new Intent(context, ShellActivity.class)
        .putExtra("extra.content.id", navigation)
        .putExtra("extra.title", title);
    }

  @Override public void onAction(Action action)
    {
    switch (action.getType())
      {
      // Each payload cast assumes the sender used the matching type; a mismatch throws
      // ClassCastException inside this switch, and action types not listed are ignored.
      case "misc.download.file" : openUrl((DownloadableFile)action.getPayload()); break;
      // For example, a Bundle payload here starts a new ShellActivity with id 15, which
      // createContentFragment turns into a DetailFragment built from that Bundle.
      case "open.home.work" : startActivity(createIntentWithParent(this, 15, (Bundle)action.getPayload(), getString(R.string.home_work_title), ShellActivity.class)); break;
      case "misc.dial.number" : dialNumber((String)action.getPayload()); break;
      // Only the address is passed; the other two sendMail arguments stay null.
      case "misc.send.email" : sendMail((String)action.getPayload(), null, null); break;
      // Uses the action's extra rather than its payload, and sets the current class as the filter
      // screen's parent.
      case "open.filter" : startActivity(FilterActivity.createIntent(this, (String)action.getExtra()).putExtra("extra.parent", getClass())); break;
      case "open.debug" : startActivity(createIntentWithParent(this, 16, (Bundle)action.getPayload(), getString(R.string.developer_tools_title), ShellActivity.class)); break;
      case "open.push.notification.settings" : startActivity(createIntentWithParent(this, 21, (Bundle)action.getPayload(), getString(R.string.developer_tools_title), ShellActivity.class)); break;
      case "open.subscription.info" : startActivity(createIntentWithParent(this, 18, (Bundle)action.getPayload(), getString(R.string.subscription_title), ShellActivity.class)); break;
      case "open.rules" : startActivity(createIntentWithParent(this, 17, (Bundle)action.getPayload(), getString(R.string.terms_title), ShellActivity.class)); break;
      // Finishes this screen after starting the subscription screen, so it is removed from the
      // back stack.
      case "base.switch.subscribe" : startActivity(new Intent(this, SubscriptionActivity.class)); finish(); break;
      }
    }

  @Override protected void onCreate(Bundle savedInstanceState)
    {
    super.onCreate(savedInstanceState);

    DataBindingUtil.setContentView(this, R.layout.activity_shell);
    int navigationId = getIntent().getIntExtra("extra.content.id", 0);
    // Gives the Bundle stored by the factories, or null when the intent carries no arguments.
    Bundle arguments = getIntent().getParcelableExtra("extra.arguments");
    FragmentManager fragmentManager = getSupportFragmentManager();

    // After recreation the restored fragment is found by its saved tag and reused; a new one is
    // added only when none is found.
    if (savedInstanceState != null) contentFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("tag.content.fragment"));
    if (contentFragment == null)
      {
      contentFragment = createContentFragment(navigationId, arguments);
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.container, contentFragment, "tag.content.fragment");
      fragmentTransaction.commit();
      }
    // Runs on every create, including after recreation, with the id from the intent.
    setSelectedItem(navigationId);
    }
  @Override protected void onSaveInstanceState(Bundle outState)
    {
    if (contentFragment != null && contentFragment.isAdded())outState.putString("tag.content.fragment", contentFragment.getTag());
    super.onSaveInstanceState(outState);
    }

  @Override protected boolean onFragmentKey(int keyCode)
    {
    // A KeyHandler child's answer is returned as is; otherwise the base class decides.
    if (contentFragment instanceof KeyHandler) return ((KeyHandler)contentFragment).handleKey(keyCode);
    return super.onFragmentKey(keyCode);
    }

  @Override public void onStart()
    {
    super.onStart();
    actionSubscription = ActionDispatcher.subscribe(actionBus, this);
    }
  @Override public void onStop()
    {
    // Skipped when onStart never ran or the subscription is no longer active.
    if (actionSubscription != null && actionSubscription.isActive()) actionSubscription.dispose();
    super.onStop();
    }


  @Override public void onError(Throwable e)
    {

    }
  }
