/*
 * Gives the app.numeric package a final entry point whose static methods each pass their arguments
 * unchanged to the same-named static method of MathCore and return its result, adding no checks of
 * their own.
 */
package app.numeric;

public final class IntMath extends MathCore {

    public static int minInt(int a, int b) {
        return MathCore.minInt(a, b);
    }

    public static long minLong(long a, long b) {
        return MathCore.minLong(a, b);
    }

    public static int maxInt(int a, int b) {
        return MathCore.maxInt(a, b);
    }

    public static long maxLong(long a, long b) {
        return MathCore.maxLong(a, b);
    }

    public static int clampInt(int x, int min, int max) {
        return MathCore.clampInt(x, min, max);
    }

    public static Bounds newBounds(int start, int end) {
        return MathCore.newBounds(start, end);
    }

    public static Bounds withOffset(Bounds bounds, int offset) {
        return MathCore.withOffset(bounds, offset);
    }

    public static Span newSpan(int start, int end) {
        return MathCore.newSpan(start, end);
    }

}
