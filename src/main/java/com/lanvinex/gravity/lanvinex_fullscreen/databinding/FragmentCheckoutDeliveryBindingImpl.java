/*
 * Concrete binding for the delivery checkout layout. The constructor scans the tree into six
 * slots, registers the included cart-button binding as a child and invalidates everything. Dirty
 * bits link the setter to executeBindings: 0x1 means isVisible changed, and 0x2 is set only by a
 * full invalidate. executeBindings applies visibility to the wrapper frame and then runs the
 * child. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the child, so the
 * two bindings behave as one.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;
import com.lanvinex.gravity.lanvinex_fullscreen.BR;

public class FragmentCheckoutDeliveryBindingImpl extends FragmentCheckoutDeliveryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses six slots: root 0, the three id'd views 1 to 3, the frame at 4 that hosts the
        // include, and the included binding at 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4, new String[] {"layout_button_usercart_2"}, new int[] {5}, new int[] {R.layout.layout_button_usercart_2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.progress_bar_checkout, 2);
        sViewsWithIds.put(R.id.view_pager_checkout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentCheckoutDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonUsercart2Binding) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutButtonUsercart);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The frame has no entry in sViewsWithIds, so the scan located it by its tag; the tag is
        // cleared once it has been found.
        this.flButtonUsercart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x3 sets both the isVisible bit and the full-invalidate bit, so the
                // next pass reapplies visibility.
                mDirtyFlags = 0x3L;
        }
        layoutButtonUsercart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included layout is dirty, so waiting on this
        // binding also waits for the child.
        if (layoutButtonUsercart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isVisible is handled. Any other id returns false, telling the caller the variable
        // was not applied, and a non-Boolean value fails the cast.
        if (BR.isVisible == variableId) {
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
            // ORs in only bit 0x1, which leaves a pending full-invalidate bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both observe under one lifecycle.
        layoutButtonUsercart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter call made while views are being
            // updated then marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // safeUnbox turns null into false, so null or FALSE gives GONE and TRUE gives VISIBLE.
            this.flButtonUsercart.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs the child's pending bindings after this layout's own, so the cart button is updated
        // in the same pass.
        executeBindingsOn(layoutButtonUsercart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
