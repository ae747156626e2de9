/*
 * View holder for the course screen: the player container, and the tab strip and pager for the
 * course pages. Each is found by id once, at construction, and is null if the layout lacks it. The
 * tabs and pager are separate fields, so linking them is left to the caller.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;
import com.gb.core.databinding.BaseBinding;
import com.google.android.material.tabs.TabLayout;
import com.teach.sxqm.R;

public abstract class ActivityVideoCourseBinding extends BaseBinding {
    public final FrameLayout videoPlayer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected ActivityVideoCourseBinding(Object component, View root) {
        super(component, root);
        videoPlayer = root.findViewById(R.id.videoPlayer);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
