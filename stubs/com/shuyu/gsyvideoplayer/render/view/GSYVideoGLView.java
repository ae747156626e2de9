// Stand-in for GSYVideoPlayer's GSYVideoGLView: a GLSurfaceView render view with effect filter, MVP matrix and custom renderer.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import app.video.RenderHolder;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import e3.GLRenderer;
import f3.PlayOptions;
import z2.VideoSource;

public class GSYVideoGLView extends GLSurfaceView implements a_2 {
    /** Effect filter: supplies the fragment shader. */
    public interface c_2 {
        String getShader(GLSurfaceView view);
    }

    PlayOptions options;
    MeasureHelper.MeasureFormVideoParamsListener listener;
    VideoSource source;
    boolean looping;
    c_2 filter;
    float[] matrix;
    GLRenderer renderer;
    int mode = RENDERMODE_WHEN_DIRTY;

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public static GSYVideoGLView e(Context context, ViewGroup viewGroup, int rotate, PlayOptions options,
                                   MeasureHelper.MeasureFormVideoParamsListener listener, c_2 effectFilter,
                                   float[] matrixGL, GLRenderer renderer, int renderType) {
        GSYVideoGLView v = new GSYVideoGLView(context);
        v.options = options;
        v.listener = listener;
        v.filter = effectFilter;
        v.matrix = matrixGL;
        v.setGLRenderer(renderer);
        v.setRenderMode(renderType);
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

    @Override public void setGLEffectFilter(c_2 filter) { this.filter = filter; }

    @Override public void setGLMVPMatrix(float[] matrix) { this.matrix = matrix; }

    /** The GL thread starts only with the first renderer; GLSurfaceView can't swap renderers later. */
    @Override public void setGLRenderer(GLRenderer r) {
        if (renderer == null && r != null) {
            setEGLContextClientVersion(2);
            setRenderer(r);
            super.setRenderMode(mode);
        }
        if (r != null) renderer = r;
    }

    /** Kept in a field; applied only once a renderer (and so the GL thread) exists. */
    @Override public void setRenderMode(int mode) {
        this.mode = mode;
        if (renderer != null) super.setRenderMode(mode);
    }

    @Override public int getRenderMode() { return mode; }
}
