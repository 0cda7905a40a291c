/*
 * Opens the therapy navigation graph at one of two screens, chosen from intent extras. Each
 * present extra becomes a NavArgument default, and these are attached to the freshly inflated
 * graph before it is installed, so the start fragment reads them as its arguments. A product plus
 * a nonzero group id starts at scheduling; otherwise the graph starts at therapy detail with the
 * therapyGroup string.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.lanvinex.gravity.lanvinex_fullscreen.R

class EditMedicineFromTherapyActivity : AppCompatActivity() {

    private var productTherapyArg: NavArgument? = null
    private var idTherapyGroupArg: NavArgument? = null
    private var therapyGroupArg: NavArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_medicie_from_therapy)
        val productTherapy = intent.getStringExtra("productTherapy")
        // A missing extra reads as 0, so 0 is treated as no group id and leaves idTherapyGroupArg
        // null.
        val idTherapyGroup = intent.getLongExtra("idTherapyGroup", 0)
        val therapyGroup = intent.getStringExtra("therapyGroup")
        productTherapy?.let {
            productTherapyArg = NavArgument.Builder().setDefaultValue(it).build()
        }

        if (idTherapyGroup != 0.toLong()) {
            idTherapyGroupArg = NavArgument.Builder().setDefaultValue(idTherapyGroup).build()
        }
        therapyGroup?.let {
            therapyGroupArg = NavArgument.Builder().setDefaultValue(therapyGroup).build()
        }

        var navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_create_therapy) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        var graph = navInflater.inflate(R.navigation.navigation_therapy)
        // Both values are needed for the scheduling route; for example, a product with
        // idTherapyGroup 0 takes the detail branch.
        if (productTherapyArg != null && idTherapyGroupArg!=null) {
            graph.addArgument("productTherapy", productTherapyArg!!)
            graph.addArgument("idTherapyGroup", idTherapyGroupArg!!)
            graph.startDestination = R.id.scheduleTherapyFragment
        } else {
            graph.addArgument("therapyGroup", therapyGroupArg!!)
            graph.startDestination = R.id.therapyDetailFragment
        }
        navHostFragment.navController.graph = graph
    }
}
