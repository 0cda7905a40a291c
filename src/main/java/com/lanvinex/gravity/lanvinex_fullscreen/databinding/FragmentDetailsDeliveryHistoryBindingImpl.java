/*
 * Implements the delivery-history binding: at construction it locates the sixteen id'd views plus
 * the root LinearLayout through a static id-to-slot table, casts each into its base-class field,
 * and marks itself dirty. No expressions are bound here, so the rebind cycle (invalidateAll sets a
 * flag, requestRebind schedules executeBindings, executeBindings clears the flag) does no view
 * work, and hasPendingBindings only reports whether that flag is still set.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class FragmentDetailsDeliveryHistoryBindingImpl extends FragmentDetailsDeliveryHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns: slot 0 is the root and the ids
        // map to 1..16, which gives the count of 17 used in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.status_details_history, 2);
        sViewsWithIds.put(R.id.nonce_info_details_history, 3);
        sViewsWithIds.put(R.id.tv_delivery_information, 4);
        sViewsWithIds.put(R.id.customer_info_details_history, 5);
        sViewsWithIds.put(R.id.healthcode_details_history, 6);
        sViewsWithIds.put(R.id.phone_details_history, 7);
        sViewsWithIds.put(R.id.buzzer_details_history, 8);
        sViewsWithIds.put(R.id.note_details_history, 9);
        sViewsWithIds.put(R.id.tv_delivery_type_details_history, 10);
        sViewsWithIds.put(R.id.delivery_type_details_history, 11);
        sViewsWithIds.put(R.id.payment_info_details_history, 12);
        sViewsWithIds.put(R.id.pharmacy_info_details_history, 13);
        sViewsWithIds.put(R.id.discount_code_details_history, 14);
        sViewsWithIds.put(R.id.recycler_view_details_history, 15);
        sViewsWithIds.put(R.id.total_details_history, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public FragmentDetailsDeliveryHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 17-slot array in which slot k holds the
        // view whose id maps to k, so btn_back lands in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsDeliveryHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example bindings[8]
        // (buzzer) is passed second. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super(), so mDirtyFlags already holds all ones here;
        // invalidateAll narrows it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flag may be written on one thread while the UI thread reads or clears
        // it.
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
        // Nothing is stored; every id and value, null included, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, which makes hasPendingBindings false; there are no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
