/*
 * Keeps one scroll-state LiveData per string key for the whole process, created as IDLE on first
 * request and never removed. setScrollStateCode maps a RecyclerView scroll code to IDLE or
 * SCROLLING and sets it with setValue, so callers must be on the main thread.
 */
package lt.bradavo.tamo.helpers;

import static androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class ScrollStates {
    private static final Map<String, MutableLiveData<ScrollState>> scrollStates = new androidx.collection.ArrayMap<>();

    public synchronized static MutableLiveData<ScrollState> getScrollStateLiveData(String key) {
        MutableLiveData<ScrollState> liveData = scrollStates.get(key);
        if (liveData == null){
            liveData = new MutableLiveData<>(ScrollState.IDLE);
            scrollStates.put(key, liveData);
        }
        return liveData;
    }

    public enum ScrollState {
        IDLE, SCROLLING;

        public boolean isIdle() {
            return this.equals(IDLE);
        }
    }

    public static ScrollState fromScrollCode(int code){
        // Dragging and settling codes both map to SCROLLING; only SCROLL_STATE_IDLE gives IDLE.
        return code == SCROLL_STATE_IDLE ? ScrollState.IDLE : ScrollState.SCROLLING;
    }

    public synchronized static void setScrollState(String key, ScrollState state) {
        getScrollStateLiveData(key).setValue(state);
    }

    public synchronized static void setScrollStateCode(String key, int code) {
        setScrollState(key, fromScrollCode(code));
    }
}
