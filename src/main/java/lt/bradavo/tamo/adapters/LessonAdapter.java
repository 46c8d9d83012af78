/*
 * Shows lessons as a sectioned list grouped by assignment date and optionally split by student.
 * Each lesson row shows the subject, theme, class work, home work and attached files. buildItems
 * flattens the sorted lessons into date headers, student subheaders added as footers, and lesson
 * rows, and bindItem routes each to its holder by class. Tapping a file posts a download action to
 * the dispatcher instead of handling it here.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.databinding.ExpandableItemBinding;
import lt.bradavo.tamo.databinding.FileItemBase;
import lt.bradavo.tamo.databinding.StudentHeaderBinding;
import lt.bradavo.tamo.ui.adapter.DateHeaderViewHolder;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.SpanUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.other.DownloadableFile;
import lt.bradavo.tamo.models.realm.File;
import lt.bradavo.tamo.models.realm.Lesson;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class LessonAdapter extends SectionedAdapter<Lesson, Lesson> {
    /**
     * Receives the download actions posted when a file row is tapped.
     */
    private ActionDispatcher dispatcher;
    private Calendar calendar;
    private boolean groupByStudent;

    public LessonAdapter(Context context, ActionDispatcher dispatcher, Calendar calendar, boolean groupByStudent) {
        // Within the same section, and only for valid lessons, date headers match by the day of
        // getDateAssign and student footers match by student id.
        super(context, Lesson.COMPARATOR_OBJECT, (l, r) -> {
            // 1: both entries match, 0: they differ, -1: not compared here
            if ((r.isHeader()) || (r.isFooter() && l.isHeader())
                    || (l.isFooter()))
            {
                Lesson lt = (Lesson) l.getValue();
                Lesson ln = (Lesson) r.getValue();

                if (lt != null && ln != null && lt.isValid() && ln.isValid()) {
                    if (l.isHeader() && r.isHeader() && l.getSection() == r.getSection()) {
                        return DateUtils.isSameDay(lt.getDateAssign(), ln.getDateAssign()) ?
                                1 : 0;
                    } else if (l.isFooter() && r.isFooter() && l.getSection() == r.getSection()) {
                        return lt.getStudentId() == ln.getStudentId() ? 1 : 0;
                    }
                }
            }

            return -1;
        });

        this.dispatcher = dispatcher;
        this.calendar = calendar;
        this.groupByStudent = groupByStudent;
    }

    /**
     * Unlike EventAdapter, SectionBuilder.create gets size > 0 regardless of groupByStudent.
     * Lessons must be ordered by assignment date, then by student when grouping. With grouping
     * off, lessons on dates D1, D1, D2 give header, item, item, header, item.
     */
    @Override
    protected List<SectionItem> buildItems(List<Lesson> items) {
        int size = items.size();
        SectionBuilder sb = SectionBuilder.create(size > 0);
        Date pre = null;
        long preStudentId = 0;
        for (int i = 0; i < size; ++i) {
            Lesson cur = items.get(i);
            // Dates are compared exactly, so differing times on the same day start a new header.
            if (pre == null || cur != null && pre.compareTo(cur.getDateAssign()) != 0) {
                pre = cur.getDateAssign();
                sb.addHeader(cur);
                // Cleared so the first lesson of every date gets its own student subheader when
                // grouping.
                preStudentId = 0;
            }

            // A student id of 0 matches the marker, so it always opens a subheader.
            if (groupByStudent && (preStudentId == 0 || (cur != null && preStudentId != cur.getStudentId()))) {
                preStudentId = cur.getStudentId();
                sb.addFooter(cur);
            }

            sb.addItem(cur);
        }
        return sb.getEntries();
    }

    /**
     * Each create method must return the holder class matched here, or bindItem leaves the row
     * unbound.
     */
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SectionItem item, int position) {
        if (holder instanceof LessonViewHolder) {
            ((LessonViewHolder)holder).bind((Lesson) item.getValue());
        } else if (holder instanceof StudentLessonViewHolder){
            ((StudentLessonViewHolder) holder).bind((Lesson) item.getValue());
        } else if (holder instanceof LessonAdapter.DayHeaderViewHolder){
            ((LessonAdapter.DayHeaderViewHolder) holder).bind((Lesson) item.getValue());
        }
    }

    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        return new LessonAdapter.DayHeaderViewHolder(DateHeaderBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent,
                false), calendar);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ExpandableItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.li_lesson_item, parent, false);

        return new LessonViewHolder(binding);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return new StudentLessonViewHolder(StudentHeaderBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent,
                        false));
    }

    private class StudentLessonViewHolder extends RecyclerView.ViewHolder {
        private StudentHeaderBinding binding;

        public StudentLessonViewHolder(StudentHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Lesson lesson) {
            binding.title.setText(String.valueOf(lesson.getStudentFirstName()));
        }
    }

    private class LessonViewHolder extends RecyclerView.ViewHolder {
        private ExpandableItemBinding binding;

        public LessonViewHolder(ExpandableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void addFileView(File file) {
            binding.detailsLayout.addView(createFileView(file));
        }

        private void clearFiles() {
            binding.detailsLayout.removeAllViews();
        }

        /**
         * Each file gets its own inflated row inside detailsLayout. The click handler captures
         * that file, so a tap downloads the right one.
         */
        private View createFileView(File file) {
            FileItemBase fileItem = FileItemBase.inflate(LayoutInflater.from(getContext()),
                    binding.detailsLayout, false);

            fileItem.titleView.setText(file.getFileName());
            fileItem.setClickHandler((view) -> onFileClick(file, view));

            return fileItem.getRoot();
        }

        /**
         * A recycled holder still has the previous lesson's file rows, so they are removed first.
         * One row is then added per non-null file, and the area is hidden when none were added.
         */
        private void showFiles(List<File> files) {
            clearFiles();
            if (files != null) {
                for (File file : files) {
                    if (file != null) {
                        addFileView(file);
                    }
                }
            }

            updateFilesVisibility();
        }

        private void onFileClick(File file, View v) {
            downloadFile(file);
        }

        /**
         * Wraps the file with DownloadableFile.from and posts it under the misc.download.file
         * action type. The work is left to whatever listens on the dispatcher.
         */
        private void downloadFile(File file) {
            dispatcher.post(Action.ofTypeWithObject("misc.download.file", DownloadableFile.from(file)));
        }

        private void updateFilesVisibility() {
            binding.detailsLayout.setVisibility(binding.detailsLayout.
                    getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }

        /**
         * A lesson that is not loaded or no longer valid is skipped, and the recycled row keeps
         * whatever it showed before.
         */
        public void bind(Lesson lesson) {
            if (lesson.isLoaded() && lesson.isValid()) {
                binding.timeView.setText(lesson.getSubject());
                binding.statusView.setText(lesson.getSubjectTheme());

                // Both spans get the same width: the longer uppercase label plus 4. For labels of
                // 5 and 9 characters, itemsLen is 13.
                int itemsLen = Math.max(getString(R.string.class_work).toUpperCase().length(),
                        getString(R.string.home_work).toUpperCase().length()) + 4;

                // Text is set only when present. The visibility calls below hide the view
                // otherwise, so leftover text from a recycled row is not shown.
                if (!StringUtils.isNullOrEmpty(lesson.getClassWork())) {
                    binding.nameView.setText(SpanUtils.buildPaddedSpan(getContext(),
                            lesson.getClassWork(), getString(R.string.class_work).toUpperCase(),
                            itemsLen, ColorUtils.getColor(getContext(), R.color.text_blue_dark),
                            ColorUtils.getColor(getContext(), R.color.message_read_color)));
                }

                if (!StringUtils.isNullOrEmpty(lesson.getHomeWork())) {
                    binding.countView.setText(SpanUtils.buildPaddedSpan(getContext(),
                            lesson.getHomeWork(), getString(R.string.home_work).toUpperCase(),
                            itemsLen, ColorUtils.getColor(getContext(), R.color.text_blue_dark),
                            ColorUtils.getColor(getContext(), R.color.message_read_color)));
                }

                // The theme row is shown only when the lesson has a subject theme.
                binding.actionsLayout.setVisibility(!StringUtils.isNullOrEmpty(lesson.getSubjectTheme()) ?
                        View.VISIBLE : View.GONE);
                binding.nameView.setVisibility(!StringUtils.isNullOrEmpty(lesson.getClassWork()) ?
                        View.VISIBLE : View.GONE);
                // Same rule as nameView, written with the branches swapped.
                binding.countView.setVisibility(StringUtils.isNullOrEmpty(lesson.getHomeWork()) ?
                        View.GONE : View.VISIBLE);

                // Files are rebuilt on every bind, even when the list is empty, so rows from the
                // previous lesson are cleared.
                showFiles(lesson.getFiles());
            }
        }

    }

    /**
     * Binds the lesson's assignment date through the shared date header holder, using the
     * adapter's calendar.
     */
    public class DayHeaderViewHolder extends DateHeaderViewHolder {

        public DayHeaderViewHolder(DateHeaderBinding dateBinding, Calendar calendar) {
            super(dateBinding, calendar);
        }

        public void bind(Lesson lesson) {
            super.bind(lesson.getDateAssign());
        }
    }
}
