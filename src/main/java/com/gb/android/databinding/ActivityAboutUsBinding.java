/*
 * View holder for the about-us screen, adding no views or variables to its base.
 */
package com.gb.android.databinding;

import android.view.View;
import com.gb.core.databinding.BaseBinding;

public abstract class ActivityAboutUsBinding extends BaseBinding {
    protected ActivityAboutUsBinding(Object component, View root) {
        super(component, root);
    }
}
