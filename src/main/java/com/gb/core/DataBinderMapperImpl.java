package com.gb.core;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gb.core.databinding.LayoutTitleBarBinding;
import com.teach.sxqm.R;
import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/layout_title_bar_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.layout_title_bar) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (TAG.equals(tag)) return new LayoutTitleBarBinding(component, view);
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }

    @Override
    public int getLayoutId(String tag) { return TAG.equals(tag) ? R.layout.layout_title_bar : 0; }

    @Override
    public String convertBrIdToString(int localId) { return localId == 0 ? "_all" : localId == 4 ? "vmTitle" : null; }

    @Override
    public List<DataBinderMapper> collectDependencies() { return new ArrayList<>(); }
}
