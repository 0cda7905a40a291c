/*
 * Handles the button actions of a therapy notification. onReceive copies the intent extras into
 * fields, then picks a branch by comparing the intent action with the yes, no and delay string
 * resources. For category UNITA_TERAPIA, yes sends an asynchronous unitTherapy request whose
 * callback, reading the same fields, opens SearchProductActivity for the product. For other
 * categories it logs a notification_therapy event to Firebase and Facebook, and delay also
 * restarts MyService with the notification data. Afterwards the notification with the received id
 * is cancelled.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.UnitTherapy
import com.lanvinex.gravity.lanvinex_fullscreen.service.MyService
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActionReceiver :BroadcastReceiver(){

    /**
     * These fields are written in onReceive and read later by callbackUnitTherapy, so they must be
     * filled before the request is sent.
     */
    private var action: String? = null
    private var title: String?=null
    private var content: String?=null
    private var category: String?=null
    /**
     * Both ids default to 0 when their extras are absent, and that 0 is what gets sent in
     * UnitTherapy.
     */
    private var idTherapy:Long = 0
    private var idProdotto:Long = 0
    /**
     * Notification id taken from the hashCode extra; it is the id cancelled below and the id
     * forwarded to MyService.
     */
    private var id: Int = 0
    /**
     * Assigned at the start of onReceive; the callback runs after onReceive returns and still uses
     * this Context to start an activity or build a toast.
     */
    private lateinit var mContext:Context

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var fbAppEventsLogger: AppEventsLogger


    private lateinit var serviceRetriever : RetrofitAPIClient
    @SuppressLint("UnspecifiedImmutableFlag")
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onReceive(context: Context, intent: Intent) {

        // Any Exception thrown below is caught and ignored, so the receiver returns quietly and
        // the steps after the throwing line, such as cancelling the notification, do not run.
        try {
            mContext = context
            serviceRetriever = RetrofitAPIClient(context)

            val extras: Bundle? = intent.extras
            // The action is read only inside this block, so with no extras it stays null (on a
            // fresh instance), no branch below runs, and id 0 is cancelled.
            if (extras != null) {
                id = extras.getInt("hashCode", 0)
                action=intent.action
                title=intent.getStringExtra("title")
                content=intent.getStringExtra("content")
                category=intent.getStringExtra("category")
                idTherapy=intent.getLongExtra("idTherapy",0)
                idProdotto=intent.getLongExtra("idProdotto",0)
            }


            // The action is compared with localized string resources, so the sender must set the
            // action from the same resources; any other action only cancels the notification.
            if(action != null){
                firebaseAnalytics = Firebase.analytics
                fbAppEventsLogger = AppEventsLogger.newLogger(context)

                if(action==context.getString(R.string.yes)){
                    val eventPushPositive = bundleOf("action" to "si")
                    when {

                        // The when has this single branch, so yes for any other category does
                        // nothing here; initEncryptedPrefs is run before the request is made.
                        category == "UNITA_TERAPIA" -> {
                            Util(context).initEncryptedPrefs()

                            // The call returns at once; the outcome arrives later in
                            // callbackUnitTherapy.
                            serviceRetriever.unitTherapy(callbackUnitTherapy, UnitTherapy(idTherapy,idProdotto))
                        }

                        }

                    // Analytics are skipped for UNITA_TERAPIA; the same bundle, action "si", goes
                    // to both loggers under one event name.
                    if(category != "UNITA_TERAPIA") {
                        firebaseAnalytics.logEvent("notification_therapy",eventPushPositive)
                        fbAppEventsLogger.logEvent("notification_therapy",eventPushPositive)
                    }

                }else if(action==context.getString(R.string.no)){
                    val eventPushNegative = bundleOf("action" to "no")
                        if(category != "UNITA_TERAPIA") {
                            firebaseAnalytics.logEvent("notification_therapy",eventPushNegative)
                            fbAppEventsLogger.logEvent("notification_therapy",eventPushNegative)
                        }
                }else if(action==context.getString(R.string.delay)){


                    // Unlike the fixed "si" and "no", this event's action value is the localized
                    // delay text, so it varies with the device language.
                    val eventPushLater = bundleOf("action" to context.getString(R.string.delay))
                        if(category != "UNITA_TERAPIA") {
                            firebaseAnalytics.logEvent("notification_therapy",eventPushLater)
                            fbAppEventsLogger.logEvent("notification_therapy",eventPushLater)
                        }

                    // define intent for MyService.class
                    val serviceIntent = Intent(context, MyService::class.java)
                    // pass the notification data to MyService using intent
                    serviceIntent.putExtra("title",title)
                    // The id passed on is the same value used to cancel the current notification
                    // below.
                    serviceIntent.putExtra("content",content)
                    serviceIntent.putExtra("category",category)
                    serviceIntent.putExtra("id",id)
                    context.startService(serviceIntent)
                }
            }


            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)

            val intentLaunch = Intent()

            val PintentLaunch = PendingIntent.getActivity(context, 0, intentLaunch, 0)

            val notifyBuilderTherapy = NotificationCompat.Builder(context, "defaultLanvinex")
                .setContentIntent(PintentLaunch)
        }catch(ex:Exception){ }


    }


    /**
     * Needs mContext and idProdotto from the onReceive that started the request.
     */
    private val callbackUnitTherapy =  object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            // Unsuccessful HTTP responses fall through with no action or message.
            if (response.isSuccessful) {
                    val intentSearchProdotto = Intent(mContext, SearchProductActivity::class.java)
                    intentSearchProdotto.putExtra("idProduct", idProdotto)
                    intentSearchProdotto.putExtra("isWishlist", false)

                    // NEW_TASK is set because the activity is started from a receiver Context
                    // rather than an Activity.
                    intentSearchProdotto.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    mContext.startActivity(intentSearchProdotto)

            }
        }

        override fun onFailure(call: Call<Unit>, t: Throwable) {
            // Only a NoConnectivityException produces feedback (a no-internet toast); every other
            // failure is ignored.
            if(t is  NoConnectivityException) {



                Util(mContext).toastNoInternet.show()
            }
        }

    }



}
