/*
 * Robolectric tests of the blog screen against the stub backend. They read what a user would see
 * through AppRun.texts and wait with AppRun.waitFor instead of fixed sleeps. Each test calls
 * AppRun.prepare first, so it starts on the seeded backend with the key store in place. blog()
 * opens BlogActivity, optionally with a post serialized by Gson as "postBlogJSON". Tab changes go
 * through selectTab, which steps the category pager frame by frame and uses blogCallsRunning, read
 * by reflection from the fragment's client, so category answers arrive in a fixed order. pageList
 * and pageTitles then read the page the pager shows.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.PostBlog
import com.lanvinex.gravity.lanvinex_fullscreen.data.Rendered
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.BlogActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.blog.BlogFragment
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BlogTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With no JSON the activity opens on the latest posts and the category tabs; with a post's
     * JSON it opens straight on that post's detail, as the first and last tests check.
     */
    private fun blog(postBlogJSON: String? = null): AppCompatActivity =
        Robolectric.buildActivity(BlogActivity::class.java, Intent(app, BlogActivity::class.java).putExtra("postBlogJSON", postBlogJSON)).setup().get()

    /**
     * Passes only when every wanted string appears whole, after trimming, among the shown texts; a
     * substring does not match, and after AppRun.waitFor's default 10 s it returns false.
     */
    private fun shows(a: AppCompatActivity, vararg t: String) = AppRun.waitFor { AppRun.texts(a.window.decorView).map { it.trim() }.containsAll(t.toList()) }

    /** Blog calls still running in the client of the shown BlogFragment, read from its own fields. */
    private fun blogCallsRunning(a: AppCompatActivity): Int {
        // single() fails the test if the blog nav host holds no BlogFragment or more than one, so
        // this may only be called while the list fragment is on show.
        val fragment = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_blog)!!.childFragmentManager.fragments.filterIsInstance<BlogFragment>().single()
        // The private fields are found by name at run time, so renaming serviceRetriever or
        // retrofitBlog breaks this helper with an exception, not a compile error.
        val client = BlogFragment::class.java.getDeclaredField("serviceRetriever").apply { isAccessible = true }.get(fragment)
        val retrofit = RetrofitAPIClient::class.java.getDeclaredField("retrofitBlog").apply { isAccessible = true }.get(client) as Retrofit
        // OkHttp's dispatcher counts the calls currently executing, so 0 means every blog request
        // this client started has finished.
        return (retrofit.callFactory() as OkHttpClient).dispatcher.runningCallsCount()
    }

    /**
     * Taps a tab and plays the pager's scroll frame by frame: the choreographer is paused, so a frame
     * comes only when the test moves the clock. Each page the scroll settles on asks for its
     * category; before the next frame, every answer asked for so far has come back, so they arrive
     * in the order asked, whatever the machine's speed.
     */
    private fun selectTab(a: AppCompatActivity, i: Int) {
        // Waiting before the pause keeps requests started earlier, such as the first loads, from
        // landing inside the stepped frames.
        AppRun.waitFor { blogCallsRunning(a) == 0 }
        ShadowChoreographer.setPaused(true)
        try {
            a.findViewById<TabLayout>(R.id.view_pager_tab_categories_blog).getTabAt(i)!!.select()
            // A fixed 120 frames: each one moves the looper clock by one frame delay, then waits
            // for the requests that frame started.
            repeat(120) {
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
                AppRun.waitFor { blogCallsRunning(a) == 0 }
            }
        } finally {
            // Unpausing in finally restores normal frames even when a wait or the tab lookup
            // throws.
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The article list of the page shown in the category pager. */
    private fun pageList(a: AppCompatActivity): RecyclerView? {
        // Where the pager is absent, as on a detail screen, callers get no list and pageTitles
        // gives an empty list, so their waits keep polling.
        val pager = a.findViewById<ViewPager2>(R.id.view_pager_blog) ?: return null
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child;
        // findViewByPosition is null while the current page is not laid out.
        val page = ((pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem)) ?: return null
        return page.findViewById(R.id.recycler_view_blog)
    }

    private fun pageTitles(a: AppCompatActivity): List<String> {
        val list = pageList(a) ?: return emptyList()
        // Takes the first shown text of each row as its title; a row with no shown text throws
        // here instead of being skipped.
        return (0 until list.childCount).map { AppRun.texts(list.getChildAt(it))[0] }
    }

    @Test
    fun blogShowsLatestAndCategoriesAndOpensAndSharesAnArticle() {
        AppRun.prepare()
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network, launching gives the no-connection toast; the saved network info
        // is put back afterwards so the next launch reaches the backend.
        cm.setActiveNetworkInfo(null)
        blog()
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Nessuna connessione a Internet" })
        cm.setActiveNetworkInfo(online)

        val a = blog()
        // Seeded latest posts as the list formats them: titles, a reading time and a date.
        assertTrue(shows(a, "Pulci e zecche: proteggere il cane", "Pressione alta: i segnali da non ignorare", "Colazione sana in cinque minuti",
            "Allenarsi in estate senza rischi", "12 minuti di lettura", "20/05/2024"))
        val tabs = a.findViewById<TabLayout>(R.id.view_pager_tab_categories_blog)
        // The tab labels, in order, are the category names, so tab 4 is "Animali".
        assertEquals(listOf("Fitness", "Salute", "Mamme", "Alimentazione", "Animali"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        selectTab(a, 4)
        // The first title of the selected page shows that it has loaded that category.
        assertTrue(AppRun.waitFor { pageTitles(a).firstOrNull() == "Pulci e zecche: proteggere il cane" })
        a.findViewById<ViewPager2>(R.id.view_pager_blog).findViewById<RecyclerView>(R.id.recycler_view_blog).getChildAt(0).performClick()
        assertTrue(shows(a, "Animali", "Pulci e zecche: proteggere il cane", "12/06/2024", "La prevenzione va fatta tutto l'anno, non solo in estate."))

        a.findViewById<View>(R.id.btn_share_blog_detail).performClick()
        // The share button starts a chooser; the wrapped ACTION_SEND is taken from its
        // EXTRA_INTENT, and its text is the article's title.
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Pulci e zecche: proteggere il cane", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())

        // Back shows the list again, and another article opens from it
        a.onBackPressed()
        // Back shows the category page again with its two rows in this order, so row 1 is the
        // second article.
        assertTrue(AppRun.waitFor { pageTitles(a) == listOf("Pulci e zecche: proteggere il cane", "Il gatto anziano") })
        pageList(a)!!.getChildAt(1).performClick()
        assertTrue(shows(a, "Animali", "Il gatto anziano", "22/01/2024"))

        // An article opened from home starts on its detail; back then closes the blog.
        val post = AppRun.call { RetrofitAPIClient(app).getPostBlog(it) }.body()!![1]
        val fromHome = blog(Gson().toJson(post))
        assertTrue(shows(fromHome, "Pressione alta: i segnali da non ignorare", "5 minuti di lettura", "Salute"))
        fromHome.findViewById<View>(R.id.btn_back).performClick()
        // Opened straight on a detail, btn_back finishes the activity instead of going back to a
        // list.
        assertTrue(fromHome.isFinishing)
    }

    @Test
    fun eachTabListsItsCategory() {
        AppRun.prepare()
        val a = blog()
        val first = listOf("Camminare mezz'ora al giorno", "Pressione alta: i segnali da non ignorare", "Il primo bagnetto del neonato",
            "Colazione sana in cinque minuti", "Pulci e zecche: proteggere il cane")
        first.forEachIndexed { i, title ->
            selectTab(a, i)
            assertTrue(title, AppRun.waitFor { pageTitles(a).firstOrNull() == title })
        }
    }

    @Test
    fun detailNamesCategoriesReadsTwoDigitTimesAndTakesTheHeaderImageFromYoastHead() {
        AppRun.prepare()
        // The detail takes its header image from og:image and its reading time from twitter:data1;
        // "15 minuti" becomes "15 minuti di lettura", so two-digit times are read whole.
        val head = "<meta property=\"og:image\" content=\"https://blog.storefront.example/wp-content/uploads/2024/04/allergie.jpeg\" />" +
                "<meta name=\"twitter:data1\" content=\"15 minuti\" />"
        // The five category ids become the five tab names, joined by ", " on the detail.
        val post = PostBlog(1, "2024-04-15T09:00:00", "", Rendered("<p>Testo</p>"), Rendered("Allergie"), 0, listOf<Long>(104, 105, 106, 107, 108), head)
        var a = blog(Gson().toJson(post))
        assertTrue(shows(a, "Fitness, Salute, Mamme, Alimentazione, Animali", "15 minuti di lettura"))
        // Glide keeps its request in this view tag, and the request's text names its model, which
        // proves the og:image URL was loaded.
        val request = a.findViewById<ImageView>(R.id.img_blog_detail).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(request.toString().contains("model=https://blog.storefront.example/wp-content/uploads/2024/04/allergie.jpeg,"))

        val other = head.replace("blog.storefront.example", "cdn.example").replace("15 minuti", "3 minuti")
        // With the image host changed and "3 minuti", the time still shows, but no Glide request
        // is tagged on the image; null categories hide the categories line.
        a = blog(Gson().toJson(post.copy(categories = null, yoast_head = other)))
        assertTrue(shows(a, "Allergie", "3 minuti di lettura"))
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_categories_blog_detail).visibility)
        assertNull(a.findViewById<ImageView>(R.id.img_blog_detail).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))

        // an empty category list names none, as a missing one
        a = blog(Gson().toJson(post.copy(categories = listOf())))
        assertTrue(shows(a, "Allergie"))
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_categories_blog_detail).visibility)
    }
}
