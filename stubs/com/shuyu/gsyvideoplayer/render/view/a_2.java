// Stand-in for GSYVideoPlayer's render-view interface (a_2): what the surface, texture and GL render views share.
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.view.View;
import e3.GLRenderer;
import java.io.File;
import java.io.FileOutputStream;
import z2.FrameCallback;
import z2.VideoSource;

public interface a_2 {
    View getRenderView();

    /** Screenshot; here a blank bitmap of the view's size (at least 1×1). */
    default Bitmap a() {
        View v = getRenderView();
        return Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
    }

    void b(VideoSource source, boolean isLooping);

    /** Saves a() as PNG to file and reports the outcome to callback. */
    default void c(File file, boolean isInstantly, FrameCallback callback) {
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = a().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            ok = false;
        }
        if (callback != null) callback.onFrameSaved(ok, file);
    }

    void d();

    default void setGLEffectFilter(GSYVideoGLView.c_2 filter) {}

    default void setRenderMode(int mode) {}

    default void setGLRenderer(GLRenderer renderer) {}

    default void setGLMVPMatrix(float[] matrix) {}
}
