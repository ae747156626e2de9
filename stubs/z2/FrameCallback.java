// Stand-in for GSYVideoPlayer's frame-save callback.
package z2;

import java.io.File;

public interface FrameCallback {
    void onFrameSaved(boolean success, File file);
}
