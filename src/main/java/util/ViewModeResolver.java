/*
 * Mutates the caller's builder: with a builder holding "Steps(count=", appendAndClose(builder, 12,
 * ')') leaves it as "Steps(count=12)" and returns that text.
 */
package util;

/**
 * The string helper that the metrics events' toString calls: appends the value and the closing
 * character to the builder and returns its text.
 */
public final class ViewModeResolver {
    private ViewModeResolver() {
    }

    public static String appendAndClose(StringBuilder builder, long value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
