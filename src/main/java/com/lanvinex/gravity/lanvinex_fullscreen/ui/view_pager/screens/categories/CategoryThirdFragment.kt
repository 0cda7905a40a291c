/*
 * Shows the third categories tab as an expandable list built from the categories_3 raw resource
 * and sends taps to the product list screen. Category maps come from the shared
 * Util.ExpandableListData object, which is loaded again before reading. Taps reach the product
 * list by two paths: a subcategory tap passes its looked-up id, and a tap on a group with no
 * subcategories passes a fixed id with the group title. The root view is inflated once and reused,
 * so each onViewCreated attaches a new adapter and new listeners. The adapter is built with the
 * context kept from onAttach.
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
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCategoryThirdBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CategoriesExpandableListAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class CategoryThirdFragment : Fragment() {

    /**
     * Cached root view; while it is non-null, onCreateView returns it without inflating again.
     */
    private var savedViewInstance: View? = null
    private var mContext: Context? = null

    private lateinit var binding: FragmentCategoryThirdBinding

    private var expandableListView: ExpandableListView? = null
    private var adapter: ExpandableListAdapter? = null
    /**
     * Typed as ArrayList here, so the group click listener can index it directly with titleList!!.
     */
    private var titleList: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the categories_3 resource into the shared Util.ExpandableListData. The other tabs
        // load theirs into the same object, so initExpandableListViewCategory loads it again before
        // reading the maps.
        Util.ExpandableListData.init(requireActivity().application, R.raw.categories_3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(savedViewInstance == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_third, container, false)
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
        // Reset to null in onDetach; the adapter is built from it with !!, so setup must run while
        // attached.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        this.mContext = null
    }

    private fun init(){
        expandableListView = binding.expandableListViewCategory3

        if (expandableListView != null) {
            initExpandableListViewCategory()
        }
    }

    private fun initExpandableListViewCategory() {

        Util.ExpandableListData.init(requireActivity().application, R.raw.categories_3)
        val categories = Util.ExpandableListData.categories
        val subcategories = Util.ExpandableListData.subcategories

        // Group positions in both listeners index this copy, which keeps the iteration order of
        // categories.keys.
        titleList = ArrayList(categories.keys)

        adapter = CategoriesExpandableListAdapter(mContext!!, titleList as ArrayList<String>, categories)
        expandableListView!!.setAdapter(adapter)

        // A group without subcategories opens the product list directly
        expandableListView!!.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { parent, v, groupPosition, id ->
            val adapter = this.adapter as CategoriesExpandableListAdapter

            // A group with no children is handled here: it navigates with idCategory 45L and the
            // group's own title as categoryName, and returning true consumes the click so the list
            // does not try to expand it.
            if(adapter.getChildrenCount(groupPosition) == 0){
                val navArguments: Bundle = bundleOf(
                    "idCategory" to 45L,
                    "categoryName" to titleList!![groupPosition],
                    "type" to "CATEGORY",
                    "isWishlist" to false
                )

                findNavController().navigate(R.id.action_searchProduct_to_productsList, navArguments)

                return@OnGroupClickListener true
            }

            // Returning false lets groups that have children expand and collapse as usual.
            return@OnGroupClickListener false
        })

        expandableListView!!.setOnChildClickListener(ExpandableListView.OnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val category = categories[(titleList as ArrayList<String>)[groupPosition]]
            // Reached only for groups with children, since empty groups never expand;
            // childPosition indexes that group's list of names.
            val name = category!![childPosition]
            // A name with no entry in subcategories gives a null id, which is still put into the
            // bundle.
            val id = subcategories[name]

            val navArguments: Bundle = bundleOf(
                "idCategory" to id,
                "categoryName" to name,
                "type" to "CATEGORY",
                "isWishlist" to false
            )

            findNavController().navigate(R.id.action_searchProduct_to_productsList, navArguments)

            // Returning false reports the child click as not handled by this listener.
            return@OnChildClickListener false
        })
    }

}
