/*
 * Concrete user cart binding. The constructor maps eleven slots from the inflated tree, including
 * the included button layout's own binding, and registers that child so it shares rebind passes
 * and lifecycle with this binding. Setting isVisible stores the value, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings reads and clears the flags under the lock. If that bit was
 * set, it shows or hides flButtonUsercart, and then it runs the child's pending bindings.
 * invalidateAll and hasPendingBindings likewise cover both this binding and the child.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;
import com.lanvinex.gravity.lanvinex_fullscreen.BR;

public class FragmentUserCartBindingImpl extends FragmentUserCartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 for the root, 1 to 8 for the views with ids, 9 for the frame that holds
        // the include and 10 for the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 9 contains an include of layout_button_usercart, whose
        // binding goes into slot 10.
        sIncludes.setIncludes(9, new String[] {"layout_button_usercart"}, new int[] {10}, new int[] {R.layout.layout_button_usercart});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_n_products_user_cart, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.container_user_cart, 3);
        sViewsWithIds.put(R.id.recycler_view_user_cart, 4);
        sViewsWithIds.put(R.id.rl_adv, 5);
        sViewsWithIds.put(R.id.img_adv, 6);
        sViewsWithIds.put(R.id.title_suggestion_product, 7);
        sViewsWithIds.put(R.id.recycler_view_products_suggestions, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentUserCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonUsercartBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Registering the child makes this binding its container, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.layoutButtonUsercart);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flButtonUsercart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets bit 0x1, so the next pass reapplies visibility, and bit 0x2, which
                // executeBindings never tests.
                mDirtyFlags = 0x3L;
        }
        // The child keeps its own dirty state, so it is invalidated separately before this
        // binding's rebind is scheduled.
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
        // A change waiting only in the included button layout still counts as pending here.
        if (layoutButtonUsercart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsVisible(@Nullable java.lang.Boolean isVisible) {
        // The field is written before the dirty bit is set, so the executeBindings pass that
        // follows sees the new value.
        this.mIsVisible = isVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding. requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData under the same
        // lifecycle.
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
            // The flags are copied and zeroed under the lock, so a set that arrives during the
            // pass marks a fresh bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // safeUnbox turns null into false. Null or FALSE gives GONE, which takes the frame out
            // of layout, and TRUE gives VISIBLE.
            this.flButtonUsercart.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs the included binding's pending work in this same pass, after this binding's own
        // visibility update.
        executeBindingsOn(layoutButtonUsercart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
