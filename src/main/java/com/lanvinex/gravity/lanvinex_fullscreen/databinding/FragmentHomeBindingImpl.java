/*
 * Implements the home binding with one included layout: the static include table tells mapBindings
 * to build a BottomSheetHomeBinding for slot 4, and the constructor registers it as a contained
 * binding. Each rebind hook then reaches it as well: invalidateAll invalidates it,
 * hasPendingBindings checks it, setLifecycleOwner forwards to it, and executeBindings runs it
 * after clearing this binding's own flag, which is the only thing this binding updates itself.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root is 0, the three id'd views are 1..3, and the include is 4; the
        // include entry is attached to the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_home"}, new int[] {4}, new int[] {R.layout.bottom_sheet_home});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.autocomplete_home, 1);
        sViewsWithIds.put(R.id.btn_cart, 2);
        sViewsWithIds.put(R.id.tv_n_products_user_cart, 3);
    }
    // views
    // variables

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CoordinatorLayout comes from slot 0 and goes straight into
        // containerFragmentHome, so no separate root field is kept.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetHomeBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Links the included binding to this one so it is handled as part of this binding.
        setContainedBinding(this.bottomSheetHome);
        this.containerFragmentHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the include as well means a full refresh rebinds the bottom sheet too.
        bottomSheetHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while the bottom sheet has work, even when this
        // binding's own flag is clear.
        if (bottomSheetHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding sees the same owner.
        bottomSheetHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flag has been
        // cleared.
        executeBindingsOn(bottomSheetHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
