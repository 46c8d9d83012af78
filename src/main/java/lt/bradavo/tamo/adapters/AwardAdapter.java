/*
 * Builds a sectioned RecyclerView list of awards: a date header for each new award date, an
 * optional student footer row whenever the student changes within a date, and one row per award.
 * buildItems makes a single pass and records rows in a SectionBuilder. The base adapter creates
 * holders by row kind and routes binding through bindItem. Each award row picks a colored icon
 * from its lowercased type and shows a title made from subject and teacher. Icons come from a
 * drawable map held by the adapter.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.databinding.StudentHeaderBinding;
import lt.bradavo.tamo.databinding.ThreeTextBinding;
import lt.bradavo.tamo.ui.adapter.DateHeaderViewHolder;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.models.realm.Award;

/**
 * Both type parameters are Award; the same objects carry header, footer and row values.
 */
public class AwardAdapter extends SectionedAdapter<Award, Award> {

    private Calendar calendar;
    /**
     * Shared by the three icon helpers below through DrawableUtils.getCachedDrawable.
     */
    private Map<Integer, Drawable> drawableCache = new androidx.collection.ArrayMap<>();
    private boolean groupByStudent;

    public AwardAdapter(Context context, Calendar calendar, boolean groupByStudent) {
        // Returns 1 for header pairs in one section on the same award day, or footer pairs in one
        // section with the same student id. It returns 0 for such pairs that differ and -1 for any
        // other pair.
        super(context, Award.COMPARATOR_OBJECT, (item1, item2) -> {
            if (item2.isHeader() || ((item2.isFooter() && item1.isHeader()) || item1.isFooter())) {

                Award award1 = (Award) item1.getValue();
                Award award2 = (Award) item2.getValue();

                // Both awards must exist and pass Realm's validity check before dates or ids are
                // compared.
                if (award1 != null && award2 != null && award1.isValid() && award2.isValid()) {
                    if (item1.isHeader() && item2.isHeader()){

                        if(item1.getSection() == item2.getSection()) {
                            if (DateUtils.isSameDay(award1.getDateAwardDate(), award2.getDateAwardDate())) {
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    }
                    if (item1.isFooter() && item2.isFooter()) {
                        if (item1.getSection() == item2.getSection()) {
                            if (award1.getStudentId() == award2.getStudentId()) {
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

        this.groupByStudent = groupByStudent;

        this.calendar = calendar;
    }

    /**
     * Green icon for awards of type pagyrimas.
     */
    private Drawable commendationDrawable() {
        return DrawableUtils.getCachedDrawable(getContext(), drawableCache, R.drawable.ic_award_commendation, R.color.green);
    }

    /**
     * Dark blue icon for awards of type komentaras.
     */
    private Drawable commentDrawable() {
        return DrawableUtils.getCachedDrawable(getContext(), drawableCache, R.drawable.ic_award_comment, R.color.dark_blue);
    }

    /**
     * Combines subject and teacher. With subject Math and teacher name X the result is Math (X);
     * with only a teacher it is just the name; with neither it is null, and the caller then shows
     * the award type.
     */
    private String buildTitle(Award award) {
        String subject = award.getSubject();
        if (subject != null) {
            subject = award.getSubject();
        }

        String teachersName = null;
        if (award.getTeachersName() != null) {
            teachersName = award.getTeachersName();
        }

        String title = null;
        if (subject != null) {
            title = subject + (teachersName != null ? " (" + teachersName + ")" : "");
        } else if (teachersName != null) {
            title = teachersName;
        }

        return title;
    }

    /**
     * Red icon for awards of type pastaba.
     */
    private Drawable noteDrawable() {
        return DrawableUtils.getCachedDrawable(getContext(), drawableCache, R.drawable.ic_award_note, R.color.red);
    }

    /**
     * Same grouping as the other sectioned adapters. For dates D1, D1, D2 and student ids 3, 3, 4
     * with grouping on, it yields header, footer(3), item, item, header, footer(4), item.
     */
    @Override
    protected List<SectionItem> buildItems(List<Award> assessmentList) {
        int count = assessmentList.size();
        // The flag is true only for a non-empty list with grouping enabled.
        SectionBuilder builder = SectionBuilder.create(count > 0 && groupByStudent);

        Date lastDate = null;
        long lastUserId = 0;

        for (int i = 0; i < count; i++) {
            Award assessment = assessmentList.get(i);

            // Exact Date comparison, so the list must already be ordered by award date and
            // differing times split headers.
            if (lastDate == null ||  (assessment != null && lastDate.compareTo(assessment.getDateAwardDate()) != 0)) {
                lastDate = assessment.getDateAwardDate();
                // Clearing the student id makes the first award under each new date open a footer.
                lastUserId = 0;
                builder.addHeader(assessment);
            }

            if (groupByStudent) {
                // 0 stands for no student seen yet in the current date group.
                if (lastUserId == 0 || (assessment != null && lastUserId != assessment.getStudentId())) {
                    lastUserId = assessment.getStudentId();
                    builder.addFooter(assessment);
                }
            }

            builder.addItem(assessment);
        }

        return builder.getEntries();
    }

    /**
     * Headers, footers and rows all hold an Award, so each branch casts the value the same way.
     */
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SectionItem item, int position) {
        if (holder instanceof AwardHolder) {
            ((AwardHolder)holder).bind((Award) item.getValue());
        }else if (holder instanceof AwardStudentHolder) {
            ((AwardStudentHolder) holder).bind((Award) item.getValue());
        }else if (holder instanceof AwardDateHeaderHolder) {
            ((AwardDateHeaderHolder) holder).bind((Award) item.getValue());
        }
    }

    /**
     * Date header holders share the adapter's calendar.
     */
    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        DateHeaderBinding binding = DateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AwardDateHeaderHolder(binding, calendar);
    }
    
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ThreeTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_award_item, parent, false);
        return new AwardHolder(binding);
    }
    
    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        StudentHeaderBinding binding = StudentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AwardStudentHolder(binding);
    }
    
    /**
     * Row holder showing icon, title and award text.
     */
    private class AwardHolder extends RecyclerView.ViewHolder {
        private ThreeTextBinding binding;
        
        public AwardHolder(ThreeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public void bind(Award award) {
            // A missing binding or award leaves the row untouched.
            if (binding == null || award == null) {
                return;
            }

            String type;

            // Lowercasing lets the switch match the type regardless of case; a null type maps to
            // the empty string and hits the default branch.
            if(award.getType() != null) {
                type = award.getType().toLowerCase();
            }else {
                type = "";
            }

            switch (type){
                case "komentaras":
                    DrawableUtils.setBackgroundDrawable(binding.first, commentDrawable());
                    break;
                case "pagyrimas":
                    DrawableUtils.setBackgroundDrawable(binding.first, commendationDrawable());
                    break;
                case "pastaba":
                    DrawableUtils.setBackgroundDrawable(binding.first, noteDrawable());
                    break;
                default:
                    break;
            }

            String title = buildTitle(award);

            // Falls back to the raw award type when buildTitle finds neither subject nor teacher.
            binding.third.setText(title == null ? award.getType() : title);

            binding.second.setText(award.getValue());
        }
    }
    
    private class AwardStudentHolder extends RecyclerView.ViewHolder {
        private StudentHeaderBinding binding;
        public AwardStudentHolder(StudentHeaderBinding h) {
            super(h.getRoot());
            binding = h;
        }
        
        /**
         * A null first name shows as the text null through String.valueOf.
         */
        public void bind(Award item) {
            binding.title.setText(String.valueOf(item.getStudentFirstName()));
        }
    }

    public class AwardDateHeaderHolder extends DateHeaderViewHolder {

        public AwardDateHeaderHolder(DateHeaderBinding binding, Calendar calendar) {
            super(binding, calendar);
        }

        /**
         * Formats the date of the award that started this date group.
         */
        public void bind (Award award) {
            bind(award.getDateAward());
        }
    }
}
