/*
 * View holder for the login screen. It adds the login button, found once by id at construction; it
 * is null if the layout lacks that id.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.Button;
import com.gb.core.databinding.TitleBarPageBinding;
import com.teach.sxqm.R;

public abstract class ActivityLoginBinding extends TitleBarPageBinding {
    public final Button btnLogin;

    protected ActivityLoginBinding(Object component, View root) {
        super(component, root);
        btnLogin = root.findViewById(R.id.btnLogin);
    }
}
