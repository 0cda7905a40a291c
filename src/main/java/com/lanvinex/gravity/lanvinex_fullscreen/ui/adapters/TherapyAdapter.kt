/*
 * Binds a list of therapy groups into RecyclerView rows. Each row shows the group name and details
 * from the group's first medicine therapy that is not over. Rows with at least one such therapy
 * get a notification switch, a row tap and an options button, and each reports back through the
 * AdapterOnClickListener with its own string tag. Rows where every therapy is over show the first
 * medicine's name and dose, hide the hour and disable those controls. setItem swaps the whole
 * list, and row colours cycle by position.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener

class TherapyAdapter(
    private val mContext: Context,
    private var listTherapyGroup: List<TherapyGroup>
) : RecyclerView.Adapter<TherapyAdapter.ViewHolderTherapy>() {
    private lateinit var view: View
    /**
     * lateinit, so any tap before setOnClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    /**
     * Looks up each child view once when the holder is built so that every bind reuses them; the
     * inflated layout must contain all of these ids.
     */
    class ViewHolderTherapy(view: View) : RecyclerView.ViewHolder(view) {
        val view: View = view
        val tvTherapyName: TextView = view.findViewById(R.id.therapy_name_list_item_therapy)
        val tvProductName: TextView = view.findViewById(R.id.product_name_list_item_therapy)
        val tvDose: TextView = view.findViewById(R.id.dose_list_item_therapy)
        val tvHour: TextView = view.findViewById(R.id.hour_list_item_therapy)
        val switchNotification: SwitchCompat =
            view.findViewById(R.id.switch_notification_list_item_therapy)
        val layout1: FrameLayout = view.findViewById(R.id.layout_1_list_item_therapy)
        val layout2: LinearLayout = view.findViewById(R.id.layout_2_list_item_therapy)
        val btnOptions: TextView = view.findViewById(R.id.btn_options_list_item_therapy)
    }

    /**
     * For catch click from another Activity and Fragment
     * */
    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    fun setItem(listTherapyGroup: List<TherapyGroup>) {
        this.listTherapyGroup = listTherapyGroup
        // Redraws every row, since no per-item change information is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTherapy {
        view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_therapy, parent, false)
        return ViewHolderTherapy(view)
    }

    override fun getItemCount() = listTherapyGroup.size

    override fun onBindViewHolder(holderTherapy: ViewHolderTherapy, position: Int) {
        val therapyGroup = listTherapyGroup[position]
        holderTherapy.tvTherapyName.text = therapyGroup.therapyName
        var isAnyTherapyNotExpired: Boolean

        // The flag is true only when the list is non-null and has an entry whose isOver is exactly
        // false; a null isOver does not count, and a null or empty list renders the group as
        // expired.
        therapyGroup.let { thGroup ->

            isAnyTherapyNotExpired = thGroup.medicineTherapyList?.any { it.isOver == false } == true

            if (isAnyTherapyNotExpired) {
                // Product, dose and hour each come from the first therapy whose isOver is false,
                // found by separate searches; a missing product falls back to the no_medicine
                // string and a missing dose or hour to empty text.
                holderTherapy.tvProductName.text = thGroup.medicineTherapyList?.firstOrNull { it.isOver == false }?.productName
                    ?: mContext.getString(R.string.no_medicine)
                holderTherapy.tvDose.text = mContext.getString(R.string.dose_, thGroup.medicineTherapyList?.firstOrNull { it.isOver == false }?.dose ?: "")
                holderTherapy.tvHour.text = thGroup.medicineTherapyList?.firstOrNull { it.isOver == false }?.nextNotification ?: ""

                // A click listener does not fire when isChecked is set programmatically below, so
                // binding never triggers a "Switch" callback; on a tap, isChecked already holds
                // the new state that is passed on.
                holderTherapy.switchNotification.setOnClickListener {
                    adapterOnClickListener.onClick(
                        view,
                        position,
                        "Switch",
                        holderTherapy.switchNotification.isChecked,
                        listTherapyGroup[position].idTherapyGroup
                    )
                }
                // A null isActive shows the switch as off.
                holderTherapy.switchNotification.isChecked = listTherapyGroup[position].isActive ?: false

                holderTherapy.itemView.setOnClickListener {
                    adapterOnClickListener.onClick(
                        view,
                        position,
                        "Therapy"
                    )

                }
                // The caller receives the whole group serialised with Gson as a JSON snapshot, not
                // a live reference.
                holderTherapy.btnOptions.setOnClickListener {
                    adapterOnClickListener.onClick(
                        holderTherapy.btnOptions,
                        position,
                        "OptionsTherapy",
                        extra = Gson().toJson(listTherapyGroup[position])
                    )
                }

                // These are re-enabled and shown again because a recycled holder may last have
                // been bound to an expired group, which disabled them.
                holderTherapy.switchNotification.isEnabled = true
                holderTherapy.tvHour.visibility = View.VISIBLE

            } else {
                // With no active therapy, the first entry is shown regardless of its isOver value.
                holderTherapy.tvProductName.text = thGroup.medicineTherapyList?.firstOrNull()?.productName
                    ?: mContext.getString(R.string.no_medicine)
                holderTherapy.tvDose.text = mContext.getString(R.string.dose_, thGroup.medicineTherapyList?.firstOrNull()?.dose ?: "")

                holderTherapy.tvHour.visibility = View.GONE

                // Forced off and disabled so a recycled holder never shows an active reminder for
                // an expired group, and without the taps bound for an active one.
                holderTherapy.switchNotification.isChecked = false
                holderTherapy.switchNotification.isEnabled = false
                holderTherapy.itemView.setOnClickListener(null)
                holderTherapy.btnOptions.setOnClickListener(null)
            }

            // Even positions take the first colour, odd multiples of 3 take the second, and other
            // odd positions take the third; for example, 0, 2 and 4 get the first, 3 and 9 the
            // second, and 1, 5 and 7 the third.
            val colorId = if (position % 2 == 0) R.color.firstColorTherapy else if (position % 3 == 0) R.color.secondColorTherapy else R.color.thirdColorTherapy
            // The same position rule picks the matching "20" colour for layout2, so both panels of
            // a row come from one colour set.
            val color20Id = if (position % 2 == 0) R.color.firstColorTherapy20 else if (position % 3 == 0) R.color.secondColorTherapy20 else R.color.thirdColorTherapy20
            holderTherapy.layout1.setBackgroundColor(ContextCompat.getColor(mContext, colorId))
            holderTherapy.layout2.setBackgroundColor(ContextCompat.getColor(mContext, color20Id))
        }
    }
}
