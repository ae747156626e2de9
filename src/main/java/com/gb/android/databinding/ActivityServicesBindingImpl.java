/*
 * Concrete ActivityServicesBinding; it only forwards the typed component and root to its base
 * constructor.
 */
package com.gb.android.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityServicesBindingImpl extends ActivityServicesBinding {
    public ActivityServicesBindingImpl(DataBindingComponent component, View root) { super(component, root); }
}
