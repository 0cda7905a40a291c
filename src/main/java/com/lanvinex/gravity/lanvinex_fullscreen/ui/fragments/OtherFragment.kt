/*
 * Shows a menu screen of links to pharmacies, notifications, partners, chat, email, a tutorial and
 * web pages. The view is inflated once and reused, and `init` wires every button each time a view
 * is created. For logged-in users, `callbackNotificationCount` fetches a notification count from
 * `init` and again from `onResume`. The response changes the notification button icon and a badge
 * on the shared bottom navigation. The notification screen is opened for a result, and its "Type"
 * extra decides whether to navigate to the medicine fragment or open booked services.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.NotificationCount
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentOtherBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.BookedServicesActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.NotificationActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.OpenPharmaciesActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.PartnerActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.TutorialAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.PagerDecorator
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.messaging.MessagingActivity

class OtherFragment : Fragment() {
    private lateinit var binding: FragmentOtherBinding
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Cached root view, so a later `onCreateView` returns the same hierarchy that `binding` points
     * at instead of inflating a new one.
     */
    private var savedViewInstance: View? = null
    /**
     * Token from the stored user JSON, set only when `Util.isLogged` is true during `init`.
     */
    private lateinit var mTokenUser: String
    /**
     * Set in `onAttach` and cleared in `onDetach`. Button handlers force-unwrap it, so they assume
     * the fragment is attached when they run.
     */
    private var mContext: Context? = null
    /**
     * Created in `init` only for logged-in users. The notification callback writes to it, so that
     * callback must run only after `init` has set it.
     */
    private lateinit var badge : BadgeDrawable
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
            // Inflates only on the first call. Later calls skip inflation, keeping the existing
            // bindings and any state already on the views.
            if (savedViewInstance == null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other, container, false)
                savedViewInstance = binding.root
            }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation. `setOnClickListener` replaces earlier listeners, so reusing
        // the cached view does not stack click handlers.
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the badge each time the fragment returns to the foreground, for example after
        // the notification screen has been read.
        if (Util.isLogged) {
            serviceRetriever.getNotificationCount(callbackNotificationCount)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 924 is the request code used when `btnNotification` opens `NotificationActivity`. Any
        // "Type" value other than the two checked here, or a missing extra, does nothing.
        if (requestCode == 924 && resultCode == RESULT_OK && data != null) {
            if (data.getStringExtra("Type") == "Therapy") {
                val action =  OtherFragmentDirections.actionOtherFragmentToMedicineFragment()
                findNavController().navigate(action)
            } else if (data.getStringExtra("Type") == "BookedService")
                startActivity(Intent(mContext!!,BookedServicesActivity::class.java))
        }
    }

    private fun init() {
        if (Util.isLogged) {
            // Attaches the badge to the `otherFragment` item of the bottom navigation held in
            // `Util`, reusing the badge if it already exists.
            badge = Util.bottomNavigationView!!.getOrCreateBadge(R.id.otherFragment)
            serviceRetriever = RetrofitAPIClient(mContext!!)
            val preferences = Util(mContext!!).initEncryptedPrefs()
            // Reads the user as JSON from encrypted preferences and maps it to `User` with Gson.
            // `mTokenUser` is the token field of that object.
            val mPrefsUser = preferences.prefs.getString("user", null)
            val mUser = GsonBuilder().create()
                    .fromJson(mPrefsUser, User::class.java)
            mTokenUser = mUser!!.token_user!!
            // First count request, so the badge is filled as soon as the screen opens.
            serviceRetriever.getNotificationCount(callbackNotificationCount)
        }

        // Logs the same event name to Firebase Analytics and to the Facebook logger before opening
        // the pharmacy search.
        binding.btnSearchOpenPharmacies.setOnClickListener {
            val mFirebaseAnalytics = Firebase.analytics
            val logger = AppEventsLogger.newLogger(mContext!!)
            mFirebaseAnalytics.logEvent("search_nearest_pharmacies", null)
            logger.logEvent("search_nearest_pharmacies", null)
            val i = Intent(mContext!!, OpenPharmaciesActivity::class.java)
            startActivity(i)
        }

        binding.btnNotification.setOnClickListener {
            if (Util.isLogged) {
                val i = Intent(mContext!!, NotificationActivity::class.java)
                // Opened for a result so that `onActivityResult` can act on the screen's choice.
                // Logged-out users get a not-logged dialog instead.
                startActivityForResult(i, 924)
            } else {
                AlertDialogUtility.customAlertDialogNotLogged(mContext!!)
                    .setPositiveButton(R.string.remind_me_later) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }

        binding.btnPartner.setOnClickListener {
            val partnerIntent = Intent(mContext!!, PartnerActivity::class.java)
            startActivity(partnerIntent)
        }

        binding.btnServiceCenter.setOnClickListener {
        }

        binding.btnDeliverySupport.setOnClickListener {
            startChat()
        }

        binding.btnReportAProblem.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            // A `mailto` URI with `ACTION_SENDTO` limits the choice to mail apps, shown through a
            // chooser with a localized title.
            emailIntent.data = Uri.parse("mailto:orders@company.example")
            startActivity(Intent.createChooser(emailIntent, mContext!!.getString(R.string.send_email)))
        }

        binding.btnTutorial.setOnClickListener {
            initTutorial()
        }

        binding.btnOnLanvinex.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/")))
        }

        binding.btnPrivacyRegulations.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/privacy")))
        }

        binding.btnTerms.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/toc")))
        }
    }

    /**
     * One callback object shared by `init` and `onResume`. Its results only change the
     * notification icon and the badge.
     */
    private val callbackNotificationCount = object : Callback<NotificationCount> {
        override fun onFailure(call: Call<NotificationCount>, t: Throwable) {
            // Only a missing connection shows a toast. Other failures leave the icon and badge
            // unchanged.
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(
            call: Call<NotificationCount>,
            response: Response<NotificationCount>
        ) {
            if (response.isSuccessful) {
                // A positive count switches to the badged icon and shows the number. With
                // `maxCharacterCount` 3, Material badges show at most two digits plus "+", so a
                // count of 150 appears as "99+".
                if (response.body() != null && response.body()!!.count > 0) {
                    binding.btnNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.notification_other_badge,0,0,0)
                    badge.isVisible = true
                    badge.number = response.body()!!.count
                    badge.maxCharacterCount = 3
                    // The color is set only while a context is attached, because the response can
                    // arrive after `onDetach`.
                    if (mContext != null)
                        badge.backgroundColor = ContextCompat.getColor(mContext!!, R.color.red)
                } else {
                    binding.btnNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.notification_other,0,0,0)
                    badge.isVisible = false
                }
            }
        }
    }

    private fun initTutorial() {
        // Shows the tutorial overlay and hides the bottom navigation. The close button below
        // reverses both.
        binding.llTutorialOther.visibility = View.VISIBLE
        if (Util.bottomNavigationView != null)
            Util.bottomNavigationView!!.visibility = View.GONE

        // Raw animation resources, paired by index with `texts`, so item 0 plays `tutorial_1` with
        // the `tutorial_1` string. Both lists must keep the same length and order.
        val items: ArrayList<Int> = ArrayList()
        items.add(R.raw.tutorial_1)
        items.add(R.raw.tutorial_2)
        items.add(R.raw.tutorial_3)
        items.add(R.raw.tutorial_4)
        items.add(R.raw.tutorial_5)

        val texts: ArrayList<String> = ArrayList()
        texts.add(resources.getString(R.string.tutorial_1))
        texts.add(resources.getString(R.string.tutorial_2))
        texts.add(resources.getString(R.string.tutorial_3))
        texts.add(resources.getString(R.string.tutorial_4))
        texts.add(resources.getString(R.string.tutorial_5))

        val layoutManager = LinearLayoutManager(mContext!!, RecyclerView.HORIZONTAL, false)
        val adapter = TutorialAdapter(items, texts)
        binding.recyclerViewTutorial.also {
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.adapter = adapter
            // `PagerSnapHelper.attachToRecyclerView` throws if an `OnFlingListener` is already
            // set. Clearing it first lets the tutorial be opened again on the same RecyclerView.
            it.onFlingListener = null
            // Snaps scrolling to one page at a time, so each swipe shows a single animation and
            // its text.
            PagerSnapHelper().attachToRecyclerView(it)
            val itemDecoration: RecyclerView.ItemDecoration = PagerDecorator(mContext!!)
            it.addItemDecoration(itemDecoration)
        }

        // Declared outside the listener so each scroll event overwrites the same reference.
        var lottieTutorial: LottieAnimationView?

        binding.btnCloseTutorial.setOnClickListener {
            binding.llTutorialOther.visibility = View.GONE
            if (Util.bottomNavigationView != null)
                Util.bottomNavigationView!!.visibility = View.VISIBLE
        }

        // A negative `dx` means the list moved toward earlier pages. The first Lottie view found
        // among the attached items is replayed if it has stopped, so an animation seen before
        // plays again.
        binding.recyclerViewTutorial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Restart the tutorial animation when scrolling back
                if (dx < 0) {
                    lottieTutorial = recyclerView.findViewById<LottieAnimationView>(R.id.lottie_list_item_tutorial)
                    lottieTutorial?.also {
                        if (!it.isAnimating)
                            it.playAnimation()
                    }
                }
            }
        })
    }

    private fun startChat() {
        // Turns off the agent availability check and the transcript, and leaves end-chat as the
        // only menu action.
        val chatConfiguration = ChatConfiguration.builder()
            .withAgentAvailabilityEnabled(false)
            .withTranscriptEnabled(false)
            .withChatMenuActions(ChatMenuAction.END_CHAT)
            .build()

        // Opens the chat using the attached context and the configuration above.
        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .show(mContext!!, chatConfiguration)
    }
}
