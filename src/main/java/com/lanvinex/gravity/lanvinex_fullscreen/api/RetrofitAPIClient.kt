/*
 * Builds three OkHttp-backed Retrofit clients over a single endpoint interface and forwards each
 * app request to one of them, usually passing the caller's Callback to enqueue so the request runs
 * asynchronously. Construction follows a fixed order: the encrypted prefs are created first, then
 * the main client's interceptor that receives them and this instance, then the Retrofit objects
 * and the three service proxies. parseError reuses the main-host Retrofit to turn a failed
 * response's error body into an APIError, or into a localized fallback. Only the second
 * getListProduct overload and getListProductHighlighted return an unexecuted Call instead of
 * enqueuing.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.api

import android.content.Context

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.interceptor.LanvinexInterceptor
import com.lanvinex.gravity.lanvinex_fullscreen.data.ADV
import com.lanvinex.gravity.lanvinex_fullscreen.data.APIError
import com.lanvinex.gravity.lanvinex_fullscreen.data.BannersData
import com.lanvinex.gravity.lanvinex_fullscreen.data.BookedService
import com.lanvinex.gravity.lanvinex_fullscreen.data.Cabinet
import com.lanvinex.gravity.lanvinex_fullscreen.data.Card
import com.lanvinex.gravity.lanvinex_fullscreen.data.Cashback
import com.lanvinex.gravity.lanvinex_fullscreen.data.CashbackCode
import com.lanvinex.gravity.lanvinex_fullscreen.data.CheckoutProductSuggestion
import com.lanvinex.gravity.lanvinex_fullscreen.data.City
import com.lanvinex.gravity.lanvinex_fullscreen.data.ConfirmEmailData
import com.lanvinex.gravity.lanvinex_fullscreen.data.CouponCashback
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.DelegationSignature
import com.lanvinex.gravity.lanvinex_fullscreen.data.DelegationSignatureResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeleteAccountData
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeleteBookedService
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeleteFavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.Delivery
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeviceToken
import com.lanvinex.gravity.lanvinex_fullscreen.data.DiscountCode
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.FlagCashback
import com.lanvinex.gravity.lanvinex_fullscreen.data.HealthCard
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListDeliveryHistory
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListSearchProduct
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListSearchProductHighlighted
import com.lanvinex.gravity.lanvinex_fullscreen.data.LoginResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.MedicineTherapy
import com.lanvinex.gravity.lanvinex_fullscreen.data.MedicineTherapyDELETE
import com.lanvinex.gravity.lanvinex_fullscreen.data.Notification
import com.lanvinex.gravity.lanvinex_fullscreen.data.NotificationCount
import com.lanvinex.gravity.lanvinex_fullscreen.data.Order
import com.lanvinex.gravity.lanvinex_fullscreen.data.OrderDetail
import com.lanvinex.gravity.lanvinex_fullscreen.data.OrderResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.PaymentMethod
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacies
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacy
import com.lanvinex.gravity.lanvinex_fullscreen.data.PostBlog
import com.lanvinex.gravity.lanvinex_fullscreen.data.Prescription
import com.lanvinex.gravity.lanvinex_fullscreen.data.PrescriptionPickupPrice
import com.lanvinex.gravity.lanvinex_fullscreen.data.PreviewOrderResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductCabinet
import com.lanvinex.gravity.lanvinex_fullscreen.data.Products
import com.lanvinex.gravity.lanvinex_fullscreen.data.RedeemCashbackResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.RestorePasswordData
import com.lanvinex.gravity.lanvinex_fullscreen.data.ScheduleTherapyResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.Service
import com.lanvinex.gravity.lanvinex_fullscreen.data.ServiceCheck
import com.lanvinex.gravity.lanvinex_fullscreen.data.ServiceHoursResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services
import com.lanvinex.gravity.lanvinex_fullscreen.data.SetPrescription
import com.lanvinex.gravity.lanvinex_fullscreen.data.SignupData
import com.lanvinex.gravity.lanvinex_fullscreen.data.SignupResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroupResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.UnitTherapy
import com.lanvinex.gravity.lanvinex_fullscreen.data.UpdatePassword
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.data.WishlistProduct
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NetworkConnectionInterceptor
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Wraps three Retrofit instances (main API, blog and CDN) that all use one LanvinexService
 * interface. Each wrapper method picks which of the three hosts serves the call.
 */
class RetrofitAPIClient(context: Context) {
    /**
     * These values are read when the class is first initialized. A system property set after that
     * has no effect on any client, including clients constructed later.
     */
    companion object {
        /**
         * Base URLs end in "/" so that Retrofit resolves relative endpoint paths under them.
         * Without the slash, the last path segment would be replaced. The system properties
         * lanvinex.baseUrl, lanvinex.baseUrlBlog and lanvinex.baseUrlCdn replace them.
         */
        private val BASE_URL = System.getProperty("lanvinex.baseUrl", "https://portal.app.example/restmobile/api/")
        private val BASE_URL_BLOG = System.getProperty("lanvinex.baseUrlBlog", "https://blog.app.example/wp-json/wp/v2/")
        private val BASE_URL_CDN = System.getProperty("lanvinex.baseUrlCdn", "https://cdn.app.example/adv/")
    }

    /**
     * Assigned once in init. retrofit is kept after construction because parseError asks it for an
     * error-body converter, so error parsing uses the same Gson converter factory as the main API.
     */
    private var retrofit: Retrofit
    private var retrofitBlog: Retrofit
    private var retrofitCdn: Retrofit
    /**
     * The three proxies of the same interface differ only in base URL and OkHttp client. Calling
     * an endpoint on the wrong one sends its relative path to the other host.
     */
    private val service: LanvinexService
    private val serviceBlog: LanvinexService
    private val serviceCdn: LanvinexService
    /**
     * Filled in init from Util.initEncryptedPrefs. LanvinexInterceptor receives the object held
     * here at construction, so assigning this public field later does not change what that
     * interceptor holds.
     */
    var mSharedPreferences: Prefs? = null
    /**
     * Kept so parseError can load its fallback message string.
     */
    private var mContext: Context

    /**
     * Runs once per instance, so each RetrofitAPIClient builds its own OkHttp clients and
     * interceptors. The steps below need the prefs to exist before LanvinexInterceptor is created,
     * and both builders must be fully configured before build() is called.
     */
    init {
        // BASIC logs the request and response lines (method, URL, status code, timing and body
        // size) but neither headers nor bodies. Both builders share this one instance.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        // The two builders differ only in that clientMain later gets LanvinexInterceptor. Each
        // builder has its own NetworkConnectionInterceptor, added first, so it runs ahead of every
        // other application interceptor on both chains.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(context))
        val clientMain = OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(context))

        // These timeouts apply to both chains: up to 60 seconds to connect, then 30 seconds for
        // each read or write. They are set on the builders before build(), so every client built
        // from them carries these values.
        client.connectTimeout(60, TimeUnit.SECONDS)
        clientMain.connectTimeout(60, TimeUnit.SECONDS)
        client.readTimeout(30, TimeUnit.SECONDS)
        clientMain.readTimeout(30, TimeUnit.SECONDS)
        client.writeTimeout(30, TimeUnit.SECONDS)
        clientMain.writeTimeout(30, TimeUnit.SECONDS)
        // Added after the network interceptor on both builders. On clientMain it also sits ahead
        // of LanvinexInterceptor, so logged requests are those seen before LanvinexInterceptor
        // handles them.
        client.addInterceptor(interceptor)
        clientMain.addInterceptor(interceptor)

        // Must run before LanvinexInterceptor is created. That interceptor takes the prefs with !!,
        // so a null here throws during construction.
        mSharedPreferences = Util(context).initEncryptedPrefs()

        // Only the main API client carries the app's own interceptor
        clientMain.addInterceptor(LanvinexInterceptor(mSharedPreferences!!, context, this))

        // The main API Retrofit is built from clientMain, the only builder that carries
        // LanvinexInterceptor. Blog and CDN calls below use client, which lacks it.
        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientMain.build())
            .build()

        // Built from client, so blog requests pass only through the network and logging
        // interceptors.
        retrofitBlog = Retrofit.Builder()
            .baseUrl(BASE_URL_BLOG)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()

        // client.build() is called a second time here, giving the CDN its own OkHttpClient with
        // the same interceptors and timeouts as the blog one.
        retrofitCdn = Retrofit.Builder()
            .baseUrl(BASE_URL_CDN)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()

        // Retrofit.create checks the interface and returns a proxy. The same LanvinexService type
        // is bound three times, once per base URL.
        service = retrofit.create(LanvinexService::class.java)
        serviceBlog = retrofitBlog.create(LanvinexService::class.java)
        serviceCdn = retrofitCdn.create(LanvinexService::class.java)
        // Assigned after the Retrofit setup; parseError is where it is read.
        mContext = context
    }

    /**
     * Turns a non-successful response into an APIError. It uses the main Retrofit's Gson converter
     * even for responses from the blog or CDN hosts, and falls back to a localized message paired
     * with -1 whenever no usable message can be read. For example, an error body whose JSON fills
     * APIError's message yields that message, while an HTML error page makes Gson throw and yields
     * the fallback. A successful response has a null errorBody, so the !! throws and that case
     * also ends in the fallback.
     */
    fun parseError(response: Response<*>): APIError {
        // An empty annotation array asks for the plain converter for APIError. Gson's converter
        // reads the error body stream and closes it, so the body cannot be read again after
        // parseError.
        val converter: Converter<ResponseBody, APIError> =
            retrofit.responseBodyConverter(APIError::class.java, arrayOfNulls<Annotation>(0))

        var error: APIError

        // A body that can't be read or parsed (IOException, or Gson's runtime exceptions for JSON
        // of another shape), a converter that yields null, or a parsed error with a null or empty
        // message all fall into the same fallback.
        try {
            // The elvis throw sends a null conversion result into the same catch branch as a read
            // or parse failure.
            error = converter.convert(response.errorBody()!!) ?: throw IOException()
            if (error.message.isNullOrEmpty())
                throw IOException()
        } catch (e: Exception) {
            // Catching Exception rather than IOException also covers the NullPointerException from
            // a missing error body and Gson's JsonSyntaxException.
            error = APIError(mContext.getString(R.string.an_error_occurred_please_try_again_later), -1)
        }

        return error
    }

    /**
     * Served from the CDN host, with no LanvinexInterceptor in the chain.
     */
    fun getBanners(callback: Callback<List<BannersData>>) {
        serviceCdn.getBanners().enqueue(callback)
    }

    /**
     * Also served by the CDN host and its client, so this request is sent without
     * LanvinexInterceptor.
     */
    fun getProductsCheckoutSuggestions(callback: Callback<List<CheckoutProductSuggestion>>) {
        serviceCdn.getProductsCheckoutSuggestions().enqueue(callback)
    }

    fun getCustomer(callback: Callback<Customer>) {
        // enqueue runs the request on OkHttp's dispatcher threads, and on Android Retrofit
        // delivers onResponse or onFailure on the main thread. Most wrappers below follow this
        // same pattern and differ only in endpoint and arguments.
        service.getCustomer().enqueue(callback)
    }

    fun getFavoriteUserAddress(callback: Callback<FavoriteAddresses>) {
        service.getFavoriteUserAddress().enqueue(callback)
    }

    /**
     * Overloaded with the city version below, and Kotlin picks by argument type. Two Doubles
     * select the coordinate lookup and a String selects the city lookup.
     */
    fun getPharmacies(callback: Callback<Pharmacies>, latitude: Double, longitude: Double) {
        service.getPharmacies(latitude, longitude).enqueue(callback)
    }

    fun getCity(callback: Callback<List<City>>) {
        service.getCity().enqueue(callback)
    }

    fun getPharmacies(callback: Callback<Pharmacies>, city: String) {
        service.getPharmacies(city).enqueue(callback)
    }

    fun getPharmacy(callback: Callback<Pharmacy>, idPharmacy: Long) {
        service.getPharmacy(idPharmacy).enqueue(callback)
    }

    fun getUserCart(callback: Callback<UserCart>) {
        service.getUserCart().enqueue(callback)
    }

    fun getDeliveryHistory(callback: Callback<ListDeliveryHistory>) {
        service.getDeliveryHistory().enqueue(callback)
    }

    fun getDeliveryDetailHistory(callback: Callback<OrderDetail>, idOrder: Long) {
        service.getDeliveryDetailHistory(idOrder).enqueue(callback)
    }

    /**
     * The nullable parameters default to null. Whether null values appear in the request depends
     * on the annotations in LanvinexService.
     */
    fun getListProduct(callback: Callback<ListSearchProduct>, searchPrefix: String,
                       idPharmacy: Long? = null, showAll: Boolean? = null) {
        service.getListProduct(searchPrefix, idPharmacy, showAll).enqueue(callback)
    }

    /**
     * Returns the Call without running it. The caller must execute or enqueue it once and can
     * cancel it while it is in flight. A Call that has already run can only be run again through
     * clone().
     */
    fun getListProduct(searchPrefix: String,
                       idPharmacy: Long? = null, showAll: Boolean? = null) : Call<ListSearchProduct> {
        return service.getListProduct(searchPrefix, idPharmacy, showAll)
    }

    /**
     * Takes the same arguments as getListProduct but has a different result type. The Call is
     * again left for the caller to run.
     */
    fun getListProductHighlighted(searchPrefix: String,
                       idPharmacy: Long? = null, showAll: Boolean? = null) : Call<ListSearchProductHighlighted> {
        return service.getListProductHighlighted(searchPrefix, idPharmacy, showAll)
    }

    /**
     * idPharmacy has no default even though its neighbours do. Callers that skip the earlier
     * optional arguments must pass it by name, for example getSearchProduct(cb, "asp", 1, 20,
     * idPharmacy = null). page and pageSize are forwarded unchanged, with no bounds check here.
     */
    fun getSearchProduct(callback: Callback<ListProducts>, searchPrefix: String, page: Int, pageSize: Int, pharmaceuticalForm: String? = null, hasPrescription: String? = null,
    pharmaceuticalCompany: String? = null, idPharmacy: Long?, showAll: Boolean? = null) {
        service.getSearchProduct(searchPrefix, page, pageSize, pharmaceuticalForm, hasPrescription, pharmaceuticalCompany, idPharmacy, showAll).enqueue(callback)
    }

    /**
     * idPharmacy is nullable but must still be given, null included. page and pageSize pass
     * through as given.
     */
    fun getProductsCategory(callback: Callback<Products>, idCategory: Long, page: Int, pageSize: Int, idPharmacy: Long?) {
        service.getProductsCategory(idCategory, page, pageSize, idPharmacy).enqueue(callback)
    }

    fun getProduct(callback: Callback<Product>, idProduct: Long,
                   idPharmacy: Long? = null) {
        service.getProduct(idProduct, idPharmacy).enqueue(callback)
    }

    /**
     * Both ADV calls go through the main service, not the CDN one that serves banners.
     */
    fun getADV(callback: Callback<ADV>) {
        service.getADV().enqueue(callback)
    }

    fun getADVs(callback: Callback<ArrayList<ADV>>) {
        service.getADVs().enqueue(callback)
    }

    fun getProductBarcode(callback: Callback<Product>, barcode: String) {
        service.getProductBarcode(barcode).enqueue(callback)
    }

    /**
     * Paged like getProductsCategory, with idPharmacy required but nullable.
     */
    fun getSimilarProduct(callback: Callback<Products>, idProduct: Long, page: Int, pageSize: Int, idPharmacy: Long?) {
        service.getSimilarProduct(idProduct, page, pageSize, idPharmacy).enqueue(callback)
    }

    fun getListProductPharmaceuticalCompany(callback: Callback<Products>, idPharmaceuticalCompany: Long, page: Int, pageSize: Int) {
        service.getListProductPharmaceuticalCompany(idPharmaceuticalCompany, page, pageSize).enqueue(callback)
    }

    fun getEquivalentProducts(callback: Callback<Products>, idPharmaceuticalCompany: Long, page: Int, pageSize: Int) {
        service.getEquivalentProducts(idPharmaceuticalCompany, page, pageSize).enqueue(callback)
    }

    fun getWishlist(callback: Callback<ListProducts>, page: Int? = null, pageSize: Int? = null) {
        service.getWishlist(page, pageSize).enqueue(callback)
    }

    /**
     * slotTime defaults to null, so getDelivery(cb, id) asks without a caller-chosen slot.
     */
    fun getDelivery(callback: Callback<Delivery>, idPharmacy: Long,
                    slotTime: String? = null) {
        service.getDelivery(idPharmacy, slotTime).enqueue(callback)
    }

    /**
     * All four values are required and forwarded as they are. The coordinates are plain Doubles,
     * and no range check happens before sending.
     */
    fun getPreviewOrder(callback: Callback<PreviewOrderResult>,
                        idPharmacy: Long,
                        latitude: Double,
                        longitude: Double,
                        deliveryType: Int) {
        service.getPreviewOrder(idPharmacy, latitude, longitude, deliveryType).enqueue(callback)
    }

    fun getDelegationSignature(callback: Callback<DelegationSignatureResult>) {
        service.getDelegationSignature().enqueue(callback)
    }

    fun getTherapies(callback: Callback<List<TherapyGroup>>) {
        service.getTherapies().enqueue(callback)
    }

    fun getCabinet(callback: Callback<ArrayList<ProductCabinet>>) {
        service.getCabinet().enqueue(callback)
    }

    fun getCard(callback: Callback<List<Card>>) {
        service.getCard().enqueue(callback)
    }

    fun getHealthCard(callback: Callback<List<HealthCard>>) {
        service.getHealthCard().enqueue(callback)
    }

    /**
     * Takes the raw token string, whereas updateDeviceToken and deleteDeviceToken further down
     * send a DeviceToken object.
     */
    fun getDeviceToken(callback: Callback<DeviceToken>, deviceToken: String) {
        service.getDeviceToken(deviceToken).enqueue(callback)
    }

    fun getCashback(callback: Callback<Cashback>, page: Int, pageSize: Int) {
        service.getCashback(page, pageSize).enqueue(callback)
    }

    fun getCouponCashback(callback: Callback<CouponCashback>) {
        service.getCouponCashback().enqueue(callback)
    }

    /**
     * The amount is sent as the Double it is given, with no rounding or bounds check here.
     */
    fun createCashbackCode(callback: Callback<CashbackCode>, amount: Double) {
        service.createCashbackCode(amount).enqueue(callback)
    }

    /**
     * Overloaded like getPharmacies: a Long picks the pharmacy version and a String picks the city
     * version.
     */
    fun getServices(callback: Callback<List<Services>>, idPharmacy: Long) {
        service.getServices(idPharmacy).enqueue(callback)
    }

    fun getServices(callback: Callback<List<Services>>, city: String) {
        service.getServices(city).enqueue(callback)
    }

    /**
     * day defaults to null, so getServiceHours(cb, pharmacy, service) sends no caller-chosen day.
     */
    fun getServiceHours(callback: Callback<ServiceHoursResult>, idPharmacy: Long,
                        idService: Long,
                        day: String? = null) {
        service.getServiceHours(idPharmacy, idService, day).enqueue(callback)
    }

    fun getBookedServices(callback: Callback<List<BookedService>>) {
        service.getBookedServices().enqueue(callback)
    }

    /**
     * Keyed by the device token string, like getDeviceToken.
     */
    fun getNotification(callback: Callback<List<Notification>>, deviceToken: String) {
        service.getNotification(deviceToken).enqueue(callback)
    }

    /**
     * Blog posts come from the blog host, so these requests do not go through LanvinexInterceptor.
     */
    fun getPostBlog(callback: Callback<List<PostBlog>>) {
        serviceBlog.getPostBlog().enqueue(callback)
    }

    /**
     * Also served by the blog host; the category id is forwarded as is.
     */
    fun getPostCategoryBlog(callback: Callback<List<PostBlog>>, idCategory: Long) {
        serviceBlog.getPostCategoryBlog(idCategory).enqueue(callback)
    }

    fun getPrescription(callback: Callback<Prescription>, idPharmacy: Long) {
        service.getPrescription(idPharmacy).enqueue(callback)
    }

    fun getPrescriptionPickupPrice(callback: Callback<PrescriptionPickupPrice>) {
        service.getPrescriptionPickupPrice().enqueue(callback)
    }

    fun getServiceCheck(callback: Callback<ServiceCheck>) {
        service.getServiceCheck().enqueue(callback)
    }

    fun getNotificationCount(callback: Callback<NotificationCount>) {
        service.getNotificationCount().enqueue(callback)
    }

    fun getPaymentMethods(callback: Callback<PaymentMethod>) {
        service.getPaymentMethods().enqueue(callback)
    }

    /**
     * Login and signup go through the main service, so they pass through LanvinexInterceptor like
     * every other main-host call.
     */
    fun login(callback: Callback<LoginResult>, user: User) {
        service.login(user).enqueue(callback)
    }

    /**
     * The Facebook login and signup variants send the same User and SignupData types as the plain
     * ones; only the endpoint differs.
     */
    fun loginFacebook(callback: Callback<LoginResult>, user: User) {
        service.loginFacebook(user).enqueue(callback)
    }

    fun signup(callback: Callback<SignupResult>, signupData: SignupData) {
        service.signup(signupData).enqueue(callback)
    }

    fun signupFacebook(callback: Callback<SignupResult>, signupData: SignupData) {
        service.signupFacebook(signupData).enqueue(callback)
    }

    /**
     * With Callback<Unit> no body is handed to the caller. Success is read from
     * response.isSuccessful, and a failed response can be passed to parseError for its message.
     */
    fun sendConfirmEmail(callback: Callback<Unit>, confirmEmailData: ConfirmEmailData) {
        service.sendConfirmEmail(confirmEmailData).enqueue(callback)
    }

    /**
     * The caller builds the map, so its keys must match what the endpoint expects, and nothing
     * here checks them. The same applies to lostPassword and checkEmail below.
     */
    fun confirmEmail(callback: Callback<Unit>, token: HashMap<String, String>) {
        service.confirmEmail(token).enqueue(callback)
    }

    fun lostPassword(callback: Callback<Unit>, email: HashMap<String, String>) {
        service.lostPassword(email).enqueue(callback)
    }

    /**
     * Maps to LanvinexService.confirmResetPassword, not to a method named restorePassword.
     */
    fun restorePassword(callback: Callback<Unit>, restorePasswordData: RestorePasswordData) {
        service.confirmResetPassword(restorePasswordData).enqueue(callback)
    }

    fun checkEmail(callback: Callback<Unit>, email: HashMap<String, String>) {
        service.checkEmail(email).enqueue(callback)
    }

    /**
     * Setting, updating and deleting favourite addresses use separate endpoints. Delete uses a
     * dedicated DeleteFavoriteUserAddress type instead of FavoriteUserAddress.
     */
    fun setFavoriteUserAddress(callback: Callback<Unit>, address: FavoriteUserAddress) {
        service.setFavoriteUserAddress(address).enqueue(callback)
    }

    fun addProductToWishlist(callback: Callback<Unit>, wishlistProduct: WishlistProduct) {
        service.addProductToWishlist(wishlistProduct).enqueue(callback)
    }

    /**
     * Adding, updating and deleting cart entries all answer with a UserCart, so the caller
     * receives a cart in the response itself without a separate getUserCart request.
     */
    fun addProductToCart(callback: Callback<UserCart>, userCart: UserCart) {
        service.addProductToCart(userCart).enqueue(callback)
    }

    fun setPrescription(callback: Callback<Unit>, setPrescription: SetPrescription) {
        service.setPrescription(setPrescription).enqueue(callback)
    }

    fun setDelegationSignature(callback: Callback<Unit>, delegationSignature: DelegationSignature) {
        service.setDelegationSignature(delegationSignature).enqueue(callback)
    }

    /**
     * Returns an OrderResult, while getPreviewOrder earlier returns a PreviewOrderResult.
     */
    fun createOrder(callback: Callback<OrderResult>, order: Order) {
        service.createOrder(order).enqueue(callback)
    }

    /**
     * Adding a group returns a TherapyGroupResult, while the group update, flag and delete calls
     * further down return Unit.
     */
    fun addTherapyGroup(callback: Callback<TherapyGroupResult>, therapyGroup: TherapyGroup) {
        service.addTherapyGroup(therapyGroup).enqueue(callback)
    }

    /**
     * scheduleTherapy and updateTherapy both take MedicineTherapy. Removing a medicine uses
     * MedicineTherapyDELETE instead.
     */
    fun scheduleTherapy(callback: Callback<ScheduleTherapyResult>, medicineTherapy: MedicineTherapy) {
        service.scheduleTherapy(medicineTherapy).enqueue(callback)
    }

    fun unitTherapy(callback: Callback<Unit>, unitTherapy: UnitTherapy) {
        service.unitTherapy(unitTherapy).enqueue(callback)
    }

    fun addCard(callback: Callback<Unit>, card: Card) {
        service.addCard(card).enqueue(callback)
    }

    fun addHealthCard(callback: Callback<Unit>, healthCard: HealthCard) {
        service.addHealthCard(healthCard).enqueue(callback)
    }

    fun addMedicineToCabinet(callback: Callback<Unit>, cabinet: Cabinet) {
        service.addMedicineToCabinet(cabinet).enqueue(callback)
    }

    /**
     * Uses a caller-built map like confirmEmail and returns a RedeemCashbackResult.
     * deleteCouponCashback near the end takes the same kind of map.
     */
    fun redeemCashback(callback: Callback<RedeemCashbackResult>, tokenuser: HashMap<String, String>) {
        service.redeemCashback(tokenuser).enqueue(callback)
    }

    fun redeemCashbackCode(callback: Callback<Unit>, cashbackCode: CashbackCode) {
        service.redeemCashbackCode(cashbackCode).enqueue(callback)
    }

    /**
     * The parameter is named ser because a parameter called service would shadow the field used in
     * the body.
     */
    fun bookService(callback: Callback<Unit>, ser: Service) {
        service.bookService(ser).enqueue(callback)
    }

    /**
     * Sends a DiscountCode and receives one back in the response.
     */
    fun applyDiscountCode(callback: Callback<DiscountCode>, discountCode: DiscountCode) {
        service.applyDiscountCode(discountCode).enqueue(callback)
    }

    fun applyCouponCashback(callback: Callback<Unit>, couponCashback: CouponCashback) {
        service.applyCouponCashback(couponCashback).enqueue(callback)
    }

    fun updateUserCart(callback: Callback<UserCart>, userCart: UserCart) {
        service.updateUserCart(userCart).enqueue(callback)
    }

    fun updateFavoriteUserAddress(callback: Callback<Unit>, address: FavoriteUserAddress) {
        service.updateFavoriteUserAddress(address).enqueue(callback)
    }

    fun updateCustomer(callback: Callback<Unit>, customer: Customer) {
        service.updateCustomer(customer).enqueue(callback)
    }

    fun updatePassword(callback: Callback<Unit>, updatePassword: UpdatePassword) {
        service.updatePassword(updatePassword).enqueue(callback)
    }

    /**
     * Updating and deleting the device token send a DeviceToken object, unlike getDeviceToken,
     * which takes a string.
     */
    fun updateDeviceToken(callback: Callback<Unit>, deviceToken: DeviceToken) {
        service.updateDeviceToken(deviceToken).enqueue(callback)
    }

    fun updateMedicineFromCabinet(callback: Callback<Unit>, cabinet: ProductCabinet) {
        service.updateMedicineFromCabinet(cabinet).enqueue(callback)
    }

    fun updateFlagTherapy(callback: Callback<Unit>, therapyGroup: TherapyGroup) {
        service.updateFlagTherapy(therapyGroup).enqueue(callback)
    }

    fun updateTherapyGroup(callback: Callback<Unit>, therapyGroup: TherapyGroup) {
        service.updateTherapyGroup(therapyGroup).enqueue(callback)
    }

    fun updateTherapy(callback: Callback<Unit>, medicineTherapy: MedicineTherapy) {
        service.updateTherapy(medicineTherapy).enqueue(callback)
    }

    fun flagCashback(callback: Callback<Unit>, flagCashback: FlagCashback) {
        service.flagCashback(flagCashback).enqueue(callback)
    }


    fun deleteTherapyGroup(callback: Callback<Unit>, therapyGroup: TherapyGroup) {
        service.deleteTherapyGroup(therapyGroup).enqueue(callback)
    }

    /**
     * Only the request is sent here. State held by this client, such as mSharedPreferences, is
     * left as it is.
     */
    fun deleteAccount(callback: Callback<Unit>, deleteAccountData: DeleteAccountData) {
        service.deleteAccount(deleteAccountData).enqueue(callback)
    }

    /**
     * Unlike the other delete calls, this one returns a UserCart.
     */
    fun deleteUserCart(callback: Callback<UserCart>, userCart: UserCart) {
        service.deleteUserCart(userCart).enqueue(callback)
    }

    fun deleteProductFromWishlist(callback: Callback<Unit>, wishlistProduct: WishlistProduct) {
        service.deleteProductFromWishlist(wishlistProduct).enqueue(callback)
    }

    fun deleteCard(callback: Callback<Unit>, card: Card) {
        service.deleteCard(card).enqueue(callback)
    }

    fun deleteHealthCard(callback: Callback<Unit>, healthCard: HealthCard) {
        service.deleteHealthCard(healthCard).enqueue(callback)
    }

    fun deleteDeviceToken(callback: Callback<Unit>, deviceToken: DeviceToken) {
        service.deleteDeviceToken(deviceToken).enqueue(callback)
    }

    fun deleteMedicineFromCabinet(callback: Callback<Unit>, productCabinet: ProductCabinet) {
        service.deleteMedicineFromCabinet(productCabinet).enqueue(callback)
    }

    /**
     * Takes MedicineTherapyDELETE rather than MedicineTherapy. The Unit result reports success
     * only through the HTTP status.
     */
    fun deleteMedicineFromTherapy(callback: Callback<Unit>, medicineTherapyDELETE: MedicineTherapyDELETE) {
        service.deleteMedicineFromTherapy(medicineTherapyDELETE).enqueue(callback)
    }

    fun deleteBookedService(callback: Callback<Unit>, deleteBookedService: DeleteBookedService) {
        service.deleteBookedService(deleteBookedService).enqueue(callback)
    }

    fun deleteFavoriteUserAddress(callback: Callback<Unit>, deleteFavoriteUserAddress: DeleteFavoriteUserAddress) {
        service.deleteFavoriteUserAddress(deleteFavoriteUserAddress).enqueue(callback)
    }

    fun deleteCouponCashback(callback: Callback<Unit>, tokenuser: HashMap<String, String>) {
        service.deleteCouponCashback(tokenuser).enqueue(callback)
    }

    /**
     * The part is nullable and passed straight to the service, so what a null part sends depends
     * on that method's annotations. The caller builds the MultipartBody.Part, including its form
     * name and content type.
     */
    fun uploadPrescription(callback: Callback<Unit>, file: MultipartBody.Part?) {
        service.uploadPrescription(file).enqueue(callback)
    }

    /**
     * Same contract as uploadPrescription: a caller-built, possibly null part and a Unit result.
     */
    fun uploadNRE(callback: Callback<Unit>, file: MultipartBody.Part?) {
        service.uploadNRE(file).enqueue(callback)
    }
}
