/*
 * Runs the medicine screen: a two-tab pager whose page fragments hold the therapy list and the
 * cabinet list. Those lists are not in this fragment's binding; each callback finds them with
 * viewPager.findViewById and sets a new adapter. onResume waits for the pager's layout, then
 * requests both lists for a signed-in user, so the pages are filled on every return from the edit
 * screens. Cabinet items are split into valid and expired sections, each with a header and, when
 * empty, a placeholder row. Taps from both adapters come through onClick by type string, and every
 * change ends in a callback that requests the affected list again instead of editing it locally. A
 * guest gets a dialog that leads home or to sign-in.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductCabinet
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroupResult
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMedicineBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.CreateTherapyActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.EditMedicineFromCabinetActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.EditMedicineFromTherapyActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.ProductCabinetDetailActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CabinetAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.TherapyAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.medicine.MedicineFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.medicine.MedicineSecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Two pages: the therapies (page 0) and the medicine cabinet (page 1), split into valid and
 * expired medicines.
 */
class MedicineFragment : Fragment(), AdapterOnClickListener {

    private var mContext: Context? = null
    private lateinit var binding: FragmentMedicineBinding
    private var savedViewInstance: View? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var viewPager: ViewPager2
    /**
     * Kept so that "Therapy" taps can index the group by adapter position; it is replaced by each
     * therapy answer.
     */
    private var listTherapyGroup: List<TherapyGroup> = listOf()

    /**
     * Every callback here reaches mContext through ?.let, so an answer that arrives after onDetach
     * changes nothing.
     */
    private val callbackTherapies = object : Callback<List<TherapyGroup>> {
        override fun onFailure(call: Call<List<TherapyGroup>>, t: Throwable) {
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<List<TherapyGroup>>, response: Response<List<TherapyGroup>>) {
            if (response.isSuccessful) {
                // A null body is treated as no therapies.
                listTherapyGroup = response.body() ?: listOf()
                mContext?.let {
                    val adapter = TherapyAdapter(it, listTherapyGroup)
                    adapter.setOnClickListener(this@MedicineFragment)
                    // The list sits in the first page's layout
                    viewPager.findViewById<RecyclerView>(R.id.recycler_view_therapy)?.apply {
                        layoutManager = LinearLayoutManager(it)
                        this.adapter = adapter
                    }
                }
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }
    }

    private val callbackCabinet = object : Callback<ArrayList<ProductCabinet>> {
        override fun onFailure(call: Call<ArrayList<ProductCabinet>>, t: Throwable) {
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<ArrayList<ProductCabinet>>, response: Response<ArrayList<ProductCabinet>>) {
            if (response.isSuccessful) {
                // A medicine with no date, or expiring today or later, is valid
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN).format(Date())
                val (expired, valid) = (response.body() ?: arrayListOf()).partition {
                    // partition puts the items that match into its first list (expired) and all
                    // the others into its second (valid).
                    !it.expiringDate.isNullOrEmpty() && it.expiringDate.substring(0, 10) < today
                }
                // Header rows: idProduct -1 valid, -2 expired; -3 is the empty-section row
                val listProduct = ArrayList<ProductCabinet>()
                // The rows are: valid header, valid items or one placeholder, expired header,
                // expired items or one placeholder. With three valid and none expired the list has
                // six rows, and the headers carry counts of 3 and 0.
                listProduct.add(ProductCabinet(-1, -1, type = "HEADER", nProducts = valid.size))
                listProduct.addAll(valid.ifEmpty { listOf(ProductCabinet(-3, -3, type = "EMPTY")) })
                listProduct.add(ProductCabinet(-2, -2, type = "HEADER", nProducts = expired.size))
                listProduct.addAll(expired.ifEmpty { listOf(ProductCabinet(-3, -3, type = "EMPTY")) })
                mContext?.let {
                    val adapter = CabinetAdapter(it, listProduct)
                    adapter.setOnClickListener(this@MedicineFragment)
                    viewPager.findViewById<RecyclerView>(R.id.recycler_view_cabinet)?.apply {
                        layoutManager = LinearLayoutManager(it)
                        this.adapter = adapter
                    }
                }
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }
    }

    // After a change to a therapy group the therapies are read again
    private val callbackUpdateTherapyGroup = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // Rename, activation, deletion and creation replies all come here and lead to a
                // fresh therapy list.
                serviceRetriever.getTherapies(callbackTherapies)
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }
    }

    private val callbackDeleteMedicineFromCabinet = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // After a delete, the cabinet is requested and rebuilt in full, with its sections
                // and counts.
                serviceRetriever.getCabinet(callbackCabinet)
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }
    }

    // The new group gets its first medicine in CreateTherapyActivity
    private val callbackAddTherapyGroup = object : Callback<TherapyGroupResult> {
        override fun onFailure(call: Call<TherapyGroupResult>, t: Throwable) {
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<TherapyGroupResult>, response: Response<TherapyGroupResult>) {
            if (response.isSuccessful) {
                val intent = Intent(mContext!!, CreateTherapyActivity::class.java)
                // The id of the new group is passed on so the medicine added next belongs to it.
                intent.putExtra("idTherapyGroup", response.body()!!.idTherapyGroup)
                startActivity(intent)
            } else {
                // An error reply is shown as a toast with the parsed server message.
                Toast.makeText(mContext!!, serviceRetriever.parseError(response).message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens once; later calls return the kept root, and init still runs on each
        // onViewCreated.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medicine, container, false)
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

    // Also on return from the therapy and cabinet screens. The lists sit in the pages' layouts,
    // which are there once the pager is laid out.
    override fun onResume() {
        super.onResume()
        // doOnLayout runs at once if the pager is already laid out, or after its next layout
        // otherwise, so the page views exist when the callbacks search for them.
        viewPager.doOnLayout {
            if (Util.isLogged) {
                serviceRetriever.getTherapies(callbackTherapies)
                serviceRetriever.getCabinet(callbackCabinet)
            }
        }
    }

    private fun init() {
        serviceRetriever = RetrofitAPIClient(mContext!!)

        viewPager = binding.viewPagerMedicine
        // The pages are attached to this fragment's view lifecycle and child fragment manager.
        viewPager.adapter = ViewPagerAdapter(
            arrayListOf(MedicineFirstFragment(), MedicineSecondFragment()),
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        // Both pages stay attached, so both lists can be filled whichever page shows
        viewPager.offscreenPageLimit = 1

        // Tab 0 is titled therapies and tab 1 cabinet, the same order as the pages.
        TabLayoutMediator(binding.viewPagerTabMedicine, viewPager) { tab, position ->
            tab.text = mContext!!.getString(if (position == 0) R.string.therapies else R.string.cabinet)
        }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The one action button changes its label with the page, and the click handler
                // below checks currentItem to pick the action.
                binding.btnAddMedicine.text = mContext!!.getString(if (position == 0) R.string.create_therapy else R.string.add_medicine)
            }
        })

        binding.btnAddMedicine.setOnClickListener {
            if (viewPager.currentItem == 0) {
                // A new therapy starts with an empty name field.
                dialogTherapyName(getString(R.string.create_therapy), null) { name ->
                    serviceRetriever.addTherapyGroup(callbackAddTherapyGroup, TherapyGroup(therapyName = name))
                }
            } else {
                // Without idTherapyGroup the search leads to the cabinet
                startActivity(Intent(mContext!!, CreateTherapyActivity::class.java))
            }
        }

        // A guest still gets the pager and listeners, while onResume skips the requests; the
        // dialog leads home or to sign-in.
        if (!Util.isLogged) {
            AlertDialogUtility.customAlertDialogNotLogged(mContext!!)
                .setPositiveButton(R.string.remind_me_later) { _, _ ->
                    findNavController().navigate(MedicineFragmentDirections.actionMedicineFragmentToHomeFragment())
                }
                .setNegativeButton(R.string.sign_in) { _, _ ->
                    findNavController().navigate(MedicineFragmentDirections.actionMedicineFragmentToMainFragment())
                }.show()
        }
    }

    override fun onClick(view: View, position: Int, type: String?, isSelected: Boolean?, extra: Any?) {
        when (type) {
            "Switch" -> serviceRetriever.updateFlagTherapy(
                callbackUpdateTherapyGroup,
                TherapyGroup(idTherapyGroup = extra as Long, isActive = isSelected)
            )
            "Therapy" -> {
                val intent = Intent(mContext!!, EditMedicineFromTherapyActivity::class.java)
                // position indexes the list saved by the last therapy answer, and the group is
                // passed on as JSON.
                intent.putExtra("therapyGroup", Gson().toJson(listTherapyGroup[position]))
                startActivity(intent)
            }
            "OptionsTherapy" -> {
                // For the options menu, extra's text is the group's JSON, parsed to get its id and
                // name.
                val therapyGroup = Gson().fromJson(extra.toString(), TherapyGroup::class.java)
                popupMenu(view, {
                    AlertDialogUtility.customAlertDialog(mContext!!, getString(R.string.delete_therapy), getString(R.string.delete_the_therapy))
                        .setPositiveButton(R.string.yes) { _, _ ->
                            serviceRetriever.deleteTherapyGroup(callbackUpdateTherapyGroup, TherapyGroup(idTherapyGroup = therapyGroup.idTherapyGroup))
                        }
                        .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                        .show()
                }, {
                    dialogTherapyName(getString(R.string.rename_therapy), therapyGroup.therapyName) { name ->
                        serviceRetriever.updateTherapyGroup(
                            callbackUpdateTherapyGroup,
                            TherapyGroup(therapyName = name, idTherapyGroup = therapyGroup.idTherapyGroup)
                        )
                    }
                })
            }
            "OptionsCabinet" -> popupMenu(view, {
                AlertDialogUtility.customAlertDialog(mContext!!, getString(R.string.delete_medicine), getString(R.string.delete_the_medicine))
                    .setPositiveButton(R.string.yes) { _, _ ->
                        serviceRetriever.deleteMedicineFromCabinet(
                            callbackDeleteMedicineFromCabinet,
                            Gson().fromJson(extra.toString(), ProductCabinet::class.java)
                        )
                    }
                    .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                    .show()
            }, {
                val intent = Intent(mContext!!, EditMedicineFromCabinetActivity::class.java)
                // The edit and detail screens both receive the item as the same JSON text.
                intent.putExtra("productCabinet", extra.toString())
                startActivity(intent)
            })
            "MedicineCabinetDetails" -> {
                val intent = Intent(mContext!!, ProductCabinetDetailActivity::class.java)
                intent.putExtra("productCabinet", extra.toString())
                startActivity(intent)
            }
        }
    }

    /**
     * Shows the delete and modify menu at the tapped view, runs the matching action, and reports
     * every item tap as handled.
     */
    private fun popupMenu(view: View, onDelete: () -> Unit, onModify: () -> Unit) {
        val popup = PopupMenu(mContext!!, view)
        popup.menuInflater.inflate(R.menu.popup_menu_cabinet, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete -> onDelete()
                R.id.modify -> onModify()
            }
            true
        }
        popup.show()
    }

    /**
     * Asks for a therapy name in a dialog prefilled with name (empty when null); save passes the
     * text as typed, even if empty, and cancel sends nothing.
     */
    private fun dialogTherapyName(title: String, name: String?, onSave: (String) -> Unit) {
        val editText = EditText(mContext!!)
        editText.setText(name)
        editText.hint = getString(R.string.therapy_name)
        AlertDialogUtility.customAlertDialog(mContext!!, title, getString(R.string.give_the_therapy_a_name))
            .setView(editText)
            .setPositiveButton(R.string.save) { _, _ -> onSave(editText.text.toString()) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
