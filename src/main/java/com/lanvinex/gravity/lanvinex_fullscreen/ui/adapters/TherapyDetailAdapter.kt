/*
 * Shows each medicine therapy of a single TherapyGroup as a RecyclerView row with its product
 * name, dose, first therapy hour and a product image loaded through GlideUtil. The options button
 * reports "OptionsTherapyDetail" to the AdapterOnClickListener, which must be set with
 * setOnClickListener before any tap. remove deletes an entry from the group's own
 * medicineTherapyList and redraws every row.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil

class TherapyDetailAdapter(
    private val mContext: Context,
    private var therapyGroup: TherapyGroup
) : RecyclerView.Adapter<TherapyDetailAdapter.ViewHolderTherapyDetail>() {
    private lateinit var view: View
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    class ViewHolderTherapyDetail(view: View) : RecyclerView.ViewHolder(view) {
        val view: View = view
        val tvProductName: TextView = view.findViewById(R.id.product_name_list_item_therapy_detail)
        val tvDose: TextView = view.findViewById(R.id.dose_list_item_therapy_detail)
        val tvHour: TextView = view.findViewById(R.id.hour_list_item_therapy_detail)
        val img: ImageView = view.findViewById(R.id.img_list_item_therapy_detail)
        val btnOptions: TextView = view.findViewById(R.id.btn_options_list_item_therapy_detail)
    }

    /**
     * For catch click from another Activity and Fragment
     * */
    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTherapyDetail {
        view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_therapy_detail, parent, false)
        return ViewHolderTherapyDetail(view)
    }

    /**
     * The list is asserted non-null, so a group with a null medicineTherapyList throws as soon as
     * the RecyclerView asks for the count.
     */
    override fun getItemCount() = therapyGroup.medicineTherapyList!!.size

    override fun onBindViewHolder(holderTherapy: ViewHolderTherapyDetail, position: Int) {
        holderTherapy.tvProductName.text = therapyGroup.medicineTherapyList?.get(position)?.productName
        holderTherapy.tvDose.text = mContext.getString(R.string.dose_, therapyGroup.medicineTherapyList?.get(position)?.dose.toString())
        // Only the first entry of therapyHours is shown; a null or empty hours list gives empty
        // text.
        holderTherapy.tvHour.text = therapyGroup.medicineTherapyList?.get(position)?.therapyHours?.firstOrNull() ?: ""

        // A missing image URL is passed on to GlideUtil as an empty string.
        GlideUtil.setProductImage(mContext, therapyGroup.medicineTherapyList?.get(position)?.urlImg ?: "", holderTherapy.img)

        holderTherapy.btnOptions.setOnClickListener {
            // The extra holds the whole group as JSON rather than this row's therapy; position
            // identifies the row's entry within it.
            adapterOnClickListener.onClick(
                holderTherapy.btnOptions,
                position,
                "OptionsTherapyDetail",
                extra = Gson().toJson(therapyGroup)
            )
        }
    }


    /**
     * removeAt changes the list inside the group object passed to the constructor, so any holder
     * of that same group sees the removal. A null list makes the call do nothing, and an
     * out-of-range pos throws IndexOutOfBoundsException.
     */
    fun remove(pos: Int) {
        therapyGroup.medicineTherapyList?.removeAt(pos)
        notifyDataSetChanged()
    }
}
