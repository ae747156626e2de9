// Stand-in for GSYVideoPlayer's MeasureHelper: only its video-size listener interface.
package com.shuyu.gsyvideoplayer.utils;

public final class MeasureHelper {
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }
}
