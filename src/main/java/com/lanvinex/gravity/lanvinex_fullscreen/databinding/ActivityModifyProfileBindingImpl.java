/*
 * Concrete binding for activity_modify_profile. Seventeen ids map to slots 1 to 17 and slot 0 is
 * the root, so mapBindings fills eighteen slots that the private constructor casts into the base
 * fields. The root is exposed as the container field, so this class keeps no separate private root
 * field. With no variables, a binding pass only resets the dirty bit.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class ActivityModifyProfileBindingImpl extends ActivityModifyProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, checkbox_all is slot 13, and bindings[13] is passed as the checkboxAll
        // argument. Changing a number here needs the same change in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.img_gender_profile, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_surname, 4);
        sViewsWithIds.put(R.id.til_email, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.et_birthdate, 7);
        sViewsWithIds.put(R.id.et_health_code, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.btn_man, 10);
        sViewsWithIds.put(R.id.btn_woman, 11);
        sViewsWithIds.put(R.id.btn_other, 12);
        sViewsWithIds.put(R.id.checkbox_all, 13);
        sViewsWithIds.put(R.id.checkbox_1, 14);
        sViewsWithIds.put(R.id.checkbox_2, 15);
        sViewsWithIds.put(R.id.checkbox_3, 16);
        sViewsWithIds.put(R.id.btn_confirm, 17);
    }
    // views
    // variables

    public ActivityModifyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 id slots plus root slot 0 give 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityModifyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes in as container, the root LinearLayout; every other argument reads its slot
        // from the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Clears the mapping tag on the root through the container field before setRootTag stores
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Called after mDirtyFlags got its all-ones initial value, this sets bit 0 and queues a
        // first pass.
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
        // Any variable id is reported as set; there is no variable to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the dirty bit; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
