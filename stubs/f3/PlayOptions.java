// Stand-in for GSYVideoPlayer's play options handed to render views.
package f3;

public class PlayOptions {
    public String url;
    public float speed = 1f;
}
