/*
 * Abstract item decoration that marks the current time on a list of events along one axis.
 * onDrawOver takes the visible range from the LinearLayoutManager, and drawSpans maps each visible
 * position to a Span of event times and pixel extent. withGaps then adds spans for the spaces
 * between items. The indicator is drawn in any span containing currentTime, at a position
 * interpolated between its ends. Subclasses choose the axis, baseline and shape through the
 * abstract getters.
 */
package lt.bradavo.tamo.ui.pages.agenda.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.ui.pages.agenda.adapters.EventAdapter;

public abstract class TimeSpanDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap between items in pixels, 14dp unless a subclass replaces it; also the pixel width of
     * each gap span.
     */
    protected int margin;
    /**
     * Size passed to getBounds for the indicator.
     */
    protected float lineWidth;

    protected ZonedDateTime currentTime;

    public TimeSpanDecoration(Context context) {
        currentTime = DateUtils.getNow();

        margin = DimensionUtils.dpToPx(context, 14);
        lineWidth = DimensionUtils.dpToPx(context, 8);
    }

    private void drawSpan(Canvas c, float lineStart, float position, float size) {
        Drawable drawable = getIndicatorDrawable();
        drawable.setBounds(getBounds(lineStart, position, size));
        drawable.draw(c);
    }

    private Span createSpan(RecyclerView parent, int position) {
        EventAdapter adapter = (EventAdapter) parent.getAdapter();
        RecyclerView.ViewHolder vh = parent.findViewHolderForAdapterPosition(position);

        // An empty Span has no times, so contains rejects it and nothing is drawn for unbound or
        // eventless positions.
        if (adapter == null || vh == null) {return new Span();}

        Event event = adapter.getEvent(position);
        if (event == null) {return new Span();}

        View view = vh.itemView;
        return new Span(event.getStart(), event.getEnd(), getViewStart(view), getViewSize(view));
    }

    private Span spanAt(RecyclerView parent, int position) {
        return createSpan(parent, position);
    }

    // Inserts a span covering the gap between each pair of consecutive spans.
    private List<Span> withGaps(List<Span> base) {
        List<Span> newList = new ArrayList<>();

        if (base != null && base.size() > 0) {
            int size = base.size();
            for (int i = 0; i < size; i++) {
                Span focusedSpan = base.get(i);
                newList.add(focusedSpan);

                if (i < size - 1) {
                    Span nextSpan = base.get(i + 1);
                    // The gap span runs from the earlier event's end to the later one's start,
                    // over the margin-wide pixels after the earlier item. When the events overlap,
                    // its start is after its end and contains never matches.
                    newList.add(new Span(focusedSpan.end, nextSpan.start,
                            focusedSpan.getRight(), margin));
                }
            }
        }

        return newList;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {return;}

        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        // NO_POSITION, which is -1, comes back when nothing is laid out.
        if (startPosition < 0 || endPosition < 0) {return;}

        drawSpans(c, parent, state, startPosition, endPosition);
    }

    protected void drawSpans(Canvas canvas, RecyclerView parent, RecyclerView.State state,
                             int startPosition, int endPosition) {
        // rangeClosed includes the last visible position.
        List<Span> items = IntStream.rangeClosed(startPosition, endPosition)
                .mapToObj(position -> spanAt(parent, position))
                .collect(Collectors.toList());

        for (Span span : withGaps(items)) {
            if (shouldDraw(parent, span)) {
                // lineStart comes from getTrackSize and the size from lineWidth; the position is
                // along the span's own axis.
                drawSpan(canvas, getTrackSize(parent), span.getPosition(currentTime), lineWidth);
            }
        }
    }

    /**
     * Only stores the time, which shows on the next draw of the list.
     */
    public void setCurrentTime(ZonedDateTime currentTime) {
        this.currentTime = currentTime;
    }

    protected boolean shouldDraw(RecyclerView parent, Span span) {
        return span != null && span.contains(currentTime);
    }

    protected abstract int getTrackSize(RecyclerView parent);
    protected abstract int getViewStart(View view);
    protected abstract int getViewSize(View view);
    protected abstract Rect getBounds(float lineStart, float position, float size);
    protected abstract Drawable getIndicatorDrawable();

    protected static class Span {
        private final ZonedDateTime start;
        private final ZonedDateTime end;
        /**
         * Pixel start and length of the item along the list axis.
         */
        private final int offset;
        private final int width;

        public Span(ZonedDateTime start, ZonedDateTime end, int offset, int width) {
            this.start = start;
            this.end = end;
            this.offset = offset;
            this.width = width;
        }

        public Span() {
            this.start = null;
            this.end = null;
            this.offset = 0;
            this.width = 0;
        }

        public float getFraction(ZonedDateTime time) {
            // Whole minutes from start to time over whole minutes from start to end. Example:
            // start 10:00, end 10:45 and time 10:15 give 15/45, about 0.33.
            float totalSpan = ChronoUnit.MINUTES.between(start, end);
            long currentOffset = ChronoUnit.MINUTES.between(start, time);
            return currentOffset / totalSpan;
        }

        public float getPosition(ZonedDateTime time) {
            // Continuing the example with offset 200 and width 90 gives 200 + 30 = 230.
            return offset + (width * getFraction(time));
        }

        public int getRight() {
            return offset + width;
        }

        public boolean matchesEvent(Event event) {
            return event != null && start != null && end != null &&
                    start.equals(event.getStart()) && end.equals(event.getEnd());
        }

        public boolean contains(ZonedDateTime time) {
            // Both ends are excluded, so through shouldDraw a zero-length span never reaches
            // getFraction with a zero divisor.
            return time != null && start != null && end != null &&
                time.isAfter(start) && time.isBefore(end);
        }
    }
}
