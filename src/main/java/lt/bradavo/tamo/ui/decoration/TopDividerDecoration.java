/*
 * Adds empty space above the first row of a RecyclerView, sized from the region_divider dimension;
 * no other row gets an offset.
 */
package lt.bradavo.tamo.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;

public class TopDividerDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;

    public TopDividerDecoration(Context context) {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        dividerSize = (int) context.getResources().getDimension(R.dimen.region_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // A view with no adapter position reports -1, so it gets no top offset.
        if (pos==0) {
            outRect.top=dividerSize;
        }
    }
}
