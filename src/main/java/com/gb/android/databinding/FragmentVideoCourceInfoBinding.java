/*
 * View holder for the course-intro fragment. It adds one SubsamplingScaleImageView, found once by
 * id at construction and null if absent.
 */
package com.gb.android.databinding;

import android.view.View;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gb.core.databinding.BaseBinding;
import com.teach.sxqm.R;

public abstract class FragmentVideoCourceInfoBinding extends BaseBinding {
    public final SubsamplingScaleImageView imageView;

    protected FragmentVideoCourceInfoBinding(Object component, View root) {
        super(component, root);
        imageView = root.findViewById(R.id.imageView);
    }
}
