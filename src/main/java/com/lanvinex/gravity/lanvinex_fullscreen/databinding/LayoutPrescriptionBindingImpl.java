/*
 * Concrete binding for layout_prescription. A static table gives each view id a slot, and the
 * constructor collects the views into those slots in one pass over the hierarchy before handing
 * them to the base class. The dirty-flag methods then drive ViewDataBinding's rebind cycle. No
 * observed field ever marks the binding dirty, and executeBindings only clears the flag, so a
 * rebind changes no view.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class LayoutPrescriptionBindingImpl extends LayoutPrescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings only resolves views by id.
        sIncludes = null;
        // Slot 0 is kept for the root view and slots 1 to 22 go to the views with ids, which gives
        // the 23 entries mapBindings allocates; for example, tv_name_item_prescription lands in
        // slot 1 and spinner_hours_prescription in slot 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_item_prescription, 1);
        sViewsWithIds.put(R.id.radio_group_prescription, 2);
        sViewsWithIds.put(R.id.ll_prescription_pharmacy, 3);
        sViewsWithIds.put(R.id.radio_button_pharmacy, 4);
        sViewsWithIds.put(R.id.tv_prescription_pharmacy_price, 5);
        sViewsWithIds.put(R.id.radio_button_nre, 6);
        sViewsWithIds.put(R.id.tv_prescription_nre_price, 7);
        sViewsWithIds.put(R.id.ll_nre_prescription, 8);
        sViewsWithIds.put(R.id.et_nre_prescription, 9);
        sViewsWithIds.put(R.id.add_nre_photo, 10);
        sViewsWithIds.put(R.id.ll_address_prescription, 11);
        sViewsWithIds.put(R.id.radio_button_address, 12);
        sViewsWithIds.put(R.id.tv_prescription_address_price, 13);
        sViewsWithIds.put(R.id.tv_selected_file, 14);
        sViewsWithIds.put(R.id.ll_doctor_prescription, 15);
        sViewsWithIds.put(R.id.radio_button_doctor, 16);
        sViewsWithIds.put(R.id.tv_prescription_doctor_price, 17);
        sViewsWithIds.put(R.id.ll_doctor_info, 18);
        sViewsWithIds.put(R.id.et_doctor_name, 19);
        sViewsWithIds.put(R.id.et_doctor_phone, 20);
        sViewsWithIds.put(R.id.et_doctor_address, 21);
        sViewsWithIds.put(R.id.spinner_hours_prescription, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks root once through mapBindings, filling an array of 23 slots from sViewsWithIds, then
     * delegates to the private constructor with that array.
     */
    public LayoutPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching base-constructor parameter. For example, slot 10
     * holds add_nre_photo and goes first, to addNrePhoto. Reordering either the table or this list
     * would put views in the wrong fields or fail a cast. The 0 is the count of observable local
     * fields.
     */
    private LayoutPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the layout's root LinearLayout, kept as its own reference next to the
        // fields set by the base constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so later lookups on that view can find it, and invalidateAll
        // then queues the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock it shares with hasPendingBindings and
     * executeBindings, then asks ViewDataBinding to schedule a pass; requestRebind runs after the
     * lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, that is from invalidateAll until
     * executeBindings resets the flags to 0.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no observed field ever marks this binding dirty, which
     * matches the local field count of 0 given to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags under the lock; there are no bound values, so no view is written
     * here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
