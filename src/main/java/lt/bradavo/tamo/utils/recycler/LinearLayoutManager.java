/*
 * Lets a RecyclerView that is not given an exact size get one from its own items. When either
 * dimension is not EXACTLY, onMeasure fetches views from the recycler one position at a time and
 * measures each with measureChild. It adds up heights (vertical) or widths (horizontal) until the
 * total reaches the offered size, taking the cross-axis size from the first item, then adds
 * padding and clamps before setMeasuredDimension. Each measured view is recycled at once, and
 * mChildSizes keeps the last measured size, which onMeasure sums for every position.
 */
package lt.bradavo.tamo.utils.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * {@link androidx.recyclerview.widget.LinearLayoutManager} that measures its items itself when
 * the RecyclerView has no exact size, so that the RecyclerView can wrap its content.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    private static Field sMeasureFlagField;
    /**
     * Shared by all instances: once a lookup or write fails it stays false and toggleMeasureFlag
     * does nothing from then on.
     */
    private static boolean sReflectionEnabled = true;
    private final Rect childRect = new Rect();

    /**
     * Width at index 0 and height at index 1 of the last measured child, decorations and margins
     * included.
     */
    private final int[] mChildSizes = new int[2];
    private final RecyclerView mRecyclerView;
    private int mDefaultSize = 100;
    /**
     * Read from the RecyclerView at construction; only the OVER_SCROLL_IF_CONTENT_SCROLLS value
     * makes onMeasure rewrite the view's over-scroll mode.
     */
    private int mOverScrollMode = View.OVER_SCROLL_ALWAYS;
    private boolean layoutDisabled;


    public LinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        mRecyclerView = recyclerView;
        mOverScrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    private void setChildSizeIfUnset(int width, int height, boolean vertical) {
        // A size left from an earlier measure wins; for a vertical list 300 px wide a fresh array
        // becomes {300, 100}.
        if (mChildSizes[0] != 0 || mChildSizes[1] != 0) {
            return;
        }
        if (vertical) {
            mChildSizes[0] = width;
            mChildSizes[1] = mDefaultSize;
        } else {
            mChildSizes[0] = mDefaultSize;
            mChildSizes[1] = height;
        }
    }

    // Sets the private flag "c" of the layout params through reflection
    private static void toggleMeasureFlag(RecyclerView.LayoutParams params) {
        if (!sReflectionEnabled) {
            return;
        }
        try {
            if (sMeasureFlagField == null) {
                sMeasureFlagField = RecyclerView.LayoutParams.class.getDeclaredField("c");
                sMeasureFlagField.setAccessible(true);
            }
            sMeasureFlagField.set(params, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }


    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static void disableReflection() {
        sReflectionEnabled = false;
    }

    /** {@inheritDoc} */
    @Override
    public void setOrientation(int orientation) {
        // The super constructor calls this before the fields are initialized
        if (mChildSizes != null && getOrientation() != orientation) {
            // The cached sizes belong to the old axis, so they are zeroed and setChildSizeIfUnset
            // fills them again on the next measure.
            mChildSizes[0] = 0;
            mChildSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // True for AT_MOST and EXACTLY alike, since both give a limit that stops the summing loop
        // and caps the result.
        boolean widthWrap = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean heightWrap = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean widthExact = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightExact = heightMode == View.MeasureSpec.EXACTLY;

        int w = 0, h = 0;
        int unspecified = makeUnspecifiedSpec();
        // With both sizes fixed there is nothing to wrap, so the base class measures as usual.
        if(widthExact && heightExact) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        final boolean vertical = getOrientation() == VERTICAL;
        setChildSizeIfUnset(widthSize, heightSize, vertical);
        recycler.clear();
        // Measure only visible views. There is no need to measure all views, since LayoutManager
        // measures views upon layout anyway.
        int itemCount = state.getItemCount();
        // The loop runs over the adapter count; positions at or past state.getItemCount() are not
        // measured but still add the size held in mChildSizes.
        int childCount = getItemCount();
        for (int i = 0; i < childCount; i++) {
            if (vertical) {
                if(!layoutDisabled) {
                    if (i < itemCount) {
                        measureChild(recycler, i, widthSize, unspecified, mChildSizes);
                    } else {
                        skipPosition(i);
                    }
                }
                h += mChildSizes[1];
                if (i == 0) {
                    w = mChildSizes[0];
                }
                // Example: heightSize 500 with 120 px items stops after the fifth item, when h
                // reaches 600; the clamp below brings it back to 500.
                if (heightWrap && h >= heightSize) {
                    break;
                }
            } else {
                if(!layoutDisabled) {
                    if (i < itemCount) {
                        measureChild(recycler, i, unspecified, heightSize, mChildSizes);
                    } else {
                        skipPosition(i);
                    }
                }
                w += mChildSizes[0];
                if (i == 0) {
                    h = mChildSizes[1];
                }
                if (widthWrap && w >= widthSize) {
                    break;
                }
            }
        }
        if (!widthExact) {
            w += getPaddingLeft() + getPaddingRight();
            if (widthWrap) {
                w = Math.min(w, widthSize);
            }
        } else {
            w = widthSize;
        }
        if (!heightExact) {
            h += getPaddingTop() + getPaddingBottom();
            if (heightWrap) {
                h = Math.min(h, heightSize);
            }
        } else {
            h = heightSize;
        }
        setMeasuredDimension(w, h);
        if (mRecyclerView != null && mOverScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            // True when the content fell short of the limit along the scroll axis or that axis had
            // no limit; over-scroll is then turned off, otherwise on.
            boolean scrollOffsetAdded = (vertical && (!heightWrap || h < heightSize)) ||
                    (!vertical && (!widthWrap || w < widthSize));
            ViewCompat.setOverScrollMode(mRecyclerView, scrollOffsetAdded ? View.OVER_SCROLL_NEVER
                    : View.OVER_SCROLL_ALWAYS);
        }
    }

    private void skipPosition(int i) {
    }

    private void measureChild(RecyclerView.Recycler recycler,
                              int position,
                              int parentWidthSize,
                              int parentHeightSize,
                              int[] outSize) {
        View view;
        try {
            // A position the recycler cannot supply leaves outSize untouched, so the caller adds
            // the previous item's size again.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();

        int usedHorizontalSpace = widthPadding + layoutParams.leftMargin + layoutParams.rightMargin;
        int usedVerticalSpace = heightPadding + layoutParams.topMargin + layoutParams.bottomMargin;

        toggleMeasureFlag(layoutParams);
        // Get decorated dimensions
        calculateItemDecorationsForChild(view, childRect);
        usedHorizontalSpace += getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        usedVerticalSpace += getTopDecorationHeight(view) + getBottomDecorationHeight(view);

        // On the scroll axis the caller passes makeUnspecifiedSpec(), which is 0, as the parent
        // size, and canScroll is true there, so a wrap-content item is measured without a bound
        // along that axis.
        int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(parentWidthSize,
                usedHorizontalSpace,
                layoutParams.width,
                canScrollHorizontally());
        int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(parentHeightSize,
                usedVerticalSpace,
                layoutParams.height,
                canScrollVertically());

        view.measure(childWidthSpec, childHeightSpec);
        // Decorated size plus margins, the same quantity onMeasure sums per item.
        outSize[0] = getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
        outSize[1] = getDecoratedMeasuredHeight(view) + layoutParams.bottomMargin + layoutParams.topMargin;

        toggleMeasureFlag(layoutParams);

        // Returns the measured view so the recycler can hand it out again during layout.
        recycler.recycleView(view);
    }
}
