package lt.bradavo.tamo.ui.content;

/**
 * Told which navigation item id was selected, and which one was selected before.
 */
public interface OnNavigationSelectListener {

    /**
     * Both arguments are navigation item ids, the earlier one first.
     */
    void onSelect(int previousId, int newId);
}
