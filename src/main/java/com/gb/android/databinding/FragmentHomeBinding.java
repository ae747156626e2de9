/*
 * View holder for the home fragment. It adds the enter button, found once by id and null if the
 * layout lacks it.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.Button;
import com.gb.core.databinding.BaseBinding;
import com.teach.sxqm.R;

public abstract class FragmentHomeBinding extends BaseBinding {
    public final Button btnEnter;

    protected FragmentHomeBinding(Object component, View root) {
        super(component, root);
        btnEnter = root.findViewById(R.id.btnEnter);
    }
}
