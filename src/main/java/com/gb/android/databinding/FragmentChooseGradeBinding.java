/*
 * View holder for the choose-grade fragment, adding nothing to its base.
 */
package com.gb.android.databinding;

import android.view.View;
import com.gb.core.databinding.BaseBinding;

public abstract class FragmentChooseGradeBinding extends BaseBinding {
    protected FragmentChooseGradeBinding(Object component, View root) {
        super(component, root);
    }
}
