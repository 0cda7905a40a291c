/*
 * Binds fragment_blog_detail, whose root holds a nested bottom sheet layout with its own binding.
 * mapBindings fills a four-slot array: the root CoordinatorLayout at 0, the image at 1, the nested
 * binding at 2 and the back button at 3. Invalidation, pending checks, binding passes and the
 * lifecycle owner are each forwarded to the nested binding, so the two update as one unit.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentBlogDetailBindingImpl extends FragmentBlogDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four matches the slot count passed to mapBindings. The entry below says that view slot 0
        // contains bottom_sheet_blog_detail and that its binding belongs in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_blog_detail"}, new int[] {2}, new int[] {R.layout.bottom_sheet_blog_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_blog_detail, 1);
        // Slot 2 is left out of this table because the include entry above already claims it.
        sViewsWithIds.put(R.id.btn_back, 3);
    }
    // views
    // variables

    public FragmentBlogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBlogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, unlike the other layouts here, which pass 0. bindings[0], the
        // root, becomes containerFragmentBlogDetail here instead of a private field.
        super(bindingComponent, root, 1
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetBlogDetailBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Registers the nested binding as a child of this one, before invalidateAll below reaches
        // it.
        setContainedBinding(this.bottomSheetBlogDetail);
        // Clears the root's inflation marker. setRootTag then records this binding on root so that
        // a later bind finds it.
        this.containerFragmentBlogDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full refresh of this screen also redraws the
        // bottom sheet.
        bottomSheetBlogDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flag, so this binding reports pending work when either itself or
        // the bottom sheet has any.
        if (bottomSheetBlogDetail.hasPendingBindings()) {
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
        // Without this forward, the bottom sheet binding would not get the lifecycle owner given
        // to this binding.
        bottomSheetBlogDetail.setLifecycleOwner(lifecycleOwner);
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
        // The own flag has nothing to apply, so the pass exists mainly to let the nested binding
        // run its own pending work.
        executeBindingsOn(bottomSheetBlogDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
