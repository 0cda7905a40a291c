/*
 * Opens the service details navigation graph from the "serviceJSON" extra. The raw JSON string is
 * attached as the graph's serviceJSON argument default. It is also decoded into Services to choose
 * the first screen: the pharmacy chooser when servicesPharmacyInfo has entries, otherwise the
 * service detail screen. The graph is assigned last, after both the argument and the start
 * destination are in place.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services

class ServiceDetailsActivity : AppCompatActivity() {

    /**
     * Stays null unless the intent carries a non-empty serviceJSON string.
     */
    private var serviceJSONArg: NavArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_details)

        //1. GET INTENT FROM PREVIOUS ACTIVITY
        val serviceJSON = intent.getStringExtra("serviceJSON")
        // serviceJSON must be present and non-empty, otherwise serviceJSONArg stays null and the
        // assertion at addArgument throws.
        if(serviceJSON != null && serviceJSON.isNotEmpty()){
            serviceJSONArg = NavArgument.Builder().setDefaultValue(serviceJSON).build()
        }

        //2. CREATE NAV CONTROLLER
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_service) as NavHostFragment)
                .navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.navigation_service_details)

        //3. PREPARE FRAGMENT ARGUMENTs
        navGraph.addArgument("serviceJSON", serviceJSONArg!!)

        //4. GET SERVICE FROM JSON
        val service = Gson().fromJson(serviceJSON, Services::class.java)

        // For example, a service with one servicesPharmacyInfo entry starts at
        // choosePharmacyServiceFragment, while a null or empty list starts at
        // serviceDetailFragment.
        if(!service.servicesPharmacyInfo.isNullOrEmpty()){
            navGraph.startDestination = R.id.choosePharmacyServiceFragment
        }
        else{
            navGraph.startDestination = R.id.serviceDetailFragment
        }

        //5. SET GRAPH
        navController.graph = navGraph
    }
}
