/*
 * Lets the user choose how the prescription for one product in the cart will be supplied:
 * collected from a doctor (1), held in the pharmacy (2), uploaded as a file or photo (3), or given
 * as an NRE code or file (4). `init` reads the stored user, cart and favourite addresses, shows
 * the total, and asks the server whether the in-pharmacy option is available and what the pickup
 * options cost. Each radio button sets `whereIsPrescription` and `prescriptionPrice`, and the file
 * picker and camera results fill the path, extension and bitmap fields. Next either uploads a file
 * or sends a `SetPrescription`, and every one of these requests ends in `callbackPrescription` and
 * then `handleResponsePrescription`. On success the fragment opens itself again with the remaining
 * products and the same option locked, or goes to checkout once none are left.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.DoctorInfo
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.Prescription
import com.lanvinex.gravity.lanvinex_fullscreen.data.PrescriptionPickupPrice
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.SetPrescription
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentPrescriptionBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryDetailsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.RealPathUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view is built once and cached, but `onViewCreated` runs `init` each time, so listeners and
 * server requests are set up again whenever the fragment returns from the back stack.
 */
class PrescriptionFragment : Fragment() {

    /**
     * The three doctor fields are taken from the layout in `init` and disabled when a previous
     * instance passes `doctorInfo` in the arguments.
     */
    private lateinit var etDoctorPhone: EditText
    private lateinit var etDoctorName: EditText
    private lateinit var etDoctorAddress: EditText
    private lateinit var binding: FragmentPrescriptionBinding
    /**
     * Bottom sheet with a camera action and a file action; it is shown by the upload option and by
     * the NRE add-file button.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * Shown at the start of `init` and on Next; dismissed by the failure handlers, by
     * `callbackGetPrescription`, by `handleResponsePrescription` and by the oversized-PDF branch
     * of `uploadFile`.
     */
    private lateinit var alertDialogLoading: Dialog
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var mSharedPreferences: Prefs
    private lateinit var btnNext: ImageView
    /**
     * Read from the stored user in `init`; the `!!` there needs a non-null `token_user`.
     */
    private lateinit var mTokenUser: String
    /**
     * Set by `createImageFile` just before the camera starts, and read back when the
     * `REQUEST_IMAGE_CAPTURE` result arrives.
     */
    private lateinit var currentPhotoPath: String
    /**
     * Cache of the inflated root, so `onCreateView` returns the same view and binding when the
     * fragment is shown again.
     */
    private var savedViewInstance: View? = null
    /**
     * The option the user picked, or the locked option passed in. While it is null, Next only
     * shows a toast.
     */
    private var radioButton: RadioButton? = null
    /**
     * Products still needing a prescription, parsed from the arguments; `product` is the first
     * entry, and this screen sets the prescription for that entry.
     */
    private var productsPrescription: ArrayList<Product>? = null
    private var product: Product? = null
    /**
     * Count from the arguments used in the header text, and passed unchanged to the next instance.
     */
    private var nProductsWithPrescription: Int? = null
    /**
     * `productTotal` is the cart total. `prescriptionPrice` is the surcharge of the selected
     * option: the doctor price for 1, the customer price for 3, and 0 otherwise.
     */
    private var productTotal = 0.0
    private var prescriptionPrice = 0.0
    /**
     * Id of the checked radio button, captured on Next and forwarded so the next instance locks
     * the same button.
     */
    private var selectedOption = -1
    /**
     * 1 doctor, 2 pharmacy, 3 upload, 4 NRE. The click handlers set these values, and the field
     * stays -1 until one is chosen or restored from the arguments.
     */
    private var whereIsPrescription = -1
    var mContext: Context? = null
    /**
     * Filled either from the arguments (locked) or from the doctor fields on Next, and sent only
     * as part of `SetPrescription` or forwarded when the option is 1.
     */
    private var doctorInfo: DoctorInfo? = null
    /**
     * True for home delivery. False (pickup) hides the doctor and address options and leaves the
     * delivery price out of the total.
     */
    private var isDelivery = false
    /**
     * Delivery cost from the arguments (0.0 when missing), added to the total only when
     * `isDelivery` is true.
     */
    private var deliveryPriceStart: Double = 0.0
    /**
     * Both prices come from `callbackGetPrescriptionPickupPrice`; they stay 0.0 if that call fails
     * or has not returned yet.
     */
    private var prescriptionFromCustomerPrice: Double = 0.0
    private var prescriptionFromDoctorPrice: Double = 0.0
    /**
     * Only forwarded in the navigation bundles; nothing in this class sets it to true.
     */
    private var notAvailableProducts: Boolean = false
    /**
     * Picker result for the NRE option: `pathNRE` plus `extensionNRE`. `bitmapNREPath` holds a
     * camera photo instead, and setting one source clears the other.
     */
    private var pathPrescription: String? = null
    private var pathNRE: String? = null
    /**
     * Extensions come from the picked file's MIME type, for example "pdf" for application/pdf;
     * camera photos are always uploaded as "jpg".
     */
    private var extensionPrescription: String? = null
    private var extensionNRE: String? = null
    /**
     * Same scheme for the upload option (3): `pathPrescription` plus `extensionPrescription` from
     * the picker, or `bitmapPrescriptionPath` from the camera.
     */
    private var bitmapPrescriptionPath: String? = null
    private var bitmapNREPath: String? = null
    /**
     * Last place name returned by autocomplete, used as the initial query when the address search
     * is opened again.
     */
    private var addressTemp = ""
    /**
     * Coordinates of the doctor address, set from the autocomplete result or from restored
     * `doctorInfo`, and copied into `DoctorInfo` on Next.
     */
    private var latOnPlaceSelected: Double = 0.0
    private var lngOnPlaceSelected: Double = 0.0

    private val TAG = "TAGPLACEPRESCRIPTION"

    /**
     * Shared by `setPrescription`, `uploadNRE` and `uploadPrescription`, so every way of
     * submitting ends in `handleResponsePrescription`.
     */
    private val callbackPrescription = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            // Only a missing connection gets a toast; any other failure just closes the loading
            // dialog and leaves the screen as it is.
            if(t is NoConnectivityException)
                Util(mContext!!).toastNoInternet.show()
            alertDialogLoading.dismiss()
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            // Maps the chosen option to the analytics value, for example 3 gives "upload"; unknown
            // values give an empty string.
            var bundle : Bundle? = null
            when (whereIsPrescription){
                1 -> bundle = bundleOf("ricetta_selezionata" to "ritira medico")
                2 -> bundle = bundleOf("ricetta_selezionata" to "ritira in farmacia")
                3 -> bundle = bundleOf("ricetta_selezionata" to "upload")
                4 -> bundle = bundleOf("ricetta_selezionata" to "ricetta elettronica")
                else -> {bundle = bundleOf("ricetta_selezionata" to "")
                }
            }

            // The same event goes to Firebase and to the Facebook app events logger for every HTTP
            // response, successful or not, before it is handled.
            Firebase.analytics.logEvent("Seleziona_ricetta", bundle)
            AppEventsLogger.newLogger(mContext!!).logEvent("Seleziona_ricetta", bundle)
            handleResponsePrescription(response)
        }
    }

    /**
     * Decides whether the in-pharmacy option is visible at all. An error or an empty body leaves
     * the row as the layout defines it.
     */
    private val callbackGetPrescription = object : Callback<Prescription> {
        override fun onFailure(call: Call<Prescription>, t: Throwable) {
            if(t is NoConnectivityException)
                Util(mContext!!).toastNoInternet.show()
            alertDialogLoading.dismiss()
        }

        override fun onResponse(call: Call<Prescription>, response: Response<Prescription>) {
            // Both checks are needed because `body()` is read with `!!` on the next line.
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.IsPrescriptionInPharmacyAvailable) {
                    binding.layoutPrescription.llPrescriptionPharmacy.visibility = View.VISIBLE
                } else {
                    binding.layoutPrescription.llPrescriptionPharmacy.visibility = View.GONE
                }
            }
            // This callback closes the loading dialog opened in `init`; the price callback below
            // never closes it.
            alertDialogLoading.dismiss()
        }
    }

    /**
     * Loads the surcharges for the doctor and upload options. The pharmacy and NRE rows are
     * labelled free because they add nothing to the total.
     */
    private val callbackGetPrescriptionPickupPrice = object : Callback<PrescriptionPickupPrice> {
        override fun onFailure(call: Call<PrescriptionPickupPrice>, t: Throwable) {
            if(t is NoConnectivityException)
                Util(mContext!!).toastNoInternet.show()
            alertDialogLoading.dismiss()
        }

        override fun onResponse(call: Call<PrescriptionPickupPrice>, response: Response<PrescriptionPickupPrice>) {
            if (response.isSuccessful) {
                // The body is read with `!!`, so a successful response must carry a body.
                prescriptionFromCustomerPrice = response.body()!!.PrescriptionFromCustomerPrice
                prescriptionFromDoctorPrice = response.body()!!.PrescriptionFromDoctorPrice
                binding.layoutPrescription.tvPrescriptionPharmacyPrice.setText(mContext!!.getString(R.string.free))
                binding.layoutPrescription.tvPrescriptionNrePrice.setText(mContext!!.getString(R.string.free))
                binding.layoutPrescription.tvPrescriptionAddressPrice.text = mContext!!.getString(R.string.price, prescriptionFromCustomerPrice)
                binding.layoutPrescription.tvPrescriptionDoctorPrice.text = mContext!!.getString(R.string.price, prescriptionFromDoctorPrice)
            }
        }
    }

    /**
     * Inflates only on the first call; later calls reuse the cached root, so typed text and
     * selections remain while the instance lives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedViewInstance == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_prescription, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * `mContext` is used with `!!` throughout, so any callback that runs after `onDetach` clears
     * it would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    /**
     * Order matters here: prefs must be ready before the user and cart are read, the bottom sheet
     * must exist before its buttons are wired, and `serviceRetriever` must exist before the two
     * requests at the end.
     */
    fun init() {
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        alertDialogLoading.show()
        val userJSON = mSharedPreferences.prefs.getString("user", null)
        // Gson turns the stored JSON into `User`; the following `!!` needs a token to be present.
        val user: User = GsonBuilder().create().fromJson(userJSON, User::class.java)
        mTokenUser = user.token_user!!
        etDoctorName = binding.layoutPrescription.etDoctorName
        etDoctorPhone = binding.layoutPrescription.etDoctorPhone
        etDoctorAddress = binding.layoutPrescription.etDoctorAddress
        dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(R.layout.bottom_sheet_dialog_upload_prescription)
        // The camera and file actions each check permissions first; when permissions are already
        // granted they launch at once and dismiss the sheet.
        dialog.findViewById<TextView>(R.id.camera_dialog_modal)!!.setOnClickListener {
            openCameraWithPermission()
        }
        dialog.findViewById<TextView>(R.id.upload_dialog_modal)!!.setOnClickListener {
            readExternalStorageWithPermission()
        }
        // A TypeToken keeps the generic list type so Gson builds `Product` elements rather than
        // maps.
        val itemType: Type = object : TypeToken<ArrayList<Product?>?>() {}.type
        productsPrescription = Gson().fromJson(
            arguments?.getString("productsPrescriptionJSON"),
            itemType
        )
        // `get(0)` needs a non-empty list whenever the argument is present; a missing argument
        // leaves `product` null.
        product = productsPrescription?.get(0)
        binding.layoutPrescription.tvNameItemPrescription.setText(product?.name)
        binding.tvNProductsWithPrescription.text = (productsPrescription?.size ?: 0).toString()
        // `getInt` returns 0 when the key is missing, so the value is null only when there are no
        // arguments.
        nProductsWithPrescription = arguments?.getInt("nProductsWithPrescription")
        deliveryPriceStart =
            arguments?.getDouble("deliveryPriceStart", 0.0) ?: 0.0
        btnNext = binding.layoutButtonUsercart.btnNext
        val userCartString = mSharedPreferences.prefs.getString("usercart", null)
        val userCart: UserCart =
            GsonBuilder().create().fromJson(userCartString, UserCart::class.java)
        // `total` is read with `!!`, so the stored cart must have a total.
        productTotal = userCart.total!!
        isDelivery = requireArguments().getBoolean("isDelivery", false)
        // Example: a cart total of 20.0 with a delivery price of 3.5 shows 20.0 for pickup and
        // 23.5 for delivery.
        if(!isDelivery) {
            binding.layoutPrescription.llAddressPrescription.visibility =
                View.GONE
            binding.layoutPrescription.llDoctorPrescription.visibility =
                View.GONE
            binding.layoutButtonUsercart.tvTotalUserCart.text =
                mContext!!.getString(R.string.price, productTotal)
        }else {
            binding.layoutButtonUsercart.tvTotalUserCart.text =
                mContext!!.getString(R.string.price, productTotal + deliveryPriceStart)
        }
        // Next stays disabled until an option handler or a file result enables it.
        btnNext.isEnabled = false
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        val userFavoriteAddressesString =
            mSharedPreferences.prefs.getString("addresses", null)

        val userFavoriteAddresses: FavoriteAddresses? =
            GsonBuilder().create().fromJson(
                userFavoriteAddressesString,
                FavoriteAddresses::class.java
            )

        // The preferred address is the first favourite; `get(0)` needs at least one favourite
        // whenever the address list is present.
        val preferredAddress =
            userFavoriteAddresses?.favoriteAddresses?.filter { it.isFavorite }?.get(0)

        preferredAddress?.let {
            // Chooses the plural or singular string, and the delivery or pickup variant, then
            // renders it as HTML with the count and the pharmacy name.
            if (nProductsWithPrescription != 1) {
                binding.tvNProductsWithPrescription.text =
                    HtmlCompat.fromHtml(
                        mContext!!.getString(
                            if (isDelivery) R.string.n_products_with_prescription else
                                R.string.n_products_with_prescription_pickup,
                            nProductsWithPrescription,
                            it.pharmacyName
                        ), 0

                    )
            } else {
                binding.tvNProductsWithPrescription.text = HtmlCompat.fromHtml(
                    mContext!!.getString(
                        if (isDelivery) R.string.one_product_with_prescription else
                            R.string.one_product_with_prescription_pickup,
                        it.pharmacyName
                    ), 0
                )
            }
        }

        // On a later instance this holds the radio id chosen earlier. If no view has that id,
        // `radioButton` stays null and nothing is locked.
        val idRadioButton = arguments?.getInt("selectedOption")
        if(idRadioButton != null){
            radioButton = savedViewInstance!!.findViewById(idRadioButton)
            // All four options are disabled and only the inherited one is enabled again, so each
            // following product must use the same method.
            if(radioButton != null){
                binding.layoutPrescription.radioButtonAddress.isEnabled = false
                binding.layoutPrescription.radioButtonDoctor.isEnabled = false
                binding.layoutPrescription.radioButtonNre.isEnabled = false
                binding.layoutPrescription.radioButtonPharmacy.isEnabled = false
                radioButton!!.isEnabled = true
            }
        }
        // Restores the option from the arguments (0 when absent). For 1, the doctor data is filled
        // in and locked so it is not typed again.
        arguments?.getInt("whereIsPrescription")?.let { whereIsPrescription ->
            this.whereIsPrescription = whereIsPrescription
            if(this.whereIsPrescription == 1){
                doctorInfo = Gson().fromJson(
                    arguments?.getString("doctorInfo"),
                    DoctorInfo::class.java
                )
                if(doctorInfo != null) {
                    etDoctorName.setText(doctorInfo!!.nameSurname)
                    etDoctorPhone.setText(doctorInfo!!.phone)
                    etDoctorAddress.setText(doctorInfo!!.address)
                    latOnPlaceSelected = doctorInfo!!.latitude
                    lngOnPlaceSelected = doctorInfo!!.longitude
                    // Spinner position 0 is used only when the stored slot equals the morning
                    // string; any other value selects position 1.
                    binding.layoutPrescription.spinnerHoursPrescription.setSelection(if(doctorInfo!!.timeSlot != mContext!!.getString(R.string.morning)) 1 else 0)
                    etDoctorName.isEnabled = false
                    etDoctorPhone.isEnabled = false
                    etDoctorAddress.isEnabled = false
                    binding.layoutPrescription.spinnerHoursPrescription.isEnabled = false
                }
            }
        }

        val llDoctorInfo = binding.layoutPrescription.llDoctorInfo
        val llNrePrescription = binding.layoutPrescription.llNrePrescription

        // Clearing the code also fires the NRE `TextWatcher`, which drops any file already chosen
        // for NRE while that option is checked.
        binding.layoutPrescription.addNrePhoto.setOnClickListener {
            binding.layoutPrescription.etNrePrescription.text = null
            binding.layoutPrescription.etNrePrescription.clearFocus()
            dialog.show()
        }

        // The four handlers check and uncheck the buttons by hand, so exactly one stays checked.
        // Example: products 20.0 + doctor 5.0 + delivery 3.0 show 28.0.
        binding.layoutPrescription.radioButtonDoctor.setOnClickListener {
            binding.layoutPrescription.radioButtonDoctor.isChecked = true
            binding.layoutPrescription.radioButtonPharmacy.isChecked = false
            binding.layoutPrescription.radioButtonAddress.isChecked = false
            binding.layoutPrescription.radioButtonNre.isChecked = false
            radioButton = binding.layoutPrescription.radioButtonDoctor
            whereIsPrescription = 1
            llNrePrescription.visibility = View.GONE
            llDoctorInfo.visibility = View.VISIBLE
            enableBtnNextDoctor()
            // The delivery price is added here even for pickup, but pickup hides this option, so
            // the case cannot arise.
            binding.layoutButtonUsercart.tvTotalUserCart.text =
                mContext!!.getString(
                    R.string.price,
                    productTotal + prescriptionFromDoctorPrice + deliveryPriceStart
                )
            prescriptionPrice = prescriptionFromDoctorPrice

        }

        // The pharmacy option needs no extra data, so Next is enabled at once and the surcharge is
        // 0.
        binding.layoutPrescription.radioButtonPharmacy.setOnClickListener {
            binding.layoutPrescription.radioButtonDoctor.isChecked = false
            binding.layoutPrescription.radioButtonPharmacy.isChecked = true
            binding.layoutPrescription.radioButtonAddress.isChecked = false
            binding.layoutPrescription.radioButtonNre.isChecked = false
            radioButton = binding.layoutPrescription.radioButtonPharmacy
            whereIsPrescription = 2
            llNrePrescription.visibility = View.GONE
            llDoctorInfo.visibility = View.GONE
            btnNext.isEnabled = true
            binding.layoutButtonUsercart.tvTotalUserCart.text =
                mContext!!.getString(R.string.price, productTotal + deliveryPriceStart)
            prescriptionPrice = 0.0
        }

        // The upload sheet opens immediately. Next is enabled only if a picked file or photo from
        // an earlier attempt remains.
        binding.layoutPrescription.radioButtonAddress.setOnClickListener {
            binding.layoutPrescription.radioButtonDoctor.isChecked = false
            binding.layoutPrescription.radioButtonPharmacy.isChecked = false
            binding.layoutPrescription.radioButtonAddress.isChecked = true
            binding.layoutPrescription.radioButtonNre.isChecked = false
            radioButton = binding.layoutPrescription.radioButtonAddress
            dialog.show()
            whereIsPrescription = 3
            llNrePrescription.visibility = View.GONE
            llDoctorInfo.visibility = View.GONE
            btnNext.isEnabled = !pathPrescription.isNullOrEmpty() || !extensionPrescription.isNullOrEmpty() || !bitmapPrescriptionPath.isNullOrEmpty()
            binding.layoutButtonUsercart.tvTotalUserCart.text =
                mContext!!.getString(
                    R.string.price,
                    productTotal + prescriptionFromCustomerPrice + deliveryPriceStart
                )
            prescriptionPrice = prescriptionFromCustomerPrice
        }

        // NRE is ready when either an attached file or a typed code exists; both add nothing to
        // the price.
        binding.layoutPrescription.radioButtonNre.setOnClickListener {
            binding.layoutPrescription.radioButtonDoctor.isChecked = false
            binding.layoutPrescription.radioButtonPharmacy.isChecked = false
            binding.layoutPrescription.radioButtonAddress.isChecked = false
            binding.layoutPrescription.radioButtonNre.isChecked = true
            radioButton = binding.layoutPrescription.radioButtonNre
            whereIsPrescription = 4
            llNrePrescription.visibility = View.VISIBLE
            llDoctorInfo.visibility = View.GONE
            btnNext.isEnabled = !pathNRE.isNullOrEmpty() || !extensionNRE.isNullOrEmpty() || !bitmapNREPath.isNullOrEmpty() || !binding.layoutPrescription.etNrePrescription.text.isNullOrEmpty()
            binding.layoutButtonUsercart.tvTotalUserCart.text =
                mContext!!.getString(R.string.price, productTotal + deliveryPriceStart)
            prescriptionPrice = 0.0
        }

        // Passes the price parts to the details screen; its result is handled under
        // `DETAILS_ACTIVITY` in `onActivityResult`.
        binding.layoutButtonUsercart.btnViewDetails.setOnClickListener {
            val intent = Intent(activity, DeliveryDetailsActivity::class.java)
            intent.putExtra("isDelivery", isDelivery)
            intent.putExtra("prescriptionPrice", prescriptionPrice)
            intent.putExtra("deliveryPriceStart", deliveryPriceStart)
            startActivityForResult(
                intent,
                DETAILS_ACTIVITY
            )
        }

        // Places must be initialised with the Maps key before `createClient`; the check below
        // initialises it again only if it is still not set up.
        Places.initialize(mContext!!, mContext!!.getString(R.string.google_maps_key))

        val placesClient: PlacesClient = Places.createClient(mContext!!)

        if (!Places.isInitialized()) {
            Places.initialize(mContext!!, mContext!!.getString(R.string.google_maps_key))
        }

        // The autocomplete screen returns only the place name and coordinates, which are all
        // `onActivityResult` reads.
        val fields: List<com.google.android.libraries.places.api.model.Place.Field> = listOf(
            com.google.android.libraries.places.api.model.Place.Field.NAME,
            com.google.android.libraries.places.api.model.Place.Field.LAT_LNG
        )
        // The field cannot take focus, so a tap opens the autocomplete overlay instead of the
        // keyboard.
        etDoctorAddress.setFocusable(false)

        val token = AutocompleteSessionToken.newInstance()

        // Request limited to Italian addresses with a fresh session token and no query text; its
        // predictions are only written to the log.
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry("IT")
            .setTypeFilter(TypeFilter.ADDRESS)
            .setSessionToken(token)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                for (prediction in response.autocompletePredictions) {
                    Log.i(TAG, prediction.placeId)
                    Log.i(TAG, prediction.getPrimaryText(null).toString())
                }
            }
            .addOnFailureListener { exception ->
                if (exception is ApiException) {
                    Log.e(TAG, "Place not found: " + exception.statusCode)
                }
            }

        // Opens the autocomplete overlay prefilled with the previous result, so the user can
        // refine an address that was rejected.
        etDoctorAddress.setOnClickListener {
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields
            )
                .setInitialQuery(addressTemp)
                .build(mContext!!)
            startActivityForResult(intent,
                AUTOCOMPLETE_REQUEST_CODE)
        }

        // While NRE is checked, typing a code discards any attached file and resets the button
        // label. Code and file are therefore mutually exclusive, and Next follows whether the text
        // is non-empty.
        binding.layoutPrescription.etNrePrescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.layoutPrescription.radioButtonNre.isChecked) {
                    pathNRE = null
                    bitmapNREPath = null
                    extensionNRE = null
                    binding.layoutPrescription.addNrePhoto.setText(R.string.add_file)
                    btnNext.isEnabled = s.isNotEmpty()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Validates the chosen option, then either uploads a file or sends the structured
        // prescription. Both paths report back through `callbackPrescription`.
        binding.layoutButtonUsercart.btnNext.setOnClickListener {
            if(radioButton == null)
                Toast.makeText(mContext!!, getString(R.string.please_select_an_option), Toast.LENGTH_SHORT).show()
            else {
                // Captured here so `handleResponsePrescription` can forward it to the next
                // instance.
                selectedOption = radioButton!!.id
                var nrePrescription: String? = null
                // Without an attached file the typed NRE code is sent instead
                if(whereIsPrescription == 4 && pathNRE.isNullOrEmpty() && extensionNRE.isNullOrEmpty() && bitmapNREPath.isNullOrEmpty()) {
                    nrePrescription = binding.layoutPrescription.etNrePrescription.text.toString()
                    // An empty code stops the click before the loading dialog is shown.
                    if (nrePrescription.isEmpty()) {
                        Toast.makeText(mContext!!, mContext!!.getString(R.string.insert_valid_nre), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                // Shown before the doctor field check; each request started below closes it in its
                // callback.
                alertDialogLoading.show()
                if (whereIsPrescription == 1) {
                    val nameSurname = etDoctorName.text.toString()
                    val phone = etDoctorPhone.text.toString()
                    val address = etDoctorAddress.text.toString()
                    val timeSlot =
                        binding.layoutPrescription.spinnerHoursPrescription.selectedItem.toString()
                    // All three doctor fields must be non-empty; the Next button's own check
                    // additionally needs a space in the name.
                    if (nameSurname.isEmpty() || phone.isEmpty() || address.isEmpty()) {
                        Toast.makeText(
                            mContext!!,
                            mContext!!.getString(R.string.fill_in_all_fields_to_continue),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    } else {
                        // Coordinates come from the last accepted autocomplete result, or from
                        // restored `doctorInfo`; they stay 0.0 if neither happened.
                        doctorInfo =
                            DoctorInfo(
                                nameSurname,
                                phone,
                                address,
                                timeSlot,
                                latOnPlaceSelected,
                                lngOnPlaceSelected
                            )
                    }
                }
                // A picked file is preferred over a camera photo when both are set.
                if (whereIsPrescription == 3) {
                    if (pathPrescription != null && extensionPrescription != null) {
                        uploadFile(pathPrescription!!, extensionPrescription!!)
                    } else if (bitmapPrescriptionPath != null) {
                        uploadFile(bitmapPrescriptionPath!!, "jpg")
                    }
                } else if (whereIsPrescription == 4 && ((pathNRE != null && extensionNRE != null) || bitmapNREPath != null)) {
                    if (pathNRE != null && extensionNRE != null) {
                        uploadFile(pathNRE!!, extensionNRE!!)
                    } else if (bitmapNREPath != null) {
                        uploadFile(bitmapNREPath!!, "jpg")
                    }
                } else {
                    // Used for options 1 and 2 and for NRE by code: sends the option, the product
                    // id (0 when `product` is null), any doctor data and any NRE code.
                    serviceRetriever.setPrescription(
                        callbackPrescription, SetPrescription(
                            whereIsPrescription,
                            product?.idProduct ?: 0,
                            doctorInfo,
                            nrePrescription
                        )
                    )
                }
            }
        }

        // The three doctor fields re-evaluate Next on every keystroke; `enableBtnNextDoctor` does
        // nothing unless the doctor option is checked.
        etDoctorName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                enableBtnNextDoctor()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        etDoctorAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                enableBtnNextDoctor()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        etDoctorPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                enableBtnNextDoctor()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Needs a preferred favourite address; its pharmacy id decides whether the in-pharmacy
        // option is offered.
        serviceRetriever.getPrescription(callbackGetPrescription, preferredAddress!!.idPharmacy)
        serviceRetriever.getPrescriptionPickupPrice(callbackGetPrescriptionPickupPrice)
    }

    /**
     * Enables Next only for a complete doctor entry. A name without a space, such as a single
     * word, keeps it disabled, while two words separated by a space enable it.
     */
    private fun enableBtnNextDoctor() {
        if(binding.layoutPrescription.radioButtonDoctor.isChecked){
            val name = etDoctorName.text.toString()
            val phone = etDoctorPhone.text.toString()
            val address = etDoctorAddress.text.toString()
            if(name.isNotEmpty() && phone.isNotEmpty() && address.isNotEmpty() && name.contains(" "))
                btnNext.isEnabled = true
            else
                btnNext.isEnabled = false
        }
    }

    /**
     * Results are told apart by request code: address search, file picker, camera, and the details
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val place: com.google.android.libraries.places.api.model.Place =
                    Autocomplete.getPlaceFromIntent(data!!)
                // An address is accepted only if its name contains a comma and it has coordinates.
                // A name without a comma gets the house-number toast and leaves the previous
                // address in place.
                if(place.name != null && place.name!!.contains(",") && place.latLng != null) {
                    latOnPlaceSelected = place.latLng!!.latitude
                    lngOnPlaceSelected = place.latLng!!.longitude
                    etDoctorAddress.setText(place.name)
                } else {
                    Toast.makeText(mContext!!, mContext!!.getString(R.string.insert_house_number), Toast.LENGTH_SHORT).show()
                }
                // Stored even when rejected, so the next search starts from what the user picked.
                addressTemp = place.name!!
            }
        }
        // The file goes to the NRE fields when NRE is checked, and to the upload fields otherwise.
        // Choosing a file clears any camera photo for that option.
        if(requestCode == REQUEST_CHOOSE_FILE && resultCode == Activity.RESULT_OK) {
            val uri = data!!.data
            if(uri != null) {
                if (binding.layoutPrescription.radioButtonNre.isChecked) {
                    bitmapNREPath = null
                    // The extension is derived from the content resolver's MIME type, and
                    // `RealPathUtil` turns the content URI into a file path for `File`.
                    extensionNRE = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(mContext!!.contentResolver.getType(uri))
                    pathNRE = RealPathUtil.getRealPath(mContext!!, uri)
                } else {
                    bitmapPrescriptionPath = null
                    extensionPrescription = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(mContext!!.contentResolver.getType(uri))
                    pathPrescription = RealPathUtil.getRealPath(
                        mContext!!,
                        uri
                    )
                }
                setTextSelectedFile()
            }
        }
        // The camera wrote into the file created by `createImageFile`, so its path comes from
        // `currentPhotoPath` rather than from the result intent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE) {
            val path = currentPhotoPath
            if (binding.layoutPrescription.radioButtonNre.isChecked) {
                pathNRE = null
                extensionNRE = null
                bitmapNREPath = path
            } else {
                pathPrescription = null
                extensionPrescription = null
                bitmapPrescriptionPath = path
            }
            setTextSelectedFile()
        }
        // OK moves on to the cart. Any other result reloads the stored cart total, which the
        // details screen may have changed, and redraws the total.
        if(requestCode == DETAILS_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                findNavController().navigate(R.id.action_prescriptionFragment_to_usercartFragment)
            }
            else {
                val userCartString = mSharedPreferences.prefs.getString("usercart", null)
                val userCart: UserCart = GsonBuilder().create().fromJson(userCartString, UserCart::class.java)
                productTotal = userCart.total!!
                // For pickup the surcharge is left out; it is 0 there anyway, because only the
                // pharmacy and NRE options are visible.
                if(!isDelivery) {
                    binding.layoutButtonUsercart.tvTotalUserCart.text =
                        mContext!!.getString(R.string.price, productTotal)
                }
                else
                    binding.layoutButtonUsercart.tvTotalUserCart.text =
                        mContext!!.getString(R.string.price, productTotal + deliveryPriceStart + prescriptionPrice)
            }
        }
    }

    /**
     * After a grant, the action that asked for the permission runs again. On a denial nothing
     * happens and the bottom sheet stays open.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The picker asks for any type but lists the allowed PDF and image MIME types, so choosers
        // that honour `EXTRA_MIME_TYPES` show only those.
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val mimeTypes = arrayOf("application/pdf", "image/jpg", "image/jpeg", "image/png", "image/bmp", "image/tiff", "image/tif", "image/gif")
            val intent = Intent().setAction(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            startActivityForResult(
                Intent.createChooser(intent, mContext!!.getString(R.string.select_file)),
                REQUEST_CHOOSE_FILE
            )
            dialog.dismiss()
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent()
            dialog.dismiss()
        }
    }

    /**
     * Requests storage access if it is missing; otherwise it opens the picker limited to local
     * files and closes the sheet.
     */
    private fun readExternalStorageWithPermission() {
        if (ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_READ_EXTERNAL_STORAGE
            )
        } else {
            val mimeTypes = arrayOf("application/pdf", "image/jpg", "image/jpeg", "image/png", "image/bmp", "image/tiff", "image/tif", "image/gif")
            val intent = Intent().setAction(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            startActivityForResult(
                Intent.createChooser(intent, mContext!!.getString(R.string.select_file)),
                REQUEST_CHOOSE_FILE
            )
            dialog.dismiss()
        }
    }

    /**
     * Collects camera and storage permissions that are not yet granted and asks for them under
     * `REQUEST_IMAGE_CAPTURE`, so the grant goes back to the camera path.
     */
    private fun openCameraWithPermission() {
        val permissionCamera = ContextCompat.checkSelfPermission(
            mContext!!,
            Manifest.permission.CAMERA
        )
        val permissionReadExternalStorage = ContextCompat.checkSelfPermission(
            mContext!!,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                REQUEST_IMAGE_CAPTURE
            )
        } else {
            dispatchTakePictureIntent()
            dialog.dismiss()
        }
    }

    /**
     * Marks that a file is attached, on the NRE button label or on the upload row, and enables
     * Next.
     */
    private fun setTextSelectedFile() {
        if (binding.layoutPrescription.radioButtonNre.isChecked) {
            binding.layoutPrescription.addNrePhoto.text =
                mContext!!.getString(R.string.one_file_selected)
        } else {
            binding.layoutPrescription.tvSelectedFile.visibility = View.VISIBLE
        }
        btnNext.isEnabled = true
    }

    /**
     * Starts the camera only if some app can handle the capture intent and the target file could
     * be created; otherwise nothing happens.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(mContext!!.packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match a FileProvider declared in the manifest, or
                    // `getUriForFile` throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        mContext!!,
                        "com.lanvinex.gravity.lanvinex_fullscreen",
                        it
                    )
                    // With `EXTRA_OUTPUT` set, the camera writes the full image to the given URI
                    // instead of returning it in the intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * Builds a plain file URI for a new temp image; as a side effect it also sets
     * `currentPhotoPath`.
     */
    private fun getOutputMediaFileUri(): Uri {
        return Uri.fromFile(createImageFile())
    }

    /**
     * Creates a unique temp file named "JPEG_" plus a yyyyMMdd_HHmmss timestamp, with a `.jpg`
     * suffix, in the app's external pictures folder, and stores its absolute path.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = mContext!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Applies the `MAX_FILE_SIZE` limit. Example: a 5,000,000-byte PDF is rejected with a toast; a
     * 5,000,000-byte image is compressed first; anything up to 4,000,000 bytes is sent unchanged.
     */
    private fun uploadFile(path: String, extension: String) {
        var file = File(path)
        if (file.length() > MAX_FILE_SIZE && extension == "pdf") {
            Toast.makeText(
                mContext!!,
                getString(R.string.maximum_file_size_4_mb),
                Toast.LENGTH_SHORT
            ).show()
            alertDialogLoading.dismiss()
        } else if (file.length() > MAX_FILE_SIZE && extension != "pdf") {
            // Oversized images are compressed before upload
            lifecycleScope.launch {
                // Compression runs in a coroutine tied to the fragment's lifecycle, and the upload
                // starts only after it finishes.
                file = Compressor.compress(mContext!!, file)
                serviceUploadFile(file, extension)
            }
        } else
            serviceUploadFile(file, extension)
    }

    fun serviceUploadFile(file: File, extension: String) {
        val requestBodyUploadFile = file.asRequestBody(extension.toMediaTypeOrNull())
        // Both the form field name and the file name are "<idProduct>.<extension>", for example
        // "42.jpg".
        val documentPart =
            MultipartBody.Part.createFormData(
                "${product?.idProduct}.$extension",
                "${product?.idProduct}.$extension",
                requestBodyUploadFile
            )
        // The endpoint follows the checked option; if neither NRE nor upload is checked, no
        // request is made.
        if (binding.layoutPrescription.radioButtonNre.isChecked) {
            serviceRetriever.uploadNRE(callbackPrescription, documentPart)
        } else if (binding.layoutPrescription.radioButtonAddress.isChecked) {
            serviceRetriever.uploadPrescription(callbackPrescription, documentPart)
        }
    }

    /**
     * On success, the products other than the current one decide whether to repeat this screen or
     * to move on to checkout.
     */
    private fun handleResponsePrescription(response: Response<Unit>) {
        alertDialogLoading.dismiss()
        if (response.isSuccessful) {
            // Drops every entry equal to `product`. Example: three products leave two for the next
            // screen.
            val itemsPrescription: List<Product> =
                productsPrescription?.filter { it != product }.orEmpty()
            if (itemsPrescription.size > 0) {
                val bundle = bundleOf(
                    "productsPrescriptionJSON" to Gson().toJson(
                        itemsPrescription
                    ),
                    "selectedOption" to selectedOption,
                    "whereIsPrescription" to whereIsPrescription,
                    "nProductsWithPrescription" to nProductsWithPrescription,
                    "isDelivery" to isDelivery,
                    "deliveryPriceStart" to deliveryPriceStart
                )
                // Doctor data is forwarded only for option 1, where the next instance prefills and
                // locks it.
                if (whereIsPrescription == 1)
                    bundle.putString("doctorInfo", Gson().toJson(doctorInfo))
                bundle.putBoolean("notAvailableProducts", notAvailableProducts)
                findNavController().navigate(
                    R.id.action_prescriptionFragment_to_prescriptionFragment,
                    bundle
                )
            } else {
                // Delivery checkout gets the price parts. The time slot is "AM" for spinner
                // position 0 and "PM" otherwise, only for the doctor option, and null for the
                // rest.
                if(isDelivery){
                    findNavController().navigate(
                        R.id.action_prescriptionFragment_to_checkoutFragment,
                        bundleOf("deliveryPriceStart" to deliveryPriceStart,
                            "prescriptionPrice" to prescriptionPrice,
                            "notAvailableProducts" to notAvailableProducts,
                            "timeSlot" to if(whereIsPrescription == 1) if(binding.layoutPrescription.spinnerHoursPrescription.selectedItemPosition == 0) "AM" else "PM" else null)
                    )
                } else {
                    findNavController().navigate(
                        PrescriptionFragmentDirections
                            .actionPrescriptionFragmentToCheckoutPickupFragment()
                    )
                }
            }
        } else {
            // Any non-success status is parsed into an error message and shown in a dialog; the
            // user stays on this screen.
            val error = serviceRetriever.parseError(response)
            AlertDialogUtility.customAlertDialogError(
                null,
                activity,
                mContext!!,
                error.message,
                binding.container
            )
        }
    }

    /**
     * The request codes only have to differ from each other so `onActivityResult` and
     * `onRequestPermissionsResult` can route results; `MAX_FILE_SIZE` is in bytes.
     */
    companion object {
        const val DETAILS_ACTIVITY: Int = 585
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_READ_EXTERNAL_STORAGE = 2
        private const val REQUEST_CHOOSE_FILE = 3
        private const val AUTOCOMPLETE_REQUEST_CODE = 696
        internal const val MAX_FILE_SIZE = 4_000_000L
    }
}
