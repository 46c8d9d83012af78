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
public class TermsFragment extends HiltBaseFragmentZ {

    private WebViewBase binding;

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    @Override
    public void P0(Bundle savedInstanceState) {
        super.P0(savedInstanceState);

        // This runs after Z0, so the binding already exists. The page is loaded from the local
        // asset path, not from the network.
        this.binding.webView.loadUrl("file:///android_asset/naudojimosi_aplikacija_taisykles.htm");
    }

    @Override
    public View Z0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = (WebViewBase) androidx.databinding.e_2.h(inflater, R.layout.fragment_terms,
                container, false);

        return this.binding.y();
    }

}
