/*
 * Marks the current time on a horizontal list of events with an upward triangle along the list's
 * bottom edge. It hides the triangle while the current time falls inside the selected event. The
 * horizontal axis plugs into TimeSpanDecoration through the overrides: item left and width for
 * spans, and list height as the baseline.
 */
package lt.bradavo.tamo.ui.pages.agenda.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.data.Event;

public class TriangleUpDecoration extends TimeSpanDecoration {
    protected final Drawable arrowDrawable;

    private Event selectedEvent;

    public TriangleUpDecoration(Context context) {
        super(context);

        // An 8dp margin, used for item spacing and as the width of gap spans.
        margin = DimensionUtils.dpToPx(context, 8);
        arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_triangle_up);
    }

    private boolean isSelectedSpan(Span span) {return span != null && span.matchesEvent(selectedEvent);}

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        int last = (parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0) - 1;

        // Outer items get double margin on their outer side, and neighbours sit margin plus margin
        // apart, 16dp at an 8dp margin.
        outRect.set(
            position == 0 ? margin * 2 : margin,
            0,
            position == last ? margin * 2 : margin,
            0);
    }

    @Override
    protected int getTrackSize(RecyclerView parent) {
        return parent.getHeight();
    }

    @Override
    protected Drawable getIndicatorDrawable() {
        return arrowDrawable;
    }

    @Override
    protected Rect getBounds(float lineStart, float xPosition, float finalSize) {
        // A square of finalSize centred on xPosition with its bottom at lineStart, the list's
        // bottom edge.
        int left = (int) (xPosition - (finalSize / 2f));
        return new Rect(left,
            (int) (lineStart - finalSize),
            (int) (left + finalSize),
            (int) lineStart);
    }

    @Override
    protected int getViewSize(View view) {
        return view.getWidth();
    }

    @Override
    protected int getViewStart(View view) {
        return view.getLeft();
    }

    @Override
    protected boolean shouldDraw(RecyclerView parent, Span span) {
        // The selected span is matched by equal start and end times.
        return super.shouldDraw(parent, span) && !isSelectedSpan(span);
    }

    public void setSelectedEvent(Event event) {this.selectedEvent = event;}
}
