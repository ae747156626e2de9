/*
 * Owns one video render object, chosen from the global GSYVideoType render type when createRender
 * runs, and forwards screenshot, frame-saving, data-source, GL and layout calls to it or to its
 * render view. The renderer field is null until createRender, and every instance method except
 * getLayoutParams checks it, so earlier calls do nothing or return null or 0. The static helpers
 * size and centre a render view inside a RelativeLayout or FrameLayout using the global show type.
 */
package app.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import e3.GLRenderer;

import f3.PlayOptions;

import java.io.File;

import z2.FrameCallback;
import z2.VideoSource;

public class RenderHolder {

	/**
	 * Set only by createRender; it is null before then, which the null checks below guard against.
	 */
	protected com.shuyu.gsyvideoplayer.render.view.a_2 renderer;

	/**
	 * Uses the same size for width and height; a ViewGroup that is neither a RelativeLayout nor a
	 * FrameLayout gets no view added.
	 */
	public static void addToContainer(ViewGroup viewGroup, View view) {
		int layoutSize = getLayoutSize();
		if (viewGroup instanceof RelativeLayout) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutSize, layoutSize);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			viewGroup.addView(view, layoutParams);
		} else if (viewGroup instanceof FrameLayout) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutSize, layoutSize);
			layoutParams.gravity = Gravity.CENTER;
			viewGroup.addView(view, layoutParams);
		}
	}

	/**
	 * The branch reads the global GSYVideoType.getRenderType(), not the renderType argument, which
	 * is only passed on to the GL factory; a repeated call replaces the stored object without
	 * calling d() on the previous one.
	 */
	public void createRender(Context context, ViewGroup viewGroup, int rotate,
                             PlayOptions playOptions, MeasureHelper.MeasureFormVideoParamsListener listener,
                             GSYVideoGLView.c_2 effectFilter, float[] matrixGL,
                             GLRenderer glRenderer, int renderType) {
		// 1: surface view, 2: GL view, otherwise texture view
		if (GSYVideoType.getRenderType() == 1) {
			this.renderer = GSYSurfaceView.e(context, viewGroup, rotate, playOptions, listener);
		} else if (GSYVideoType.getRenderType() == 2) {
			this.renderer = GSYVideoGLView.e(context, viewGroup, rotate, playOptions, listener, effectFilter, matrixGL, glRenderer, renderType);
		} else {
			this.renderer = GSYTextureView.e(context, viewGroup, rotate, playOptions, listener);
		}
	}

	public View getRenderView() {
		return this.renderer != null ? this.renderer.getRenderView() : null;
	}

	public Bitmap getScreenshot() {
		return this.renderer != null ? this.renderer.a() : null;
	}

	public void refreshLayout() {
		if (this.renderer != null) {
			this.renderer.getRenderView().requestLayout();
		}
	}

	public void release() {
		if (this.renderer != null) {
			this.renderer.d();
		}
	}

	public void setDataSource(VideoSource videoSource, boolean isLooping) {
		if (this.renderer != null) {
			this.renderer.b(videoSource, isLooping);
		}
	}

	/**
	 * Show type 0 fills the parent; any other show type wraps content.
	 */
	public static int getLayoutSize() {
		return GSYVideoType.getShowType() != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
	}

	/**
	 * Unlike the other methods this has no null check, so createRender must have run first.
	 */
	public ViewGroup.LayoutParams getLayoutParams() {
		return renderer.getRenderView().getLayoutParams();
	}

	public void saveFrame(File file, boolean isInstantly, FrameCallback callback) {
		if (this.renderer != null) {
			this.renderer.c(file, isInstantly, callback);
		}
	}

	public void setGLEffectFilter(GSYVideoGLView.c_2 filter) {
		if (this.renderer != null) {
			this.renderer.setGLEffectFilter(filter);
		}
	}

	public void setRenderMode(int mode) {
		if (this.renderer != null) {
			this.renderer.setRenderMode(mode);
		}
	}

	public void setGLRenderer(GLRenderer renderer) {
		if (this.renderer != null) {
			this.renderer.setGLRenderer(renderer);
		}
	}

	public void setGLMVPMatrix(float[] MVPMatrix) {
		if (this.renderer != null) {
			this.renderer.setGLMVPMatrix(MVPMatrix);
		}
	}

	public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
		if (this.renderer != null) {
			this.renderer.getRenderView().setLayoutParams(layoutParams);
		}
	}

	public void setRotation(float rotation) {
		if (this.renderer != null) {
			this.renderer.getRenderView().setRotation(rotation);
		}
	}

	/**
	 * Returns 0 when no renderer exists, and also until the render view has been laid out.
	 */
	public int getWidth() {
		return this.renderer != null ? this.renderer.getRenderView().getWidth() : 0;
	}

	public int getHeight() {
		return this.renderer != null ? this.renderer.getRenderView().getHeight() : 0;
	}

}
