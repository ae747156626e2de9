/*
 * View holder for the main screen: the home and mine tab containers, their labels and the
 * red-point view. Each is looked up by id once, when the binding is built. A layout missing one of
 * these ids leaves that field null.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gb.core.databinding.BaseBinding;
import com.teach.sxqm.R;

public abstract class ActivityMainBinding extends BaseBinding {
    public final RelativeLayout rlHome;
    public final RelativeLayout rlMine;
    public final TextView btnHome;
    public final TextView btnMine;
    /**
     * Typed as a plain View, so only generic properties such as visibility are reachable without a
     * cast.
     */
    public final View ivRedPoint;

    protected ActivityMainBinding(Object component, View root) {
        super(component, root);
        rlHome = root.findViewById(R.id.rlHome);
        rlMine = root.findViewById(R.id.rlMine);
        btnHome = root.findViewById(R.id.btnHome);
        btnMine = root.findViewById(R.id.btnMine);
        ivRedPoint = root.findViewById(R.id.ivRedPoint);
    }
}
