/*
 * Static screen with a back button that closes it and a button that hands a fixed web address to
 * whichever app handles ACTION_VIEW for that link.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityPartnerBinding

class PartnerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPartnerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.inflate(
            this.layoutInflater, R.layout.activity_partner,
            null, false
        )
        this.setContentView(this.binding.root)
        binding.btnBack.setOnClickListener {
            this.finish()
        }
        // Starts a separate app to show the page, so this activity stays on the back stack.
        binding.btnSandoz.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sandoz.it/")))
        }
    }
}
