/*
 * Keeps the overlap connectors and time indicator of its parent decoration but gives items uniform
 * offsets.
 */
package lt.bradavo.tamo.ui.pages.agenda.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingDecoration extends OverlapConnectorDecoration {
    public HorizontalSpacingDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Overwrites the parent's result, so the first item loses its extra top margin. Margin
        // stays the base 14dp.
        outRect.set(margin, 0, margin, margin);
    }
}
