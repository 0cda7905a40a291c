/*
 * Shows a list of cashback transactions with a title, a coloured description line and an amount.
 * For each row, onBindViewHolder reads the TransactionHistory at that position and picks the
 * description by type. "COUPON" entries show either the order they were used for or an expiry
 * line, and every other type shows its execution date. Dates are cut to their first ten characters
 * and reformatted through Util. A listener can be stored with setOnClickListener, but binding
 * attaches no click handler.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.TransactionHistory
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class CashbackAdapter(private val mContext: Context, private var listTransaction: List<TransactionHistory>) :
    RecyclerView.Adapter<CashbackAdapter.ViewHolderCashback>() {

    /**
     * Nullable here, unlike the other adapters, so setting no listener never throws.
     */
    private var adapterOnClickListener: AdapterOnClickListener? = null
    private var view: View? = null

    class ViewHolderCashback(val view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_order_list_item_cashback)
        val tvDescription: TextView = view.findViewById(R.id.tv_description_list_item_cashback)
        val tvValue: TextView = view.findViewById(R.id.tv_value_list_item_cashback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCashback {
        val inflater = LayoutInflater.from(parent.context)
        view = inflater.inflate(R.layout.list_item_cashback, parent, false)
        return ViewHolderCashback(view!!)
    }

    override fun onBindViewHolder(holderCashback: ViewHolderCashback, position: Int) {
        holderCashback.tvName.text = listTransaction[position].description
        // The type match is exact and case-sensitive, so only the literal "COUPON" takes this
        // branch.
        if(listTransaction[position].type == "COUPON"){
            if(listTransaction[position].idOrder != null){
                // Every branch sets the text colour explicitly, so a recycled row never keeps the
                // colour of the row it showed before.
                holderCashback.tvDescription.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorPrimary
                    )
                )
                // The order id goes through toString, so any id type fills the used_for
                // placeholder.
                holderCashback.tvDescription.text = mContext.getString(R.string.used_for, listTransaction[position].idOrder.toString())
            }else{
                holderCashback.tvDescription.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.redText
                    )
                )
                // A coupon without an order id must have a non-null expiringDate at least ten
                // characters long. Otherwise the !! or substring throws while the row is bound.
                holderCashback.tvDescription.text = mContext.getString(R.string.used_before,
                    Util(mContext).convertFromYYYMMDDToDDMMYYY(listTransaction[position].expiringDate!!.substring(0,10)))
            }
        }else{
            holderCashback.tvDescription.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.textColor
                )
            )
            // executionDate is non-null here but is still cut with substring(0,10), so it needs at
            // least ten characters.
            holderCashback.tvDescription.text =
                Util(mContext).convertFromYYYMMDDToDDMMYYY(listTransaction[position].executionDate.substring(0,10))
        }
        // The amount is formatted by the price string resource, so its display format lives in the
        // resources.
        holderCashback.tvValue.text = mContext.getString(R.string.price, listTransaction[position].amount)
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int = listTransaction.size
}
