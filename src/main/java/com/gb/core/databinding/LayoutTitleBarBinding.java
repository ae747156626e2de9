package com.gb.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.gb.core.BR;
import com.gb.core.base.viewmodel.TitleBarSimpleVM;
import com.teach.sxqm.R;

public class LayoutTitleBarBinding extends ViewDataBinding {
    public final TextView tvTitle;
    private TitleBarSimpleVM mVmTitle;
    private long mDirtyFlags = -1;

    public LayoutTitleBarBinding(Object component, View root) {
        super(component, root, 1);
        tvTitle = root.findViewById(R.id.tvTitle);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutTitleBarBinding bind(View view) { return DataBindingUtil.bind(view); }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.vmTitle) return false;
        mVmTitle = (TitleBarSimpleVM) variable;
        synchronized (this) { mDirtyFlags |= 2; }
        requestRebind();
        return true;
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 4; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 1; }
        return true;
    }

    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        ObservableField<String> title = mVmTitle == null ? null : mVmTitle.getTitle();
        updateRegistration(0, title);
        tvTitle.setText(title == null ? null : title.get());
    }
}
