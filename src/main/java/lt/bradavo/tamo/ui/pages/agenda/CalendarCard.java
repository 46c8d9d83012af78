/*
 * Material card for the agenda calendar that sets its look in code: 4 dp elevation, an 8 dp corner
 * radius and 12 dp content padding on every side, each converted to pixels for the card's context.
 */
package lt.bradavo.tamo.ui.pages.agenda;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

import lt.bradavo.tamo.helpers.DimensionUtils;

public class CalendarCard extends MaterialCardView {
    private static final int RADIUS = 8;
    private static final int PADDING = 12;
    private static final int ELEVATION = 4;

    public CalendarCard(Context context) {
        super(context);
        init();
    }

    /**
     * All three constructors call this, so cards built in code and cards inflated from XML get the
     * same elevation, radius and padding.
     */
    private void init() {
        setElevation(DimensionUtils.dpToPx(getContext(), ELEVATION));
        setRadius(DimensionUtils.dpToPx(getContext(), RADIUS));
        setContentPadding(DimensionUtils.dpToPx(getContext(), PADDING),
                DimensionUtils.dpToPx(getContext(), PADDING),
                DimensionUtils.dpToPx(getContext(), PADDING),
                DimensionUtils.dpToPx(getContext(), PADDING));
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
