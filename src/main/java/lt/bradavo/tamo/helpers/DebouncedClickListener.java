package lt.bradavo.tamo.helpers;

public abstract class DebouncedClickListener implements android.view.View.OnClickListener {
    public abstract void onDebouncedClick(android.view.View v);
    public void onClick(android.view.View v) { onDebouncedClick(v); }
}
