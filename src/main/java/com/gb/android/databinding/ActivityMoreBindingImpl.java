/*
 * Concrete ActivityMoreBinding; it only forwards the typed component and root to the base
 * constructor.
 */
package com.gb.android.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {
    public ActivityMoreBindingImpl(DataBindingComponent component, View root) { super(component, root); }
}
