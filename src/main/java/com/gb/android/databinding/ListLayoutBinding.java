/*
 * View holder for a plain list layout. It adds its RecyclerView, found once by id and null if
 * absent.
 */
package com.gb.android.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.gb.core.databinding.BaseBinding;
import com.teach.sxqm.R;

public abstract class ListLayoutBinding extends BaseBinding {
    public final RecyclerView rvList;

    protected ListLayoutBinding(Object component, View root) {
        super(component, root);
        rvList = root.findViewById(R.id.rvList);
    }
}
