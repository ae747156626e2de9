package com.gb.android.model;

/**
 * A course: its title and video, and whether it is the one marked in the list.
 */
public class VideoItem {
    private String title;
    private String videoUrl;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
