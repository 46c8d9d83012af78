/*
 * Reports soft-keyboard visibility to registered listeners by comparing the root view's measured
 * height with the height this layout is offered on each measure pass.
 */
package lt.bradavo.tamo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class KeyboardDetectLayout extends LinearLayout {
    public interface KeyboardListener {
        public void onKeyboardShown();

        public void onKeyboardHidden();
    }

    /**
     * Listeners run in insertion order; a listener added twice is called twice, and null entries
     * are skipped.
     */
    private List<KeyboardListener> listeners = new ArrayList<KeyboardDetectLayout.KeyboardListener>();

    public KeyboardDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(listeners!=null&&listeners.size()>0) {
            int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
            int actualHeight = getRootView().getMeasuredHeight();
            // For example, a root height of 1920 and a proposed height of 1200 give 720, which
            // exceeds the threshold and counts as shown.
            int kbHeight = actualHeight-proposedheight;
            // Each measure pass notifies every listener, even when visibility has not changed.
            for(int i=0;i<listeners.size();i++) {
                KeyboardListener listener = listeners.get(i);
                if(listener!=null) {
                    // A height loss of more than 73dp is taken as the soft keyboard being open
                    if(kbHeight>DisplayUtils.dpToPx(getContext(), 73)) {
                        listener.onKeyboardShown();
                    } else {
                        listener.onKeyboardHidden();
                    }
                }
            }
        }
        // Normal measurement runs after the notifications, whatever the listeners did.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
