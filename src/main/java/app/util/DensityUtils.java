/*
 * Converts dp and sp sizes to whole pixels using the context's display metrics, rounding by adding
 * 0.5 before the int cast.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

public class DensityUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(@NonNull Context context, float dpValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px; since the cast truncates toward
        // zero, this rounds correctly only for non-negative results.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int spToPx(@NonNull Context context, float spValue) {
        final float fontScale = getResources(context).getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }
}
