/*
 * Displays the activity_open_pharmacies layout as its content view and does nothing else in
 * onCreate beyond the super call.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvinex.gravity.lanvinex_fullscreen.R

class OpenPharmaciesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_pharmacies)
    }
}
