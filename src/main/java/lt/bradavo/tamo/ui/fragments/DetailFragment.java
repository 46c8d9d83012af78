/*
 * Shows one detail item that arrives as a Parcelable in the fragment's arguments.
 * newInstance(Parcelable) puts it in a bundle under EXTRA, and newInstance(Bundle) attaches that
 * bundle to a new fragment. onCreateView inflates the layout into binding, and onViewCreated then
 * reads the item back as a DetailViewModel, fills the text views, turns links in the body into
 * links and lists the attached files. Each file becomes a clickable row that dispatches a
 * "misc.download.file" action, and the row container is hidden whenever it holds no rows.
 */
package lt.bradavo.tamo.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.FileItemBase;
import lt.bradavo.tamo.databinding.ListEmptyBinding;
import lt.bradavo.tamo.helpers.ActivityTitleHelper;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.DownloadableFile;
import lt.bradavo.tamo.models.view.DetailViewModel;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class DetailFragment extends HiltDetailFragment {
    /**
     * Bundle key written by newInstance(Parcelable) and read back in onViewCreated, so both must
     * use this same constant.
     */
    private static final String EXTRA = "extra.detail";

    ActivityTitleHelper navigator;
    AppPreferences preferences;
    ActionDispatcher dispatcher;
    private ListEmptyBinding binding;
    private DetailViewModel viewModel;

    private void addFileView(DownloadableFile file) {
        binding.listContainer.addView(createFileView(file));
    }

    private void clearFileViews() {
        binding.listContainer.removeAllViews();
    }

    /** Builds the arguments bundle holding the detail item. */
    public static Bundle newInstance(Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA, parcelable);

        return bundle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false);
        return binding.getRoot();
    }

    private View createFileView(DownloadableFile file) {
        // The row is inflated without being attached, because addFileView adds it to listContainer
        // itself.
        FileItemBase item = FileItemBase.inflate(LayoutInflater.from(getContext()), binding.listContainer, false);
        item.titleView.setText(file.getFileName());
        // The lambda captures this row's file, so a click downloads only the file shown in that
        // row.
        item.setClickHandler((view) -> onFileClicked(file, view));

        return item.getRoot();
    }

    private void showFiles(List<DownloadableFile> files) {
        // Old rows are cleared first, so a repeated call replaces the list instead of appending to
        // it.
        clearFileViews();
        // A null list and null entries are skipped; if no row is added, updateVisibility hides the
        // container.
        if (files != null)
            for (DownloadableFile file : files)
                if (file != null)
                    addFileView(file);

        updateVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The stored Parcelable is read back as a DetailViewModel. Every text view below
            // depends on it, so this whole block runs only when arguments were set.
            viewModel = args.getParcelable(EXTRA);
            binding.footerView.setText(viewModel.getTitle());
            binding.dateView.setText(viewModel.getSubtitle());
            binding.countView.setText(viewModel.getDateTime());
            binding.titleView.setText(viewModel.getBody());
            binding.titleView.setTextIsSelectable(true);
            // Long-pressing a link routes its text to onLinkLongClicked instead of opening it.
            BetterLinkMovementMethod.linkify(15, binding.titleView).setOnLinkLongClickListener((view1, s) -> onLinkLongClicked(view1, s));
            this.showFiles(viewModel.getFiles());
        }
    }

    private void onFileClicked(DownloadableFile file, View view) {
        downloadFile(file);
    }

    private boolean onLinkLongClicked(TextView view, String s) {
        // Returning true marks the long press as handled, so no further long-click handling
        // follows.
        showMessage(s);
        return true;
    }

    /**
     * Meant to be paired with newInstance(Parcelable), whose bundle holds the item under EXTRA.
     */
    public static DetailFragment newInstance(Bundle arguments) {
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    protected void downloadFile(DownloadableFile file) {
        // The fragment does not download anything itself; the handlers registered on the
        // dispatcher receive the file as the action payload.
        dispatcher.dispatch(Action.create("misc.download.file", file));
    }

    private void updateVisibility() {
        // Example: with two file rows, getChildCount() is 2 and the list shows. With none it is 0
        // and the list is set to GONE, so it takes no space.
        binding.listContainer.setVisibility(binding.listContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
