/*
 * Shows the second categories tab as an expandable list built from the categories_2 raw resource,
 * and opens the product list when a subcategory is tapped. The category maps come from the shared
 * Util.ExpandableListData object, which is loaded again just before they are read. The root view
 * is inflated once and reused, so each onViewCreated attaches a new adapter and new listeners to
 * it. All groups start collapsed.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCategorySecondBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CategoriesExpandableListAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class CategorySecondFragment : Fragment() {

    /**
     * Set on the first onCreateView and returned on later calls, so the layout is inflated only
     * once per fragment instance.
     */
    private var savedViewInstance: View? = null
    private var mContext: Context? = null

    private lateinit var binding: FragmentCategorySecondBinding

    private var expandableListView: ExpandableListView? = null
    private var adapter: ExpandableListAdapter? = null
    private var titleList: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the categories_2 resource into the shared Util.ExpandableListData. The other tabs
        // load theirs into the same object, so initExpandableListViewCategory loads it again before
        // reading the maps.
        Util.ExpandableListData.init(requireActivity().application, R.raw.categories_2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(savedViewInstance == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_second, container, false)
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
        // Released in onDetach; the adapter is built from it with !!, so the list is set up only
        // while attached.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        this.mContext = null
    }

    private fun init(){
        // Bound to the same view every time, because binding is assigned only when the view is
        // first inflated.
        expandableListView = binding.expandableListViewCategory2

        if (expandableListView != null) {
            initExpandableListViewCategory()
        }
    }

    private fun initExpandableListViewCategory() {

        Util.ExpandableListData.init(requireActivity().application, R.raw.categories_2)
        val categories = Util.ExpandableListData.categories
        val subcategories = Util.ExpandableListData.subcategories

        // The adapter and the child click listener both index this copy of categories.keys, so
        // group positions match the map's iteration order.
        titleList = ArrayList(categories.keys)

        adapter = CategoriesExpandableListAdapter(mContext!!, titleList as ArrayList<String>, categories)
        expandableListView!!.setAdapter(adapter)

        expandableListView!!.setOnChildClickListener(ExpandableListView.OnChildClickListener { expandableListView, view, groupPosition, childPosition, l ->
            val category = categories[(titleList as ArrayList<String>)[groupPosition]]
            val name = category!![childPosition]
            // A subcategory name that is not a key in subcategories leaves id null in the bundle.
            val id = subcategories[name]

            val navArguments: Bundle = bundleOf(
                "idCategory" to id,
                "categoryName" to name,
                "type" to "CATEGORY",
                "isWishlist" to false
            )

            findNavController().navigate(R.id.action_searchProduct_to_productsList, navArguments)

            // Returning false reports the click as not handled by this listener.
            return@OnChildClickListener false
        })
    }

}
