/*
 * Concrete binding for R.layout.bottom_sheet_blog_detail. mapBindings walks the tree into an
 * eight-slot array, and the private constructor hands slots 1 to 7 to the parent's fields while
 * keeping the CoordinatorLayout in slot 0 as mboundView0. No variables or observed fields exist,
 * so the bind cycle only sets mDirtyFlags to 1 and clears it again under this object's lock.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class BottomSheetBlogDetailBindingImpl extends BottomSheetBlogDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the listed order, from persistent_bottom_sheet at 1 to tv_text_blog_detail
        // at 7.
        sViewsWithIds.put(R.id.persistent_bottom_sheet, 1);
        sViewsWithIds.put(R.id.tv_categories_blog_detail, 2);
        sViewsWithIds.put(R.id.tv_title_blog_detail, 3);
        sViewsWithIds.put(R.id.tv_read_blog_detail, 4);
        sViewsWithIds.put(R.id.tv_date_blog_detail, 5);
        sViewsWithIds.put(R.id.btn_share_blog_detail, 6);
        sViewsWithIds.put(R.id.tv_text_blog_detail, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables

    public BottomSheetBlogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetBlogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: btnShareBlogDetail comes first but reads
        // slot 6, persistentBottomSheet reads slot 1, tvTextBlogDetail slot 7 and
        // tvTitleBlogDetail slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The CoordinatorLayout root comes from slot 0, and every mapped view, including
        // persistentBottomSheet, lies inside it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind with the flag set to 1.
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
            // Reports true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value dropped, as there are no variable fields.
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
            // Nothing is bound to views, so the rebind amounts to resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
