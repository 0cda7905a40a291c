/*
 * Concrete binding for fragment_prescription that owns two included-layout bindings and forwards
 * its calls to them. mapBindings fills a six-slot array from both the id table and the include
 * table. The private constructor casts those slots into the base fields and registers the includes
 * as contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on both included bindings, so the whole tree is refreshed and
 * reported as one.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentPrescriptionBindingImpl extends FragmentPrescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Include rows are keyed by the slot of the parent view. The include inside slot 0, the
        // root, is stored at slot 5; the one inside slot 2, container, is stored at slot 4.
        sIncludes.setIncludes(0, new String[] {"layout_button_usercart_2"}, new int[] {5}, new int[] {R.layout.layout_button_usercart_2});
        sIncludes.setIncludes(2, new String[] {"layout_prescription"}, new int[] {4}, new int[] {R.layout.layout_prescription});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_n_products_with_prescription, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, btn_back at 1, container at 2, tv_n_products_with_prescription
        // at 3, and the two includes at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the included bindings from slots 5 and 4, already created by
        // mapBindings; the local field count passed up here is 2.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonUsercart2Binding) bindings[5]
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutPrescriptionBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Links each included binding to this one, so their rebind requests are routed through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.layoutButtonUsercart);
        setContainedBinding(this.layoutPrescription);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find container, as it did for the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutButtonUsercart.invalidateAll();
        layoutPrescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only an included binding is dirty.
        if (layoutButtonUsercart.hasPendingBindings()) {
            return true;
        }
        if (layoutPrescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to both included bindings so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutButtonUsercart.setLifecycleOwner(lifecycleOwner);
        layoutPrescription.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included bindings' pending work in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(layoutButtonUsercart);
        executeBindingsOn(layoutPrescription);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
