/*
 * View holder for the web screen: the WebView, plus the included title bar bound as its own
 * binding, so its title can be set through setTitleweb.
 */
package com.gb.android.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingUtil;
import com.gb.core.databinding.BaseBinding;
import com.teach.sxqm.R;

public abstract class ActivityWebBinding extends BaseBinding {
    public final BindingTitleWebBinding titleWeb;
    public final WebView webView;

    protected ActivityWebBinding(Object component, View root) {
        super(component, root);
        // The title bar is bound with this binding's component so both share it; it must be bound
        // here, at construction, for titleWeb to be usable.
        titleWeb = DataBindingUtil.bind(root.findViewById(R.id.titleWeb), mBindingComponent);
        webView = root.findViewById(R.id.webView);
    }
}
