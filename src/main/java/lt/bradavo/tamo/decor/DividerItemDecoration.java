/*
 * Draws a horizontal line over the list under each child that a subclass selects through
 * shouldDrawDivider, spanning the RecyclerView's width inside its padding. The constructor reads
 * the divider height once from a dimension resource. getItemOffsets uses that height to add top
 * space above adapter position 0 only. The paint is built lazily on the first draw and reused
 * after that.
 */
package lt.bradavo.tamo.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected Context context;
    private Paint dividerPaint;

    /**
     * When false, the first item gets no extra top offset; the drawing of lines is not affected.
     */
    protected boolean drawTopDivider = true;
    protected boolean drawDividers = true;

    public DividerItemDecoration(Context context) {
        this.context = context;
        dividerHeight = (int) context.getResources().getDimension(R.dimen.region_divider);
    }

    /**
     * Built on first use, then reused for every line: a 1dp stroke with square caps, so each line
     * also reaches half a stroke past both ends.
     */
    private Paint getDividerPaint() {
        if (dividerPaint == null){
            dividerPaint = new Paint();
            dividerPaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1));
            dividerPaint.setStrokeCap(Paint.Cap.SQUARE);
            dividerPaint.setColor(ColorUtils.getColor(context, R.color.divider));
        }
        return dividerPaint;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed can report NO_POSITION (-1), which never matches 0, so it
        // gets no top space.
        int position = parent.getChildAdapterPosition(view);
        if (drawTopDivider && position == 0) {
            outRect.top = getDividerHeight(view.getContext());
        }
    }

    private int dividerHeight;

    /**
     * Returns the height read in the constructor; getItemOffsets calls this method rather than the
     * field, so a subclass override changes the top offset.
     */
    protected int getDividerHeight(Context context) {
        return dividerHeight;
    }

    // Subclasses decide which children get a divider.
    protected boolean shouldDrawDivider(RecyclerView parent, View child){
        throw null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!drawDividers)
            return;
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (!shouldDrawDivider(parent, child))
                continue;

            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line sits at the child's bottom edge plus its bottom margin; the stroke is
            // centred on that y, so half its width overlaps the child.
            final int dividerTop = child.getBottom() + layoutParams.bottomMargin;

            c.drawLine(dividerLeft, dividerTop, dividerRight, dividerTop, getDividerPaint());
        }
    }
}
