/*
 * Lets a view hold a requested width and height and apply them later.
 */
package lt.bradavo.tamo.utils.widgets.styleable;

interface SizeAdjustable
{
    void setPendingSize(Integer pendingWidth, Integer pendingHeight);

    void applyPendingSize();

    boolean isFixedSize();
}
