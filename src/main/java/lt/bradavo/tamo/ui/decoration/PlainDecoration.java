/*
 * Keeps DividerItemDecoration's behaviour but draws no divider for any row, because
 * shouldDrawDivider always returns false.
 */
package lt.bradavo.tamo.ui.decoration;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.decor.DividerItemDecoration;

public class PlainDecoration extends DividerItemDecoration {

    public PlainDecoration(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldDrawDivider(RecyclerView parent, View view) {
        return false;
    }
}
