/*
 * Maps this app's layout resource ids to binding classes for the androidx data binding library. A
 * static SparseIntArray turns each R.layout id into an internal number from 1 to 68. getDataBinder
 * uses that number to pick one of two switch methods, each covering up to 50 numbers, and each
 * case checks the root view's tag string before constructing the matching binding. getLayoutId
 * goes the other way, from tag string to R.layout id, through a HashMap built on first use, and
 * convertBrIdToString resolves the two binding property ids. collectDependencies supplies two
 * further mappers.
 */
package com.lanvinex.gravity.lanvinex_fullscreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityCardBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityDeliveryDetailsBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityModifyPasswordBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityModifyProfileBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityNotificationBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityPartnerBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityProductCabinetDetailBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivitySearchProductBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivitySettingsBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityWishlistBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetBlogDetailBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetHomeBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetMapsOpenPharmaciesBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.BottomSheetMapsSignupBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentAddMedicineToCabinetBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentAddMedicineToTherapyBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentAddPharmacyCodeBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentBlogBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentBlogDetailBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentBookedServicesBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCardFirstBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCardSecondBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCashbackBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCategoryFirstBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCategorySecondBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCategoryThirdBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutDeliveryBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutDeliveryFirstBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutPickupBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutPickupFirstBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentChoosePharmacyBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentChoosePharmacyServiceBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentDeliveryHistoryBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentDetailOpenPharmacyBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentDetailsDeliveryHistoryBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentGeneratedCashbackBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentHomeBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentLeafletItemBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentLoginBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentLostPasswordBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMainBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMapsBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMapsOpenPharmaciesBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMedicineBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentNotificationBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentOtherBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentPrescriptionBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductCabinetDetailBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductDetailsBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductImageZoomBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductsListBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProfileBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentResetPasswordBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentScheduleTherapyBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentSearchOpenPharmaciesBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentSearchProductBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentServiceDetailsBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentServicesBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentTherapyDetailBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentUserCartBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentVerifyEmailBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentViewPagerSignupBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonConfirmBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonSaveBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonUsercart2BindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutButtonUsercartBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutDeliveryDetailsBindingImpl;
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.LayoutPrescriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here depends on three things that have to agree: the R.layout id, the internal
 * number constant and the tag string of the form layout/<name>_0. Adding a layout therefore means
 * four edits: a constant, a put in the static block below, a case in the switch method for its
 * group, and a tag entry in InnerLayoutIdLookup. If any one is left out, that layout resolves to
 * null or throws instead of binding. The class holds only static tables, so instances carry no
 * state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get answers 0 for a key it does not
   * hold, and getDataBinder treats a result of 0 or below as an unknown layout. Each value from 1
   * to 68 is used exactly once across these constants. That keeps the numbers dense for the group
   * split in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCARD = 1;

  private static final int LAYOUT_ACTIVITYDELIVERYDETAILS = 2;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYMODIFYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 5;

  private static final int LAYOUT_ACTIVITYPARTNER = 6;

  private static final int LAYOUT_ACTIVITYPRODUCTCABINETDETAIL = 7;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCT = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYWISHLIST = 10;

  private static final int LAYOUT_BOTTOMSHEETBLOGDETAIL = 11;

  private static final int LAYOUT_BOTTOMSHEETHOME = 12;

  private static final int LAYOUT_BOTTOMSHEETMAPSOPENPHARMACIES = 13;

  private static final int LAYOUT_BOTTOMSHEETMAPSSIGNUP = 14;

  /**
   * Numbers 1 to 10 cover the activity_ layouts, 11 to 14 the bottom_sheet_ ones, 15 to 62 the
   * fragment_ ones and 63 to 68 the layout_ ones. Within each range the numbers follow the sort
   * order of the resource names, so fragment_product_image_zoom (50) comes just before
   * fragment_products_list (51).
   */
  private static final int LAYOUT_FRAGMENTADDMEDICINETOCABINET = 15;

  private static final int LAYOUT_FRAGMENTADDMEDICINETOTHERAPY = 16;

  private static final int LAYOUT_FRAGMENTADDPHARMACYCODE = 17;

  private static final int LAYOUT_FRAGMENTBLOG = 18;

  private static final int LAYOUT_FRAGMENTBLOGDETAIL = 19;

  private static final int LAYOUT_FRAGMENTBOOKEDSERVICES = 20;

  private static final int LAYOUT_FRAGMENTCARDFIRST = 21;

  private static final int LAYOUT_FRAGMENTCARDSECOND = 22;

  private static final int LAYOUT_FRAGMENTCASHBACK = 23;

  private static final int LAYOUT_FRAGMENTCATEGORYFIRST = 24;

  private static final int LAYOUT_FRAGMENTCATEGORYSECOND = 25;

  private static final int LAYOUT_FRAGMENTCATEGORYTHIRD = 26;

  private static final int LAYOUT_FRAGMENTCHECKOUTDELIVERY = 27;

  private static final int LAYOUT_FRAGMENTCHECKOUTDELIVERYFIRST = 28;

  private static final int LAYOUT_FRAGMENTCHECKOUTPICKUP = 29;

  private static final int LAYOUT_FRAGMENTCHECKOUTPICKUPFIRST = 30;

  private static final int LAYOUT_FRAGMENTCHOOSEPHARMACY = 31;

  private static final int LAYOUT_FRAGMENTCHOOSEPHARMACYSERVICE = 32;

  private static final int LAYOUT_FRAGMENTDELIVERYHISTORY = 33;

  private static final int LAYOUT_FRAGMENTDETAILOPENPHARMACY = 34;

  private static final int LAYOUT_FRAGMENTDETAILSDELIVERYHISTORY = 35;

  private static final int LAYOUT_FRAGMENTGENERATEDCASHBACK = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTLEAFLETITEM = 38;

  private static final int LAYOUT_FRAGMENTLOGIN = 39;

  private static final int LAYOUT_FRAGMENTLOSTPASSWORD = 40;

  private static final int LAYOUT_FRAGMENTMAIN = 41;

  private static final int LAYOUT_FRAGMENTMAPS = 42;

  private static final int LAYOUT_FRAGMENTMAPSOPENPHARMACIES = 43;

  private static final int LAYOUT_FRAGMENTMEDICINE = 44;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 45;

  private static final int LAYOUT_FRAGMENTOTHER = 46;

  private static final int LAYOUT_FRAGMENTPRESCRIPTION = 47;

  private static final int LAYOUT_FRAGMENTPRODUCTCABINETDETAIL = 48;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 49;

  private static final int LAYOUT_FRAGMENTPRODUCTIMAGEZOOM = 50;

  /**
   * Values are not declared in numeric order: this constant is 54, while 51, 52, 53 and 55 appear
   * further down. Only the value matters, because the switch methods and the lookup table refer to
   * these constants by name. A new constant can go anywhere, as long as its number is unused and
   * falls in the right group.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULETHERAPY = 54;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 56;

  private static final int LAYOUT_FRAGMENTSERVICEDETAILS = 57;

  private static final int LAYOUT_FRAGMENTSERVICES = 58;

  private static final int LAYOUT_FRAGMENTTHERAPYDETAIL = 59;

  /**
   * The jump from 59 to 62 here is filled by 60 and 61, which are declared near the end of the
   * list. Checking that no number is taken twice means reading the whole list, not just the
   * neighbouring lines.
   */
  private static final int LAYOUT_FRAGMENTVIEWPAGERSIGNUP = 62;

  private static final int LAYOUT_LAYOUTBUTTONCONFIRM = 63;

  private static final int LAYOUT_LAYOUTBUTTONSAVE = 64;

  private static final int LAYOUT_LAYOUTBUTTONUSERCART = 65;

  private static final int LAYOUT_LAYOUTBUTTONUSERCART2 = 66;

  private static final int LAYOUT_LAYOUTDELIVERYDETAILS = 67;

  private static final int LAYOUT_LAYOUTPRESCRIPTION = 68;

  /**
   * This constant and the five after it hold 51, 52, 53, 55, 60 and 61. Each is above 50, so (id -
   * 1) / 50 sends them to internalGetViewDataBinding1, which is where their cases live. Moving one
   * of those cases into the first switch method would leave it unreachable.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTSLIST = 51;

  private static final int LAYOUT_FRAGMENTPROFILE = 52;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 53;

  private static final int LAYOUT_FRAGMENTSEARCHOPENPHARMACIES = 55;

  private static final int LAYOUT_FRAGMENTUSERCART = 60;

  private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 61;

  /**
   * Translates R.layout ids, which are large and sparse, into the internal numbers 1 to 68. The
   * initial capacity of 68 matches the number of puts in the static block, so the array is sized
   * for all entries up front. It is filled once during class initialization and only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs a layout resource with its constant; for example, activity_card maps to 1 and
    // layout_prescription to 68. A layout left out here gets 0 from the lookup, and getDataBinder
    // then returns null for it, even if a case for it exists in a switch method. Put order does
    // not matter, because SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_delivery_details, LAYOUT_ACTIVITYDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_modify_profile, LAYOUT_ACTIVITYMODIFYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_partner, LAYOUT_ACTIVITYPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_product_cabinet_detail, LAYOUT_ACTIVITYPRODUCTCABINETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_search_product, LAYOUT_ACTIVITYSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_wishlist, LAYOUT_ACTIVITYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_blog_detail, LAYOUT_BOTTOMSHEETBLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_home, LAYOUT_BOTTOMSHEETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_maps_open_pharmacies, LAYOUT_BOTTOMSHEETMAPSOPENPHARMACIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_maps_signup, LAYOUT_BOTTOMSHEETMAPSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_add_medicine_to_cabinet, LAYOUT_FRAGMENTADDMEDICINETOCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_add_medicine_to_therapy, LAYOUT_FRAGMENTADDMEDICINETOTHERAPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_add_pharmacy_code, LAYOUT_FRAGMENTADDPHARMACYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_blog, LAYOUT_FRAGMENTBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_blog_detail, LAYOUT_FRAGMENTBLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_booked_services, LAYOUT_FRAGMENTBOOKEDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_card_first, LAYOUT_FRAGMENTCARDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_card_second, LAYOUT_FRAGMENTCARDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_cashback, LAYOUT_FRAGMENTCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_category_first, LAYOUT_FRAGMENTCATEGORYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_category_second, LAYOUT_FRAGMENTCATEGORYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_category_third, LAYOUT_FRAGMENTCATEGORYTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_delivery, LAYOUT_FRAGMENTCHECKOUTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_delivery_first, LAYOUT_FRAGMENTCHECKOUTDELIVERYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_pickup, LAYOUT_FRAGMENTCHECKOUTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_pickup_first, LAYOUT_FRAGMENTCHECKOUTPICKUPFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_choose_pharmacy, LAYOUT_FRAGMENTCHOOSEPHARMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_choose_pharmacy_service, LAYOUT_FRAGMENTCHOOSEPHARMACYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_delivery_history, LAYOUT_FRAGMENTDELIVERYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_detail_open_pharmacy, LAYOUT_FRAGMENTDETAILOPENPHARMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_details_delivery_history, LAYOUT_FRAGMENTDETAILSDELIVERYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_generated_cashback, LAYOUT_FRAGMENTGENERATEDCASHBACK);
    // fragment_home maps to 37, which lies inside 1 to 50, so (37 - 1) / 50 = 0 and its binding is
    // built by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_leaflet_item, LAYOUT_FRAGMENTLEAFLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_lost_password, LAYOUT_FRAGMENTLOSTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_maps_open_pharmacies, LAYOUT_FRAGMENTMAPSOPENPHARMACIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_medicine, LAYOUT_FRAGMENTMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_prescription, LAYOUT_FRAGMENTPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_product_cabinet_detail, LAYOUT_FRAGMENTPRODUCTCABINETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_product_image_zoom, LAYOUT_FRAGMENTPRODUCTIMAGEZOOM);
    // fragment_products_list is the first entry whose internal number, 51, lands in the second
    // group: (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_products_list, LAYOUT_FRAGMENTPRODUCTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_schedule_therapy, LAYOUT_FRAGMENTSCHEDULETHERAPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_search_open_pharmacies, LAYOUT_FRAGMENTSEARCHOPENPHARMACIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_service_details, LAYOUT_FRAGMENTSERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_therapy_detail, LAYOUT_FRAGMENTTHERAPYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_user_cart, LAYOUT_FRAGMENTUSERCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_view_pager_signup, LAYOUT_FRAGMENTVIEWPAGERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_confirm, LAYOUT_LAYOUTBUTTONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_save, LAYOUT_LAYOUTBUTTONSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_usercart, LAYOUT_LAYOUTBUTTONUSERCART);
    // The resource name itself ends in _2, so its tag becomes layout/layout_button_usercart_2_0,
    // with the trailing _0 added after the name's own suffix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_usercart_2, LAYOUT_LAYOUTBUTTONUSERCART2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_delivery_details, LAYOUT_LAYOUTDELIVERYDETAILS);
    // This is the last of the 68 entries; after this block, every internal number from 1 to 68 has
    // exactly one layout mapped to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_prescription, LAYOUT_LAYOUTPRESCRIPTION);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. Each case accepts the view only when its
   * tag equals the exact string expected for that layout, then constructs the matching binding
   * class with the given component and view. A tag that does not match throws
   * IllegalArgumentException rather than returning null, so a caller sees a wrong layout or tag as
   * an error. A number with no case here falls through to the null at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Every case has the same shape: compare, then construct and return, or else throw. Because
      // the throw sits inside the braces, control never falls into the next case, even though no
      // break is written.
      case  LAYOUT_ACTIVITYCARD: {
        // The string literal is the receiver of equals, so a tag of any type is compared without a
        // cast. A non-String tag, such as an Integer, compares unequal and leads to the exception
        // below.
        if ("layout/activity_card_0".equals(tag)) {
          // The binding is built from the component and view passed in. Nothing is cached here, so
          // each call constructs a new binding object.
          return new ActivityCardBindingImpl(component, view);
        }
        // The message names the layout and echoes the received tag, so a mismatch such as
        // layout/activity_card_1, or a tag belonging to another layout, shows up in the stack
        // trace.
        throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERYDETAILS: {
        if ("layout/activity_delivery_details_0".equals(tag)) {
          return new ActivityDeliveryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPROFILE: {
        if ("layout/activity_modify_profile_0".equals(tag)) {
          return new ActivityModifyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTNER: {
        if ("layout/activity_partner_0".equals(tag)) {
          return new ActivityPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTCABINETDETAIL: {
        if ("layout/activity_product_cabinet_detail_0".equals(tag)) {
          return new ActivityProductCabinetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_cabinet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPRODUCT: {
        if ("layout/activity_search_product_0".equals(tag)) {
          return new ActivitySearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWISHLIST: {
        if ("layout/activity_wishlist_0".equals(tag)) {
          return new ActivityWishlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wishlist is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBLOGDETAIL: {
        if ("layout/bottom_sheet_blog_detail_0".equals(tag)) {
          return new BottomSheetBlogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_blog_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHOME: {
        if ("layout/bottom_sheet_home_0".equals(tag)) {
          return new BottomSheetHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_home is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMAPSOPENPHARMACIES: {
        if ("layout/bottom_sheet_maps_open_pharmacies_0".equals(tag)) {
          return new BottomSheetMapsOpenPharmaciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_maps_open_pharmacies is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMAPSSIGNUP: {
        if ("layout/bottom_sheet_maps_signup_0".equals(tag)) {
          return new BottomSheetMapsSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_maps_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDMEDICINETOCABINET: {
        if ("layout/fragment_add_medicine_to_cabinet_0".equals(tag)) {
          return new FragmentAddMedicineToCabinetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_medicine_to_cabinet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDMEDICINETOTHERAPY: {
        if ("layout/fragment_add_medicine_to_therapy_0".equals(tag)) {
          return new FragmentAddMedicineToTherapyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_medicine_to_therapy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPHARMACYCODE: {
        if ("layout/fragment_add_pharmacy_code_0".equals(tag)) {
          return new FragmentAddPharmacyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pharmacy_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOG: {
        if ("layout/fragment_blog_0".equals(tag)) {
          return new FragmentBlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOGDETAIL: {
        if ("layout/fragment_blog_detail_0".equals(tag)) {
          return new FragmentBlogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKEDSERVICES: {
        if ("layout/fragment_booked_services_0".equals(tag)) {
          return new FragmentBookedServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booked_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDFIRST: {
        if ("layout/fragment_card_first_0".equals(tag)) {
          return new FragmentCardFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDSECOND: {
        if ("layout/fragment_card_second_0".equals(tag)) {
          return new FragmentCardSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHBACK: {
        if ("layout/fragment_cashback_0".equals(tag)) {
          return new FragmentCashbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYFIRST: {
        if ("layout/fragment_category_first_0".equals(tag)) {
          return new FragmentCategoryFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYSECOND: {
        if ("layout/fragment_category_second_0".equals(tag)) {
          return new FragmentCategorySecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYTHIRD: {
        if ("layout/fragment_category_third_0".equals(tag)) {
          return new FragmentCategoryThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_third is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTDELIVERY: {
        if ("layout/fragment_checkout_delivery_0".equals(tag)) {
          return new FragmentCheckoutDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTDELIVERYFIRST: {
        if ("layout/fragment_checkout_delivery_first_0".equals(tag)) {
          return new FragmentCheckoutDeliveryFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_delivery_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTPICKUP: {
        if ("layout/fragment_checkout_pickup_0".equals(tag)) {
          return new FragmentCheckoutPickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTPICKUPFIRST: {
        if ("layout/fragment_checkout_pickup_first_0".equals(tag)) {
          return new FragmentCheckoutPickupFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_pickup_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPHARMACY: {
        if ("layout/fragment_choose_pharmacy_0".equals(tag)) {
          return new FragmentChoosePharmacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_pharmacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPHARMACYSERVICE: {
        if ("layout/fragment_choose_pharmacy_service_0".equals(tag)) {
          return new FragmentChoosePharmacyServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_pharmacy_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYHISTORY: {
        if ("layout/fragment_delivery_history_0".equals(tag)) {
          return new FragmentDeliveryHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILOPENPHARMACY: {
        if ("layout/fragment_detail_open_pharmacy_0".equals(tag)) {
          return new FragmentDetailOpenPharmacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_open_pharmacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILSDELIVERYHISTORY: {
        if ("layout/fragment_details_delivery_history_0".equals(tag)) {
          return new FragmentDetailsDeliveryHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_delivery_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERATEDCASHBACK: {
        if ("layout/fragment_generated_cashback_0".equals(tag)) {
          return new FragmentGeneratedCashbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generated_cashback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAFLETITEM: {
        if ("layout/fragment_leaflet_item_0".equals(tag)) {
          return new FragmentLeafletItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leaflet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOSTPASSWORD: {
        if ("layout/fragment_lost_password_0".equals(tag)) {
          return new FragmentLostPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lost_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPS: {
        if ("layout/fragment_maps_0".equals(tag)) {
          return new FragmentMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSOPENPHARMACIES: {
        if ("layout/fragment_maps_open_pharmacies_0".equals(tag)) {
          return new FragmentMapsOpenPharmaciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_open_pharmacies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICINE: {
        if ("layout/fragment_medicine_0".equals(tag)) {
          return new FragmentMedicineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medicine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHER: {
        if ("layout/fragment_other_0".equals(tag)) {
          return new FragmentOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESCRIPTION: {
        if ("layout/fragment_prescription_0".equals(tag)) {
          return new FragmentPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCABINETDETAIL: {
        if ("layout/fragment_product_cabinet_detail_0".equals(tag)) {
          return new FragmentProductCabinetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_cabinet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
        if ("layout/fragment_product_details_0".equals(tag)) {
          return new FragmentProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
      // fragment_product_image_zoom has internal number 50, the highest this method handles: (50 -
      // 1) / 50 = 0.
      case  LAYOUT_FRAGMENTPRODUCTIMAGEZOOM: {
        if ("layout/fragment_product_image_zoom_0".equals(tag)) {
          return new FragmentProductImageZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_image_zoom is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. Every number from 1 to 50 has a
    // case above, and getDataBinder passes only those numbers here, so this line is hit only by a
    // number outside that set.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 68. Here the cases
   * are ordered by number even though the constants were declared in a different order, so the
   * sequence below reads 51, 52, 53, 54 and on to 68.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTPRODUCTSLIST: {
        if ("layout/fragment_products_list_0".equals(tag)) {
          return new FragmentProductsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      // Number 54 sits between 53 and 55 in this switch, although its constant is declared well
      // before them. Case order has no effect on which branch runs.
      case  LAYOUT_FRAGMENTSCHEDULETHERAPY: {
        if ("layout/fragment_schedule_therapy_0".equals(tag)) {
          return new FragmentScheduleTherapyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_therapy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHOPENPHARMACIES: {
        if ("layout/fragment_search_open_pharmacies_0".equals(tag)) {
          return new FragmentSearchOpenPharmaciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_open_pharmacies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new FragmentSearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEDETAILS: {
        if ("layout/fragment_service_details_0".equals(tag)) {
          return new FragmentServiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICES: {
        if ("layout/fragment_services_0".equals(tag)) {
          return new FragmentServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHERAPYDETAIL: {
        if ("layout/fragment_therapy_detail_0".equals(tag)) {
          return new FragmentTherapyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_therapy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCART: {
        if ("layout/fragment_user_cart_0".equals(tag)) {
          return new FragmentUserCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYEMAIL: {
        if ("layout/fragment_verify_email_0".equals(tag)) {
          return new FragmentVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
      }
      // Number 62; together with 60 and 61 above it, this fills the gap left in the constant
      // declarations.
      case  LAYOUT_FRAGMENTVIEWPAGERSIGNUP: {
        if ("layout/fragment_view_pager_signup_0".equals(tag)) {
          return new FragmentViewPagerSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_pager_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUTTONCONFIRM: {
        if ("layout/layout_button_confirm_0".equals(tag)) {
          return new LayoutButtonConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUTTONSAVE: {
        if ("layout/layout_button_save_0".equals(tag)) {
          return new LayoutButtonSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_save is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUTTONUSERCART: {
        if ("layout/layout_button_usercart_0".equals(tag)) {
          return new LayoutButtonUsercartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_usercart is invalid. Received: " + tag);
      }
      // The expected tag keeps the _2 from the resource name before the _0. So
      // layout/layout_button_usercart_0, the sibling layout's tag, is rejected here and accepted
      // only by the previous case.
      case  LAYOUT_LAYOUTBUTTONUSERCART2: {
        if ("layout/layout_button_usercart_2_0".equals(tag)) {
          return new LayoutButtonUsercart2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_usercart_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYDETAILS: {
        if ("layout/layout_delivery_details_0".equals(tag)) {
          return new LayoutDeliveryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRESCRIPTION: {
        if ("layout/layout_prescription_0".equals(tag)) {
          return new LayoutPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_prescription is invalid. Received: " + tag);
      }
    }
    // As in the first group method, only a number outside 51 to 68 ends here, and getDataBinder
    // sends none.
    return null;
  }

  /**
   * Resolves a single root view to its binding in three steps. It translates layoutId to an
   * internal number, requires a non-null tag on the view, then picks the group method from that
   * number. It returns null when layoutId is not one of the 68 layouts in the table, telling the
   * caller this mapper does not know it. It throws when the layout is known but the view's tag is
   * missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId never put into the table yields 0, the SparseIntArray default. So any unknown or
    // foreign layout id gives localizedLayoutId = 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 68, so no negative value can come from the table. This
    // test only separates mapped ids from the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped. An unmapped layout on an
      // untagged view therefore ends in a plain null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag stops here with a RuntimeException. Without this check the group methods
        // would still reject it, but through their IllegalArgumentException ending in "Received:
        // null".
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one lookup method per group
      int index = (localizedLayoutId - 1) / 50;
      // Worked through: number 1 gives (1 - 1) / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 =
      // 1 and 68 gives 67 / 50 = 1. A number from 69 to 100 would still go to
      // internalGetViewDataBinding1 and needs a case there. A number of 101 or more gives index 2,
      // which has no branch, so the call ends in the null below.
      switch(index) {
        case 0: {
          // The group method receives the internal number itself, not the R.layout id, because its
          // cases are written against the constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Only numbers 51 to 68 arrive here, matching the cases of the second group method.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unmapped layoutId, and also whenever the index has no matching case in the
    // switch.
    return null;
  }

  /**
   * Takes several views at once. It returns null for a null or empty array and for an unmapped
   * layoutId, and throws when the layout is mapped but the first view has no tag. Once past that
   * check it also returns null, since this method constructs no binding for any of the 68 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below cannot fail on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here with null, whatever the layout id.
    return null;
  }

  /**
   * Reverse of the tag checks in the group methods: given a tag such as layout/fragment_home_0, it
   * returns R.layout.fragment_home. A null tag and a tag with no entry both give 0. The first call
   * triggers the building of InnerLayoutIdLookup, because a nested class's static block runs on
   * its first use, not when this class is loaded.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result stays boxed, so a missing key shows up as null instead of throwing a
    // NullPointerException during auto-unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after it is known to be non-null; for example, an unlisted tag
    // such as layout/other_0 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id back into its name, for the two ids this mapper knows: 0 gives
   * _all and 1 gives isVisible. Any other id, negative ones included, returns null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup initializes on this first access, so its two-entry array is built only if a
    // property name is ever asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two mappers named below. A fresh ArrayList is built on every call, holding a fresh
   * instance of each mapper. A caller may therefore keep or change the returned list without
   * affecting what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper comes first; the list keeps the order in which the two are
    // added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second mapper comes from a library package outside androidx; like the first, it is newly
    // constructed on each call.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding property ids. Because it is a separate nested class, its static
   * block runs on first use by convertBrIdToString, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids 0 and 1 are the only keys, so the array's capacity of 2 is exactly filled.
      sKeys.put(0, "_all");
      sKeys.put(1, "isVisible");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. It holds the same 68 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and its keys are the exact strings the group methods compare
   * against. A tag accepted by getDataBinder is therefore also one that getLayoutId resolves. Like
   * InnerBrLookup, it is built on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 68 up to 128 slots, giving a threshold of 96 at the
     * default 0.75 load factor. The 68 puts below therefore fill it without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Every key is layout/, then the resource name, then _0, so activity_card becomes
      // layout/activity_card_0. The keys must stay identical to the literals in the group methods.
      // A one-character difference makes getLayoutId return 0 for a tag the switch accepts, or the
      // other way round.
      sKeys.put("layout/activity_card_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_card);
      sKeys.put("layout/activity_delivery_details_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_delivery_details);
      sKeys.put("layout/activity_modify_password_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_modify_password);
      sKeys.put("layout/activity_modify_profile_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_modify_profile);
      sKeys.put("layout/activity_notification_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_notification);
      sKeys.put("layout/activity_partner_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_partner);
      sKeys.put("layout/activity_product_cabinet_detail_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_product_cabinet_detail);
      sKeys.put("layout/activity_search_product_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_search_product);
      sKeys.put("layout/activity_settings_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_settings);
      sKeys.put("layout/activity_wishlist_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.activity_wishlist);
      sKeys.put("layout/bottom_sheet_blog_detail_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_blog_detail);
      sKeys.put("layout/bottom_sheet_home_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_home);
      sKeys.put("layout/bottom_sheet_maps_open_pharmacies_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_maps_open_pharmacies);
      sKeys.put("layout/bottom_sheet_maps_signup_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.bottom_sheet_maps_signup);
      sKeys.put("layout/fragment_add_medicine_to_cabinet_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_add_medicine_to_cabinet);
      sKeys.put("layout/fragment_add_medicine_to_therapy_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_add_medicine_to_therapy);
      sKeys.put("layout/fragment_add_pharmacy_code_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_add_pharmacy_code);
      sKeys.put("layout/fragment_blog_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_blog);
      sKeys.put("layout/fragment_blog_detail_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_blog_detail);
      sKeys.put("layout/fragment_booked_services_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_booked_services);
      sKeys.put("layout/fragment_card_first_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_card_first);
      sKeys.put("layout/fragment_card_second_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_card_second);
      sKeys.put("layout/fragment_cashback_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_cashback);
      sKeys.put("layout/fragment_category_first_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_category_first);
      sKeys.put("layout/fragment_category_second_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_category_second);
      sKeys.put("layout/fragment_category_third_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_category_third);
      sKeys.put("layout/fragment_checkout_delivery_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_delivery);
      sKeys.put("layout/fragment_checkout_delivery_first_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_delivery_first);
      sKeys.put("layout/fragment_checkout_pickup_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_pickup);
      sKeys.put("layout/fragment_checkout_pickup_first_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_checkout_pickup_first);
      sKeys.put("layout/fragment_choose_pharmacy_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_choose_pharmacy);
      sKeys.put("layout/fragment_choose_pharmacy_service_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_choose_pharmacy_service);
      sKeys.put("layout/fragment_delivery_history_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_delivery_history);
      sKeys.put("layout/fragment_detail_open_pharmacy_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_detail_open_pharmacy);
      sKeys.put("layout/fragment_details_delivery_history_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_details_delivery_history);
      sKeys.put("layout/fragment_generated_cashback_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_generated_cashback);
      sKeys.put("layout/fragment_home_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_home);
      sKeys.put("layout/fragment_leaflet_item_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_leaflet_item);
      sKeys.put("layout/fragment_login_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_login);
      sKeys.put("layout/fragment_lost_password_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_lost_password);
      sKeys.put("layout/fragment_main_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_main);
      sKeys.put("layout/fragment_maps_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_maps);
      sKeys.put("layout/fragment_maps_open_pharmacies_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_maps_open_pharmacies);
      sKeys.put("layout/fragment_medicine_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_medicine);
      sKeys.put("layout/fragment_notification_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_notification);
      sKeys.put("layout/fragment_other_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_other);
      sKeys.put("layout/fragment_prescription_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_prescription);
      sKeys.put("layout/fragment_product_cabinet_detail_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_product_cabinet_detail);
      sKeys.put("layout/fragment_product_details_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_product_details);
      sKeys.put("layout/fragment_product_image_zoom_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_product_image_zoom);
      sKeys.put("layout/fragment_products_list_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_products_list);
      sKeys.put("layout/fragment_profile_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_profile);
      sKeys.put("layout/fragment_reset_password_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_schedule_therapy_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_schedule_therapy);
      sKeys.put("layout/fragment_search_open_pharmacies_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_search_open_pharmacies);
      sKeys.put("layout/fragment_search_product_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_search_product);
      sKeys.put("layout/fragment_service_details_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_service_details);
      sKeys.put("layout/fragment_services_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_services);
      sKeys.put("layout/fragment_therapy_detail_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_therapy_detail);
      sKeys.put("layout/fragment_user_cart_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_user_cart);
      sKeys.put("layout/fragment_verify_email_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_verify_email);
      sKeys.put("layout/fragment_view_pager_signup_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.fragment_view_pager_signup);
      sKeys.put("layout/layout_button_confirm_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_confirm);
      sKeys.put("layout/layout_button_save_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_save);
      sKeys.put("layout/layout_button_usercart_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_usercart);
      // layout_button_usercart_2 keeps its own _2 before the _0, which gives a key distinct from
      // layout/layout_button_usercart_0 on the line above.
      sKeys.put("layout/layout_button_usercart_2_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_button_usercart_2);
      sKeys.put("layout/layout_delivery_details_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_delivery_details);
      // This is the last of the 68 puts, matching the map's requested capacity and the 68 entries
      // of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_prescription_0", com.lanvinex.gravity.lanvinex_fullscreen.R.layout.layout_prescription);
    }
  }
}
