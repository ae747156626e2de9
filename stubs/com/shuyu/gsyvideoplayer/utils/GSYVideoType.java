// Stand-in for GSYVideoPlayer's GSYVideoType: global render type (0 texture, 1 surface, 2 GL) and show type (0 default).
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static int renderType, showType;

    public static int getRenderType() { return renderType; }

    public static void setRenderType(int type) { renderType = type; }

    public static int getShowType() { return showType; }

    public static void setShowType(int type) { showType = type; }
}
