/*
 * ScrollView that passes each scroll position change to one optional listener after the superclass
 * has handled it.
 */
package lt.bradavo.tamo.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        /**
         * Arguments are the new and previous absolute scroll positions, in that order.
         */
        void onScrolled(int xChanged, int yChanged, int oldXChanged, int oldYChanged);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int xChanged, int yChanged, int oldXChanged, int oldYChanged) {
        super.onScrollChanged(xChanged, yChanged, oldXChanged, oldYChanged);

        if(scrollListener != null)
            scrollListener.onScrolled(xChanged, yChanged, oldXChanged, oldYChanged);
    }

    /**
     * Passing null stops notifications.
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
