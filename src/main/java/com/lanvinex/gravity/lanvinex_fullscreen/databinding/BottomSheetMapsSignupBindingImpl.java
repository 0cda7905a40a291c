/*
 * Wires the signup bottom sheet's views into the superclass fields and keeps a pending-rebind
 * flag. Unlike the other bottom sheet bindings, the root here is itself a named field,
 * persistentBottomSheet, so no separate root field is kept. The constructor maps the tree into 5
 * slots, casts them, clears the root tag, links root to this binding and invalidates. mDirtyFlags
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under
 * this object's lock.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class BottomSheetMapsSignupBindingImpl extends BottomSheetMapsSignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four ids take slots 1 to 4, and slot 0 stays for the root.
        sViewsWithIds.put(R.id.ll_choose_address, 1);
        sViewsWithIds.put(R.id.place_autocomplete, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.recycler_view_address_bottom_sheet, 4);
    }
    // views
    // variables

    public BottomSheetMapsSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetMapsSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Arguments go in field order, so persistentBottomSheet receives
        // bindings[0], the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root is reached through its field here; its mapping tag is cleared before setRootTag
        // links it to this binding.
        this.persistentBottomSheet.setTag(null);
        setRootTag(root);
        // Puts 0x1 in the flag over the initial all-ones value and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while keeping nothing, as no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there is nothing to write to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
