/*
 * Concrete binding for the schedule-therapy layout. A static table gives each view with an id a
 * slot, mapBindings walks the inflated tree to fill a 26-slot array, and the constructor casts
 * each slot into the matching parent-class field. Slot 0 is the root LinearLayout and slot 25 is
 * the included save-button binding, which is attached as a child. Invalidation, pending checks,
 * the lifecycle owner and execution therefore all reach that child. The layout declares no
 * variables and no observed expressions, so the dirty flag only records that a rebind was
 * requested.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentScheduleTherapyBindingImpl extends FragmentScheduleTherapyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to match the 26 binding slots. Its single entry says the root
        // at slot 0 contains one include of layout_button_save, and that the binding for that
        // include goes into slot 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"layout_button_save"}, new int[] {25}, new int[] {R.layout.layout_button_save});
        // Maps each view id to its slot in the bindings array; only views listed here are
        // collected. For example, btn_back maps to slot 1 and radio_button_after_therapy maps to
        // slot 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.img_product_schedule_therapy, 2);
        sViewsWithIds.put(R.id.tv_name_product_schedule_therapy, 3);
        sViewsWithIds.put(R.id.tv_brand_product_schedule_therapy, 4);
        sViewsWithIds.put(R.id.et_date_schedule_therapy, 5);
        sViewsWithIds.put(R.id.til_end_date_therapy, 6);
        sViewsWithIds.put(R.id.et_date_end_schedule_therapy, 7);
        sViewsWithIds.put(R.id.recycler_view_hours_therapy, 8);
        sViewsWithIds.put(R.id.btn_add_hours_therapy, 9);
        sViewsWithIds.put(R.id.btn_minus_schedule_therapy, 10);
        sViewsWithIds.put(R.id.dose_schedule_therapy, 11);
        sViewsWithIds.put(R.id.btn_plus_schedule_therapy, 12);
        sViewsWithIds.put(R.id.radio_group_duration_therapy, 13);
        sViewsWithIds.put(R.id.radio_button_forever_therapy, 14);
        sViewsWithIds.put(R.id.radio_button_end_date_therapy, 15);
        sViewsWithIds.put(R.id.radio_group_period_therapy, 16);
        sViewsWithIds.put(R.id.radio_button_every_day_therapy, 17);
        sViewsWithIds.put(R.id.radio_button_day_week_therapy, 18);
        sViewsWithIds.put(R.id.radio_button_every_month_therapy, 19);
        sViewsWithIds.put(R.id.recycler_view_day_week_therapy, 20);
        sViewsWithIds.put(R.id.radio_group_moment_therapy, 21);
        sViewsWithIds.put(R.id.radio_button_before_therapy, 22);
        sViewsWithIds.put(R.id.radio_button_during_therapy, 23);
        sViewsWithIds.put(R.id.radio_button_after_therapy, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentScheduleTherapyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 covers slots 0 through 25, so it must grow with any new slot added above
        // 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleTherapyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type. For example, btn_back was mapped to slot 1, so
        // bindings[1] becomes btnBack, and slot 25 becomes layoutButtonSaveTherapy. The leading 1
        // is the local field count handed to ViewDataBinding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonSaveBinding) bindings[25]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioGroup) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the include as this binding's child, so this binding's rebinds and lifecycle
        // changes can drive it.
        setContainedBinding(this.layoutButtonSaveTherapy);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to identify the root, leaving the view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that a later bind or getBinding on the same
        // view returns this instance instead of mapping the tree again.
        setRootTag(root);
        // Schedules the first binding pass; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting bit 0 marks a rebind as pending. The lock guards mDirtyFlags against the
        // concurrent read in hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Cascades the invalidation into the include before the rebind is scheduled, so that both
        // are refreshed in the same pass.
        layoutButtonSaveTherapy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work if either this binding or the include still has pending bindings; this
            // binding is checked first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutButtonSaveTherapy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every variableId is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutButtonSaveTherapy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child runs, so an invalidation that arrives during
            // the child's pass leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutButtonSaveTherapy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
