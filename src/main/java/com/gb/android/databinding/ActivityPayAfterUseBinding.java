/*
 * View holder for the pay-after-use screen. It adds one SubsamplingScaleImageView, found once by
 * id at construction and null if the layout lacks it.
 */
package com.gb.android.databinding;

import android.view.View;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gb.core.databinding.TitleBarPageBinding;
import com.teach.sxqm.R;

public abstract class ActivityPayAfterUseBinding extends TitleBarPageBinding {
    public final SubsamplingScaleImageView ivPayAfterUse;

    protected ActivityPayAfterUseBinding(Object component, View root) {
        super(component, root);
        ivPayAfterUse = root.findViewById(R.id.ivPayAfterUse);
    }
}
