/*
 * Shows the breakdown of the user's cart and order costs. The cart and user are read as JSON from
 * encrypted preferences, the products fill a RecyclerView, and prices passed in the launching
 * Intent fill the delivery, prescription, coupon and total rows. All setup runs once in init(),
 * called from onCreate after the layout is bound, and init() must parse mUserCart before
 * initRecyclerView() reads it. Closing, by the button or by back, returns a result code to the
 * caller and finishes.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityDeliveryDetailsBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.UserCartAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class DeliveryDetailsActivity : AppCompatActivity() {

    private lateinit var binding : ActivityDeliveryDetailsBinding
    private lateinit var mContext : Context
    private lateinit var viewManager : RecyclerView.LayoutManager
    private lateinit var viewAdapter:RecyclerView.Adapter<UserCartAdapter.ViewHolder>
    private lateinit var recyclerView : RecyclerView
    private lateinit var serviceRetriever : RetrofitAPIClient
    private lateinit var mSharedPreferences : Prefs
    private lateinit var alertDialogLoading: Dialog
    private lateinit var mTokenUser: String
    private lateinit var mUserCart : UserCart
    /**
     * prescriptionPrice, discountValue and discountValueDelivery come from Intent extras in init()
     * and default to 0.0; a value of 0 or less hides the matching row.
     */
    private var prescriptionPrice : Double = 0.0
    private var discountValue : Double = 0.0
    private var discountValueDelivery : Double = 0.0
    /**
     * Picks the result code in onBackPressed: true returns RESULT_OK, false returns
     * RESULT_CANCELED.
     */
    private var deleteProductWithPrescription : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so binding.root is the
        // activity's whole layout.
        binding = DataBindingUtil.inflate(this.layoutInflater, R.layout.activity_delivery_details, null, false)
        setContentView(binding.root)
        init()
    }

    /**
     * Function to initialize Activity
     */
    private fun init(){
        mContext = this
        mSharedPreferences = Util(mContext).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext)
        // Cart and user are stored as JSON strings; if either key is missing, getString gives
        // null, Gson returns null and the !! throws, so both entries must exist before this screen
        // opens.
        val userCart = mSharedPreferences.prefs.getString("usercart",null)
        mUserCart = GsonBuilder().create().fromJson(userCart,UserCart::class.java)!!
        mTokenUser = GsonBuilder().create().fromJson(mSharedPreferences.prefs.getString("user", null), User::class.java)!!.token_user!!
        // Must run after mUserCart is parsed, since the adapter is built from its product list.
        initRecyclerView()
        // Exactly one product gets the singular text; any other count, including 0, is formatted
        // into n_products, e.g. 3 gives the three-products text.
        if(mUserCart.products?.size!! == 1){
            binding.tvNProductsDeliveryDetails.text = mContext.getString(R.string.one_product)
        }
        else{
            binding.tvNProductsDeliveryDetails.text = mContext.getString(R.string.n_products,mUserCart.products!!.size)
        }
        // The subtotal comes from the cart's stored total, not from a sum over the listed
        // products.
        binding.layoutDeliveryDetails.tvPriceProductsDeliveryDetails.text = mContext.getString(R.string.price,mUserCart.total)
        // The close button goes through onBackPressed, so it sets the same result as system back.
        binding.btnClose.setOnClickListener{
            onBackPressed()
        }
        prescriptionPrice = intent.getDoubleExtra("prescriptionPrice",0.0)
        discountValue = intent.getDoubleExtra("discountValue",0.0)
        discountValueDelivery = intent.getDoubleExtra("discountValueDelivery",0.0)
        // isDelivery defaults to true, so a caller that sends no flag gets the delivery breakdown.
        if(intent.getBooleanExtra("isDelivery",true)){
            // A deliveryPrice of -1.0 marks the extra as not sent: any value of 0 or more is a
            // fixed delivery cost, and otherwise the screen falls back to a starting-from price.
            if(intent.getDoubleExtra("deliveryPrice",-1.0)>=0){
                binding.layoutDeliveryDetails.tvPriceDeliveryDetails.text = mContext.getString(R.string.price,intent.getDoubleExtra("deliveryPrice",0.0))
                // Total is delivery plus cart plus prescription, minus coupon and delivery
                // discount; e.g. 5 + 20 + 2 - 3 - 1 = 23.
                binding.layoutDeliveryDetails.tvTotalDeliveryDetails.text = mContext.getString(R.string.price,intent.getDoubleExtra("deliveryPrice",0.0) + mUserCart.total!! + prescriptionPrice - discountValue - discountValueDelivery)
            }
            else{
                binding.layoutDeliveryDetails.tvPriceDeliveryDetails.text = mContext.getString(R.string.price_starting_from,intent.getDoubleExtra("deliveryPriceStart",0.0))
                // This total starts from deliveryPriceStart and does not subtract
                // discountValueDelivery; e.g. start 4, cart 20, no prescription and coupon 3 give
                // 21.
                binding.layoutDeliveryDetails.tvTotalDeliveryDetails.text = mContext.getString(R.string.price,intent.getDoubleExtra("deliveryPriceStart",0.0) + mUserCart.total!! + prescriptionPrice - discountValue)
            }
        }
        else{
            // Without delivery, the total is the cart total plus prescription less coupon, as the
            // rows below show them.
            binding.layoutDeliveryDetails.tvPriceDeliveryDetails.text = mContext.getString(R.string.price,0.0)
            binding.layoutDeliveryDetails.tvTotalDeliveryDetails.text = mContext.getString(R.string.price, mUserCart.total!! + prescriptionPrice - discountValue)
        }
        // Each optional row is set visible or gone in both branches, so its layout default does
        // not matter, and only strictly positive amounts are shown.
        if(prescriptionPrice > 0){
            binding.layoutDeliveryDetails.llPrescriptionPriceDeliveryDetails.visibility = View.VISIBLE
            binding.layoutDeliveryDetails.tvPrescriptionPriceDeliveryDetails.text = mContext.getString(R.string.price,prescriptionPrice)
        }
        else{
            binding.layoutDeliveryDetails.llPrescriptionPriceDeliveryDetails.visibility = View.GONE
        }
        if(discountValue > 0){
            binding.layoutDeliveryDetails.llCouponPriceDeliveryDetails.visibility = View.VISIBLE
            // Coupon and delivery discounts use the discounted_price format rather than price.
            binding.layoutDeliveryDetails.tvCouponPriceDeliveryDetails.text = mContext.getString(R.string.discounted_price,discountValue)
        }
        else{
            binding.layoutDeliveryDetails.llCouponPriceDeliveryDetails.visibility = View.GONE
        }
        if(discountValueDelivery > 0){
            binding.layoutDeliveryDetails.llDiscountPriceDeliveryDetails.visibility = View.VISIBLE
            binding.layoutDeliveryDetails.tvDiscountPriceDeliveryDetails.text = mContext.getString(R.string.discounted_price,discountValueDelivery)
        }
        else{
            binding.layoutDeliveryDetails.llDiscountPriceDeliveryDetails.visibility = View.GONE
        }
    }

    /**
     * Function to init RecyclerView
     */
    private fun initRecyclerView(){
        viewManager = LinearLayoutManager(mContext)
        // The adapter receives the cart's product list itself, with its second argument fixed to
        // true here.
        viewAdapter = UserCartAdapter(mUserCart.products,true)
        recyclerView = binding.recyclerViewDeliveryDetails.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    /**
     * Every back press attaches a result before finishing; the result Intent carries no extras, so
     * only the code tells the caller anything.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        if(deleteProductWithPrescription){
            setResult(Activity.RESULT_OK,resultIntent)
        }
        else{
            setResult(Activity.RESULT_CANCELED,resultIntent)
        }
        finish()
    }
}
