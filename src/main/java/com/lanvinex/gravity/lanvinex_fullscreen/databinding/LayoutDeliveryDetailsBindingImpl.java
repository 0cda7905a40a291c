/*
 * Builds a LayoutDeliveryDetailsBinding from an inflated layout_delivery_details tree with a
 * LinearLayout root. mapBindings fills ten slots: one for the root and nine for the ids in
 * sViewsWithIds. The private constructor reorders them into the parent's alphabetical parameter
 * list and keeps the root as mboundView0. The layout has no variables or observed fields, so the
 * dirty-flag methods only track whether a rebind is outstanding.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class LayoutDeliveryDetailsBindingImpl extends LayoutDeliveryDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this map, not the field order: for instance
        // tv_price_products_delivery_details is slot 1 and tv_total_delivery_details is slot 9.
        sViewsWithIds.put(R.id.tv_price_products_delivery_details, 1);
        sViewsWithIds.put(R.id.tv_price_delivery_details, 2);
        sViewsWithIds.put(R.id.ll_prescription_price_delivery_details, 3);
        sViewsWithIds.put(R.id.tv_prescription_price_delivery_details, 4);
        sViewsWithIds.put(R.id.ll_coupon_price_delivery_details, 5);
        sViewsWithIds.put(R.id.tv_coupon_price_delivery_details, 6);
        sViewsWithIds.put(R.id.ll_discount_price_delivery_details, 7);
        sViewsWithIds.put(R.id.tv_discount_price_delivery_details, 8);
        sViewsWithIds.put(R.id.tv_total_delivery_details, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public LayoutDeliveryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDeliveryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace for the first argument: the parent expects llCouponPriceDeliveryDetails, and
        // ll_coupon_price_delivery_details was mapped to slot 5, hence bindings[5]. Six TextViews
        // are passed here, so a wrong index would not fail the cast; it would hand the wrong
        // TextView to that field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The root is tagged first so the binding is registered before the first rebind is
        // scheduled.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
