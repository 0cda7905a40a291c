/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with one annotated method per
 * request. Each relative path resolves against the base URL of the Retrofit instance that creates
 * the service. Calling a method only builds an unexecuted Call, so nothing reaches the network
 * until the caller runs execute or enqueue, and each Call can run once. Query values are appended
 * to the URL, while Body objects go through the converter configured on that instance. Responses
 * are decoded into the Call's generic type. The interface holds no state, and callers decide the
 * order of requests.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.api

import com.lanvinex.gravity.lanvinex_fullscreen.data.ADV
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

import java.util.ArrayList
import java.util.HashMap

import kotlin.Unit

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit implements this interface through a dynamic proxy, so every method needs exactly one
 * HTTP annotation and every parameter needs a Retrofit parameter annotation. Overloads sharing a
 * name, such as getServices and getPharmacies, are fine because each method is parsed on its own.
 */
interface LanvinexService {
    /**
     * The path has no leading slash, so it is appended to the base URL's path like every other
     * endpoint. The body is decoded into a list of BannersData.
     */
    @GET("categories.json")
    fun getBanners(): Call<List<BannersData>>

    /**
     * The single part is sent as supplied, carrying its own name and headers. A null part adds
     * nothing to the body. With a Unit result, only the response status matters to the caller.
     */
    @Multipart
    @POST("uploadricetta")
    fun uploadPrescription(@Part file: MultipartBody.Part?): Call<Unit>

    /**
     * Same request shape as uploadPrescription; only the path differs.
     */
    @Multipart
    @POST("uploadNRE")
    fun uploadNRE(@Part file: MultipartBody.Part?): Call<Unit>

    @GET("prenotazioniuser")
    fun getBookedServices(): Call<List<BookedService>>

    /**
     * The Long id is written into the URL as a decimal string, for example IdOrder=1234.
     */
    @GET("order")
    fun getDeliveryDetailHistory(@Query("IdOrder") idOrder: Long): Call<OrderDetail>

    @GET("orders")
    fun getDeliveryHistory(): Call<ListDeliveryHistory>

    /**
     * The body is a raw map whose entries are serialized as given, so callers must supply exactly
     * the key names the endpoint reads. checkEmail, confirmEmail, redeemCashback and
     * deleteCouponCashback follow the same pattern.
     */
    @POST("resetPassword")
    fun lostPassword(@Body email: HashMap<String, String>): Call<Unit>

    @POST("confirmResetPassword")
    fun confirmResetPassword(@Body restorePasswordData: RestorePasswordData): Call<Unit>

    /**
     * getPharmacies (latitude and longitude) also calls the pharmacies path. The query parameters
     * sent decide which request the server sees, and each call decodes into its own type.
     */
    @GET("pharmacies")
    fun getPharmacy(@Query("idFarmacia") idPharmacy: Long) : Call<Pharmacy>

    @GET("Prescription")
    fun getPrescription(@Query("idPharmacy") idPharmacy: Long): Call<Prescription>

    @GET("PrescriptionPickupPrice")
    fun getPrescriptionPickupPrice(): Call<PrescriptionPickupPrice>

    /**
     * Doubles are written through their string form, so latitude 45.07 and longitude 7.68 become
     * latitude=45.07&longitude=7.68.
     */
    @GET("pharmacies")
    fun getPharmacies(@Query("latitude") latitude: Double,@Query("longitude") longitude: Double): Call<Pharmacies>

    /**
     * Two overloads target the same path. Kotlin picks one by argument type: a Long sends only
     * idFarmacia, and a String sends only citta.
     */
    @GET("ServiziFarmacia")
    fun getServices(@Query("idFarmacia") idPharmacy: Long): Call<List<Services>>

    @GET("ServiziFarmacia")
    fun getServices(@Query("citta") city: String): Call<List<Services>>

    /**
     * Retrofit drops a query parameter whose value is null, so a null day sends only idFarmacia
     * and idServizioPrenotabile.
     */
    @GET("OrariServizioFarmacia")
    fun getServiceHours(@Query("idFarmacia") idPharmacy: Long, @Query("idServizioPrenotabile") idService: Long, @Query("giorno") day: String?): Call<ServiceHoursResult>

    @POST("PrenotazioneServizio")
    fun bookService(@Body service: Service): Call<Unit>

    /**
     * Retrofit's DELETE annotation forbids a request body, so every delete in this interface that
     * needs a body uses HTTP with hasBody = true.
     */
    @HTTP(method = "DELETE", path = "PrenotazioneServizio", hasBody = true)
    fun deleteBookedService(@Body deleteBookedService: DeleteBookedService): Call<Unit>

    /**
     * PageIndex and TakeRow travel together. For example, page 2 with pageSize 20 sends
     * PageIndex=2&TakeRow=20. A null idPharmacy leaves idFarmacia out of the URL.
     */
    @GET("ProductsCategory")
    fun getProductsCategory(@Query("idCategory") idCategory: Long,@Query("PageIndex") page: Int,@Query("TakeRow") pageSize: Int,@Query("idFarmacia") idPharmacy: Long?): Call<Products>

    @POST("checkEmail")
    fun checkEmail(@Body email: HashMap<String, String>): Call<Unit>

    @POST("sendConfirmEmail")
    fun sendConfirmEmail(@Body confirmEmailData: ConfirmEmailData): Call<Unit>

    @POST("confirmEmail")
    fun confirmEmail(@Body token: HashMap<String, String>): Call<Unit>

    @POST("customer")
    fun signup(@Body signupData: SignupData): Call<SignupResult>

    @POST("signupFacebook")
    fun signupFacebook(@Body signupData: SignupData): Call<SignupResult>

    /**
     * flagCashback, updateCustomer and updatePassword all PUT a customer path, each with a
     * different body type. The server can tell them apart only by the serialized fields. This one
     * spells the path with a capital C.
     */
    @PUT("Customer")
    fun flagCashback(@Body flagCashback: FlagCashback): Call<Unit>

    @PUT("customer")
    fun updateCustomer(@Body customer: Customer): Call<Unit>

    @PUT("customer")
    fun updatePassword(@Body updatePassword: UpdatePassword): Call<Unit>

    @PUT("DisableUser")
    fun deleteAccount(@Body deleteAccountData: DeleteAccountData): Call<Unit>

    /**
     * The v2 prefix is part of the relative path, so it resolves under the same base URL as the
     * other endpoints.
     */
    @POST("v2/login")
    fun login(@Body user: User): Call<LoginResult>

    @POST("v2/loginFacebook")
    fun loginFacebook(@Body user: User): Call<LoginResult>

    @GET("customer")
    fun getCustomer(): Call<Customer>

    /**
     * The three filters defaulting to null can be omitted by callers, and each null one disappears
     * from the URL. idPharmacy and showAll have no default and must be passed, although null is
     * accepted. A Boolean is sent as true or false.
     */
    @GET("SearchProduct")
    fun getSearchProduct(@Query("SearchPrefix") searchPrefix: String, @Query("PageIndex") page: Int, @Query("TakeRow") pageSize: Int, @Query ("ProductsUnits") pharmaceuticalForm: String? = null, @Query ("Prescription") hasPrescription: String? = null, @Query ("idBrand") pharmaceuticalCompany: String? = null,@Query("idFarmacia") idPharmacy: Long?,@Query("showAllProducts") showAll: Boolean?): Call<ListProducts>

    /**
     * Same query parameters as getListProductHighlighted, but a different path and result type.
     */
    @GET("listProducts")
    fun getListProduct(@Query("searchPrefix") searchPrefix: String,@Query("idFarmacia") idPharmacy: Long?,@Query("showAllProducts") showAll: Boolean?): Call<ListSearchProduct>

    /**
     * The v2 path returns ListSearchProductHighlighted instead of ListSearchProduct.
     */
    @GET("v2/listProducts")
    fun getListProductHighlighted(@Query("searchPrefix") searchPrefix: String,@Query("idFarmacia") idPharmacy: Long?,@Query("showAllProducts") showAll: Boolean?): Call<ListSearchProductHighlighted>

    @GET("ProductsCasaFarmaceutica")
    fun getListProductPharmaceuticalCompany(@Query("idDittaFarmaceutica") idPharmaceuticalCompany: Long,@Query("PageIndex") page: Int, @Query("TakeRow") pageSize: Int): Call<Products>

    @GET("ProdottiEquivalenti")
    fun getEquivalentProducts(@Query("idProdotto") idProduct: Long, @Query("PageIndex") page: Int, @Query("TakeRow") pageSize: Int): Call<Products>

    @GET("CrossSelling")
    fun getSimilarProduct(@Query("idProdotto") idProduct: Long, @Query("PageIndex") page: Int, @Query("TakeRow") pageSize: Int, @Query("idFarmacia") idPharmacy: Long?): Call<Products>

    @GET("terapiagruppo")
    fun getTherapies(): Call<List<TherapyGroup>>

    /**
     * addTherapyGroup, updateFlagTherapy, updateTherapyGroup and deleteTherapyGroup all send a
     * whole TherapyGroup. Which of its fields each endpoint reads is decided server-side. Only the
     * POST returns a result body.
     */
    @POST("terapiaGruppo")
    fun addTherapyGroup(@Body therapyGroup: TherapyGroup): Call<TherapyGroupResult>

    @PUT("FlagAttivaTerapia")
    fun updateFlagTherapy(@Body therapyGroup: TherapyGroup): Call<Unit>

    @PUT("TerapiaGruppo")
    fun updateTherapyGroup(@Body therapyGroup: TherapyGroup): Call<Unit>

    @HTTP(method = "DELETE", path = "TerapiaGruppo", hasBody = true)
    fun deleteTherapyGroup(@Body therapyGroup: TherapyGroup): Call<Unit>

    @PUT("Terapia")
    fun updateTherapy(@Body medicineTherapy: MedicineTherapy): Call<Unit>

    /**
     * scheduleTherapy and unitTherapy both POST to terapia. They differ only in body type and in
     * whether a result is decoded.
     */
    @POST("terapia")
    fun scheduleTherapy(@Body medicineTherapy: MedicineTherapy): Call<ScheduleTherapyResult>

    @POST("terapia")
    fun unitTherapy(@Body unitTherapy: UnitTherapy): Call<Unit>

    @HTTP(method = "DELETE", path = "Terapia", hasBody = true)
    fun deleteMedicineFromTherapy(@Body medicineTherapyDELETE: MedicineTherapyDELETE): Call<Unit>

    /**
     * Declared as ArrayList rather than List, so callers receive a mutable list.
     */
    @GET("armadietto")
    fun getCabinet(): Call<ArrayList<ProductCabinet>>

    /**
     * Adding a medicine sends a Cabinet, while updating or deleting one sends a ProductCabinet.
     */
    @POST("Armadietto")
    fun addMedicineToCabinet(@Body cabinet: Cabinet): Call<Unit>

    @PUT("Armadietto")
    fun updateMedicineFromCabinet(@Body cabinet: ProductCabinet): Call<Unit>

    @GET("Products")
    fun getProduct(@Query("idProdotto") idProduct: Long, @Query("idFarmacia") idPharmacy: Long?): Call<Product>

    /**
     * Looks up by barcode on the lowercase products path; getProduct uses Products with ids
     * instead.
     */
    @GET("products")
    fun getProductBarcode(@Query("CodiceBarre") barcode: String): Call<Product>

    @HTTP(method = "DELETE", path = "armadietto", hasBody = true)
    fun deleteMedicineFromCabinet(@Body productCabinet: ProductCabinet): Call<Unit>

    @GET("listfarmaciecitta")
    fun getPharmacies(@Query("citta") city: String): Call<Pharmacies>

    @GET("cittapharmap")
    fun getCity(): Call<List<City>>

    @PUT("deviceToken")
    fun updateDeviceToken(@Body deviceToken: DeviceToken): Call<Unit>

    /**
     * The token is sent as a query value, which Retrofit URL-encodes.
     */
    @GET("NotificheUser")
    fun getNotification(@Query("DeviceToken") deviceToken: String): Call<List<Notification>>

    @GET("NewNotificheUser")
    fun getNotificationCount(): Call<NotificationCount>

    /**
     * Each cart change decodes a UserCart from the response, giving the caller the cart as
     * returned after that change.
     */
    @POST("Usercart")
    fun addProductToCart(@Body userCart: UserCart) : Call<UserCart>

    @HTTP(method = "DELETE", path = "usercart", hasBody = true)
    fun deleteUserCart(@Body userCart: UserCart) : Call<UserCart>

    @PUT("usercart")
    fun updateUserCart(@Body userCart: UserCart) : Call<UserCart>

    @GET("usercart")
    fun getUserCart() : Call<UserCart>

    @GET("PaymentMethods")
    fun getPaymentMethods() : Call<PaymentMethod>

    @GET("ServiceCheck")
    fun getServiceCheck() : Call<ServiceCheck>

    @GET("ADVs")
    fun getADV() : Call<ADV>

    /**
     * The fully qualified java.util.ArrayList is the same type as the imported ArrayList.
     */
    @GET("ADVsAll")
    fun getADVs() : Call<java.util.ArrayList<ADV>>

    /**
     * A null slotTime omits FasciaOraria, leaving only idFarmacia in the query.
     */
    @GET("Delivery")
    fun getDelivery(@Query("idFarmacia") idPharmacy: Long, @Query("FasciaOraria") slotTime: String?): Call<Delivery>

    /**
     * Uses the same PageIndex and TakeRow paging pair as the product lists.
     */
    @GET("Cashback")
    fun getCashback(@Query("PageIndex") page: Int, @Query("TakeRow") pageSize: Int): Call<Cashback>

    @POST("confirmricetta")
    fun setPrescription(@Body setPrescription: SetPrescription): Call<Unit>

    @GET("CouponCashback")
    fun getCouponCashback(): Call<CouponCashback>

    /**
     * applyCouponCashback and deleteCouponCashback share the Coupons path. The POST sends a
     * CouponCashback body, whereas the DELETE sends a raw map.
     */
    @POST("Coupons")
    fun applyCouponCashback(@Body couponCashback: CouponCashback): Call<Unit>

    /**
     * Unlike most POSTs here, this one decodes a DiscountCode from the response.
     */
    @POST("CodiceSconto")
    fun applyDiscountCode(@Body discountCode: DiscountCode): Call<DiscountCode>

    /**
     * A GET that passes the amount as a query value, so 12.5 becomes Importo=12.5.
     */
    @GET("CashbackCode")
    fun createCashbackCode(@Query("Importo") amount: Double): Call<CashbackCode>

    /**
     * All four values are required. deliveryType is sent as a decimal integer, for example
     * DeliveryOption=1.
     */
    @GET("PreviewOrdine")
    fun getPreviewOrder(@Query("idFarmacia") idPharmacy: Long, @Query("Latitudine") latitude: Double,@Query("Longitudine") longitude: Double,@Query("DeliveryOption") deliveryType: Int): Call<PreviewOrderResult>

    @POST("order")
    fun createOrder(@Body order: Order): Call<OrderResult>

    /**
     * Both paging values are nullable. Passing null for both sends the request with no paging
     * parameters.
     */
    @GET("FavoriteUserProducts")
    fun getWishlist(@Query("PageIndex") page: Int?, @Query("TakeRow") pageSize: Int?): Call<ListProducts>

    @POST("FavoriteUserProducts")
    fun addProductToWishlist(@Body wishlistProduct: WishlistProduct): Call<Unit>

    @HTTP(method = "DELETE", path = "FavoriteUserProducts", hasBody = true)
    fun deleteProductFromWishlist(@Body wishlistProduct: WishlistProduct): Call<Unit>

    /**
     * The query string is fixed in the path, so every call asks for page=1 and per_page=3.
     * Changing either value means editing the path or moving it into a Query parameter.
     */
    @GET("posts?page=1&per_page=3")
    fun getPostBlog(): Call<List<PostBlog>>

    /**
     * Same posts path as getPostBlog, but filtered by a caller-supplied categories id.
     */
    @GET("posts")
    fun getPostCategoryBlog(@Query("categories") idCategory: Long): Call<List<PostBlog>>


    /**
     * The health card endpoints share one path, with GET to list, POST to add and DELETE with a
     * body to remove.
     */
    @GET("FavoriteUserCodFiscale")
    fun getHealthCard(): Call<List<HealthCard>>

    @POST("FavoriteUserCodFiscale")
    fun addHealthCard(@Body healthCard: HealthCard): Call<Unit>

    @HTTP(method = "DELETE", path = "FavoriteUserCodFiscale", hasBody = true)
    fun deleteHealthCard(@Body healthCard: HealthCard): Call<Unit>

    /**
     * The card endpoints follow the same list, add and delete pattern on their own path.
     */
    @GET("CarteFedeltaUser")
    fun getCard(): Call<List<Card>>

    @POST("CarteFedeltaUser")
    fun addCard(@Body card: Card): Call<Unit>

    @HTTP(method = "DELETE", path = "CarteFedeltaUser", hasBody = true)
    fun deleteCard(@Body card: Card): Call<Unit>

    /**
     * Reads return a FavoriteAddresses wrapper, while adds and updates send a single
     * FavoriteUserAddress.
     */
    @GET("favoriteUserAddress")
    fun getFavoriteUserAddress(): Call<FavoriteAddresses>

    @POST("favoriteUserAddress")
    fun setFavoriteUserAddress(@Body address: FavoriteUserAddress): Call<Unit>

    @PUT("favoriteUserAddress")
    fun updateFavoriteUserAddress(@Body address: FavoriteUserAddress): Call<Unit>

    /**
     * The DELETE uses a capitalised path and its own DeleteFavoriteUserAddress body rather than
     * FavoriteUserAddress.
     */
    @HTTP(method = "DELETE", path = "FavoriteUserAddress", hasBody = true)
    fun deleteFavoriteUserAddress(@Body deleteFavoriteUserAddress: DeleteFavoriteUserAddress): Call<Unit>

    /**
     * The GET decodes a DelegationSignatureResult, while the POST sends a DelegationSignature on a
     * lowercase path.
     */
    @GET("DelegationSignature")
    fun getDelegationSignature() : Call<DelegationSignatureResult>

    @POST("delegationSignature")
    fun setDelegationSignature(@Body delegationSignature: DelegationSignature): Call<Unit>

    /**
     * POSTs to the CouponCashback path that getCouponCashback reads with GET, and decodes a
     * RedeemCashbackResult.
     */
    @POST("CouponCashback")
    fun redeemCashback(@Body tokenuser: HashMap<String, String>): Call<RedeemCashbackResult>

    /**
     * Like categories.json, this is a file-style path decoded into a list.
     */
    @GET("cart.json")
    fun getProductsCheckoutSuggestions(): Call<List<CheckoutProductSuggestion>>

    /**
     * Sends a CashbackCode back by POST on the path createCashbackCode reads with GET.
     */
    @POST("CashbackCode")
    fun redeemCashbackCode(@Body cashbackCode: CashbackCode): Call<Unit>

    /**
     * Looks up a token by query value on DeviceToken. Updating uses PUT on deviceToken, and
     * removal uses DELETE on userdevicetoken.
     */
    @GET("DeviceToken")
    fun getDeviceToken(@Query("DeviceToken") deviceToken: String): Call<DeviceToken>

    @HTTP(method = "DELETE", path = "userdevicetoken", hasBody = true)
    fun deleteDeviceToken(@Body deviceToken: DeviceToken): Call<Unit>

    /**
     * The body is a raw map, so its keys must match what the Coupons DELETE reads.
     */
    @HTTP(method = "DELETE", path = "Coupons", hasBody = true)
    fun deleteCouponCashback(@Body tokenuser: HashMap<String, String>): Call<Unit>
}
