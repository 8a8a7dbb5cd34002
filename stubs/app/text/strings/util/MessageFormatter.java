// Stand-in for the strings library's message joiner.
package app.text.strings.util;

public final class MessageFormatter {

    public static String join(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
