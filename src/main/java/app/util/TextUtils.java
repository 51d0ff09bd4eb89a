package app.util;

/**
 * Joins a name and its extension onto the builder's text, e.g. a stem and ".jpg".
 */
public final class TextUtils {
    public static String buildFileName(StringBuilder builder, String name, String extension) {
        return builder.append(name).append(extension).toString();
    }
}
