package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListSearchProduct
import com.lanvinex.gravity.lanvinex_fullscreen.data.SearchProduct
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util.ExpandableListData.dp

import java.util.ArrayList

/**
 * The base ArrayAdapter gets no data. getCount and getItem read listSearchProduct, and that same
 * list object is refilled in place by updateSearchProductList.
 */
class SearchAdapter(private val mContext: Context, private val resourceId: Int, private val listSearchProduct: ArrayList<SearchProduct>) : ArrayAdapter<SearchProduct>(mContext, resourceId) {
    /**
     * -1 means every row is enabled. Otherwise this is the position of the "you might also be
     * interested in" header, recorded when that row is drawn.
     */
    private var positionToDisable = -1

    class SearchHolder {
        lateinit var tvName: TextView
        lateinit var img: ImageView
    }

    override fun getCount(): Int {
        return listSearchProduct.size
    }

    override fun getItem(position: Int): SearchProduct {
        return listSearchProduct[position]
    }

    /**
     * The holder is stored in the view tag, so reused views skip findViewById.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: SearchHolder
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(resourceId, parent, false)
            holder = SearchHolder()
            holder.tvName = view.findViewById(R.id.tv_name_search_product)
            holder.img = view.findViewById(R.id.img_search_product)
            view.tag = holder
        } else {
            holder = convertView.tag as SearchHolder
            view = convertView
        }
        holder.tvName.text = HtmlCompat.fromHtml(getItem(position).nameHighlight, 0)
        // No header row in the list any more, so nothing stays disabled
        if (!listSearchProduct.contains(SearchProduct(
                        -1, mContext.getString(R.string.you_might_also_be_interested_in),
                        null, mContext.getString(R.string.you_might_also_be_interested_in), false))) {
            positionToDisable = -1
        }

        // Special rows are found by their localized name. Each branch sets gravity, colour,
        // typeface, drawables, image and padding again, because a reused view keeps the last row's
        // style.
        if (getItem(position).name == mContext.getString(R.string.see_all_)) {
            holder.tvName.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            holder.tvName.typeface = Typeface.DEFAULT_BOLD
            holder.tvName
                    .setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, R.drawable.arrow_right_green_text), null)
            // This value is in pixels, not dp.
            holder.tvName.compoundDrawablePadding = 20
            holder.img.visibility = View.GONE
            holder.tvName.setLines(1)
            holder.tvName.setPadding(2.dp, 2.dp, 2.dp,
                    2.dp)
        } else if (getItem(position).name == mContext.getString(R.string.you_might_also_be_interested_in)) {
            holder.tvName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            holder.tvName.typeface = Typeface.DEFAULT
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.img.visibility = View.GONE
            // isEnabled reads this position, so the header row cannot be clicked.
            positionToDisable = position
            holder.tvName.setLines(1)
            holder.tvName.setPadding(2.dp, 2.dp, 2.dp,
                    2.dp)
        } else {
            holder.tvName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColor))
            holder.tvName.typeface = Typeface.DEFAULT
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.img.visibility = View.VISIBLE
            GlideUtil.setProductImage(mContext, getItem(position).image ?: "", holder.img)
            // Product rows are exactly two lines high.
            holder.tvName.setSingleLine(false)
            holder.tvName.setLines(2)
            holder.tvName.setPadding(5.dp, 5.dp, 5.dp,
                    5.dp)
        }
        return view
    }

    /**
     * This clears and refills the list given to the constructor, so the caller's list changes too.
     */
    fun updateSearchProductList(newList: ListSearchProduct) {
        listSearchProduct.clear()
        listSearchProduct.addAll(newList)
        notifyDataSetChanged()
    }

    override fun isEnabled(position: Int): Boolean {
        return positionToDisable == -1 || position != positionToDisable
    }

    /**
     * Returning false makes ListView call isEnabled for each row.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }
}
