/*
 * Declares what an item offered for download supplies: a file name and an id.
 */
package lt.bradavo.tamo.models;

public interface Downloadable {
    public String getFileName();
    public String getId();
}
