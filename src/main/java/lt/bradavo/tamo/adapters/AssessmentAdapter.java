/*
 * Turns a list of assessments into a sectioned RecyclerView list: a date header wherever the
 * subject date changes, an optional student footer row wherever the student changes inside a date
 * group, and one row per assessment. buildItems walks the list once and feeds a SectionBuilder.
 * The base adapter then asks for the matching holder per row kind and calls bindItem. bindItem
 * casts every row value to Assessment, because headers, footers and rows all carry the Assessment
 * that opened them. The comparator passed to the base class says when two header or footer rows
 * stand for the same group.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.databinding.QuadTextBase;
import lt.bradavo.tamo.databinding.StudentHeaderBinding;
import lt.bradavo.tamo.ui.adapter.DateHeaderViewHolder;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.realm.Assessment;

public class AssessmentAdapter extends SectionedAdapter<Assessment, Assessment> {

    /**
     * Handed to every date header holder this adapter creates.
     */
    private Calendar calendar;
    /**
     * Adapter-wide map of drawables, shared with DrawableUtils.getCachedDrawable by every row
     * holder.
     */
    private Map<Integer, Drawable> drawableCache = new androidx.collection.ArrayMap<>();
    /**
     * When true, student footer rows are inserted; when false, only date headers and items are
     * built.
     */
    private boolean groupByStudent;

    public AssessmentAdapter(Context context, Calendar calendar, boolean groupByStudent) {
        // The second argument returns 1 when two rows stand for the same group, 0 when they are
        // the same kind in the same section but for a different group, and -1 for every other
        // pair.
        super(context, Assessment.COMPARATOR_OBJECT, (item1, item2) -> {
            // The outer condition only admits pairs involving a header or footer; the inner checks
            // then return 1 or 0 only for header-header or footer-footer pairs.
            if (item2.isHeader() || ((item2.isFooter() && item1.isHeader()) || item1.isFooter())) {

                Assessment assessment1 = (Assessment) item1.getValue();
                Assessment assessment2 = (Assessment) item2.getValue();

                // Both values must exist and pass Realm's validity check before their fields are
                // read.
                if (assessment1 != null && assessment2 != null && assessment1.isValid() && assessment2.isValid()) {
                    if (item1.isHeader() && item2.isHeader()){

                        // Headers match when they share a section and their subject dates fall on
                        // the same calendar day.
                        if(item1.getSection() == item2.getSection()) {
                            if (DateUtils.isSameDay(assessment1.getDateSubject(), assessment2.getDateSubject())) {
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    }
                    if (item1.isFooter() && item2.isFooter()) {
                        if (item1.getSection() == item2.getSection()) {
                            // Footers match when they share a section and the student id is equal.
                            if (assessment1.getStudentId() == assessment2.getStudentId()) {
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    }
                }
            }
            return -1;
        });

        this.calendar = calendar;
        this.groupByStudent = groupByStudent;
    }

    /**
     * Green-tinted icon used as the badge for text-type marks.
     */
    private Drawable verbalDrawable() {
        return DrawableUtils.getCachedDrawable(getContext(), drawableCache, R.drawable.ic_assessment_verbal, R.color.green);
    }

    /**
     * Worked example with groupByStudent true, dates D1, D1, D2 and student ids 5, 7, 7 gives
     * header, footer(5), item, footer(7), item, header, footer(7), item. The id reset at each new
     * date makes student 7 open a fresh footer under D2.
     */
    @Override
    protected List<SectionItem> buildItems(List<Assessment> assessmentList) {

        int count = assessmentList.size();
        // Passes true only for a non-empty list with grouping enabled.
        SectionBuilder builder = SectionBuilder.create(count > 0 && groupByStudent);

        Date lastDate = null;
        // 0 means no student seen since the last date header.
        long lastUserId = 0;

        for (int i = 0; i < count; i++) {
            Assessment assessment = assessmentList.get(i);

            // Date.compareTo is exact to the millisecond, so two times on one day open two
            // headers; input must already be ordered by subject date.
            if (lastDate == null ||  (assessment != null && lastDate.compareTo(assessment.getDateSubject()) != 0)) {
                lastDate = assessment.getDateSubject();
                lastUserId = 0;
                builder.addHeader(assessment);
            }

            if (groupByStudent) {
                if (lastUserId == 0 || (assessment != null && lastUserId != assessment.getStudentId())) {
                    lastUserId = assessment.getStudentId();
                    builder.addFooter(assessment);
                }
            }

            // Every assessment becomes exactly one item row, after any header or footer it
            // triggered.
            builder.addItem(assessment);
        }

        return builder.getEntries();
    }

    /**
     * Picks the bind method by holder class; each holder kind reads the same Assessment value in a
     * different way.
     */
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SectionItem item, int position) {
        if (holder instanceof AssessmentHolder) {
            ((AssessmentHolder)holder).bind((Assessment) item.getValue());
        }else if (holder instanceof AssessmentStudentHolder) {
            ((AssessmentStudentHolder) holder).bind((Assessment) item.getValue());
        }else if (holder instanceof AssessmentDateHeaderHolder) {
            ((AssessmentDateHeaderHolder) holder).bind((Assessment) item.getValue());
        }
    }


    /**
     * Date headers receive the adapter's calendar.
     */
    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        DateHeaderBinding binding = DateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssessmentDateHeaderHolder(binding, calendar);
    }
    
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        QuadTextBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_assessment_item, parent, false);
        return new AssessmentHolder(binding);
    }
    
    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        StudentHeaderBinding binding = StudentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssessmentStudentHolder(binding);
    }
    
    /**
     * Row holder for one assessment.
     */
    private class AssessmentHolder extends RecyclerView.ViewHolder {
        private QuadTextBase binding;
        
        public AssessmentHolder(QuadTextBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public void bind(Assessment assessment) {
            // Nothing is written for an unloaded or invalid Realm object.
            if (assessment.isLoaded() && assessment.isValid()) {

                binding.thirdText.setText(assessment.getSubject());

                // The header strip and, below, the type label both use the assessment's own color.
                DrawableUtils.tintBackground(binding.headerView, assessment.getColor());

                if (assessment.getType() != Assessment.TYPE_MARK_TEXT) {
                    binding.secondText.setVisibility(View.GONE);
                }

                // Holders are recycled, so each branch resets the background and text of
                // firstText; otherwise a verbal badge or old value from an earlier row would
                // remain.
                if (assessment.getType() == Assessment.TYPE_MARK_NUMBER) {
                    DrawableUtils.setBackgroundDrawable(binding.firstText, null);
                    binding.firstText.setText(assessment.getAssessmentValue());
                    binding.firstText.setTextColor(ColorUtils.getColor(getContext(), R.color.text_dark_gray));
                } else if (assessment.getType() == Assessment.TYPE_MARK_TEXT) {
                    // Text marks show their value in secondText only when it is non-empty, and
                    // firstText becomes a blank badge.
                    binding.secondText.setVisibility(TextUtils.isEmpty(assessment.getAssessmentValue()) ? View.GONE : View.VISIBLE);
                    binding.secondText.setText(assessment.getAssessmentValue());
                    DrawableUtils.setBackgroundDrawable(binding.firstText, verbalDrawable());
                    binding.firstText.setText("");
                } else if (!TextUtils.isEmpty(assessment.getAttendanceValue())) {
                    binding.firstText.setText(Assessment.parseAttendance(assessment.getAttendanceValue()));
                    DrawableUtils.setBackgroundDrawable(binding.firstText, null);
                    binding.firstText.setTextColor(ColorUtils.getColor(getContext(), R.color.text_dark_gray));
                } else {
                    binding.firstText.setText("");
                    DrawableUtils.setBackgroundDrawable(binding.firstText, null);
                    binding.firstText.setTextColor(ColorUtils.getColor(getContext(), R.color.text_dark_gray));
                }

                // Visibility is set both ways because a recycled view may have been hidden or
                // shown by a previous row.
                binding.fourthText.setVisibility(StringUtils.isNullOrEmpty(assessment.getAssessmentType()) ? View.GONE : View.VISIBLE);

                if (!StringUtils.isNullOrEmpty(assessment.getAssessmentType())) {
                    binding.fourthText.setTextColor(assessment.getColor());
                    binding.fourthText.setText(assessment.getAssessmentType());
                }
            }
        }
    }
    
    private class AssessmentStudentHolder extends RecyclerView.ViewHolder {
        private StudentHeaderBinding binding;
        public AssessmentStudentHolder(StudentHeaderBinding h) {
            super(h.getRoot());
            binding = h;
        }
        
        /**
         * String.valueOf keeps setText from receiving a null reference; a null name shows as the
         * text null.
         */
        public void bind(Assessment item) {
            binding.title.setText(String.valueOf(item.getStudentFirstName()));
        }
    }

    public class AssessmentDateHeaderHolder extends DateHeaderViewHolder {
        public AssessmentDateHeaderHolder(DateHeaderBinding binding, Calendar calendar) {
            super(binding, calendar);
        }

        /**
         * Shows the day of the assessment that opened this date group.
         */
        public void bind (Assessment assessment) {
            bind(assessment.getDateSubject());
        }
    }
}
