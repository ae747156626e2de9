/*
 * Concrete ActivityPayAfterUseBinding; it only forwards the typed component and root to its base
 * constructor.
 */
package com.gb.android.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityPayAfterUseBindingImpl extends ActivityPayAfterUseBinding {
    public ActivityPayAfterUseBindingImpl(DataBindingComponent component, View root) { super(component, root); }
}
