/*
 * Shows the cashback credit, its progress toward a limit, a consent switch and the transaction
 * history, and creates or redeems cashback codes. Each server call goes through serviceRetriever
 * with one of the callback objects below, which write into binding and credit or report errors
 * through showError and onFailure. The client is built in onCreate from the context stored by
 * onAttach. A created code is passed on by navigation, and a redeemed code triggers a fresh load
 * of the summary.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Cashback
import com.lanvinex.gravity.lanvinex_fullscreen.data.CashbackCode
import com.lanvinex.gravity.lanvinex_fullscreen.data.FlagCashback
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCashbackBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CashbackAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CashbackFragment : Fragment() {

    private lateinit var binding: FragmentCashbackBinding
    /**
     * Kept across view destruction so that onCreateView hands back the same inflated tree, and
     * binding with it, when the fragment is shown again.
     */
    private var savedViewInstance: View? = null
    /**
     * Non-null only between onAttach and onDetach; callbacks check it before touching resources,
     * since a reply can arrive after detach.
     */
    private var mContext: Context? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * The last credit read from the server. It stays 0.0 until the first successful load, so code
     * generation is refused until then.
     */
    private var credit = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceRetriever = RetrofitAPIClient(mContext!!)
        // The code of an opened link is redeemed once, not again on returning from a generated code.
        val redeemCode = arguments?.getString("redeemCode")
        if (!redeemCode.isNullOrEmpty()) {
            serviceRetriever.redeemCashbackCode(callbackRedeemCashbackCode, CashbackCode(redeemCode))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_cashback, container, false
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
        // Runs on every onViewCreated, so returning to this fragment reloads the summary and
        // registers the listeners again.
        serviceRetriever.getCashback(callbackCashback, 1, 20)

        binding.btnBack.setOnClickListener {
            activity?.finish()
        }

        binding.switchCashbackConsent.setOnClickListener {
            serviceRetriever.flagCashback(callbackFlagCashback, FlagCashback(binding.switchCashbackConsent.isChecked))
        }

        binding.btnGenerateCashbackCode.setOnClickListener {
            if (credit > 0.0) {
                // Accepts a comma as the decimal separator, so "12,5" becomes 12.5. Empty or
                // non-numeric text becomes 0.0 and is still sent, since the only local check is
                // credit > 0.
                val amount = binding.etCashbackAmount.text.toString().replace(",", ".").toDoubleOrNull() ?: 0.0
                serviceRetriever.createCashbackCode(callbackCreateCashbackCode, amount)
            } else {
                showToast(mContext!!.getString(R.string.you_dont_have_enough_credit))
            }
        }
    }

    private fun showToast(text: String) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show()
    }

    private fun onFailure(t: Throwable) {
        // Only a NoConnectivityException is reported; other failures end silently.
        if (t is NoConnectivityException && mContext != null) {
            Util(mContext!!).toastNoInternet.show()
        }
    }

    private fun showError(response: Response<*>) {
        if (mContext != null) showToast(serviceRetriever.parseError(response).message)
    }

    private val callbackCashback = object : Callback<Cashback> {
        override fun onFailure(call: Call<Cashback>, t: Throwable) = onFailure(t)

        override fun onResponse(call: Call<Cashback>, response: Response<Cashback>) {
            val cashback = response.body()
            if (response.isSuccessful && cashback != null && mContext != null) {
                credit = cashback.credit
                // For the bar below, credit 15 with limit 60 gives 25, and credit 80 gives 133,
                // clamped to 100. A zero limit gives 100 for positive credit, as infinity converts
                // to Int.MAX_VALUE, and 0 for zero credit, as NaN converts to 0.
                binding.tvCashbackCredit.text = mContext!!.getString(R.string.price, cashback.credit)
                // The bar is full once the credit reaches the limit that turns it into a coupon.
                binding.progressBarCashback.progress = (cashback.credit * 100 / cashback.creditLimit).toInt().coerceIn(0, 100)
                // Setting isChecked from code fires no click listener, so loading does not send
                // flagCashback; a null consent shows as unchecked.
                binding.switchCashbackConsent.isChecked = cashback.consent == true
                binding.recyclerViewCashback.layoutManager = LinearLayoutManager(mContext)
                binding.recyclerViewCashback.adapter = CashbackAdapter(mContext!!, cashback.transactionHistories ?: listOf())
            } else if (!response.isSuccessful) {
                showError(response)
            }
        }
    }

    private val callbackFlagCashback = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) = onFailure(t)

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            // The switch keeps its new position whatever the reply; an error only produces a
            // toast.
            if (!response.isSuccessful) showError(response)
        }
    }

    private val callbackCreateCashbackCode = object : Callback<CashbackCode> {
        override fun onFailure(call: Call<CashbackCode>, t: Throwable) = onFailure(t)

        override fun onResponse(call: Call<CashbackCode>, response: Response<CashbackCode>) {
            if (response.isSuccessful && response.body() != null) {
                // The new code travels to the next screen under the "code" argument key.
                findNavController().navigate(R.id.action_cashbackFragment_to_generatedCashback, bundleOf("code" to response.body()!!.code))
            } else {
                showError(response)
            }
        }
    }

    private val callbackRedeemCashbackCode = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) = onFailure(t)

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                if (mContext != null) showToast(mContext!!.getString(R.string.cashback_code_redeemed))
                // Reloads the summary so that the redeemed amount shows in the credit, the bar and
                // the history.
                serviceRetriever.getCashback(callbackCashback, 1, 20)
            } else {
                showError(response)
            }
        }
    }
}
