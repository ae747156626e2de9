/*
 * View holder for the services screen. It adds one ImageView, found once by id and null if the
 * layout lacks it.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.ImageView;
import com.gb.core.databinding.TitleBarPageBinding;
import com.teach.sxqm.R;

public abstract class ActivityServicesBinding extends TitleBarPageBinding {
    public final ImageView ivServices;

    protected ActivityServicesBinding(Object component, View root) {
        super(component, root);
        ivServices = root.findViewById(R.id.ivServices);
    }
}
