/*
 * Builds the app's standard dialogs from a Context. customAlertDialogNoAddress and
 * customAlertDialogError show their dialog themselves; alertDialogLoading and
 * customAlertDialogLeaflet return a configured Dialog the caller must show and dismiss; the
 * remaining helpers return an AlertDialog.Builder that the caller finishes with buttons and then
 * shows.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.lanvinex.gravity.lanvinex_fullscreen.R

class AlertDialogUtility {
    companion object {

        /**
         * A loader with no title bar and a fully transparent window background (alpha 00), so only
         * the layout is visible; it cannot be cancelled by back or an outside touch, so the caller
         * must dismiss it.
         */
        fun alertDialogLoading(context: Context): Dialog {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.loader)
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.parseColor("#00FFFFFF"))
            )
            dialog.setCancelable(false)

            return dialog
        }

        fun customAlertDialog(
            context: Context,
            title: String,
            message: String,
        ): AlertDialog.Builder {
            // The builder uses the AlertDialogCustom_2 style and has no buttons; the caller adds
            // them before showing.
            val builder =  AlertDialog.Builder(context,R.style.AlertDialogCustom_2)

            builder
                .setTitle(title)
                .setMessage(message)


            return builder
        }


        fun customAlertDialogNoAddress(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.attention))
                .setMessage(context.getString(R.string.to_continue_enter_an_address)) // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(context.getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    })
                .show()
        }

        /**
         * With setCancelable(false) and no button set here, a dialog built from this closes only
         * through a button or code the caller adds.
         */
        fun customAlertDialogNoAddressBack(context: Context): AlertDialog.Builder {
            val builder = AlertDialog.Builder(context)
            builder
                .setCancelable(false)
                .setTitle(context.getString(R.string.attention))
                .setMessage(
                    context.getString(R.string.to_continue_enter_an_address)
                )

            return builder
        }

        fun customAlertDialogLeaflet(
            context: Context,
            title: String,
            message: String
        ): Dialog {

            // The close icon dismisses the dialog, and since it is cancelable, back or an outside
            // touch also closes it.
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_leaflet)
            dialog.findViewById<TextView>(R.id.title_dialog_leaflet).text = title
            dialog.findViewById<TextView>(R.id.message_dialog_leaflet).text = message
            dialog.findViewById<ImageView>(R.id.btn_close_dialog_leaflet).setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCancelable(true)

            return dialog
        }

        fun customAlertDialogError(
            activity: Activity? = null,
            fragmentActivity: FragmentActivity? = null,
            context: Context,
            message: String,
            container: ViewGroup
        ) {

            // Opens at once with an OK button that dismisses it; the caller gets nothing back to
            // control it.
            val dialog = Dialog(
                context
            )

            val  lp =  WindowManager.LayoutParams()

            // Copying the current window attributes first means only width and height differ when
            // lp is applied.
            lp.copyFrom(dialog.window?.attributes);

            val metrics = DisplayMetrics()


            // From API 30 the metrics come from context.display; below that they come from
            // whichever activity was passed, and with neither they remain zero, giving a width of
            // 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display?.getRealMetrics(metrics)
            } else {
                if (activity != null) {
                    activity.windowManager?.defaultDisplay?.getMetrics(metrics)
                }else if (fragmentActivity != null){
                    fragmentActivity.windowManager?.defaultDisplay?.getMetrics(metrics)

                }
            }

            // Width is 85 percent of the screen, for example 1080 px wide gives (1080 *
            // 0.85).toInt() = 918 px.
            lp.width = (metrics.widthPixels*0.85).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.setContentView(R.layout.dialog_error);
            val btnDialogOk = dialog.findViewById<TextView>(R.id.btn_ok_error)
            val tvMessage = dialog.findViewById<TextView>(R.id.tv_text_1)


            tvMessage.text = message
            btnDialogOk.setOnClickListener {
                dialog.dismiss();
            }
            dialog.show();
            // The size and transparent background are applied after show(), on the window of the
            // dialog now being displayed.
            dialog.window!!.attributes = lp
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }

        /**
         * Not cancelable and without buttons, so the caller must add the button that closes it.
         */
        fun customAlertDialogNotLogged(context: Context): AlertDialog.Builder {

            return AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.to_continue_please_register))
                .setMessage(context.getString(R.string.register_to_access_the_content))
                .setCancelable(false)

        }
    }




}
