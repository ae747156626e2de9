package app.numeric;

/**
 * Small integer helpers: minimum, maximum, clamping, and ranges.
 */
public class MathCore {

    public static int minInt(int a, int b) {
        return a <= b ? a : b;
    }

    public static long minLong(long a, long b) {
        return a <= b ? a : b;
    }

    public static int maxInt(int a, int b) {
        return a >= b ? a : b;
    }

    public static long maxLong(long a, long b) {
        return a >= b ? a : b;
    }

    /**
     * x kept within [min, max].
     */
    public static int clampInt(int x, int min, int max) {
        return maxInt(min, minInt(x, max));
    }

    /**
     * The closed range between two ends, given in either order.
     */
    public static Bounds newBounds(int start, int end) {
        return new Bounds(minInt(start, end), maxInt(start, end));
    }

    /**
     * The same range moved by offset.
     */
    public static Bounds withOffset(Bounds bounds, int offset) {
        return new Bounds(bounds.start + offset, bounds.end + offset);
    }

    /**
     * The half-open range [start, end); an end before the start gives an empty span at start.
     */
    public static Span newSpan(int start, int end) {
        return new Span(start, maxInt(start, end));
    }

    public static final class Bounds {
        public final int start;
        public final int end;

        Bounds(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public static final class Span {
        public final int start;
        public final int end;

        Span(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
