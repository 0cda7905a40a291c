/*
 * Holds three Retrofit callbacks that copy server replies about the user's cart and wishlist into
 * encrypted preferences and, for the cart, into a badge view. The owner passes its Context and,
 * for the cart callback, the binding that holds tvNProductsUserCart. The cart callback picks the
 * binding type from the context's activity class. Each object is handed to an enqueued Retrofit
 * call, whose reply runs onResponse or onFailure. In every onFailure only a
 * NoConnectivityException is shown, as a toast; other failures pass silently.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.content.Context
import android.view.View
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentHomeBinding
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductDetailsBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * binding must be a FragmentHomeBinding when ctx is a MainActivity and a
 * FragmentProductDetailsBinding when ctx is a SearchProductActivity, or the casts in
 * callbackUserCart throw; for other contexts it is never read.
 */
class CallbackUtil(ctx: Context, binding: Any? = null) {
    private val mContext: Context = ctx
    /**
     * Set only at the start of callbackUserCart's onResponse; the wishlist callback builds its own
     * prefs instead, so this field is uninitialized until a cart reply arrives.
     */
    private lateinit var mSharedPreferences: Prefs

    val callbackUserCart: Callback<UserCart> = object : Callback<UserCart> {
        override fun onResponse(call: Call<UserCart>, response: Response<UserCart>) {
            mSharedPreferences = Util(mContext).initEncryptedPrefs()
            when{
                response.isSuccessful ->
                    if (response.body()?.products != null){
                        // An empty but present list passes neither branch, so the stored cart and
                        // the badge keep their previous state.
                        if (response.body()?.products!!.size > 0){
                            mSharedPreferences.write("usercart", response.body()!!)
                            // The badge shows the total quantity, not the number of lines: two
                            // lines with quantities 2 and 3 show 5. Contexts other than these two
                            // activities get the stored cart but no UI update.
                            when (mContext) {
                                is MainActivity -> {
                                    (binding as FragmentHomeBinding).tvNProductsUserCart.visibility = View.VISIBLE
                                    binding.tvNProductsUserCart.text =
                                        response.body()!!.products?.let { list ->
                                            list.sumOf { it.quantity }
                                        }.toString()
                                }
                                is SearchProductActivity -> {
                                    (binding as FragmentProductDetailsBinding).tvNProductsUserCart.visibility = View.VISIBLE
                                    binding.tvNProductsUserCart.text =
                                        response.body()!!.products?.let { list ->
                                            list.sumOf { it.quantity }
                                        }.toString()
                                }
                            }
                        }
                    } else {
                        // A successful reply with no body or no product list counts as an empty
                        // cart: the stored key is dropped and the badge hidden.
                        mSharedPreferences.remove("usercart")
                        when (mContext) {
                            is MainActivity -> {
                                (binding as FragmentHomeBinding).tvNProductsUserCart.visibility = View.GONE
                            }
                            is SearchProductActivity -> {
                                (binding as FragmentProductDetailsBinding).tvNProductsUserCart.visibility = View.GONE
                            }
                        }

                    }
                else ->{
                    // An error reply is handled like a missing list, so it also drops the stored
                    // cart and hides the badge.
                    mSharedPreferences.remove("usercart")
                    when (mContext) {
                        is MainActivity -> {
                            (binding as FragmentHomeBinding).tvNProductsUserCart.visibility = View.GONE
                        }
                        is SearchProductActivity -> {
                            (binding as FragmentProductDetailsBinding).tvNProductsUserCart.visibility = View.GONE
                        }
                    }
                }
            }
        }

        override fun onFailure(call: Call<UserCart>, t: Throwable) {
            if (t is NoConnectivityException){
                Util(mContext).toastNoInternet.show()
            }
        }
    }

    val callbackWishList: Callback<ListProducts> = object : Callback<ListProducts> {
        override fun onResponse(call: Call<ListProducts>, response: Response<ListProducts>) {
            // Only a successful reply touches storage, and then the key is always written: a reply
            // with no body, or with a null or empty list, replaces any earlier wishlist with an
            // empty ListProducts. An error reply leaves the stored wishlist untouched.
            when (response.isSuccessful){
                true ->
                    Util(mContext).initEncryptedPrefs().apply {
                        when{
                            response.body() != null -> {
                                when {
                                    response.body()!!.products != null && response.body()!!.products!!.isNotEmpty() -> write(
                                        "wishlist", response.body()!!
                                    )
                                    else -> write("wishlist", ListProducts(ArrayList()))
                                }
                            }
                            else -> write("wishlist", ListProducts(ArrayList()))
                        }
                    }
                false -> Unit
            }
        }

        override fun onFailure(call: Call<ListProducts>, t: Throwable) {
            if (t is NoConnectivityException){
                Util(mContext).toastNoInternet.show()
            }
        }
    }

    val callbackAddRemoveToWishlist: Callback<Unit> = object : Callback<Unit> {
        // Success and error replies are both ignored, so nothing local changes after an add or
        // remove.
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            // Nothing to do
        }
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            if (t is NoConnectivityException){
                Util(mContext).toastNoInternet.show()
            }
        }
    }
}
