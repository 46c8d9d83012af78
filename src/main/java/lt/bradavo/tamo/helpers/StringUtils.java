/*
 * String helpers for capitalizing, null handling, joining non-empty parts, splitting, array
 * concatenation and lenient number parsing.
 */
package lt.bradavo.tamo.helpers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class StringUtils {
    public static String capitalize(String text){
        // Only strings longer than one character change: "a" stays "a", and "ab" becomes "Ab"; the
        // first letter is upper-cased with the default locale.
        return text != null && text.length() > 1? text.substring(0,1).toUpperCase() + text.substring(1) : text;
    }

    public static String nullToEmpty(String text){
        return text != null ? text : "";
    }

    public static String joinNonEmptyList(List<String> list, String separator){
        String result = "";
        for (String part: list) {
            if (!TextUtils.isEmpty(part)){
                result += part + separator;
            }
        }
        // Each kept part is followed by the separator, and the last separator is cut off: parts
        // "a", "", "b" with ", " give "a, b". Null and empty parts are skipped, but blank ones are
        // kept.
        return result.length() > 0? result.substring(0, result.length() - separator.length()) : result;
    }

    public static String joinNonEmpty(String separator, ArrayList<String> list){
        String result = "";
        for (String part: list) {
            if (!TextUtils.isEmpty(part)){
                result += part + separator;
            }
        }
        return result.length() > 0? result.substring(0, result.length() - separator.length()) : result;
    }

    public static String joinNonEmptyArray(String separator, String ...list) {
        String result = "";
        for (String part: list) {
            if (!TextUtils.isEmpty(part)){
                result += part + separator;
            }
        }
        return result.length() > 0? result.substring(0, result.length() - separator.length()) : result;
    }

    public static String joinNonEmptySet(Set<String> list, String separator){
        String result = "";
        for (String part: list) {
            if (!TextUtils.isEmpty(part)){
                result += part + separator;
            }
        }
        return result.length() > 0? result.substring(0, result.length() - separator.length()) : result;
    }

    public static List<String> splitToList(String part, String s) {
        // The second argument is a regular expression, trailing empty pieces are dropped, and the
        // returned list is fixed-size.
        return Arrays.asList(part.split(s));
    }

    public static boolean isNullOrEmptyObject(Object obj) {
        return obj == null || obj instanceof String && ((String) obj).length() == 0;
    }

    public static boolean isNullOrEmpty(String obj) {
        return obj == null || obj.length() == 0;
    }

    public static String[] concatArrays(String[] first, String ... str){
        String[] result = new String[first.length + str.length];
        // The varargs str come first, then first: first {"x"} with "a", "b" gives {"a", "b", "x"}.
        System.arraycopy(str, 0, result, 0, str.length);
        System.arraycopy(first, 0, result, str.length, first.length);
        return result;
    }

    public static Long parseLongOrZero(String value) {
        // Null, empty or unparseable input gives 0, which callers cannot tell apart from a real
        // "0".
        if (!isNullOrEmpty(value)){
            try {
                return Long.parseLong(value);
            }
            catch (Exception ignored){
            }
        }
        return 0L;
    }

    public static String trimIfNotEmpty(String value) {
        // Null and empty strings are returned as they are; only other strings are trimmed.
        return !isNullOrEmpty(value)? value.trim() : value;
    }
}
