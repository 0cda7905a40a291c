/*
 * Opens the therapy navigation graph straight at the add-medicine-to-cabinet screen and hands it
 * the "productCabinet" string extra as a graph argument. The argument and start destination are
 * set on the inflated graph before it is assigned to the host's controller.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment

import com.lanvinex.gravity.lanvinex_fullscreen.R

class EditMedicineFromCabinetActivity : AppCompatActivity() {

    private lateinit var productCabinetArg : NavArgument

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_medicine_from_cabinet)
        val productCabinet = intent.getStringExtra("productCabinet")
        // The extra becomes the argument's default value and is null when the caller omits it.
        productCabinetArg = NavArgument.Builder().setDefaultValue(productCabinet).build()
        //I create a host Navigation
        val navHostFragment : NavHostFragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_create_therapy) as NavHostFragment?
        //I initialize navigation inflater
        val inflater = navHostFragment!!.navController.navInflater
        //Initializing Navigation Graph
        val graph = inflater.inflate(R.navigation.navigation_therapy)
        graph.addArgument("productCabinet", productCabinetArg)
        // Overrides the graph's declared start destination.
        graph.setStartDestination(R.id.addMedicineToCabinetFragment)
        //Setting the graph in the navigation host fragment
        navHostFragment.navController.graph = graph
    }
}
