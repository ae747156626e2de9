// Stand-in for GSYVideoPlayer's custom GL renderer type.
package e3;

import android.opengl.GLSurfaceView;

public interface GLRenderer extends GLSurfaceView.Renderer {}
