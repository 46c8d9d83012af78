/*
 * Draws, over a vertical agenda list, the current-time indicator plus connectors linking
 * consecutive events whose times overlap. The base onDrawOver supplies the visible range.
 * drawSpans first lets the base draw the indicator, then walks the range with a running group of
 * overlapping events. For each linked pair it paints a white connector shape and a dashed line
 * across the gap between the two item views.
 */
package lt.bradavo.tamo.ui.pages.agenda.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.ui.pages.agenda.adapters.EventAdapter;
import lt.bradavo.tamo.utils.widgets.DashedLineDrawable;

public class OverlapConnectorDecoration extends TimeSpanDecoration {
    protected final Drawable arrowDrawable;
    protected final DashedLineDrawable dashedLine;

    private Paint paint;

    public OverlapConnectorDecoration(Context context) {
        super(context);

        // Replaces the base 8dp, so the indicator square is 10dp.
        lineWidth = DimensionUtils.dpToPx(context, 10);

        arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_triangle_right);
        dashedLine = new DashedLineDrawable(context);
    }

    private void drawArrow(Canvas c, float lineStart, float lineEnd, float arrowPosition) {
        // Left and right bounds are equal, so the dashed line is a vertical stroke at x lineStart
        // from lineEnd down to arrowPosition.
        dashedLine.setBounds(((int) lineStart), ((int) lineEnd),
                ((int) lineStart), ((int) arrowPosition));
        dashedLine.draw(c);
    }

    private synchronized Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        return paint;
    }

    private boolean overlaps(Event event, Event... overlapping) {
        for (Event item : overlapping) {
            if (Event.isOverlapping(event, item)) {return true;}
        }
        return false;
    }

    // Fills the gap between two items with a shape bounded by two half-discs.
    private void drawConnector(Canvas canvas, float gapPosition, float top, float bottom) {
        // For a 40px gap, height is 40 and halfDisc is 25, so left and right sit 25px either side
        // of gapPosition. Each side oval is a 40px circle whose near half bulges inward, making
        // both side edges concave.
        float height = bottom - top;
        float halfDisc = height / 2f * 1.25f;
        float left = gapPosition - halfDisc;
        float right = gapPosition + halfDisc;

        Path path = new Path();
        RectF leftBounds = new RectF(left - height, top, left, bottom);
        RectF rightBounds = new RectF(right, top, height + right, bottom);

        // The path runs along the top, down the left oval's right half, along the bottom and up
        // the right oval's left half, and arcTo adds the straight joining segments.
        path.moveTo(left, top);
        path.arcTo(leftBounds, 270, 180);
        path.lineTo(right, bottom);
        path.arcTo(rightBounds, 90, 180);
        path.close();

        canvas.drawPath(path, getPaint());
    }

    private void drawTimeConnector(Canvas canvas, View first, View second, View divider) {
        if (first == null || second == null || divider == null) {return;}

        // The divider centre is in the item's own coordinates and is shifted by margin, the left
        // offset every item gets, to reach list coordinates.
        float gapPosition = margin + (divider.getLeft() + divider.getRight()) / 2;
        int firstObjectBottom = first.getBottom();
        int secondObjectTop = second.getTop();
        // Example: first bottom 100 and second top 140 give 20, so the dashed line runs from 80 to
        // 160, reaching half the gap into each item.
        float startingLineHalfSize = (secondObjectTop - firstObjectBottom) / 2f;

        drawConnector(canvas, gapPosition, firstObjectBottom, secondObjectTop);
        drawArrow(canvas, gapPosition, firstObjectBottom - startingLineHalfSize,
                secondObjectTop + startingLineHalfSize);
    }

    private void drawOverlapAt(Canvas canvas, RecyclerView parent, int position) {
        RecyclerView.ViewHolder first = parent.findViewHolderForAdapterPosition(position);
        RecyclerView.ViewHolder second = parent.findViewHolderForAdapterPosition(nextIndex(position));

        // Connectors are drawn only between two bound views of item type 1; off-screen positions
        // and other item types are skipped.
        if (first == null || second == null || first.getItemViewType() != 1 || second.getItemViewType() != 1) {
            return;
        }

        View firstItem = first.itemView;
        View dateDivider = firstItem.findViewById(R.id.time_divider);
        View secondItem = second.itemView;

        drawTimeConnector(canvas, firstItem, secondItem, dateDivider);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // Only position 0 gets a top margin; every item gets margin on both sides and below, which
        // is also the vertical gap between items.
        int first = position == 0 ? margin : 0;

        outRect.set(margin, first, margin, margin);
    }

    @Override
    protected int getTrackSize(RecyclerView parent) {
        return parent.getLeft();
    }

    @Override
    protected Drawable getIndicatorDrawable() {
        return arrowDrawable;
    }

    @Override
    protected Rect getBounds(float lineStart, float yPosition, float finalSize) {
        // A square of finalSize starting at lineStart horizontally and centred vertically on
        // yPosition.
        int top = (int) (yPosition - (finalSize / 2));
        return new Rect(
            (int) lineStart,
            top,
            (int) (lineStart + finalSize),
            (int) (top + finalSize));
    }

    @Override
    protected int getViewSize(View view) {
        return view.getHeight();
    }

    @Override
    protected int getViewStart(View view) {
        return view.getTop();
    }

    // Connects each run of consecutive overlapping events.
    @Override
    protected void drawSpans(Canvas canvas, RecyclerView parent, RecyclerView.State state,
                             int startPosition, int endPosition) {
        super.drawSpans(canvas, parent, state, startPosition, endPosition);

        EventAdapter adapter = (EventAdapter) parent.getAdapter();
        if (adapter == null) {return;}

        List<Event> connectedEvents = new ArrayList<>();
        // The loop stops before endPosition because each step also reads the next index. With no
        // open run, events i and i+1 start one when they overlap. With a run open, event i+1 joins
        // when it overlaps any member. Each link draws one connector below item i, and a failed
        // test clears the run.
        for (int i = startPosition; i < endPosition; i++) {
            if (connectedEvents.isEmpty()) {
                Event first = adapter.getEvent(i);
                Event second = adapter.getEvent(nextIndex(i));

                if (overlaps(first, second)) {
                    connectedEvents.add(first);
                    connectedEvents.add(second);

                    drawOverlapAt(canvas, parent, i);
                    continue;
                }
            } else {
                Event overlapping = adapter.getEvent(nextIndex(i));

                if (overlaps(overlapping, (Event[]) connectedEvents.toArray(new Event[0]))) {
                    connectedEvents.add(overlapping);
                    drawOverlapAt(canvas, parent, i);
                    continue;
                }
            }
            connectedEvents.clear();
        }
    }

    private int nextIndex(int index) {return index + 1;}
}
