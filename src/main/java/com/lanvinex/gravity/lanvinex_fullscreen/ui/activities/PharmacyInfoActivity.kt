/*
 * Shows one pharmacy's details, fetched by id, and wires buttons that act on them. onCreate sets
 * the layout, shows a loading dialog and requests the pharmacy whose id arrived in the
 * "idPharmacy" extra. The callback writes the name, phone, address, email and working hours into
 * their views. Only then does it attach the map, dial and email buttons, so those buttons do
 * nothing until a body arrives. The dialog is dismissed on success, error and failure alike.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacy
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PharmacyInfoActivity: AppCompatActivity() {
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var alertDialogLoading: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_pharmacy_info)
        this.findViewById<ImageView>(R.id.btn_pharmacy_info_close).setOnClickListener {
            this.finish()
        }
        this.serviceRetriever = RetrofitAPIClient(this)
        this.alertDialogLoading =
            AlertDialogUtility.alertDialogLoading(this)
        this.alertDialogLoading.show()
        // A missing extra makes getLongExtra return 0, and 0 is what gets requested.
        this.serviceRetriever.getPharmacy(callbackPharmacy, intent.getLongExtra("idPharmacy", 0))
    }

    /**
     * Set when the activity is constructed, so it already exists when onCreate passes it to
     * getPharmacy.
     */
    private var callbackPharmacy: Callback<Pharmacy> =
        object : Callback<Pharmacy> {
            override fun onResponse(
                call: Call<Pharmacy>,
                response: Response<Pharmacy>
            ) {
                if (response.isSuccessful) {
                    // With a null body, the views keep their layout defaults and the buttons stay
                    // unwired, but the dialog is still dismissed.
                    if (response.body() != null) {
                        findViewById<TextView>(R.id.tv_pharmacy_info_name).text =
                            response.body()!!.name
                        // The phone number is formatted into the phone_ string resource and the
                        // result is parsed as HTML, so markup in the resource renders as styled
                        // text.
                        findViewById<TextView>(R.id.tv_pharmacy_info_phone).text =
                            HtmlCompat.fromHtml(
                                getString(R.string.phone_, response.body()!!.phone),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        findViewById<TextView>(R.id.tv_pharmacy_info_address).text =
                            response.body()!!.address
                        findViewById<TextView>(R.id.tv_pharmacy_info_mail).text =
                            HtmlCompat.fromHtml(
                                getString(R.string.email_address_, response.body()!!.email),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        // Entries past index 6 are dropped. For example, [e0, e1, …, e6] is shown
                        // as e1…e6 followed by e0, one per line; a shorter list shows what it has.
                        if(!response.body()?.workingHoursList.isNullOrEmpty()) {
                            // Entries 1..6 first, then the first entry moved to the end
                            var workingHours = response.body()
                                ?.workingHoursList?.drop(1)?.take(6)?.toMutableList()

                            // A single-entry list [e0] gives an empty list after drop(1), then
                            // gains e0, so only e0 is shown. A null first entry is not appended.
                            if(response.body()?.workingHoursList?.first() != null && workingHours != null) {
                                workingHours.add(
                                    response.body()!!.workingHoursList!!.first()
                                )
                            }
                            // Joined with newlines, so the TextView shows one entry per line.
                            findViewById<TextView>(R.id.tv_pharmacy_info_hours).text =
                                workingHours?.joinToString("\n")
                        } else {
                            // A null or empty list shows the placeholder string instead.
                            findViewById<TextView>(R.id.tv_pharmacy_info_hours).text =
                                getString(R.string.empty_working_hours)
                        }

                        findViewById<ImageView>(R.id.btn_pharmacy_info_reach).setOnClickListener {
                            // The coordinates are 0,0 and the raw address is the query, so the
                            // maps app searches by the address text.
                            val gmmIntentUri =
                                Uri.parse("geo:0,0?q=" + response.body()!!.address)
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            // Limits the intent to the Google Maps app package, so no app chooser
                            // appears.
                            mapIntent.setPackage("com.google.android.apps.maps")
                            startActivity(mapIntent)
                        }
                        findViewById<ImageView>(R.id.btn_pharmacy_info_call).setOnClickListener {
                            // A null phone is passed on as an empty string.
                            callPhone(response.body()?.phone.let { it ?: "" })
                        }
                        findViewById<ImageView>(R.id.btn_pharmacy_info_send_email).setOnClickListener {
                            // ACTION_SENDTO with a mailto URI matches only email apps, and the
                            // chooser asks the user to pick one each time.
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse("mailto:" + response.body()?.email)
                            startActivity(
                                Intent.createChooser(
                                    intent,
                                    getString(R.string.send_email)
                                )
                            )
                        }
                    }
                } else {
                    // An unsuccessful response is only logged, so all views keep their defaults.
                    Log.d("TAGERR", serviceRetriever.parseError(response).message)
                }
                alertDialogLoading.dismiss()
            }

            override fun onFailure(
                call: Call<Pharmacy>,
                t: Throwable
            ) {
                alertDialogLoading.dismiss()
                // Only a connectivity failure shows a message; other failures are silent.
                if (t is NoConnectivityException) {
                    Util(this@PharmacyInfoActivity).toastNoInternet.show()
                }
            }
        }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself,
     * so no call permission is needed.
     */
    private fun callPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel: $phone")
        startActivity(intent)
    }
}
