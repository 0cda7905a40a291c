/*
 * Shows two card screens as swipeable tabs, health cards first and fidelity card second, under a
 * header whose back button leaves the activity. onCreate inflates the data-binding layout and then
 * calls init. init creates the preferences, the API client and the loading dialog, then wires the
 * pager to its adapter and to the tab strip.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityCardBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.cards.CardFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.cards.CardSecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class CardActivity : AppCompatActivity() {

    private lateinit var binding : ActivityCardBinding
    private lateinit var mContext: Context
    private lateinit var fragmentList : ArrayList<Fragment>
    private lateinit var viewPager : ViewPager2
    private lateinit var mSharedPreferences: Prefs
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var alertDialogLoading : Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with a null parent and then set as the content view. binding must
        // be assigned before init runs, because init reads its views.
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.activity_card, null, false)
        setContentView(binding.root)

        init()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun init(){

        // mContext is simply this activity, kept as a field so the lambdas and helpers below share
        // one Context.
        mContext = this@CardActivity
        mSharedPreferences = Util(mContext).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext)

        // The list order fixes the tab positions: index 0 is the first fragment and index 1 the
        // second, matching the titles chosen in the TabLayoutMediator below.
        fragmentList = arrayListOf(
            CardFirstFragment(),
            CardSecondFragment()
        )

        val adapter = ViewPagerAdapter(
            fragmentList,
            supportFragmentManager,
            lifecycle
        )
        viewPager = binding.viewPagerCard
        viewPager.adapter = adapter

        // The mediator asks for one title per position, and any position other than 0 or 1 would
        // keep an empty tab text. attach() must follow setting the pager adapter, because the
        // mediator reads the adapter's item count to build the tabs.
        TabLayoutMediator(binding.viewPagerTabCard,viewPager){ tab, position ->
            when(position){
                0 -> { tab.text = mContext.getString(R.string.health_cards)}
                1 -> { tab.text = mContext.getString(R.string.fidelity_card)}
            }
        }.attach()

        binding.btnBackTherapyDetail.setOnClickListener {
            // Calls the activity's own onBackPressed directly, so the header button behaves like
            // the system back key.
            super.onBackPressed()
        }
    }


}
