/*
 * Displays a cashback code taken from the "code" argument and lets the user copy it to the
 * clipboard or share it as text through a chooser. The root view is inflated once and reused
 * through savedViewInstance, and mContext is available between onAttach and onDetach. All
 * listeners are set in init, which runs from onViewCreated, so the binding exists before they are
 * wired.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentGeneratedCashbackBinding

class GeneratedCashbackFragment : Fragment() {

    companion object {
        /**
         * Request code passed with the chooser intent to startActivityForResult.
         */
        private const val REQUEST_ID = 765
    }

    private lateinit var binding: FragmentGeneratedCashbackBinding
    private var savedViewInstance: View? = null
    private var mContext: Context? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only once, and later calls return the kept root.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_generated_cashback, container, false
            )
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private fun init() {
        // Read once. The same value is displayed, copied and appended to the shared text.
        val code = requireArguments().getString("code")


        binding.btnBack.setOnClickListener {
            // When there is no back stack entry to pop, the hosting activity is closed instead.
            if (findNavController().popBackStack().not()) {
                activity?.finish()
            }
        }
        binding.codeGenerated.text = code

        // Copies the code as plain text, using the copied-code string as the clip label, then
        // confirms with a short toast.
        binding.btnCopy.setOnClickListener {
            (mContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    getString(R.string.copied_code), code
                )
            )
            Toast.makeText(
                mContext!!, mContext!!.getString(R.string.copied_code), Toast.LENGTH_SHORT
            ).show()
        }

        // Builds a plain-text send intent whose text is the share message followed by a link
        // carrying the code as its "code" query parameter. It is then wrapped in a chooser titled
        // with the share-via string.
        binding.btnSend.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"

            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                getText(R.string.share_cashback_message).toString() + " https://www.shop.example/code-cashback"  + "?code=" + code
            )
            sharingIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivityForResult(
                Intent.createChooser(
                    sharingIntent, mContext!!.getString(R.string.share_via)
                ), REQUEST_ID
            )
        }
    }

}
