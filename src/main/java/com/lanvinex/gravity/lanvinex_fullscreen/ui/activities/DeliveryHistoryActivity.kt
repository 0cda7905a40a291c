package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment

import com.lanvinex.gravity.lanvinex_fullscreen.R

class DeliveryHistoryActivity : AppCompatActivity(){

    //Initializing Navigation Argument
    private var idOrderArg : NavArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_history)
        // 0 means no order id was passed.
        val idOrder = intent.getLongExtra("idOrder",0)
        // With an order id, the graph opens straight on the details fragment with that id as the
        // argument default; otherwise the graph's own start destination is used.
        if(idOrder != 0L){
            //Pass the order id on to the delivery details fragment
            idOrderArg = NavArgument.Builder().setDefaultValue(idOrder).build()
        }
        //I create a host Navigation
        val navHostFragment : NavHostFragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_delivery_history) as NavHostFragment?
        //I initialize navigation inflater
        val inflater = navHostFragment!!.navController.navInflater
        //Initializing Navigation Graph
        val graph = inflater.inflate(R.navigation.navigation_delivery_history)
        //Setting the arguments
        if(idOrderArg != null){
            graph.addArgument("idOrder",idOrderArg!!)
            graph.setStartDestination(R.id.detailsDeliveryHistoryFragment)
        }
        //Setting the graph in the navigation host fragment
        navHostFragment.navController.graph = graph
    }
}
