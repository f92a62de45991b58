package unnamed;

/**
 * Builds the toString text of the error contexts.
 */
public final class StringTemplates {
    private StringTemplates() {
    }

    public static String surround(String value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The second value is written first: prefix, second, middle, first, suffix.
     */
    public static String surroundPair(String first, String second, String prefix, String middle, String suffix) {
        return prefix + second + middle + first + suffix;
    }
}
