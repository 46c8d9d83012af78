/*
 * Answers whether text is empty by passing it to StringUtils.isNullOrEmpty.
 */
package lt.bradavo.tamo.helpers;

public class TextHelper {
    public static boolean isEmpty(String text) {
        return StringUtils.isNullOrEmpty(text);
    }
}
