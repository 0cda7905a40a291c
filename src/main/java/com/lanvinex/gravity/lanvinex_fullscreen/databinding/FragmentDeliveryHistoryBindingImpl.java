/*
 * Implements the delivery history binding. One Boolean variable, isVisible, controls whether the
 * history list is shown. setIsVisible stores the value, sets dirty bit 0x1, notifies observers and
 * requests a rebind. executeBindings takes and clears the flags under the object lock and, when
 * that bit is set, sets the list's visibility. setVariable routes the isVisible id to that setter
 * and rejects every other id.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;
import com.lanvinex.gravity.lanvinex_fullscreen.BR;

public class FragmentDeliveryHistoryBindingImpl extends FragmentDeliveryHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers match the constructor's reads: 1 is the back image and 2 the list.
        sViewsWithIds.put(R.id.btn_back_delivery_history, 1);
        sViewsWithIds.put(R.id.recycler_view_delivery_in_progress_history, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentDeliveryHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the back image at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the real view types at slots 1 and 2, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is isVisible. Bit 0x2 is not tested in executeBindings and only keeps
                // work reported as pending.
                mDirtyFlags = 0x3L;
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
        boolean variableSet = true;
        // Only BR.isVisible is accepted. Other ids return false and leave the binding unchanged.
        if (BR.isVisible == variableId) {
            // A value that is not a Boolean throws ClassCastException. Null is allowed and later
            // counts as false.
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsVisible(@Nullable java.lang.Boolean isVisible) {
        this.mIsVisible = isVisible;
        synchronized(this) {
            // OR-ing keeps any bits already waiting to be applied.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of isVisible, then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one lock means a concurrent setIsVisible re-marks
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // safeUnbox maps null to false, so TRUE shows the list and FALSE or null makes it
            // GONE, taking no layout space.
            this.recyclerViewDeliveryInProgressHistory.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
