/*
 * Hosts the therapy navigation graph, always starting at the add-medicine screen and passing the
 * group id from the intent as the idTherapyGroup argument.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.lanvinex.gravity.lanvinex_fullscreen.R

class CreateTherapyActivity : AppCompatActivity() {

    private lateinit var idTherapyGroupArg : NavArgument

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_therapy)

        // A missing extra yields 0, and the argument is added either way. Destinations therefore
        // see 0, not an absent argument, when no group id was sent.
        val idTherapyGroup = intent.getLongExtra("idTherapyGroup", 0)
        idTherapyGroupArg = NavArgument.Builder().setDefaultValue(idTherapyGroup).build()

        val navHostInitializer = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_create_therapy) as NavHostFragment
        val inflater = navHostInitializer.navController.navInflater
        val panNavGraph = inflater.inflate(R.navigation.navigation_therapy)
        panNavGraph.addArgument("idTherapyGroup", idTherapyGroupArg)
        panNavGraph.setStartDestination(R.id.addMedicineToTherapyFragment)
        navHostInitializer.navController.graph = panNavGraph
    }
}
