/*
 * Concrete binding for the service-details layout. mapBindings fills 13 slots: slot 0 is the root
 * LinearLayout, slots 1 to 11 are the views with an id, and slot 12 is the included confirm-button
 * binding. The constructor casts these into the parent's fields and registers the include as a
 * child. Invalidation, pending checks, the lifecycle owner and execution all forward to that
 * child. No variables or observed fields exist, so the dirty flag only records a requested rebind.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentServiceDetailsBindingImpl extends FragmentServiceDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 slots; the entry says the root at slot 0 holds one include of
        // layout_button_confirm, whose binding goes into slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_button_confirm"}, new int[] {12}, new int[] {R.layout.layout_button_confirm});
        // For example, et_phone_service_details maps to slot 11, so bindings[11] becomes
        // etPhoneServiceDetails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.img_service_details, 2);
        sViewsWithIds.put(R.id.tv_name_service_details, 3);
        sViewsWithIds.put(R.id.tv_price_service_details, 4);
        sViewsWithIds.put(R.id.tv_discounted_price_service_details, 5);
        sViewsWithIds.put(R.id.tv_duration_service_details, 6);
        sViewsWithIds.put(R.id.tv_description_service_details, 7);
        sViewsWithIds.put(R.id.expandable_list_view_hours_details, 8);
        sViewsWithIds.put(R.id.et_date_service_details, 9);
        sViewsWithIds.put(R.id.et_hour_service_details, 10);
        sViewsWithIds.put(R.id.et_phone_service_details, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentServiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 spans slots 0 through 12, including the include slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentServiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed up, and the slots are reordered to match the parent's
        // alphabetical parameters. bindings[12] becomes layoutButtonConfirm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ExpandableListView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonConfirmBinding) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Makes the include a child binding, so that this binding's rebinds and lifecycle reach
        // it.
        setContainedBinding(this.layoutButtonConfirm);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include first, so that a single scheduled pass refreshes both bindings.
        layoutButtonConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so this returns true until both are bound.
        if (layoutButtonConfirm.hasPendingBindings()) {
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
        // Passes the owner on to the include, so that both bindings follow the same lifecycle.
        layoutButtonConfirm.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's pending bindings after clearing this binding's flag, since this
        // binding has none of its own to apply.
        executeBindingsOn(layoutButtonConfirm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
