/*
 * View holder for the mine fragment: four text entries for settings, services, more products and
 * pay-after-use. Each is looked up by id once, at construction. A layout missing one of these ids
 * leaves that field null.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.TextView;
import com.gb.core.databinding.BaseBinding;
import com.teach.sxqm.R;

public abstract class FragmentMineBinding extends BaseBinding {
    public final TextView tvSetting;
    public final TextView tvServices;
    public final TextView tvMore;
    public final TextView tvPayAfterUse;

    protected FragmentMineBinding(Object component, View root) {
        super(component, root);
        tvSetting = root.findViewById(R.id.tvSetting);
        tvServices = root.findViewById(R.id.tvServices);
        tvMore = root.findViewById(R.id.tvMore);
        tvPayAfterUse = root.findViewById(R.id.tvPayAfterUse);
    }
}
