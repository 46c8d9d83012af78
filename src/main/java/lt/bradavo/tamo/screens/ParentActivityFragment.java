/*
 * Fragment base that opens links through its host's Custom Tab support, doing nothing when
 * detached or when no host activity is returned.
 */
package lt.bradavo.tamo.screens;

import androidx.fragment.app.FragmentActivity;

public abstract class ParentActivityFragment extends BaseFragment {

    public BrowserActivity getBrowserActivity() {
        FragmentActivity activity = getActivity();

        if (activity != null && activity instanceof BaseActivity) {
            return (BrowserActivity) activity;
        }
        return null;
    }

    protected void openLink(String url) {
        BrowserActivity host = getBrowserActivity();

        if (host != null) {
            host.openCustomTab(url);
        }
    }
}
