/*
 * Shows one service's pharmacies as a list and, on a tap, opens the service detail screen with the
 * tapped pharmacy first. The service arrives as Gson JSON under the "serviceJSON" argument. init
 * parses it once the view exists, fills the title and binds an inline adapter over its pharmacy
 * list. The view is inflated only once and kept in savedViewInstance, so a later onCreateView on
 * the same instance returns the same root and binding, and onViewCreated then runs init on it
 * again. mContext is set between onAttach and onDetach and is used as the layout manager's
 * context.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentChoosePharmacyServiceBinding

class ChoosePharmacyServiceFragment : Fragment() {
    private var mContext: Context? = null
    private lateinit var binding: FragmentChoosePharmacyServiceBinding
    private var savedViewInstance: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and assigns binding; later calls return the kept root, so
        // binding keeps pointing at the view that is actually shown.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_pharmacy_service, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private fun init() {
        // requireArguments throws when the fragment was opened without arguments.
        val service = Gson().fromJson(requireArguments().getString("serviceJSON"), Services::class.java)
        // The !! throws when the parsed service has no pharmacy list; an empty list gives an empty
        // screen instead.
        val pharmacies = service.servicesPharmacyInfo!!

        binding.tvNameChoosePharmacyService.text = service.serviceName
        // Back closes the whole activity rather than popping the navigation stack.
        binding.btnBack.setOnClickListener { activity?.finish() }

        binding.recyclerViewChoosePharmacyService.layoutManager = LinearLayoutManager(mContext)
        // The rows use the platform's two-line list item, so the holder keeps no view references
        // and each bind looks up text1 and text2 again.
        binding.recyclerViewChoosePharmacyService.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pharmacies.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val info = pharmacies[position]
                holder.itemView.findViewById<TextView>(android.R.id.text1).text = info.pharmacyName
                // A null isFree counts as not free; otherwise the discounted price wins when set,
                // e.g. price 10 and discountedPrice 8 format the price string with 8.
                holder.itemView.findViewById<TextView>(android.R.id.text2).text = "${info.pharmacyAddress} - ${
                    if (info.isFree == true) getString(R.string.free) else getString(R.string.price, info.discountedPrice ?: info.price)
                }"
                // Tapping B in [A, B, C] sends [B, A, C]: the minus drops only the first element
                // equal to info, so the others keep their order.
                holder.itemView.setOnClickListener {
                    // ServiceDetailsFragment reads the first entry, so the chosen pharmacy goes first.
                    val chosen = service.copy(servicesPharmacyInfo = listOf(info) + (pharmacies - info))
                    // The reordered copy is re-serialised under the same "serviceJSON" key that
                    // this fragment reads.
                    findNavController().navigate(
                        R.id.action_choosePharmacyServiceFragment_to_serviceDetailFragment,
                        bundleOf("serviceJSON" to Gson().toJson(chosen))
                    )
                }
            }
        }
    }
}
