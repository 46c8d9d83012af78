/*
 * Hosts one WebContentFragment in its container and passes the launching intent's extras as the
 * fragment's arguments. createIntent stores the menu item under the key the fragment reads. On
 * recreation the existing fragment is found by tag instead of a second one being added. Back
 * presses go first to the fragment, and the activity closes only when the web view has no page to
 * go back to.
 */
package lt.bradavo.tamo.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.FrameBaseBinding;
import lt.bradavo.tamo.models.other.MenuItem;

public class WebContentActivity extends BaseHiltActivity {
    private WebContentFragment fragment;


    public static Intent createIntent(Context context, MenuItem menuItem) {
        return new Intent(context, WebContentActivity.class)
                .putExtra("extra.menu.item", menuItem);
    }

    @Override
    public void onBackPressed() {
        // isReady steps back in the web view and returns true when it has history, so the default
        // back handling runs only on false. With a null fragment nothing happens.
        if (fragment != null && !fragment.isReady()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_content);

        FragmentManager fm = getSupportFragmentManager();

        // A null bundle means a first start, so there is no restored fragment to look up.
        if (savedInstanceState != null) {
            fragment = (WebContentFragment) fm.findFragmentByTag("tag.web.content.fragment");
        }

        if (fragment == null) {
            fragment = WebContentFragment.newInstance(getIntent().getExtras());

            FragmentTransaction t = fm.beginTransaction();
            t.add(R.id.container, fragment, "tag.web.content.fragment");
            t.commit();
        }
    }
}
