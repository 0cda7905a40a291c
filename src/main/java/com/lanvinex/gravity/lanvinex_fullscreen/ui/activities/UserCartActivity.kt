package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvinex.gravity.lanvinex_fullscreen.R

/**
 * Hosts the cart, prescription and checkout screens (navigation_usercart); callers start it for
 * Util.USERCART_REQUEST_CODE.
 */
class UserCartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_cart)
    }
}
