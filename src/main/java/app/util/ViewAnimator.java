/*
 * Places a view at a linear point between a start and an end value, where fraction 0 gives the
 * start and 1 gives the end.
 */
package app.util;

import android.view.View;

public class ViewAnimator {

    public static void setScale(View view, float startWidth, float endWidth, float fraction) {
        // Scale is relative to startWidth: 100 to 200 at fraction 0.5 gives 150 / 100 = 1.5, so
        // startWidth must be nonzero.
        float scale = (fraction * (endWidth - startWidth) + startWidth) / startWidth;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static void setX(View view, float startX, float endX, float fraction) {
        view.setX(fraction * (endX - startX) + startX);
    }

    public static void setY(View view, float startY, float endY, float fraction) {
        view.setY(fraction * (endY - startY) + startY);
    }
}
