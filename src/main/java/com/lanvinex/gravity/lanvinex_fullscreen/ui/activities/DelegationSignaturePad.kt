/*
 * Lets the user draw a signature and returns it to the caller as a Base64-encoded PNG in the
 * signature result extra. The save button is enabled once the pad reports a signed stroke and
 * disabled again by the clear button. Saving while the pad is empty shows a toast instead of
 * finishing.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.github.gcacace.signaturepad.views.SignaturePad
import com.lanvinex.gravity.lanvinex_fullscreen.R
import java.io.ByteArrayOutputStream

class DelegationSignaturePad : AppCompatActivity() {

    /**
     * Kept as a field so the pad listener and the clear handler can toggle its enabled state.
     */
    private lateinit var btnSaveDelegation : ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delegation_signature_pad)

        btnSaveDelegation = findViewById(R.id.btn_save_delegation)
        val mSignaturePad = findViewById<SignaturePad>(R.id.signature_pad)

        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            super.onBackPressed()
        }
        findViewById<ImageView>(R.id.clear_signature).setOnClickListener {
            mSignaturePad.clear()
            btnSaveDelegation.isEnabled = false
        }

        mSignaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
            }
            override fun onSigned() {
                btnSaveDelegation.isEnabled = true
            }

            override fun onClear() {
            }
        })

        btnSaveDelegation.setOnClickListener {

            // The bitmap is fetched before the emptiness check, but only a non-empty pad is
            // encoded and returned.
            val signatureBitmap = mSignaturePad.getTransparentSignatureBitmap()

            if (!mSignaturePad.isEmpty) {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT then
                // inserts line breaks into the encoded text, so the caller gets a multi-line
                // string.
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val base64Signature: String = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)

                //Return the signature as a string
                val returnIntent = Intent()
                returnIntent.putExtra("signature", base64Signature)
                // The result code and extra are set before finish so the caller's result callback
                // receives the signature. Leaving through the back arrow instead returns without
                // this extra.
                setResult(RESULT_OK,returnIntent)
                finish()
            } else
                Toast.makeText(this, getString(R.string.enter_a_delegation), Toast.LENGTH_SHORT).show()
        }
    }
}
