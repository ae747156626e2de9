/*
 * Binding for the web title bar, with one String variable shown in tvTitle. Setters mark bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * lock and copies the title if either bit is set. Bit 1 means the title changed and bit 2 means
 * everything is invalid.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.gb.android.BR;
import com.teach.sxqm.R;

public abstract class BindingTitleWebBinding extends ViewDataBinding {
    public final TextView tvTitle;
    protected String mTitleweb;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2, so the
     * first executeBindings always writes the title.
     */
    private long mDirtyFlags = -1;

    protected BindingTitleWebBinding(Object component, View root) {
        super(component, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitleweb(String titleweb) {
        mTitleweb = titleweb;
        synchronized (this) { mDirtyFlags |= 1; }
        requestRebind();
    }

    public String getTitleweb() { return mTitleweb; }

    @Override public void invalidateAll() {
        // Overwrites rather than ORs, dropping a pending title bit; the bit is not needed, since 2
        // & 3 is nonzero. Example: a title set gives 1, then invalidateAll gives 2, and both write
        // the text.
        synchronized (this) { mDirtyFlags = 2; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Other ids are refused with false; a non-String value for titleweb throws
        // ClassCastException.
        if (variableId != BR.titleweb) return false;
        setTitleweb((String) variable);
        return true;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        long dirty;
        // The flags are swapped to zero inside the lock, so a setter racing with the rebind either
        // lands before the copy or marks a fresh bit for the next pass.
        synchronized (this) { dirty = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirty & 3) != 0) tvTitle.setText(mTitleweb);
    }
}
