/*
 * Shows the signed-in user's notifications in a list and routes taps on them. onCreate inflates
 * the layout through data binding, then init reads the stored user as JSON from encrypted
 * preferences, shows a loading dialog and asks the API client for notifications for the user's
 * device token. The callback either fills the RecyclerView or hides it, and dismisses the dialog
 * on both its success and error paths. Taps on list items reach onClick, where order entries open
 * the delivery history and therapy or booked-service entries close this screen with a result for
 * the caller.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Notification
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityNotificationBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.NotificationAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationActivity : AppCompatActivity(), AdapterOnClickListener {
    /**
     * Assigned in onCreate before init runs; the callback reads it later to show or hide the list.
     */
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var recyclerView: RecyclerView
    /**
     * Deserialized from the "user" preference; its deviceToken is the key sent with the
     * notification request.
     */
    private lateinit var user: User
    /**
     * Stays null until a response with at least one notification arrives, and is rebuilt on each
     * such response.
     */
    private var viewAdapter: RecyclerView.Adapter<NotificationAdapter.ViewHolderNotification>? =
        null
    private var viewManager: RecyclerView.LayoutManager? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var mContext: Context
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Shown just before the request; both callback methods dismiss it so the screen does not stay
     * blocked.
     */
    private lateinit var alertDialogLoading: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.inflate(
            this.layoutInflater, R.layout.activity_notification,
            null, false
        )
        this.setContentView(this.binding.root)
        this.init()
    }

    private fun init() {
        this.mContext = this
        // The "user" entry in these preferences holds the profile as a JSON string, parsed just
        // below with Gson.
        this.mSharedPreferences = Util(mContext).initEncryptedPrefs()
        val strProfile =
            mSharedPreferences.prefs.getString("user", null)
        val gson: Gson = GsonBuilder().create()
        this.user = gson.fromJson(strProfile, User::class.java)
        this.serviceRetriever = RetrofitAPIClient(mContext)
        this.alertDialogLoading =
            AlertDialogUtility.alertDialogLoading(mContext)
        this.alertDialogLoading.show()
        // The call is asynchronous and the result arrives in callbackNotification. That property
        // is set during construction, so it already exists when init passes it here.
        this.serviceRetriever.getNotification(this.callbackNotification, this.user.deviceToken)
        binding.btnBack.setOnClickListener {
            this.finish()
        }
    }


    private val callbackNotification: Callback<List<Notification>> = object : Callback<List<Notification>> {
        override fun onResponse(
            call: Call<List<Notification>>,
            response: Response<List<Notification>>
        ) {
            if (response.isSuccessful) {
                // A null body and an empty list are treated alike: the list is hidden and no other
                // empty-state view is shown.
                if (response.body().isNullOrEmpty()) {
                    binding.recyclerViewNotification.visibility = View.GONE
                } else {
                    binding.recyclerViewNotification.visibility = View.VISIBLE
                    viewManager = LinearLayoutManager(mContext)
                    // The non-null assertion holds because isNullOrEmpty was false in this branch.
                    viewAdapter = NotificationAdapter(mContext, response.body()!!)
                    (viewAdapter as NotificationAdapter).setOnClickListener(this@NotificationActivity)
                    recyclerView = binding.recyclerViewNotification.apply {
                        setHasFixedSize(true)
                        layoutManager = viewManager
                        adapter = viewAdapter
                    }
                }
            } else {
                // An unsuccessful response is only logged, so the list keeps whatever visibility
                // it had.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
            alertDialogLoading.dismiss()
        }

        override fun onFailure(
            call: Call<List<Notification>>,
            t: Throwable
        ) {
            alertDialogLoading.dismiss()
            // Only a connectivity failure is reported to the user; other failures just close the
            // loading dialog.
            if (t is NoConnectivityException) {
                Util(mContext).toastNoInternet.show()
            }
        }
    }

    /**
     * Only "Order", "Therapy" and "BookedService" are acted on; any other type, including null, is
     * ignored.
     */
    override fun onClick(view: View, position: Int, type: String?, isSelected: Boolean?, data: Any?) {
        when(type){
            "Order" -> {
                val intent = Intent(this, DeliveryHistoryActivity::class.java)
                // data's string form must be a whole number. For example, data 42 becomes "42" and
                // then 42L.
                intent.putExtra("idOrder", data.toString().toLong())
                startActivity(intent)
                this.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)

            }
            "Therapy", "BookedService" -> {
                val returnIntent = Intent()
                returnIntent.putExtra("Type", type)
                // The caller reads "Type" to tell a therapy tap from a booked-service tap.
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
    }


}
