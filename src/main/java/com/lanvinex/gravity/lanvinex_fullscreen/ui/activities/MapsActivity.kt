/*
 * Opens the maps navigation graph, passing a favorite address and a pharmacy id from the intent
 * when present. Each usable extra becomes a NavArgument default added to the inflated graph before
 * the graph is installed, so the start fragment can read it.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.lanvinex.gravity.lanvinex_fullscreen.R

class MapsActivity : AppCompatActivity() {

    private var favoriteUserAddressArg: NavArgument? = null
    private var idPharmacyArg: NavArgument? = null
    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        val favoriteUserAddress = intent.getStringExtra("favoriteUserAddress")
        // A missing extra reads as 0, so only a nonzero id creates idPharmacyArg.
        val idPharmacy = intent.getLongExtra("idPharmacy", 0)
        // Empty strings are skipped the same way as null.
        if (!favoriteUserAddress.isNullOrEmpty()) {
            favoriteUserAddressArg = NavArgument.Builder().setDefaultValue(favoriteUserAddress).build()
        }
        if (idPharmacy != 0.toLong()) {
            idPharmacyArg = NavArgument.Builder().setDefaultValue(idPharmacy).build()
        }
        var navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_maps) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        var graph = navInflater.inflate(R.navigation.navigation_maps)
        favoriteUserAddressArg?.let {
            graph.addArgument("favoriteUserAddress", it)
            
        }
        idPharmacyArg?.let {
            graph.addArgument("idPharmacy", it)
        }
        navHostFragment.navController.graph = graph
    }

   



}
