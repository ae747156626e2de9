// Stand-in for GSYVideoPlayer's video source value.
package z2;

public final class VideoSource {
    private final String url;

    public VideoSource(String url) { this.url = url; }

    public String getUrl() { return url; }
}
