package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.WebViewBase;

/**
 * Shows the bundled terms page from the app assets in a WebView.
 */
public class TermsFragment extends HiltTermsFragment {

    private WebViewBase binding;

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the binding already exists. The page is loaded from the local
        // asset path, not from the network.
        this.binding.webView.loadUrl("file:///android_asset/naudojimosi_aplikacija_taisykles.htm");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = (WebViewBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_terms,
                container, false);

        return this.binding.getRoot();
    }

}
