/*
 * Binds the map layout together with one included bottom-sheet layout and keeps the child binding
 * in step with this one. mapBindings fills six slots, with slot 3 holding the included binding,
 * and the constructor links that child as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own state and then forward to
 * the sheet. This binding's only state is a dirty flag guarded by the instance lock.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentMapsBindingImpl extends FragmentMapsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same six slots as mapBindings. The include entry records that the view in
        // slot 0 contains bottom_sheet_maps_signup, and that its binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_maps_signup"}, new int[] {3}, new int[] {R.layout.bottom_sheet_maps_signup});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is skipped because the include table already claims it, so the ids take slots 1,
        // 2, 4 and 5.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.layout_confirm_pharmacy, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    // views
    // variables

    public FragmentMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, whereas the bindings in this package without an
        // include pass 0.
        super(bindingComponent, root, 1
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetMapsSignupBinding) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // Links the included binding to this one as its container, before invalidateAll touches
        // it.
        setContainedBinding(this.bottomSheet);
        // containerFragmentMaps is the root view, so clearing its tag and then setting the root
        // tag both act on the same view.
        this.containerFragmentMaps.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the sheet as well, so a full invalidation rebinds both layouts.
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
        // Reports pending when only the sheet is dirty, even if this binding's own flag is zero.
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
        // Keeps the sheet on the same lifecycle owner as this binding.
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
        // Flushes the sheet's pending bindings after this binding's flag is cleared outside the
        // lock.
        executeBindingsOn(bottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
