/*
 * View holder for the more-products screen. It adds the list's RecyclerView, found once by id and
 * null if absent.
 */
package com.gb.android.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.gb.core.databinding.TitleBarPageBinding;
import com.teach.sxqm.R;

public abstract class ActivityMoreBinding extends TitleBarPageBinding {
    public final RecyclerView recyclerview;

    protected ActivityMoreBinding(Object component, View root) {
        super(component, root);
        recyclerview = root.findViewById(R.id.recyclerview);
    }
}
