/*
 * Spaces the rows of a sectioned list by setting view padding rather than item offsets. An
 * ordinary row after a header gets 16 dp on top, and a row before a header or at the end gets 16
 * dp below; header and footer rows are left untouched. Divider drawing is turned off.
 */
package lt.bradavo.tamo.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.decor.DividerItemDecoration;
import lt.bradavo.tamo.adapters.AssessmentAdapter;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;

public class SectionPaddingDecoration extends DividerItemDecoration {
    private int sectionSpacing = 0;
    private int itemSpacing = 0;

    public SectionPaddingDecoration(Context context) {
        super(context);
        sectionSpacing = DimensionUtils.dpToPx(context, 16);
        itemSpacing = DimensionUtils.dpToPx(context, 0);
    }

    @Override
    protected boolean shouldDrawDivider(RecyclerView parent, View view) {
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        SectionedAdapter adapter = (AssessmentAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = adapter.getItemCount();

        int lastIndex = itemCount - 1;
        if (adapter.isSection(position) || adapter.isFooter(position)) {
            return;
        }

        int l = view.getPaddingLeft();
        // For the first row position - 1 is -1, which isSection treats as not a header.
        int t = adapter.isSection(position - 1) ? sectionSpacing : itemSpacing;
        int r = view.getPaddingRight();
        // Example: a row at 3 followed by a header at 4 gets sectionSpacing below; the last row
        // always gets it, and any other row gets itemSpacing.
        int b = position < lastIndex ? (!adapter.isSection(position + 1) ? itemSpacing : sectionSpacing) : sectionSpacing;
        view.setPadding(l, t, r, b);
    }
}
