/*
 * Fills one five-text row for each PeriodAssessment: subject, teacher, main value, average and a
 * line of marks. bindItem runs the helpers for each bound item. Each field is either set or hidden
 * on every bind, so a recycled row does not show the previous item's values.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.FiveTextBinding;
import lt.bradavo.tamo.ui.adapter.BindingListAdapter;
import lt.bradavo.tamo.helpers.NonNullContext;
import lt.bradavo.tamo.helpers.SpannableBuilder;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.realm.Mark;
import lt.bradavo.tamo.models.realm.PeriodAssessment;

public class PeriodAssessmentAdapter extends BindingListAdapter<FiveTextBinding, PeriodAssessment> {

    public PeriodAssessmentAdapter(Context context, NonNullContext nonNullContext) {
        super(context, R.layout.li_period_assessment_item, PeriodAssessment.COMPARATOR_OBJECT, null);
    }

    private void appendMark(SpannableBuilder builder, Mark mark) {
        if (mark != null) {
            // Test marks are wrapped in a red span; the two-space separator after each mark stays
            // outside the span.
            if (mark.isTest()) {
                builder.openSpan(new ForegroundColorSpan(Color.RED));
            }
            builder.append(formatGrade(mark.getValue()));
            if (mark.isTest()) {
                builder.closeSpan();
            }
            builder.append("  ");
        }
    }

    /**
     * Whole values drop the decimal part: 9.0 gives "9", while 8.5 differs from its truncated 8
     * and prints as "8.5".
     */
    public static String formatGrade(double grade) {
        long integerPart = (long) grade;
        if (grade == integerPart) {
            return String.format("%d", integerPart);
        }
        return String.format("%s", grade);
    }

    private void bindAverage(FiveTextBinding binding, PeriodAssessment item) {
        // The average shows only for type 1 with a non-zero value. It goes through String.valueOf,
        // so 9.0 shows as "9.0", unlike marks.
        boolean hasAverage = item.getType() == 1 && item.getAverage() != 0.0;
        binding.firstText.setText(hasAverage ? String.valueOf(item.getAverage()) : "");
    }

    private void bindSubjectAndTeacher(FiveTextBinding binding, PeriodAssessment item) {
        binding.fourthText.setText(item.getSubject());
        binding.thirdText.setText(item.getTeacher());
    }

    private void bindMarks(FiveTextBinding binding, RealmList<Mark> marks) {
        CharSequence result = null;
        // Null, invalidated or empty mark lists leave the result null, which hides the marks view.
        if (marks != null && marks.isValid() && marks.size() > 0) {
            SpannableBuilder builder = new SpannableBuilder();
            for (Mark mark : marks) {
                appendMark(builder, mark);
            }
            result = builder.build();
        }
        setTextOrHide(binding.secondText, result);
    }

    private void bindMainText(FiveTextBinding binding, PeriodAssessment item) {
        if (TextUtils.isEmpty(item.getMain())) {
            binding.fifthText.setText("-");
        } else {
            binding.fifthText.setText(item.getMain());
        }
    }

    private void setTextOrHide(TextView view, CharSequence text) {
        // A hidden view keeps its old text.
        boolean visible = !StringUtils.isNullOrEmptyObject(text);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            view.setText(text);
        }
    }

    @Override
    protected void bindItem(FiveTextBinding binding, PeriodAssessment item, RecyclerView.ViewHolder viewHolder) {
        // Null binding or item leaves the row as it was.
        if (binding == null || item == null) {
            return;
        }

        bindSubjectAndTeacher(binding, item);
        bindMainText(binding, item);
        bindMainText(binding, item);
        bindAverage(binding, item);
        bindMarks(binding, item.getMarks());
    }

}
