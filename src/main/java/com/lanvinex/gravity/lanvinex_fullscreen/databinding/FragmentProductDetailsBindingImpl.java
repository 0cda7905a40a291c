/*
 * Concrete binding for the product details layout. A static table maps 26 view ids to slot
 * numbers, and the public constructor has mapBindings walk the root view and fill a 27-slot array,
 * with slot 0 for the root. The private constructor then casts the slots into the typed fields of
 * FragmentProductDetailsBinding. No variables or observable fields are bound, so the dirty-flag
 * methods only track whether a rebind is pending. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a layout view id to its slot in the bindings array. Slots run from 1 to 26
        // with no gaps, which is why mapBindings is asked for 27 entries. Adding an id here means
        // raising that count and adding a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.btn_cart, 3);
        sViewsWithIds.put(R.id.tv_n_products_user_cart, 4);
        sViewsWithIds.put(R.id.btn_wishlist, 5);
        sViewsWithIds.put(R.id.img_product_details, 6);
        sViewsWithIds.put(R.id.btn_add_remove_to_wish_list_product_details, 7);
        sViewsWithIds.put(R.id.recycler_view_tag_product, 8);
        sViewsWithIds.put(R.id.tv_pharmaceutical_company_product_details, 9);
        sViewsWithIds.put(R.id.btn_equivalents_product_details, 10);
        sViewsWithIds.put(R.id.tv_name_product_details, 11);
        sViewsWithIds.put(R.id.tv_price_product_details, 12);
        sViewsWithIds.put(R.id.tv_short_description_product_details, 13);
        sViewsWithIds.put(R.id.rl_prescription_product_details, 14);
        sViewsWithIds.put(R.id.rl_exemption_product_details, 15);
        sViewsWithIds.put(R.id.rl_cashback_product_details, 16);
        sViewsWithIds.put(R.id.expandable_list_view_product_details, 17);
        sViewsWithIds.put(R.id.ll_similar_product_products_details, 18);
        sViewsWithIds.put(R.id.btn_view_all_similar_product_details, 19);
        sViewsWithIds.put(R.id.recycler_view_similar_product_products_details, 20);
        sViewsWithIds.put(R.id.btn_add_to_cart_invisible, 21);
        sViewsWithIds.put(R.id.img_adv_invisible, 22);
        sViewsWithIds.put(R.id.btn_add_to_cart, 23);
        sViewsWithIds.put(R.id.rl_adv, 24);
        sViewsWithIds.put(R.id.img_adv, 25);
        sViewsWithIds.put(R.id.btn_close_adv, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array before the private constructor runs, so the super
        // call can take the views straight from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order: backArrow is slot
        // 2, while rlToolbar, slot 1, goes in near the end. A mismatched index puts a view in the
        // wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (com.lanvinex.gravity.lanvinex_fullscreen.utils.NonScrollExpandableListView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root view, stored here because the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call replaces
        // that with 0x1L. Both values are nonzero, so hasPendingBindings reports true until the
        // scheduled executeBindings runs.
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
        // Returns true for every id and stores nothing, since this class holds no variable fields
        // to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only takes the flag from 0x1L back to 0, because no expression updates any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
