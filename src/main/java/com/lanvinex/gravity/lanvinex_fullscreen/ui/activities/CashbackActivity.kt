/*
 * Hosts the cashback navigation graph and copies the optional code and redeemCode intent extras
 * into graph default arguments. A non-empty code also moves the start to the generated-cashback
 * screen. A redeemCode on its own is only passed along, and the graph keeps its default start.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.lanvinex.gravity.lanvinex_fullscreen.R

class CashbackActivity: AppCompatActivity(){

    private lateinit var codeArg : NavArgument
    private lateinit var redeemCodeArg : NavArgument

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cashback)

        val code = intent.getStringExtra("code")
        if (!code.isNullOrEmpty())
            codeArg = NavArgument.Builder()
                .setDefaultValue(code)
                .build()
        val redeemCode = intent.getStringExtra("redeemCode")
        if (!redeemCode.isNullOrEmpty())
            redeemCodeArg = NavArgument.Builder()
                .setDefaultValue(redeemCode)
                .build()

        val navHostInitializer = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_cashback) as NavHostFragment
        val inflater = navHostInitializer.navController.navInflater
        val panNavGraph = inflater.inflate(R.navigation.navigation_cashback)

        // Each lateinit argument is set only when its extra is non-null and non-empty, so
        // isInitialized tells whether that extra was supplied.
        if(::codeArg.isInitialized){
            panNavGraph.addArgument("code", codeArg)
            panNavGraph.setStartDestination(R.id.generatedCashbackFragment)
        }
        if(::redeemCodeArg.isInitialized){
            panNavGraph.addArgument("redeemCode", redeemCodeArg)
        }

        // The graph is assigned only after both arguments and the start destination are applied,
        // because the assignment opens the start destination.
        navHostInitializer.navController.graph = panNavGraph
    }
}
