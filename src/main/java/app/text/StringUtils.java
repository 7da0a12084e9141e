/*
 * Joins two strings with the + operator, so a null argument becomes the text "null".
 */
package app.text;

public final class StringUtils {
    public static String concat(String a, String b) {
        return a + b;
    }
}
