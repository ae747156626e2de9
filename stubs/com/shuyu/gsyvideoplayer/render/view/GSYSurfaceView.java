// Stand-in for GSYVideoPlayer's GSYSurfaceView: a SurfaceView render view.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import app.video.RenderHolder;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import f3.PlayOptions;
import z2.VideoSource;

public class GSYSurfaceView extends SurfaceView implements a_2 {
    PlayOptions options;
    /**
     * The listener is only stored here, with no onMeasure, unlike GSYVideoPlayer's view, which
     * sizes itself to the video through MeasureHelper.
     */
    MeasureHelper.MeasureFormVideoParamsListener listener;
    VideoSource source;
    boolean looping;

    public GSYSurfaceView(Context context) {
        super(context);
    }

    public static GSYSurfaceView e(Context context, ViewGroup viewGroup, int rotate, PlayOptions options,
                                   MeasureHelper.MeasureFormVideoParamsListener listener) {
        GSYSurfaceView v = new GSYSurfaceView(context);
        v.options = options;
        v.listener = listener;
        v.setRotation(rotate);
        RenderHolder.addToContainer(viewGroup, v);
        return v;
    }

    @Override public View getRenderView() { return this; }

    @Override public void b(VideoSource source, boolean isLooping) {
        this.source = source;
        looping = isLooping;
    }

    @Override public void d() { source = null; }
}
