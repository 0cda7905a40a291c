/*
 * Bundles helpers for an Android app: email and password checks, date-string conversion, a banner
 * time-window test, wishlist syncing, encrypted preference setup and category data read from a raw
 * JSON resource. A Util instance keeps the Context it was built with and passes it to the API
 * client, the wishlist callback and the master-key builder. The companion object holds request
 * codes, argument keys and mutable flags shared by the whole process. The nested
 * ExpandableListData singleton must receive an Application and a raw resource id through init
 * before its properties are read, and every read re-parses that resource.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.BannersData
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.WishlistProduct
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Util(ctx: Context) {
    private val mContext = ctx

    companion object {
        const val REQUEST_CODE_LOCATION = 987
        const val USERCART_REQUEST_CODE = 168

        const val DEVICE_TYPE = 2

        /**
         * Process-wide mutable state, shared by every Util instance and reachable without creating
         * one.
         */
        var isLogged = false
        var isLoggedSocial = false
        /**
         * Matches a content attribute holding an upload image URL with four-digit and two-digit
         * path segments, ending in jpeg or any three-letter extension.
         */
        val regexUrlBlog = Regex("content=\"https://blog\\.storefront\\.example/wp-content/uploads/\\d{4}/\\d{2}/\\S+\\.(jpeg|[a-zA-Z]{3})")
        /**
         * Matches a number followed by " minuti", such as a reading-time label.
         */
        val regexReadBlog = Regex("\\d+ minuti")
        var bottomNavigationView: BottomNavigationView? = null

        const val ARGUMENT_PHARMACY_ADDRESS = "ARGUMENT_PHARMACY_ADDRESS"
        const val ARGUMENT_PHARMACY_NAME = "ARGUMENT_PHARMACY_NAME"

        const val SERVICE_PHARMACY = "SERVICE_PHARMACY"
        const val SERVICE_CITY = "SERVICE_CITY"

        const val DIALOG_REQUEST_CODE = 852

        const val EMAIL = "email"
        const val PUBLIC_PROFILE = "public_profile"

        const val preferenceName = "Sh@r3d_Pr3f3r3nc3#Ph@rm@p!!"
    }

    /**
     * Built once per Util instance from the constructor context, so every show call on it reuses
     * the same Toast.
     */
    var toastNoInternet: Toast = Toast.makeText(ctx, ctx.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)

    fun checkEmail(email: CharSequence): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isPasswordValid(password: String): Boolean {
        // Lookaheads require a lowercase letter, an uppercase letter and a digit, the first
        // character must be alphanumeric, and the length must exceed five; "Abc123" passes, while
        // "abc123" fails for lack of an uppercase letter.
        return password.length > 5 && Regex("(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9].*$").matches(password)
    }

    fun checkIfTodayIsBetweenBannerDate(startAt: String, endAt: String): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALIAN)
        val currentDateString = simpleDateFormat.format(Date())
        // Formatting now and parsing it back drops the milliseconds, so the current time is
        // compared at the same second precision as the bounds.
        val currentDate = simpleDateFormat.parse(currentDateString)
        val startDate = simpleDateFormat.parse(startAt)
        val endDate = simpleDateFormat.parse(endAt)

        // Both comparisons are strict, so a current time equal to either bound counts as outside
        // the window.
        return currentDate != null && currentDate.after(startDate) && currentDate.before(endDate)
    }

    fun buildBannerCategory(banner: BannersData): Product {
        // Fills only the name, a fixed marker string, and urlImg, taken from the banner's android
        // image; every other field is empty, null, zero or false.
        return Product(
            "", "", null, null,
            name = "advertising_banner_onShow", null, null, null, 0, false,
            urlImg = banner.image.android, 0, null, null, null, null, null, null, null, null, null,
            null, null, null, false, null, null, null, null
        )
    }

    // transform the string (dd/MM/yyyy) in this one (yyyy-MM-dd)
    fun convertFromDDMMYYYToYYYMMDD(dateString: String): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        return try {
            val date: Date = dateFormat.parse(dateString)!!
            // The same formatter is reused by switching its pattern after parsing.
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month instead of reaching the "-" fallback.
            dateFormat.applyPattern("yyyy-MM-dd")
            dateFormat.format(date)
        } catch (ex: ParseException) {
            "-"
        }
    }

    // transform the string (yyyy-MM-dd) in this one (dd/MM/yyyy)
    fun convertFromYYYMMDDToDDMMYYY(dateString: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)
        return try {
            val date: Date = dateFormat.parse(dateString)!!
            dateFormat.applyPattern("dd/MM/yyyy")
            dateFormat.format(date)
        } catch (ex: ParseException) {
            "-"
        }
    }

    // transform the string (YYY-MM-DDHH:MM) in this one (DD/MM/YYYY - HH:MM)
    fun convertFromYYYMMDDToDDMMYYYHHMM(dateString: String): String {
        // The input pattern has no separator between the day and the hour, so the time must follow
        // the date directly.
        val dateFormat = SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.ITALIAN)
        return try {
            val date: Date = dateFormat.parse(dateString)!!
            dateFormat.applyPattern("dd/MM/yyyy - HH:mm")
            dateFormat.format(date)
        } catch (ex: ParseException) {
            "-"
        }
    }

    fun stringToDate(dateString: String?): Date? {
        var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var date: Date? = null

        // Null or empty input skips parsing and returns null, the same result as an unparseable
        // string.
        if(!dateString.isNullOrEmpty())
            try {
                date = dateFormat.parse(dateString)
            } catch (pe: ParseException) {
                // It will return null
            }
        return date
    }

    /**
     * Sends the add or delete request through the API client, then mirrors the same change in the
     * JSON list stored under "wishlist", without checking the request's outcome here.
     */
    fun addRemoveToWishlist(isSelected: Boolean, wishlistProduct: WishlistProduct, product: Product, sharedPreferences : Prefs) {
        // Check if there is a local wishlist
        val prefs = sharedPreferences.prefs
        val listProductsJson = prefs.getString("wishlist", null)
        val gson = GsonBuilder().create()

        // Gson returns null for a null JSON string, so when nothing is stored yet the list stays
        // null and the local add or remove is skipped.
        var listWishlistProducts = gson.fromJson(listProductsJson, ListProducts::class.java)

        val retrofitAPIClient = RetrofitAPIClient(mContext)
        if(!isSelected) {
            retrofitAPIClient.deleteProductFromWishlist(CallbackUtil(mContext).callbackAddRemoveToWishlist, wishlistProduct)
            // Matches on idProduct and removes only the first matching entry.
            listWishlistProducts?.products?.find {
                it.idProduct == product.idProduct
            }?.let { listWishlistProducts?.products?.remove(it) }
        } else {
            retrofitAPIClient.addProductToWishlist(CallbackUtil(mContext).callbackAddRemoveToWishlist, wishlistProduct)
            listWishlistProducts?.products?.add(product)
        }
        // Writes the list back even when it is null.
        sharedPreferences.write("wishlist", listWishlistProducts)
    }

    fun initEncryptedPrefs(): Prefs {
        // Builds the master key under the library's default alias with AES-256-GCM.
        val masterKeyAlias = MasterKey.Builder(mContext, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
       // Each call creates a new Prefs. Keys use the deterministic AES-256-SIV scheme, so the same
       // key name encrypts to the same stored key, while values use AES-256-GCM.
       return Prefs(
            preferenceName,
            mContext,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    object ExpandableListData {
        /**
         * Set only by init. Reading categories or subcategories before init throws because this
         * lateinit property is still unset.
         */
        private lateinit var application: Application
        private var rawCategories: Int = 0

        fun init(application: Application, rawCategories: Int) {
            ExpandableListData.application = application
            ExpandableListData.rawCategories = rawCategories
        }

        /**
         * Every access opens, reads and parses the raw resource again, so callers that read it
         * more than once should keep the returned map.
         */
        val categories: LinkedHashMap<String, List<String>> get() {
            application.resources.openRawResource(ExpandableListData.rawCategories).use {
                val categories = it.bufferedReader().use { reader ->
                    val str = reader.readText()
                    Gson().fromJson(str, Categories::class.java)
                }
                val listOfCategories = LinkedHashMap<String, List<String>>()
                categories.forEach { category ->
                    val listOfSubcategories: MutableList<String> = mutableListOf()
                    category.subcategories.forEach { subcategory ->
                        listOfSubcategories.add(subcategory.name)
                    }
                    // The LinkedHashMap keeps categories in file order; a repeated category name
                    // replaces the earlier subcategory list but keeps its first position.
                    listOfCategories[category.name] = listOfSubcategories
                }
                return listOfCategories
            }
        }

        val subcategories: LinkedHashMap<String, Long> get() {
            application.resources.openRawResource(ExpandableListData.rawCategories).use {
                val categories = it.bufferedReader().use { reader ->
                    val str = reader.readText()
                    Gson().fromJson(str, Categories::class.java)
                }
                val subcategories: MutableList<Subcategory> = mutableListOf()
                categories.forEach { category ->
                    category.subcategories.forEach { subcategory ->
                        subcategories.add(subcategory)
                    }
                }

                val listOfSubcategories = LinkedHashMap<String,Long>()
                subcategories.forEach {
                    // Subcategories from all categories are flattened into one map, so a name used
                    // in two categories keeps its first position but ends up with the id from the
                    // later one.
                    listOfSubcategories[it.name] = it.id
                }
                return listOfSubcategories
            }
        }

        // converts a dp value to pixels using the system display density
        fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
