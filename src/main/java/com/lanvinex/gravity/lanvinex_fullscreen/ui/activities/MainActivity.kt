/*
 * Hosts the main navigation graph and bottom tab bar, and controls back presses between tabs.
 * onCreate stores the tab bar in Util.bottomNavigationView for shared use. It turns a Destination
 * extra, a nonzero idOrder extra and a deep link's code query parameter into NavArgument defaults
 * and adds them to the inflated graph. It then installs the graph and binds the tab bar to its
 * controller. Back on any tab but home returns to a fresh home graph, except that on the other tab
 * a visible tutorial panel is hidden first.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import androidx.appcompat.app.AppCompatActivity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.NavArgument
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class MainActivity : AppCompatActivity() {

    private var destinationArg: NavArgument? = null
    private var idOrderArg: NavArgument? = null
    private var redeemCodeArg: NavArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        Util.bottomNavigationView =
            this.findViewById<View>(R.id.bottom_navigation) as BottomNavigationView
        // The empty listener makes reselecting the current tab a no-op instead of triggering the
        // selection handling that would navigate again.
        Util.bottomNavigationView!!.setOnNavigationItemReselectedListener {

        }
        val destination = intent.getStringExtra("Destination")
        val idOrder = intent.getLongExtra("idOrder", 0)
        val intentData: Uri? = intent.data //the incoming link data
        // For a link carrying ?code=X, X becomes the redeemCode argument; with no link or
        // parameter the value is null and nothing is added.
        val redeemCode: String? =
            intentData?.getQueryParameter("code") //parse the code value out of it
        if (!destination.isNullOrEmpty()) {
            destinationArg = NavArgument.Builder().setDefaultValue(destination).build()
        }
        if (idOrder != 0.toLong()) {
            idOrderArg = NavArgument.Builder().setDefaultValue(idOrder).build()
        }
        if (!redeemCode.isNullOrEmpty()) {
            redeemCodeArg = NavArgument.Builder().setDefaultValue(redeemCode.toString()).build()
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        var graph = navInflater.inflate(R.navigation.navigation)
        // Arguments are attached before the graph is assigned so the start destination receives
        // them.
        destinationArg?.let {
            graph.addArgument("Destination", it)
        }
        idOrderArg?.let {
            graph.addArgument("idOrder", it)
        }
        redeemCodeArg?.let {
            graph.addArgument("redeemCode", it)
        }
        navHostFragment.navController.graph = graph
        Util.bottomNavigationView!!.setupWithNavController(navHostFragment.navController)

        AppEventsLogger.activateApp(application)
    }


    override fun onBackPressed() {
        val bottomNavigationView: BottomNavigationView =
            findViewById<View>(R.id.bottom_navigation) as BottomNavigationView
        val navId = bottomNavigationView.selectedItemId
        if (R.id.homeFragment != navId) {
            if (navId == R.id.otherFragment) {
                val llTutorialOther: LinearLayout = findViewById<View>(R.id.ll_tutorial_other) as LinearLayout
                // A visible tutorial panel is closed, and the tab bar made visible, before back
                // leaves the tab.
                if (llTutorialOther.visibility == View.VISIBLE) {
                    llTutorialOther.visibility = View.GONE
                    Util.bottomNavigationView?.visibility = View.VISIBLE
                } else {
                    navigateFirstTabWithClearStack()
                }
            } else {
                navigateFirstTabWithClearStack()
            }
        } else if(R.id.homeFragment == navId){
            // On home, a logged-in user leaves via finish; otherwise default back handling runs.
            if (Util.isLogged) finish() else super.onBackPressed()
        }else {
            super.onBackPressed()
        }

    }


    /**
     * Swaps in a freshly inflated graph starting at home, which drops the current back stack; the
     * arguments added in onCreate are not re-added.
     */
    private fun navigateFirstTabWithClearStack() {
        val navController = findNavController(R.id.nav_host_fragment)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        var graph = navInflater.inflate(R.navigation.navigation)
        graph.startDestination = R.id.homeFragment
        navController.graph = graph

    }
}
