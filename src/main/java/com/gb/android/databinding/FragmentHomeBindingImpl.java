/*
 * Concrete FragmentHomeBinding; it only forwards the typed component and root to the base
 * constructor.
 */
package com.gb.android.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    public FragmentHomeBindingImpl(DataBindingComponent component, View root) { super(component, root); }
}
