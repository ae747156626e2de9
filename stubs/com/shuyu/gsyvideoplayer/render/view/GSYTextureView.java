// Stand-in for GSYVideoPlayer's GSYTextureView: a TextureView render view.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import app.video.RenderHolder;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import f3.PlayOptions;
import z2.VideoSource;

public class GSYTextureView extends TextureView implements a_2 {
    PlayOptions options;
    /**
     * The listener is only stored here, with no onMeasure, unlike GSYVideoPlayer's GSYTextureView,
     * which sizes itself to the video's dimensions through MeasureHelper.
     */
    MeasureHelper.MeasureFormVideoParamsListener listener;
    VideoSource source;
    boolean looping;

    public GSYTextureView(Context context) {
        super(context);
    }

    public static GSYTextureView e(Context context, ViewGroup viewGroup, int rotate, PlayOptions options,
                                   MeasureHelper.MeasureFormVideoParamsListener listener) {
        GSYTextureView v = new GSYTextureView(context);
        v.options = options;
        v.listener = listener;
        v.setRotation(rotate);
        RenderHolder.addToContainer(viewGroup, v);
        return v;
    }

    @Override public View getRenderView() { return this; }

    @Override public Bitmap a() {
        Bitmap b = getBitmap();
        return b != null ? b : a_2.super.a();
    }

    @Override public void b(VideoSource source, boolean isLooping) {
        this.source = source;
        looping = isLooping;
    }

    @Override public void d() {
        SurfaceTexture t = getSurfaceTexture();
        if (t != null) t.release();
        source = null;
    }
}
