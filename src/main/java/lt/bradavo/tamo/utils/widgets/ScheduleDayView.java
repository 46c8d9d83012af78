/*
 * Custom-drawn view that paints one day's lessons as rows: lesson number, start and end times
 * stacked, then subject and optional teacher to the right, with one vertical line between the time
 * column and the text column, and optionally the student's first name on top. setScheduleDay
 * stores the day and asks for both measure and draw; onMeasure adds up per-lesson heights from a
 * reference time string, and onDraw walks the same lessons moving a y cursor down. Column widths
 * come from fixed reference strings rather than the real text, so every row lines up.
 */
package lt.bradavo.tamo.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.realm.ScheduleDay;
import lt.bradavo.tamo.models.realm.ScheduleSubject;

public class ScheduleDayView extends View {

    private TextPaint nameTextPaint = new TextPaint();
    private TextPaint numberTextPaint = new TextPaint();
    private TextPaint startTimeTextPaint = new TextPaint();
    private TextPaint endTimeTextPaint = new TextPaint();
    private TextPaint subjectTextPaint = new TextPaint();
    private TextPaint teacherTextPaint = new TextPaint();
    private Paint linePaint = new Paint();
    private ScheduleDay day;
    private boolean showStudentName;

    /**
     * Shared scratch rectangle overwritten by every measureText call, so each use has to read it
     * before the next measurement.
     */
    private Rect textBounds = new Rect();

    private int spacing;

    public ScheduleDayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    /**
     * Null text is measured as empty, giving zero-size bounds; the rectangle passed in is filled
     * and returned.
     */
    private Rect measureText(String text, Paint p, Rect bounds) {
        if (text == null) {
            text = "";
        }
        p.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    private void initPaints() {
        nameTextPaint.setColor(Color.parseColor("#86b3ca"));
        nameTextPaint.setAntiAlias(true);
        // Text sizes are dp values converted to pixels.
        nameTextPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 12));
        nameTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sfui_text_regular));

        numberTextPaint.setColor(Color.parseColor("#cde0e9"));
        numberTextPaint.setAntiAlias(true);
        numberTextPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 24));
        numberTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sfui_text_semibold));

        startTimeTextPaint.setColor(Color.parseColor("#686868"));
        startTimeTextPaint.setAntiAlias(true);
        startTimeTextPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 16));
        startTimeTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sfui_text_regular));

        endTimeTextPaint.setColor(Color.parseColor("#a2a2a2"));
        endTimeTextPaint.setAntiAlias(true);
        endTimeTextPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 16));
        endTimeTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sfui_text_regular));

        subjectTextPaint.setColor(Color.parseColor("#686868"));
        subjectTextPaint.setAntiAlias(true);
        subjectTextPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 18));
        subjectTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sfui_text_regular));

        teacherTextPaint.setColor(Color.parseColor("#a2a2a2"));
        teacherTextPaint.setAntiAlias(true);
        teacherTextPaint.setTextSize(DimensionUtils.dpToPx(getContext(), 14));
        teacherTextPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sfui_text_regular));

        linePaint.setColor(Color.parseColor("#a2a2a2"));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);

        // 12dp vertical unit used between lines and between lessons.
        spacing = DimensionUtils.dpToPx(getContext(), 12);

        // Set in the constructor, so it replaces any padding from XML attributes.
        setPadding(
                DimensionUtils.dpToPx(getContext(), 24),
                DimensionUtils.dpToPx(getContext(), 8),
                DimensionUtils.dpToPx(getContext(), 24),
                DimensionUtils.dpToPx(getContext(), 8)
        );
    }

    public void setScheduleDay(ScheduleDay day, boolean showStudentName) {
        this.day = day;
        this.showStudentName = showStudentName;

        // A layout pass is needed as well as a redraw, because the height depends on the number of
        // lessons.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(day != null) {
            if(showStudentName) {
                measureText(day.getStudentFirstName(), nameTextPaint, textBounds);
                // Baseline is placed one text height below the top padding, so the name's glyphs
                // start near the padding edge.
                canvas.drawText(StringUtils.nullToEmpty(day.getStudentFirstName()), getPaddingLeft(), getPaddingTop() + textBounds.height(), nameTextPaint);
            }

            // textBounds still holds the name's size here; the first row starts below the name
            // plus two spacings, or one spacing down when no name is shown.
            int startY = getPaddingTop() + (showStudentName ? textBounds.height() + spacing * 2 : spacing);
            int actualY = startY;
            int endY = startY;
            int actualX = 0;
            for(ScheduleSubject subject : day.getSchedule()) {
                // reference strings give a fixed column width regardless of the actual text
                measureText("2", numberTextPaint, textBounds);
                canvas.drawText(String.valueOf(subject.getNumber()), getPaddingLeft(), actualY + textBounds.height(), numberTextPaint);

                // Time column x is left padding, plus the width of the reference digit, plus the
                // left padding again; for example 72 + 40 + 72 = 184px.
                actualX = getPaddingLeft() + textBounds.width() + getPaddingLeft();

                measureText("08:00", startTimeTextPaint, textBounds);
                int timeWidth = actualX;

                // Start-time baseline is one time-text height below the row top; fromY keeps it as
                // the subject baseline.
                actualY += textBounds.height();
                int fromY = actualY;

                canvas.drawText(subject.getFrom(), timeWidth, actualY, startTimeTextPaint);

                // End-time baseline sits one more text height plus one spacing lower.
                actualY += textBounds.height() + spacing;
                endY = actualY;

                canvas.drawText(subject.getTo(), timeWidth, actualY, endTimeTextPaint);


                // Text column x is the time column x plus the reference time width plus 1.5 times
                // left padding; the line then goes to the middle of that gap, for example 184 +
                // 150 + 108 = 442 and 442 - 108/2 = 388.
                actualX = timeWidth + textBounds.width() + (int) (getPaddingLeft() * 1.5);
                int lineWidth = actualX;
                actualX = actualX - (actualX - timeWidth - textBounds.width()) / 2;

                // Subject is cut with an ellipsis to the space between the text column and the
                // right padding, using the current width of the view.
                CharSequence subjectText = TextUtils.ellipsize(subject.getSubject(), subjectTextPaint, getWidth() - lineWidth - getPaddingRight(), TextUtils.TruncateAt.END);
                measureText(subject.getSubject(), subjectTextPaint, textBounds);
                canvas.drawText(subjectText, 0, subjectText.length(), lineWidth, fromY, subjectTextPaint);

                String teacher = subject.getTeacher();
                if(! StringUtils.isNullOrEmpty(teacher)) {
                    measureText(teacher, teacherTextPaint, textBounds);
                    // Teacher baseline lines up with the end-time baseline of the same row.
                    canvas.drawText(teacher, 0, teacher.length(), lineWidth, actualY, teacherTextPaint);
                }

                // Two spacings separate one lesson from the next.
                actualY += spacing * 2;
            }

            // One line for the whole day, from the first row's top to the last end-time baseline;
            // because of the reference widths its x is the same for every row.
            canvas.drawLine(actualX, startY, actualX, endY, linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height is padding, plus name height and one spacing when shown, plus per lesson two time
        // heights and three spacings; with 36px text and 36px spacing that is 180px per lesson.
        int totalHeight = getPaddingTop() + getPaddingBottom();
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);

        if(day != null) {
            if(showStudentName) {
                measureText(day.getStudentFirstName(), nameTextPaint, textBounds);
                totalHeight += textBounds.height() + spacing;
            }
            for(ScheduleSubject subject : day.getSchedule()) {
                measureText("08:00", startTimeTextPaint, textBounds);

                totalHeight += textBounds.height() + textBounds.height() + spacing + (spacing * 2);
            }
        }

        // Width takes whatever the parent offers; height asks for the computed total within the
        // parent's limits.
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(totalHeight, heightMeasureSpec));
    }
}
