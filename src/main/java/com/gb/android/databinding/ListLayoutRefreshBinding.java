/*
 * View holder for the refreshable list layout, adding nothing to its base.
 */
package com.gb.android.databinding;

import android.view.View;
import com.gb.core.databinding.BaseBinding;

public abstract class ListLayoutRefreshBinding extends BaseBinding {
    protected ListLayoutRefreshBinding(Object component, View root) {
        super(component, root);
    }
}
