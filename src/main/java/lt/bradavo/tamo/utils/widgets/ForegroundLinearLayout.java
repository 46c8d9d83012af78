/*
 * LinearLayout that paints a foreground drawable over its children and passes drawable state,
 * touch hotspot and animation callbacks on to that drawable. The constructor reads the drawable
 * and its gravity from styled attributes. Foreground bounds are worked out in draw only after
 * layout or a size change has marked them dirty, using Gravity.apply to place the drawable within
 * either the whole view or the padded area.
 */
package lt.bradavo.tamo.utils.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import lt.bradavo.tamo.ForegroundStyleable;

public class ForegroundLinearLayout extends LinearLayout {

    private Drawable foreground;

    /**
     * Reused on each bounds update so draw allocates nothing.
     */
    private final Rect selfBounds = new Rect();
    private final Rect overlayBounds = new Rect();

    private int foregroundGravity = Gravity.FILL;

    /**
     * True makes the foreground cover the whole view, padding included; false insets it by the
     * padding.
     */
    protected boolean consumePadding = true;
    /**
     * Set by onLayout and onSizeChanged and cleared in draw, so bounds are recomputed at most once
     * per layout change.
     */
    boolean boundsDirty = false;

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn after super.draw, so the foreground sits above the background and all children.
        super.draw(canvas);

        final Drawable foreground = this.foreground;
        if (foreground == null) {
            return;
        }

        if (boundsDirty) {
            boundsDirty = false;

            final Rect selfB = selfBounds;
            final Rect overlayB = overlayBounds;

            // Size of the current frame; the rectangle is in local coordinates starting at 0.
            final int w = getRight() - getLeft();
            final int h = getBottom() - getTop();

            if (consumePadding) {
                selfB.set(0, 0, w, h);
            } else {
                selfB.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
            }

            // FILL stretches the drawable over selfB; other gravities place it at its intrinsic
            // size, for example CENTER with 24x24 in 100x100 gives 38 to 62 on each axis.
            Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfB, overlayB);
            foreground.setBounds(overlayB);
        }

        foreground.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Keeps pressed, focused and similar states of the foreground in step with this view.
        if (foreground != null && foreground.isStateful())
            foreground.setState(getDrawableState());
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Lets the foreground skip its state-change animation whenever the view jumps its
        // drawables to their current state.
        if (foreground != null)
            foreground.jumpToCurrentState();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        boundsDirty = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsDirty = true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On press down the drawable's hotspot moves to the touch point, so effects such as a
        // ripple start where the finger lands; setHotspot needs API 21.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Drawable background = foreground;
            if (background != null) {
                background.setHotspot(event.getX(), event.getY());
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setForeground(Drawable foreground) {
        // Same drawable again is a no-op, so callbacks are not detached and reattached.
        if (this.foreground == foreground) {
            return;
        }

        // The old drawable is detached so it can no longer invalidate or schedule work on this
        // view.
        if (this.foreground != null) {
            this.foreground.setCallback(null);
            unscheduleDrawable(this.foreground);
        }

        this.foreground = foreground;

        if(foreground != null) {
            // Clearing the will-not-draw flag makes the framework call draw, which paints the
            // foreground.
            setWillNotDraw(false);

            // Callback lets animated drawables invalidate this view; verifyDrawable accepts it as
            // one of ours.
            foreground.setCallback(this);

            if(foreground.isStateful()) {
                foreground.setState(getDrawableState());
            }

            if(foregroundGravity == Gravity.FILL) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }
        } else setWillNotDraw(true);

        // requestLayout leads to onLayout, which marks the bounds dirty for the next draw.
        requestLayout();
        invalidate();
    }

    @Override
    public void setForegroundGravity(int gravity) {
        if(foregroundGravity != gravity) {
            // A gravity missing a horizontal part gets START and one missing a vertical part gets
            // TOP; FILL has both parts set and passes through unchanged.
            if((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }

            if((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            foregroundGravity = gravity;

            if(foregroundGravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }

            // Relayout marks the bounds dirty so the new gravity applies on the next draw.
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // The foreground counts as this view's drawable, so its invalidation requests are
        // honoured.
        return super.verifyDrawable(who) || who == foreground;
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray attributes = context.obtainStyledAttributes(attrs, ForegroundStyleable.foregroundAttrs, defStyle, 0);

        // index 1: foreground gravity, index 0: foreground drawable
        foregroundGravity = attributes.getInt(1, foregroundGravity);

        // setForeground runs after the gravity is read, so it sees the value from the attributes;
        // that gravity is stored without the START/TOP defaults setForegroundGravity adds.
        final Drawable d = attributes.getDrawable(0);
        if (d != null)
            setForeground(d);

        // The TypedArray must be recycled once read.
        attributes.recycle();
    }
}
