/*
 * Wires the views of an inflated layout into the typed fields of BottomSheetHomeBinding, and
 * tracks whether a rebind is pending. The constructor has mapBindings walk the view tree into an
 * array ordered by sViewsWithIds. It casts each slot into a superclass field, tags the root with
 * this binding and then invalidates. invalidateAll sets mDirtyFlags, hasPendingBindings reads it
 * and executeBindings clears it, each under this object's lock. There are no variables and no
 * observed fields, so a rebind writes nothing to the views.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class BottomSheetHomeBindingImpl extends BottomSheetHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // values run from 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_sign_in_home, 1);
        sViewsWithIds.put(R.id.recycler_view_address_home, 2);
        sViewsWithIds.put(R.id.recycler_view_pharmacy_home, 3);
        sViewsWithIds.put(R.id.ll_cashback_home, 4);
        sViewsWithIds.put(R.id.tv_cashback_credit_home, 5);
        sViewsWithIds.put(R.id.progress_bar_cashback_home, 6);
        sViewsWithIds.put(R.id.btn_send_credit_home, 7);
        sViewsWithIds.put(R.id.ll_banners_home, 8);
        sViewsWithIds.put(R.id.btn_blog_home, 9);
        sViewsWithIds.put(R.id.recycler_view_blog_home, 10);
        sViewsWithIds.put(R.id.btn_medicine_home, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables

    public BottomSheetHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the 11 ids above plus slot 0 for the NestedScrollView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Arguments follow the superclass parameter order,
        // not slot order, so the first view passed is bindings[9], the btn_blog_home view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once mapping no longer needs it. setRootTag then stores this
        // binding on root, so later lookups of that view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already put all ones in mDirtyFlags; this replaces them with
        // 0x1 and requests a rebind.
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
        // No variable fields exist, so the value is dropped, yet true is returned for any id.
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
            // Clearing the flag is the whole rebind, because no expression writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
