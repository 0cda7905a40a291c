/*
 * Shows one blog post that arrives as JSON under the "postBlogJSON" argument. onCreateView
 * inflates a layout with a header image and a persistent bottom sheet. onViewCreated decodes the
 * PostBlog with Gson, fills the sheet's category, title, reading-time, body and date views, loads
 * the header image, and wires the share and back buttons. The Context saved in onAttach is used
 * for string lookups and cleared in onDetach, so onViewCreated depends on running between those
 * two calls.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.blog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.PostBlog
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentBlogDetailBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class BlogDetailFragment : Fragment(){

    /**
     * Holds the root so later onCreateView calls return the first inflated view and binding
     * instead of inflating again; onViewCreated still runs each time and refills the views.
     */
    private var savedViewInstance : View? = null
    private lateinit var binding : FragmentBlogDetailBinding
    private var mContext : Context? = null
    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(savedViewInstance == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blog_detail,container,false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps the ids found in blog.categories to localized category names.
        val categoriesMap = HashMap<Long,String>()

        categoriesMap[104] = mContext!!.getString(R.string.fitness)
        categoriesMap[105] = mContext!!.getString(R.string.health)
        categoriesMap[106] = mContext!!.getString(R.string.moms)
        categoriesMap[107] = mContext!!.getString(R.string.food)
        categoriesMap[108] = mContext!!.getString(R.string.pets)

        // requireArguments throws when the fragment was created without arguments.
        val blog = Gson().fromJson(requireArguments().getString("postBlogJSON"), PostBlog::class.java)

        binding.apply {


            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBlogDetail.persistentBottomSheet)

            // After layout, the sheet's peek height leaves the header image visible
            runBlocking {
                delay(100)
                // The listener removes itself after the first layout pass, so the peek height is
                // set once: a 2000 px container and an 800 px image give a peek of 1250 px,
                // overlapping the image's bottom by 50 px.
                imgBlogDetail.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        bottomSheetBehavior.peekHeight = containerFragmentBlogDetail.height - imgBlogDetail.height + 50
                        imgBlogDetail.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }


            // Joins names with ", " and then cuts the last two characters, so ids 104 and 107 give
            // the fitness and food strings joined by a single comma.
            if(!blog.categories.isNullOrEmpty()){
                var category = ""
                blog.categories.forEach {
                    category += "${categoriesMap[it.toLong()]}, "
                }
                bottomSheetBlogDetail.tvCategoriesBlogDetail.text = category.substring(0, category.length-2)
            }else{
                bottomSheetBlogDetail.tvCategoriesBlogDetail.visibility = View.GONE
            }

            bottomSheetBlogDetail.tvTitleBlogDetail.text = HtmlCompat.fromHtml(blog.title.rendered, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The first match of the reading regex in yoast_head is passed as the argument of the
            // of_reading format string.
            bottomSheetBlogDetail.tvReadBlogDetail.text = mContext!!.getString(R.string.of_reading, Util.regexReadBlog.find(blog.yoast_head)?.value)

            bottomSheetBlogDetail.tvTextBlogDetail.text = HtmlCompat.fromHtml(blog.content?.rendered ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            bottomSheetBlogDetail.tvDateBlogDetail.text = Util(mContext!!).convertFromYYYMMDDToDDMMYYY(blog.date)

            // With no regex match the url stays empty; otherwise the content=" prefix is removed
            // before Glide loads it into the header image.
            val url = Util.regexUrlBlog.find(blog.yoast_head)?.value ?: ""
            GlideUtil.setProductImage(mContext!!, url.replace("content=\"", ""), imgBlogDetail)

            // Shares only the post title as plain text, through a system chooser with no title.
            bottomSheetBlogDetail.btnShareBlogDetail.setOnClickListener(){
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(blog.title.rendered, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }

            btnBack.setOnClickListener(){
                // popBackStack returns false when nothing can be popped, and the hosting activity
                // is finished instead.
                if(!findNavController().popBackStack()){
                    activity?.finish()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Kept for string lookups in onViewCreated and set back to null in onDetach.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }
}
