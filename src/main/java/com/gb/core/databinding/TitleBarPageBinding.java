package com.gb.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import com.gb.core.BR;
import com.teach.sxqm.R;

public abstract class TitleBarPageBinding extends BaseBinding {
    public final LayoutTitleBarBinding titleBar;

    protected TitleBarPageBinding(Object component, View root) {
        super(component, root);
        titleBar = DataBindingUtil.bind(root.findViewById(R.id.titleBar), mBindingComponent);
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.vmTitle) return false;
        titleBar.setVariable(variableId, variable);
        return true;
    }

    @Override public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }

    @Override protected void executeBindings() { executeBindingsOn(titleBar); }

    @Override public boolean hasPendingBindings() { return titleBar.hasPendingBindings(); }
}
