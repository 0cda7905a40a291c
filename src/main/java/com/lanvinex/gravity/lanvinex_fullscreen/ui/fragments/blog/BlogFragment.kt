/*
 * Shows a blog screen with a five-tab ViewPager2 and a horizontal list of the latest posts, loaded
 * once each time the view is set up. Each time a tab settles, its category is requested and the
 * vertical list is filled. The root view is inflated once and cached, so when the fragment comes
 * back from the back stack, init runs again on the same binding. Two Retrofit callbacks build the
 * RecyclerView adapters, but only while mContext is set; onAttach sets it and onDetach clears it.
 * Taps in either list come back through onClick, which navigates to the detail screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.blog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.PostBlog
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentBlogBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.BlogAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.BlogHorizontalAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.blog.BlogFifthFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.blog.BlogFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.blog.BlogFourthFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.blog.BlogSecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.blog.BlogThirdFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both list adapters register this fragment as their AdapterOnClickListener, so every item tap
 * from either list arrives in onClick.
 */
class BlogFragment: Fragment(), AdapterOnClickListener {
    private var mContext: Context? = null
    private lateinit var fragmentList : ArrayList<Fragment>
    private lateinit var viewPager: ViewPager2

    /** Blog Posts */
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Each holds the body of the latest successful response and is replaced on every new response.
     */
    private var listPostBlog: List<PostBlog>? = null
    private var listPostCategoryBlog: List<PostBlog>? = null
    private var viewAdapterBlog: RecyclerView.Adapter<BlogAdapter.ViewHolderBlog>? = null
    private var viewAdapterBlogHorizontal: RecyclerView.Adapter<BlogHorizontalAdapter.ViewHolderBlog>? = null
    /**
     * Shared by both callbacks, but each response creates a new LayoutManager before assigning it,
     * so neither RecyclerView is handed one the other already uses.
     */
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var recyclerViewBlog: RecyclerView? = null
    private var recyclerViewBlogHorizontal: RecyclerView? = null

    private lateinit var binding: FragmentBlogBinding
    /**
     * Index, from 0 to 4, of the last tab whose settled position triggered a category request.
     */
    private var page: Int = 0
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private lateinit var mView: View
    /**
     * Cached root view; keeping it lets the tabs, pages and filled lists survive the view being
     * destroyed and recreated.
     */
    private var savedViewInstance: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only on the first call. Later calls return the cached root, so binding
        // keeps pointing at that first inflation.
        if (savedViewInstance == null) {
            // Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_blog,
                container,
                false
            )
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        // Late callbacks test this for null before toasting or building adapters.
        mContext = null
    }

    private fun init(view: View){
        // init runs from onViewCreated, which comes after onAttach, so mContext is set here.
        serviceRetriever = RetrofitAPIClient(mContext!!)
        // The request is asynchronous; its result lands in callbackPostBlog, which fills the
        // horizontal list.
        serviceRetriever.getPostBlog(callbackPostBlog)
        fragmentList = arrayListOf(
            BlogFirstFragment(),
            BlogSecondFragment(),
            BlogThirdFragment(),
            BlogFourthFragment(),
            BlogFifthFragment()
        )
        mView = view

        // The pages are child fragments, managed by childFragmentManager and tied to this
        // fragment's lifecycle.
        val adapter = ViewPagerAdapter(
            fragmentList,
            childFragmentManager,
            lifecycle)
        viewPager = binding.viewPagerBlog
        viewPager.adapter = adapter

        TabLayoutMediator(
            binding.viewPagerTabCategoriesBlog,
            viewPager)
        { tab, position ->
            run {
                // fragmentList has five pages, so positions 0 to 4 cover every tab, with labels in
                // the same order as the page fragments.
                when (position) {
                    0 -> tab.text = mContext!!.getString(R.string.fitness)
                    1 -> tab.text = mContext!!.getString(R.string.health)
                    2 -> tab.text = mContext!!.getString(R.string.moms)
                    3 -> tab.text = mContext!!.getString(R.string.food)
                    4 -> tab.text = mContext!!.getString(R.string.pets)
                }
            }
        }.attach()

        // The reused view still holds the callback of the last init, so that one goes first.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // onPageScrolled fires many times during a drag; an offset of exactly 0 means a
                // page has settled. For example, swiping from tab 0 to tab 1 reports position 0
                // with rising offsets, then position 1 at offset 0, which sends one request with
                // 105.
                if(position == 0 && positionOffset == 0F){
                    page = position
                    // Tabs 0 to 4 map in order to the category ids 104 to 108.
                    serviceRetriever.getPostCategoryBlog(callbackCategoryBlog,104)
                }
                else if(position == 1 && positionOffset == 0F){
                    page = position
                    serviceRetriever.getPostCategoryBlog(callbackCategoryBlog, 105)
                }else if(position == 2 && positionOffset == 0F){
                    page = position
                    serviceRetriever.getPostCategoryBlog(callbackCategoryBlog,106)
                }
                else if(position == 3 && positionOffset == 0F){
                    page = position
                    serviceRetriever.getPostCategoryBlog(callbackCategoryBlog,107)
                }
                else if(position == 4 && positionOffset == 0F){
                    page = position
                    serviceRetriever.getPostCategoryBlog(callbackCategoryBlog,108)
                }
            }

        }.also { pageChangeCallback = it })

        binding.btnBack.setOnClickListener {
            // This closes the whole host activity rather than popping the navigation back stack.
            activity?.finish()
        }
    }

    private val callbackPostBlog = object: Callback<List<PostBlog>> {
        override fun onFailure(call: Call<List<PostBlog>>, t: Throwable) {
            // Only connectivity failures are shown to the user; other failures end here with no
            // message.
            if(t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<List<PostBlog>>, response: Response<List<PostBlog>>) {
            if (response.isSuccessful) {
                // A successful response can still have a null body, so the check below guards
                // against that.
                listPostBlog = response.body()

                // A null mContext means the fragment was detached while the request was in flight,
                // so no views are touched.
                if(listPostBlog != null && mContext != null) {
                    viewManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    // A new adapter is built on each response, so the list shows exactly the
                    // latest body.
                    viewAdapterBlogHorizontal = BlogHorizontalAdapter(
                        mContext!!,
                        listPostBlog!!
                    )
                    (viewAdapterBlogHorizontal as BlogHorizontalAdapter).setOnClickListener(this@BlogFragment)
                    binding.recyclerViewLastArticlesBlog.setHasFixedSize(true)
                    binding.recyclerViewLastArticlesBlog.layoutManager = viewManager
                    binding.recyclerViewLastArticlesBlog.adapter = viewAdapterBlogHorizontal
                    recyclerViewBlogHorizontal = binding.recyclerViewLastArticlesBlog
                }
            } else {
                Log.e("TAGERR", "ERROR")
            }
        }
    }

    private val callbackCategoryBlog = object: Callback<List<PostBlog>> {
        override fun onFailure(call: Call<List<PostBlog>>, t: Throwable) {
            // All failures are logged here, then connectivity failures also show a toast.
            Log.d("TAGBLOGERR",t.toString())
            if(t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<List<PostBlog>>, response: Response<List<PostBlog>>) {
            if (response.isSuccessful) {
                listPostCategoryBlog = response.body()

                if(listPostCategoryBlog != null && mContext != null) {
                    // This list is vertical, because the LayoutManager is built with its default
                    // orientation.
                    viewManager = LinearLayoutManager(mContext)
                    viewAdapterBlog = BlogAdapter(mContext!!, listPostCategoryBlog!!)
                    (viewAdapterBlog as BlogAdapter).setOnClickListener(this@BlogFragment)
                    // The RecyclerView is looked up in mView, the view passed to the latest init.
                    val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_view_blog)
                    recyclerView.setHasFixedSize(true)
                    recyclerView.layoutManager = viewManager
                    // The adapter is replaced on every response, so the list shows whichever tab's
                    // response arrives last.
                    recyclerView.adapter = viewAdapterBlog
                    recyclerViewBlog = recyclerView
                }
            } else {
                Log.e("TAGERR", "ERROR")
            }
        }
    }

    override fun onClick(view: View, position: Int, type: String?, isSelected: Boolean?, extra: Any?) {
        // Kotlin's toString on a null extra gives the string "null", so the detail screen always
        // receives some string under postBlogJSON.
        val bundle = bundleOf("postBlogJSON" to extra.toString())
        // The action id must exist in the navigation graph for this fragment's destination;
        // otherwise navigate throws.
        findNavController().navigate(R.id.action_blogFragment_to_detailBlogFragment, bundle)
    }
}
