/*
 * Hosts the product search navigation graph and picks its first screen from the intent extras. A
 * non-zero "idProduct" starts at product details, with the id and three flags attached as
 * graph-level argument defaults. A missing or zero id starts at the search screen with no
 * arguments added. The flags also stay in fields: isWishlist picks the back-press animation, and a
 * RESULT_OK for the cart request code closes the activity.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class SearchProductActivity: AppCompatActivity()  {

    private var isWishlist: Boolean = false
    private var isUsercart: Boolean = false
    private var isCheckoutProductSuggestion: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_product)

        //1. GET INTENT FROM PREVIOUS ACTIVITY
        val idProduct = intent.getLongExtra("idProduct", 0L)
        isWishlist =  intent.getBooleanExtra("isWishlist", false)
        isUsercart = intent.getBooleanExtra("isUsercart", false)
        // The extra key is "isProductCheckoutSuggestion", not the field's name, and the graph
        // argument below reuses that same key.
        isCheckoutProductSuggestion = intent.getBooleanExtra("isProductCheckoutSuggestion", false)

        //2. CREATE NAV CONTROLLER
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_search_product) as NavHostFragment)
                .navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.navigation_search_product)

        //3. PREPARE FRAGMENT ARGUMENTs
        if(idProduct != 0L)
        {
            // The graph is assigned without a separate arguments bundle, so these defaults are how
            // the values reach productDetailsFragment. For example, a call from
            // ProductCabinetDetailActivity with id 42 yields idProduct 42, isWishlist false,
            // isUsercart false and isProductCheckoutSuggestion false.
            navGraph.addArgument(
                "idProduct",
                NavArgument.Builder().setDefaultValue(idProduct).build())
            navGraph.addArgument(
                "isWishlist",
                NavArgument.Builder().setDefaultValue(isWishlist).build())
            navGraph.addArgument(
                "isUsercart",
                NavArgument.Builder().setDefaultValue(isUsercart).build())
            navGraph.addArgument(
                "isProductCheckoutSuggestion",
                NavArgument.Builder().setDefaultValue(isCheckoutProductSuggestion).build())
            // The start destination has to be chosen before the graph is assigned to navController
            // at the end of onCreate.
            navGraph.startDestination = R.id.productDetailsFragment
        }
        else
        {
            navGraph.startDestination = R.id.searchProductFragment
        }

        //4. SET GRAPH
        navController.graph = navGraph
    }

    /**
     * super runs first so the activity is already finishing when overridePendingTransition picks
     * its exit animation: non-wishlist screens slide out downward, and wishlist screens use the
     * default navigation animations.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(!isWishlist)
             overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
        else
             overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The cart's request code with RESULT_OK closes this activity too; any other result is
        // ignored.
        if(requestCode == Util.USERCART_REQUEST_CODE && resultCode == Activity.RESULT_OK) finish()
    }
}
