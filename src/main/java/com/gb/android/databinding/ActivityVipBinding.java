/*
 * View holder for the VIP screen, adding nothing to its base.
 */
package com.gb.android.databinding;

import android.view.View;
import com.gb.core.databinding.BaseBinding;

public abstract class ActivityVipBinding extends BaseBinding {
    protected ActivityVipBinding(Object component, View root) {
        super(component, root);
    }
}
