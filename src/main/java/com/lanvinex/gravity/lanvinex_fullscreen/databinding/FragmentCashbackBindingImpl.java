/*
 * Binds fragment_cashback by mapping seven view ids to array slots that mapBindings fills from the
 * view tree, and then casting each slot into the matching parent field. The root LinearLayout
 * fills slot 0 and is kept privately. No variables or observed fields exist, so the lone dirty bit
 * just records a pending pass, which executeBindings clears.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentCashbackBindingImpl extends FragmentCashbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are assigned in order from 1 to 7. For example, R.id.et_cashback_amount
        // maps to slot 5, which the constructor casts to the EditText for etCashbackAmount.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_cashback_credit, 2);
        sViewsWithIds.put(R.id.progress_bar_cashback, 3);
        sViewsWithIds.put(R.id.switch_cashback_consent, 4);
        sViewsWithIds.put(R.id.et_cashback_amount, 5);
        sViewsWithIds.put(R.id.btn_generate_cashback_code, 6);
        sViewsWithIds.put(R.id.recycler_view_cashback, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentCashbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus seven views with ids at 1 to 7. The count must reach
        // past the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCashbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order, not slot order: the code button from slot 6 comes
        // before the amount field from slot 5, and the credit text from slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation marker. setRootTag then records this binding on root so a
        // later bind finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled first pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag from its all-bits-set start value to the one bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers of the flag use.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so a pass only clears the flag and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
