/*
 * Hosts the blog navigation graph and, when the launching intent carries a non-empty postBlogJSON
 * string, hands it to the graph as a default argument. If that string also parses into a PostBlog,
 * the graph opens on the detail screen instead of its own start destination.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.PostBlog

class BlogActivity: AppCompatActivity() {

    private lateinit var postBlogJSONArg : NavArgument
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog)

        // An absent or empty extra leaves postBlogJSONArg uninitialized, and the isInitialized
        // check below relies on that to keep the graph's default start.
        val postBlogJSON = intent.getStringExtra("postBlogJSON")
        if (!postBlogJSON.isNullOrEmpty())
            postBlogJSONArg = NavArgument.Builder()
                .setDefaultValue(postBlogJSON)
                .build()

        val navHostInitializer = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_blog) as NavHostFragment
        val inflater = navHostInitializer.navController.navInflater
        val panNavGraph = inflater.inflate(R.navigation.navigation_blog)

        if(::postBlogJSONArg.isInitialized){
            panNavGraph.addArgument("postBlogJSON", postBlogJSONArg)
            // The parsed object is used only to check that the JSON yields a value. It is then
            // discarded, and destinations read the raw string through the argument.
            val data: PostBlog? = Gson().fromJson(postBlogJSON, PostBlog::class.java)
            if (data != null) {
                panNavGraph.setStartDestination(R.id.detailBlogFragment)
            }
        }
        // Assigning the graph is what opens its start destination, so the argument and the start
        // change above must be applied before this line.
        navHostInitializer.navController.graph = panNavGraph
    }
}
