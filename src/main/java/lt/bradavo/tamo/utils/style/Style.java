/*
 * Contract for anything that names a style by a reference string.
 */
package lt.bradavo.tamo.utils.style;

public interface Style {
    String getStyleRef();
}
