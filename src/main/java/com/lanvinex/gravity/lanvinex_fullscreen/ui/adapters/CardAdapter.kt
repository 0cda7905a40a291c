/*
 * Shows a list of cards in a RecyclerView, where each item is either a HealthCard or a Card, with
 * its name, code, an icon for its kind and a barcode drawn from its code. onCreateViewHolder
 * inflates a row, and onBindViewHolder picks the branch by the item's runtime type, fills the row
 * and calls generateBarcode to draw the bitmap. The options button reports clicks through the
 * listener given to setOnClickListener. That listener must be set before any options button is
 * tapped, or the lateinit access throws.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Card
import com.lanvinex.gravity.lanvinex_fullscreen.data.HealthCard
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener

/**
 * listCard is typed List<Any>, so each item's kind is only known through the is-checks in
 * onBindViewHolder.
 */
class CardAdapter(private val mContext: Context, private var listCard: List<Any>) :
    RecyclerView.Adapter<CardAdapter.ViewHolderCard>() {

    /**
     * Set only by setOnClickListener, and read only inside the click lambdas, so binding works
     * without it but a click does not.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener
    /**
     * Holds whichever row was inflated last and is overwritten on every onCreateViewHolder call.
     */
    private lateinit var view: View

    class ViewHolderCard(val view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name_list_item_card)
        val tvCode: TextView = view.findViewById(R.id.tv_code_list_item_card)
        val imgBarcode: ImageView = view.findViewById(R.id.img_barcode_list_item_card)
        val imgCard: ImageView = view.findViewById(R.id.img_card_list_item_card)
        val btnOptions: TextView = view.findViewById(R.id.btn_options_list_item_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCard {
        val inflater = LayoutInflater.from(parent.context)
        view = inflater.inflate(R.layout.list_item_card, parent, false)
        return ViewHolderCard(view)
    }

    override fun onBindViewHolder(holderCard: ViewHolderCard, position: Int) {
        // HealthCard is tested first, so an item that matches both checks takes the health branch.
        // Items of any other type leave the holder's views as they were.
        if (listCard[position] is HealthCard) {
            holderCard.tvName.text = (listCard[position] as HealthCard).name
            holderCard.tvCode.text = (listCard[position] as HealthCard).healthCode
            holderCard.imgCard.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.health_code
                )
            )
            // Health codes are always encoded as CODE_39, whatever the card data holds.
            generateBarcode(
                (listCard[position] as HealthCard).healthCode,
                holderCard.imgBarcode,
                BarcodeFormat.CODE_39.toString()
            )
            // The position captured here is the one at bind time, and it is passed to the listener
            // with the button view.
            holderCard.btnOptions.setOnClickListener {
                adapterOnClickListener.onClick(
                    holderCard.btnOptions,
                    position
                )
            }
        } else if (listCard[position] is Card) {
            holderCard.tvName.text = (listCard[position] as Card).name
            holderCard.tvCode.text = (listCard[position] as Card).code
            holderCard.tvCode.text = (listCard[position] as Card).code
            holderCard.imgCard.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.fidelity_card
                )
            )
            // A null codeType becomes "", which generateBarcode treats as a request for the
            // CODE_39 default.
            generateBarcode(
                (listCard[position] as Card).code,
                holderCard.imgBarcode,
                (listCard[position] as Card).codeType ?: ""
            )
            holderCard.btnOptions.setOnClickListener {
                adapterOnClickListener.onClick(
                    holderCard.btnOptions,
                    position
                )
            }
        }
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int = listCard.size

    /**
     * Encodes data into a 1000 by 100 bit matrix and renders it into img. A non-empty codeType
     * must match a BarcodeFormat enum name exactly, for example "EAN_13", because it is resolved
     * with valueOf.
     */
    private fun generateBarcode(data: String, img: ImageView, codeType: String) {
        // initialize the MultiFormat Writer to pass data for barcode
        val mfWriter = MultiFormatWriter()
        try {
            // An empty codeType falls back to CODE_39, the same format health cards use.
            val bitMatrix =
                if (codeType != "") mfWriter.encode(
                    data,
                    BarcodeFormat.valueOf(codeType),
                    1000,
                    100
                )
                else mfWriter.encode(
                    data,
                    BarcodeFormat.CODE_39,
                    1000,
                    100
                )
            // instance of BarcodeEncoder from the library
            val encoder = BarcodeEncoder()
            // Get the bitmap
            val bitmap = encoder.createBitmap(bitMatrix)
            img.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // When encoding fails, img keeps whatever bitmap it showed before.
            e.printStackTrace()
        }
    }
}
