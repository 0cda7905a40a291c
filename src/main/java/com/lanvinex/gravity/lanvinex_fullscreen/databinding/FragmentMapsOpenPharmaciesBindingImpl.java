/*
 * Binds the open-pharmacies map layout with one included bottom-sheet layout. mapBindings fills
 * four slots, with slot 2 holding the child binding, and the constructor links that child as
 * contained. Invalidation, the pending check, the lifecycle owner and execution each cover this
 * binding's lock-guarded dirty flag and then forward to the sheet, so the two never drift apart.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentMapsOpenPharmaciesBindingImpl extends FragmentMapsOpenPharmaciesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the CoordinatorLayout root, 1 the map, 2 the included
        // bottom_sheet_maps_open_pharmacies binding and 3 btn_back. The include entry ties slot 2
        // to the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_maps_open_pharmacies"}, new int[] {2}, new int[] {R.layout.bottom_sheet_maps_open_pharmacies});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        // btn_back takes slot 3 because slot 2 belongs to the include.
        sViewsWithIds.put(R.id.btn_back, 3);
    }
    // views
    // variables

    public FragmentMapsOpenPharmaciesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMapsOpenPharmaciesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, as the other include-bearing map binding does.
        super(bindingComponent, root, 1
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetMapsOpenPharmaciesBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // Links the sheet binding to this one as its container, before invalidateAll reaches it.
        setContainedBinding(this.bottomSheet);
        // Clears the tag on the root view, which is also containerFragmentMaps, before setRootTag
        // stores this binding on it.
        this.containerFragmentMaps.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the sheet too, so both layouts rebind together.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet's pending state counts as this binding's, even when the own flag is zero.
        if (bottomSheet.hasPendingBindings()) {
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
        // Gives the sheet the same lifecycle owner as this binding.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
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
        // Executes the sheet's pending bindings after clearing this binding's flag.
        executeBindingsOn(bottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
