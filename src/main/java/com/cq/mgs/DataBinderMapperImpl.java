/*
 * Resolves Android layout resources to data-binding objects for this app module. A call to
 * getDataBinder brings a layout resource id and an inflated root view. INTERNAL_LAYOUT_ID_LOOKUP
 * turns the id into a local index from 1 to 82, the index picks one of two range methods, and that
 * method checks the root view's tag string before building the matching binding class. getLayoutId
 * runs the reverse path, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static and filled once, so the places
 * naming a layout must change together.
 */
package com.cq.mgs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.databinding.ActivityEditContactBindingImpl;
import com.cq.mgs.databinding.ActivityHouseKeeperBinding;
import com.cq.mgs.databinding.ActivityPayMoneyBindingImpl;
import com.cq.mgs.databinding.ActivitySettingsBinding;
import com.cq.mgs.databinding.AfterSaleBindingImpl;
import com.cq.mgs.databinding.ApplyFormBindingImpl;
import com.cq.mgs.databinding.BuyMainGiveGiftsBindingImpl;
import com.cq.mgs.databinding.CaseCardBinding;
import com.cq.mgs.databinding.ChooseProjectItemBindingImpl;
import com.cq.mgs.databinding.ClassItemBinding;
import com.cq.mgs.databinding.CommunityDetailBindingImpl;
import com.cq.mgs.databinding.CouponItemBindingImpl;
import com.cq.mgs.databinding.CouponListBindingImpl;
import com.cq.mgs.databinding.CouponListBindingImpl2;
import com.cq.mgs.databinding.CustomProductItemBindingImpl;
import com.cq.mgs.databinding.CustomServiceBindingImpl;
import com.cq.mgs.databinding.CustomReceivesActivityBinding;
import com.cq.mgs.databinding.CustomerListBinding;
import com.cq.mgs.databinding.DesignCaseFragmentBindingImpl;
import com.cq.mgs.databinding.EvaluationBindingImpl;
import com.cq.mgs.databinding.FavoritesItemBindingImpl;
import com.cq.mgs.databinding.FeedbackBindingImpl;
import com.cq.mgs.databinding.FitmentDesignDialogBindingImpl;
import com.cq.mgs.databinding.FitmentDetailBindingImpl;
import com.cq.mgs.databinding.FitmentStylePickerBindingImpl;
import com.cq.mgs.databinding.FragmentHomeClassesBindingImpl;
import com.cq.mgs.databinding.FragmentHomeMainPageBindingImpl;
import com.cq.mgs.databinding.FragmentMyProjectOrderBinding;
import com.cq.mgs.databinding.GiveGiftsItemBindingImpl;
import com.cq.mgs.databinding.HomeClassesBinding;
import com.cq.mgs.databinding.HomeClassesFragmentBinding;
import com.cq.mgs.databinding.HomeFragmentBindingImpl;
import com.cq.mgs.databinding.HomePageBindingImpl;
import com.cq.mgs.databinding.HomePageBindingImpl2;
import com.cq.mgs.databinding.InvoiceInfoBindingImpl;
import com.cq.mgs.databinding.ItemProductBindingImpl;
import com.cq.mgs.databinding.ItemRecommendHomeProductBindingImpl;
import com.cq.mgs.databinding.ItemViewHomeStoreBindingImpl;
import com.cq.mgs.databinding.ItemViewSaleHomeProductBinding;
import com.cq.mgs.databinding.ListViewCustomCutWayItemBindingImpl;
import com.cq.mgs.databinding.ListViewHomeClassesTitleItemBinding;
import com.cq.mgs.databinding.ListViewWsmSelectItemBindingImpl;
import com.cq.mgs.databinding.ListviewItemHomeClassesSecondaryBinding;
import com.cq.mgs.databinding.MainExampleDetailBinding;
import com.cq.mgs.databinding.MainExampleItemBindingImpl;
import com.cq.mgs.databinding.MessageItemBindingImpl;
import com.cq.mgs.databinding.MessageItemBindingImpl2;
import com.cq.mgs.databinding.MooringAreaActivityBinding;
import com.cq.mgs.databinding.NameItemBindingImpl;
import com.cq.mgs.databinding.OfferListBindingImpl;
import com.cq.mgs.databinding.OrderConfirmBinding;
import com.cq.mgs.databinding.OrderDetailBinding;
import com.cq.mgs.databinding.OrderDetailBindingImpl;
import com.cq.mgs.databinding.OrderItemBindingImpl;
import com.cq.mgs.databinding.OrderItemBindingImpl2;
import com.cq.mgs.databinding.OrderListBindingImpl;
import com.cq.mgs.databinding.PayDetailBinding;
import com.cq.mgs.databinding.PayMoneyListBinding;
import com.cq.mgs.databinding.PlaceOrderBindingImpl;
import com.cq.mgs.databinding.ProductActivitiesBindingImpl;
import com.cq.mgs.databinding.ProductActivityInfoItemBindingImpl;
import com.cq.mgs.databinding.ProductListBindingImpl;
import com.cq.mgs.databinding.ProjectInfoBindingImpl;
import com.cq.mgs.databinding.ProjectOrderListBindingImpl;
import com.cq.mgs.databinding.ReceiveCouponItemBindingImpl;
import com.cq.mgs.databinding.RefundDetailBinding;
import com.cq.mgs.databinding.StarHousekeeperItemBindingImpl;
import com.cq.mgs.databinding.StatusTimelineItemBindingImpl;
import com.cq.mgs.databinding.StoreDetailItemBindingImpl;
import com.cq.mgs.databinding.StoreItemBinding;
import com.cq.mgs.databinding.StoreItemBindingImpl;
import com.cq.mgs.databinding.TabActivityBinding;
import com.cq.mgs.databinding.TabbedPageBindingImpl;
import com.cq.mgs.databinding.TitleBarBindingImpl;
import com.cq.mgs.databinding.TypeNameItemBindingImpl;
import com.cq.mgs.databinding.UserInfoBindingImpl;
import com.cq.mgs.databinding.WebViewBindingImpl;
import com.cq.mgs.databinding.WmsInfoSecondaryItemBindingImpl;
import com.cq.mgs.databinding.WmsListBindingImpl;
import com.cq.mgs.databinding.WorkerDetailBindingImpl;
import com.cq.mgs.databinding.WorkerFragmentBindingImpl;
import com.cq.mgs.databinding.WorkerItemBindingImpl;
import com.cq.mgs.databinding.ActivitiyAboutCqBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Follows the androidx DataBinderMapper contract. Each lookup answers only for this module's
 * layouts and returns null or 0 for anything else, which leaves other mappers, including the one
 * listed by collectDependencies, to answer. The class keeps no instance state and every method
 * reads static tables, so any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 82 with no gaps, in the same order as the puts below and the cases
   * of the two range methods. They start at 1 because SparseIntArray.get returns 0 for a missing
   * key, so 0 must never be a real index. Adding a layout means a new constant here, a put in the
   * static block, a case in the range method its index falls into, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITIY_ABOUT_CQ = 1;

  private static final int LAYOUT_ACTIVITYAFTERSALEINFO = 2;

  private static final int LAYOUT_ACTIVITYBUYLESS = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMRECEIVES = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMSERVICE = 5;

  private static final int LAYOUT_ACTIVITYDESIGNCASEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDESIGNCASELIST = 7;

  private static final int LAYOUT_ACTIVITYEASYLIVE = 8;

  private static final int LAYOUT_ACTIVITYEVALUATION = 9;

  private static final int LAYOUT_ACTIVITYEVALUATIONRELEASE = 10;

  private static final int LAYOUT_ACTIVITYFITMENTDESIGN = 11;

  private static final int LAYOUT_ACTIVITYFLASHSALE = 12;

  private static final int LAYOUT_ACTIVITYHOUSEESTATEH5 = 13;

  private static final int LAYOUT_ACTIVITYHOUSEKEEPER = 14;

  private static final int LAYOUT_ACTIVITYINSTEADOFUSERORDER = 15;

  private static final int LAYOUT_ACTIVITYLOCALSERVICE = 16;

  private static final int LAYOUT_ACTIVITYMOORINGAREA = 17;

  private static final int LAYOUT_ACTIVITYORDERINVOICEINFO = 18;

  private static final int LAYOUT_ACTIVITYPAYEARNESTMONEY = 19;

  private static final int LAYOUT_ACTIVITYPAYMONEY = 20;

  private static final int LAYOUT_ACTIVITYPLACEORDER = 21;

  private static final int LAYOUT_ACTIVITYPRODUCTACTIVITIES = 22;

  private static final int LAYOUT_ACTIVITYPROJECT = 23;

  private static final int LAYOUT_ACTIVITYRECEIVECOUPON = 24;

  private static final int LAYOUT_ACTIVITYRENOVATIONSTORE = 25;

  private static final int LAYOUT_ACTIVITYSAVEHEARTFITMENTS = 26;

  private static final int LAYOUT_ACTIVITYSETTINGS = 27;

  private static final int LAYOUT_ACTIVITYSTORECLASSIFY = 28;

  private static final int LAYOUT_ACTIVITYSTOREINFO = 29;

  private static final int LAYOUT_ACTIVITYSTOREPRODUCTLIST = 30;

  private static final int LAYOUT_ACTIVITYSUPPLIERAPPLY = 31;

  private static final int LAYOUT_ACTIVITYWMSSELECTPACKAGE = 32;

  private static final int LAYOUT_ACTIVITYWORKERINFO = 33;

  private static final int LAYOUT_AFTERSALE = 34;

  /**
   * The one local index whose layout exists in two resource folders. Both variants share a single
   * R.layout id, so one index covers both, and the root view's tag later decides which binding
   * class is built.
   */
  private static final int LAYOUT_DIALOGFITMENTDESIGN = 35;

  private static final int LAYOUT_FRAGMENTBUYMAINGIVEGIFTS = 36;

  private static final int LAYOUT_FRAGMENTHOMEMAINPAGE = 37;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 38;

  private static final int LAYOUT_FRAGMENTMYPROJECTORDER = 39;

  private static final int LAYOUT_FRAGMENTPAYEARNESTMONEY = 40;

  private static final int LAYOUT_FRAGMENTPAYEARNESTMONEYLIST = 41;

  private static final int LAYOUT_FRAGMENTPLACEORDERCUSTOMERLIST = 42;

  private static final int LAYOUT_FRAGMENTPLACEORDEROFFER = 43;

  private static final int LAYOUT_FRAGMENTPLACEORDERORDERLIST = 44;

  private static final int LAYOUT_FRAGMENTWORKER = 45;

  private static final int LAYOUT_ITEMLISTBUYMAINGIVEGIFTSVIEW = 46;

  private static final int LAYOUT_ITEMLISTCERTIFICATEVIEW = 47;

  private static final int LAYOUT_ITEMLISTSERVICESTYPEVIEW = 48;

  private static final int LAYOUT_ITEMLISTWORKERVIEW = 49;

  /**
   * Index 50 is the last one handled by createBindingForFirstRange, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMVIEWHOMESTORE = 50;

  /**
   * Index 51 is the first one handled by createBindingForSecondRange, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMVIEWRECOMMENDHOMEPRODUCTS = 51;

  private static final int LAYOUT_ITEMVIEWSALEHOMEPRODUCT = 52;

  private static final int LAYOUT_ITEMVIEWSALEPRODUCT = 53;

  private static final int LAYOUT_LISTITEMDESIGNCASE = 54;

  private static final int LAYOUT_LISTITEMHOUSEKEEPER = 55;

  private static final int LAYOUT_LISTITEMMAINEXAMPLE = 56;

  private static final int LAYOUT_LISTITEMRENOVATIONSTORE = 57;

  private static final int LAYOUT_LISTITEMSTARHOUSEKEEPER = 58;

  private static final int LAYOUT_LISTITEMSTOREDETAIL = 59;

  private static final int LAYOUT_LISTVIEWAFTERSALEPROGRESSITEM = 60;

  private static final int LAYOUT_LISTVIEWCHOOSEORDERSUPPLYITEM = 61;

  private static final int LAYOUT_LISTVIEWCHOOSEPROJECTITEM = 62;

  private static final int LAYOUT_LISTVIEWCUSTOMCUTWAYITEM = 63;

  private static final int LAYOUT_LISTVIEWCUSTOMPRODUCTITEM = 64;

  private static final int LAYOUT_LISTVIEWHOMECLASSESTITLEITEM = 65;

  private static final int LAYOUT_LISTVIEWMYPROJECTITEM = 66;

  private static final int LAYOUT_LISTVIEWPAYEARNESTMONEYITEM = 67;

  private static final int LAYOUT_LISTVIEWPLACEOFFERITEM = 68;

  private static final int LAYOUT_LISTVIEWPLACEORDERCUSTOMERITEM = 69;

  private static final int LAYOUT_LISTVIEWPLACEORDERLISTITEM = 70;

  private static final int LAYOUT_LISTVIEWPRODUCTACTIVITYINFOITEM = 71;

  private static final int LAYOUT_LISTVIEWPRODUCTCOUPONITEM = 72;

  private static final int LAYOUT_LISTVIEWRECEIVECOUPONITEM = 73;

  private static final int LAYOUT_LISTVIEWWMSINFOITEM = 74;

  private static final int LAYOUT_LISTVIEWWMSINFOSECONDARYITEM = 75;

  private static final int LAYOUT_LISTVIEWWSMSELECTITEM = 76;

  private static final int LAYOUT_LISTVIEWITEMFAVORITES = 77;

  private static final int LAYOUT_LISTVIEWITEMHOMECLASSESSECONDARY = 78;

  private static final int LAYOUT_LISTVIEWITEMHOMEMESSAGE = 79;

  private static final int LAYOUT_LISTVIEWITEMHOMEPAGECLASSITEM = 80;

  private static final int LAYOUT_LISTVIEWITEMMOORINGAREAS = 81;

  /**
   * Index 82 is the highest, and (82 - 1) / 50 = 1, so the second range method still covers it. An
   * index of 101 or more would give a method index of 2, which getDataBinder has no case for, so
   * such a layout would get null.
   */
  private static final int LAYOUT_LISTVIEWITEMORDERINFOPRODUCT = 82;

  /**
   * Keyed by R.layout resource id and valued by the local index. The argument 82 is only an
   * initial capacity equal to the number of entries. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so the order of the puts below has no effect on lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each R.layout
    // id is put once; putting a key a second time would overwrite the earlier index and leave a
    // local index with no way to reach it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitiy_about_cq, LAYOUT_ACTIVITIY_ABOUT_CQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_info, LAYOUT_ACTIVITYAFTERSALEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_less, LAYOUT_ACTIVITYBUYLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_receives, LAYOUT_ACTIVITYCUSTOMRECEIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_service, LAYOUT_ACTIVITYCUSTOMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_design_case_detail, LAYOUT_ACTIVITYDESIGNCASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_design_case_list, LAYOUT_ACTIVITYDESIGNCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_live, LAYOUT_ACTIVITYEASYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation, LAYOUT_ACTIVITYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation_release, LAYOUT_ACTIVITYEVALUATIONRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitment_design, LAYOUT_ACTIVITYFITMENTDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_sale, LAYOUT_ACTIVITYFLASHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_estate_h5, LAYOUT_ACTIVITYHOUSEESTATEH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_keeper, LAYOUT_ACTIVITYHOUSEKEEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instead_of_user_order, LAYOUT_ACTIVITYINSTEADOFUSERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_service, LAYOUT_ACTIVITYLOCALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mooring_area, LAYOUT_ACTIVITYMOORINGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_invoice_info, LAYOUT_ACTIVITYORDERINVOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_earnest_money, LAYOUT_ACTIVITYPAYEARNESTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_money, LAYOUT_ACTIVITYPAYMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order, LAYOUT_ACTIVITYPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_activities, LAYOUT_ACTIVITYPRODUCTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project, LAYOUT_ACTIVITYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_coupon, LAYOUT_ACTIVITYRECEIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renovation_store, LAYOUT_ACTIVITYRENOVATIONSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_heart_fitments, LAYOUT_ACTIVITYSAVEHEARTFITMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_classify, LAYOUT_ACTIVITYSTORECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_info, LAYOUT_ACTIVITYSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_product_list, LAYOUT_ACTIVITYSTOREPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_apply, LAYOUT_ACTIVITYSUPPLIERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wms_select_package, LAYOUT_ACTIVITYWMSSELECTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_worker_info, LAYOUT_ACTIVITYWORKERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_sale, LAYOUT_AFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fitment_design, LAYOUT_DIALOGFITMENTDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_main_give_gifts, LAYOUT_FRAGMENTBUYMAINGIVEGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main_page, LAYOUT_FRAGMENTHOMEMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_project_order, LAYOUT_FRAGMENTMYPROJECTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_earnest_money, LAYOUT_FRAGMENTPAYEARNESTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_earnest_money_list, LAYOUT_FRAGMENTPAYEARNESTMONEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_order_customer_list, LAYOUT_FRAGMENTPLACEORDERCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_order_offer, LAYOUT_FRAGMENTPLACEORDEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_order_order_list, LAYOUT_FRAGMENTPLACEORDERORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worker, LAYOUT_FRAGMENTWORKER);
    // Entries follow the alphabetical order of the layout names, matching the numbering of the
    // constants. Only the pairing of id and constant matters to the lookup, not where a put sits
    // in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_buy_main_give_gifts_view, LAYOUT_ITEMLISTBUYMAINGIVEGIFTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_certificate_view, LAYOUT_ITEMLISTCERTIFICATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_services_type_view, LAYOUT_ITEMLISTSERVICESTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_worker_view, LAYOUT_ITEMLISTWORKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_home_store, LAYOUT_ITEMVIEWHOMESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_recommend_home_products, LAYOUT_ITEMVIEWRECOMMENDHOMEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_sale_home_product, LAYOUT_ITEMVIEWSALEHOMEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_sale_product, LAYOUT_ITEMVIEWSALEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_design_case, LAYOUT_LISTITEMDESIGNCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_house_keeper, LAYOUT_LISTITEMHOUSEKEEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_main_example, LAYOUT_LISTITEMMAINEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_renovation_store, LAYOUT_LISTITEMRENOVATIONSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_star_house_keeper, LAYOUT_LISTITEMSTARHOUSEKEEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_store_detail, LAYOUT_LISTITEMSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_after_sale_progress_item, LAYOUT_LISTVIEWAFTERSALEPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_choose_order_supply_item, LAYOUT_LISTVIEWCHOOSEORDERSUPPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_choose_project_item, LAYOUT_LISTVIEWCHOOSEPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_custom_cut_way_item, LAYOUT_LISTVIEWCUSTOMCUTWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_custom_product_item, LAYOUT_LISTVIEWCUSTOMPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_home_classes_title_item, LAYOUT_LISTVIEWHOMECLASSESTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_my_project_item, LAYOUT_LISTVIEWMYPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_pay_earnest_money_item, LAYOUT_LISTVIEWPAYEARNESTMONEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_place_offer_item, LAYOUT_LISTVIEWPLACEOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_place_order_customer_item, LAYOUT_LISTVIEWPLACEORDERCUSTOMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_place_order_list_item, LAYOUT_LISTVIEWPLACEORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_product_activity_info_item, LAYOUT_LISTVIEWPRODUCTACTIVITYINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_product_coupon_item, LAYOUT_LISTVIEWPRODUCTCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_receive_coupon_item, LAYOUT_LISTVIEWRECEIVECOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_wms_info_item, LAYOUT_LISTVIEWWMSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_wms_info_secondary_item, LAYOUT_LISTVIEWWMSINFOSECONDARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_wsm_select_item, LAYOUT_LISTVIEWWSMSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_item_favorites, LAYOUT_LISTVIEWITEMFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_item_home_classes_secondary, LAYOUT_LISTVIEWITEMHOMECLASSESSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_item_home_message, LAYOUT_LISTVIEWITEMHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_item_home_page_class_item, LAYOUT_LISTVIEWITEMHOMEPAGECLASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_item_mooring_areas, LAYOUT_LISTVIEWITEMMOORINGAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_item_order_info_product, LAYOUT_LISTVIEWITEMORDERINFOPRODUCT);
  }

  /**
   * Returns the androidx base adapters mapper as the single dependency, so the framework has one
   * more mapper to consult for layouts this one does not know. A new list and a new mapper
   * instance are built on every call, and the list's capacity of 1 matches the one element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.activity_settings maps to
   * local index 27, (27 - 1) / 50 = 0 selects createBindingForFirstRange, and a root tag of
   * "layout/activity_settings_0" yields ActivitySettingsBinding. An unknown layoutId returns null
   * without touching the view. A known layout with a null tag throws RuntimeException, and one
   * with any other non-matching tag throws IllegalArgumentException from the range method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // A layout id not in the table reads as 0, which is why the test below is > 0 and no separate
    // containsKey step is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this mapper, so a view for an
      // unknown layout is never inspected and may carry any tag or none.
      final Object tag = view.getTag();
      // A null tag fails here, before dispatch, with a message that names no layout. A non-null
      // tag with the wrong content instead reaches a range method and fails there with the layout
      // name in the message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the layouts are split over factory methods of 50 entries each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Dispatch is on methodIndex rather than on the local index, so a new layout needs no case
      // here unless it opens a new block of 50. There is no default branch: any other method index
      // falls through to the null below.
      switch(methodIndex) {
        // Local indexes 1 to 50.
        case 0: {
          return createBindingForFirstRange(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local indexes 51 to 100; with the current constants only 51 to 82 occur.
        case 1: {
          return createBindingForSecondRange(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id, which is also the
    // result for layouts owned by other mappers.
    return null;
  }

  /**
   * Covers local indexes 1 to 50. Each case compares the tag with one string literal through
   * equals. A tag that is not a String, or a String with a different folder prefix, layout name or
   * suffix, fails the test. The class built is whatever that case names, which need not match the
   * layout's name: activity_pay_money builds TitleBarBindingImpl and activity_easy_live builds
   * HomePageBindingImpl, so check the case itself before renaming either side.
   */
  private final ViewDataBinding createBindingForFirstRange(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITIY_ABOUT_CQ: {
        // Calling equals on the literal rather than on tag lets a tag of any type be compared
        // without a cast; getDataBinder has already rejected null before this point.
        if("layout/activitiy_about_cq_0".equals(tag)) {
          return new ActivitiyAboutCqBinding(bindingComponent, view);
        }
        // Every case ends in a throw when its tag does not match, so no case ever falls through
        // into the next one, and the message carries the tag actually received.
        throw new IllegalArgumentException("The tag for activitiy_about_cq is invalid. Received: " + tag);
      }
      // The layout activity_after_sale_info builds RefundDetailBinding, a class whose name differs
      // from the layout name.
      case  LAYOUT_ACTIVITYAFTERSALEINFO: {
        if("layout/activity_after_sale_info_0".equals(tag)) {
          return new RefundDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_info is invalid. Received: " + tag);
      }
      // The layout activity_buy_less builds OrderConfirmBinding.
      case  LAYOUT_ACTIVITYBUYLESS: {
        if("layout/activity_buy_less_0".equals(tag)) {
          return new OrderConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_less is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMRECEIVES: {
        if("layout/activity_custom_receives_0".equals(tag)) {
          return new CustomReceivesActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_receives is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMSERVICE: {
        if("layout/activity_custom_service_0".equals(tag)) {
          return new CustomServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDESIGNCASEDETAIL: {
        if("layout/activity_design_case_detail_0".equals(tag)) {
          return new CommunityDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_design_case_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDESIGNCASELIST: {
        if("layout/activity_design_case_list_0".equals(tag)) {
          return new DesignCaseFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_design_case_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEASYLIVE: {
        if("layout/activity_easy_live_0".equals(tag)) {
          return new HomePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_easy_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATION: {
        if("layout/activity_evaluation_0".equals(tag)) {
          return new EvaluationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATIONRELEASE: {
        if("layout/activity_evaluation_release_0".equals(tag)) {
          return new FeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation_release is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFITMENTDESIGN: {
        if("layout/activity_fitment_design_0".equals(tag)) {
          return new FitmentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitment_design is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHSALE: {
        if("layout/activity_flash_sale_0".equals(tag)) {
          return new ProductListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEESTATEH5: {
        if("layout/activity_house_estate_h5_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_estate_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEKEEPER: {
        if("layout/activity_house_keeper_0".equals(tag)) {
          return new ActivityHouseKeeperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_keeper is invalid. Received: " + tag);
      }
      // The layout activity_instead_of_user_order builds ActivityEditContactBindingImpl.
      case  LAYOUT_ACTIVITYINSTEADOFUSERORDER: {
        if("layout/activity_instead_of_user_order_0".equals(tag)) {
          return new ActivityEditContactBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_instead_of_user_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALSERVICE: {
        if("layout/activity_local_service_0".equals(tag)) {
          return new TabActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOORINGAREA: {
        if("layout/activity_mooring_area_0".equals(tag)) {
          return new MooringAreaActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mooring_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERINVOICEINFO: {
        if("layout/activity_order_invoice_info_0".equals(tag)) {
          return new InvoiceInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_invoice_info is invalid. Received: " + tag);
      }
      // The layout activity_pay_earnest_money builds TabbedPageBindingImpl, while
      // fragment_pay_earnest_money further down builds ActivityPayMoneyBindingImpl. The two
      // similar layout names map to unrelated classes.
      case  LAYOUT_ACTIVITYPAYEARNESTMONEY: {
        if("layout/activity_pay_earnest_money_0".equals(tag)) {
          return new TabbedPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_earnest_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMONEY: {
        if("layout/activity_pay_money_0".equals(tag)) {
          return new TitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLACEORDER: {
        if("layout/activity_place_order_0".equals(tag)) {
          return new PlaceOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTACTIVITIES: {
        if("layout/activity_product_activities_0".equals(tag)) {
          return new ProductActivitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_activities is invalid. Received: " + tag);
      }
      // The layout activity_project builds ProjectOrderListBindingImpl, while
      // fragment_my_project_order builds the separate FragmentMyProjectOrderBinding.
      case  LAYOUT_ACTIVITYPROJECT: {
        if("layout/activity_project_0".equals(tag)) {
          return new ProjectOrderListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_project is invalid. Received: " + tag);
      }
      // The layout activity_receive_coupon builds CouponListBindingImpl, and fragment_home_message
      // builds the distinct CouponListBindingImpl2. Keep the suffixes paired with the right cases.
      case  LAYOUT_ACTIVITYRECEIVECOUPON: {
        if("layout/activity_receive_coupon_0".equals(tag)) {
          return new CouponListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive_coupon is invalid. Received: " + tag);
      }
      // The layout activity_renovation_store builds HomePageBindingImpl2, a different class from
      // the HomePageBindingImpl built for activity_easy_live. Only the case decides which one is
      // used.
      case  LAYOUT_ACTIVITYRENOVATIONSTORE: {
        if("layout/activity_renovation_store_0".equals(tag)) {
          return new HomePageBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_renovation_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEHEARTFITMENTS: {
        if("layout/activity_save_heart_fitments_0".equals(tag)) {
          return new HomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_heart_fitments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      // Three store layouts, activity_store_classify, activity_store_info and
      // activity_store_product_list, build FragmentHomeClassesBindingImpl, HomeClassesBinding and
      // HomeClassesFragmentBinding in that order.
      case  LAYOUT_ACTIVITYSTORECLASSIFY: {
        if("layout/activity_store_classify_0".equals(tag)) {
          return new FragmentHomeClassesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREINFO: {
        if("layout/activity_store_info_0".equals(tag)) {
          return new HomeClassesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREPRODUCTLIST: {
        if("layout/activity_store_product_list_0".equals(tag)) {
          return new HomeClassesFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERAPPLY: {
        if("layout/activity_supplier_apply_0".equals(tag)) {
          return new ApplyFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWMSSELECTPACKAGE: {
        if("layout/activity_wms_select_package_0".equals(tag)) {
          return new WmsListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wms_select_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKERINFO: {
        if("layout/activity_worker_info_0".equals(tag)) {
          return new WorkerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_worker_info is invalid. Received: " + tag);
      }
      case  LAYOUT_AFTERSALE: {
        if("layout/after_sale_0".equals(tag)) {
          return new AfterSaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for after_sale is invalid. Received: " + tag);
      }
      // This layout accepts two tags. A root inflated from the layout-v21 folder carries the
      // "layout-v21/" tag and gets FitmentStylePickerBindingImpl. A root from the plain layout
      // folder gets FitmentDesignDialogBindingImpl. Android resource selection on the device's API
      // level decides which folder is inflated, so both branches are reachable. The two strings
      // differ, so swapping the checks does not change any result.
      case  LAYOUT_DIALOGFITMENTDESIGN: {
        if("layout-v21/dialog_fitment_design_0".equals(tag)) {
          return new FitmentStylePickerBindingImpl(bindingComponent, view);
        }
        if("layout/dialog_fitment_design_0".equals(tag)) {
          return new FitmentDesignDialogBindingImpl(bindingComponent, view);
        }
        // Reached only when the tag matches neither folder variant.
        throw new IllegalArgumentException("The tag for dialog_fitment_design is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYMAINGIVEGIFTS: {
        if("layout/fragment_buy_main_give_gifts_0".equals(tag)) {
          return new BuyMainGiveGiftsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_main_give_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMAINPAGE: {
        if("layout/fragment_home_main_page_0".equals(tag)) {
          return new FragmentHomeMainPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main_page is invalid. Received: " + tag);
      }
      // The layout fragment_home_message builds CouponListBindingImpl2, not a message binding
      // class.
      case  LAYOUT_FRAGMENTHOMEMESSAGE: {
        if("layout/fragment_home_message_0".equals(tag)) {
          return new CouponListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROJECTORDER: {
        if("layout/fragment_my_project_order_0".equals(tag)) {
          return new FragmentMyProjectOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_project_order is invalid. Received: " + tag);
      }
      // The layout fragment_pay_earnest_money builds ActivityPayMoneyBindingImpl.
      case  LAYOUT_FRAGMENTPAYEARNESTMONEY: {
        if("layout/fragment_pay_earnest_money_0".equals(tag)) {
          return new ActivityPayMoneyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_earnest_money is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYEARNESTMONEYLIST: {
        if("layout/fragment_pay_earnest_money_list_0".equals(tag)) {
          return new PayMoneyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_earnest_money_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLACEORDERCUSTOMERLIST: {
        if("layout/fragment_place_order_customer_list_0".equals(tag)) {
          return new CustomerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_order_customer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLACEORDEROFFER: {
        if("layout/fragment_place_order_offer_0".equals(tag)) {
          return new OfferListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_order_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLACEORDERORDERLIST: {
        if("layout/fragment_place_order_order_list_0".equals(tag)) {
          return new OrderListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_order_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKER: {
        if("layout/fragment_worker_0".equals(tag)) {
          return new WorkerFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_worker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBUYMAINGIVEGIFTSVIEW: {
        if("layout/item_list_buy_main_give_gifts_view_0".equals(tag)) {
          return new GiveGiftsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_buy_main_give_gifts_view is invalid. Received: " + tag);
      }
      // The layouts item_list_certificate_view and item_list_services_type_view build
      // NameItemBindingImpl and TypeNameItemBindingImpl, two different classes.
      case  LAYOUT_ITEMLISTCERTIFICATEVIEW: {
        if("layout/item_list_certificate_view_0".equals(tag)) {
          return new NameItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_certificate_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSERVICESTYPEVIEW: {
        if("layout/item_list_services_type_view_0".equals(tag)) {
          return new TypeNameItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_services_type_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTWORKERVIEW: {
        if("layout/item_list_worker_view_0".equals(tag)) {
          return new WorkerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_worker_view is invalid. Received: " + tag);
      }
      // The highest index in this method (50). A new layout numbered after it belongs in
      // createBindingForSecondRange, not here.
      case  LAYOUT_ITEMVIEWHOMESTORE: {
        if("layout/item_view_home_store_0".equals(tag)) {
          return new ItemViewHomeStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_home_store is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder routes only those indexes here, so
    // with the current constants this null comes only from a direct call with some other index.
    return null;
  }

  /**
   * Covers local indexes 51 to 82, the indexes for which (index - 1) / 50 equals 1. Each case
   * follows the first range's pattern: one exact tag string, one binding class, otherwise
   * IllegalArgumentException. A new layout with index 83 to 100 belongs here. Index 101 and above
   * would need a third method and a matching case in getDataBinder.
   */
  private final ViewDataBinding createBindingForSecondRange(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMVIEWRECOMMENDHOMEPRODUCTS: {
        if("layout/item_view_recommend_home_products_0".equals(tag)) {
          return new ItemRecommendHomeProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_recommend_home_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWSALEHOMEPRODUCT: {
        if("layout/item_view_sale_home_product_0".equals(tag)) {
          return new ItemViewSaleHomeProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_sale_home_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWSALEPRODUCT: {
        if("layout/item_view_sale_product_0".equals(tag)) {
          return new ItemProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_sale_product is invalid. Received: " + tag);
      }
      // The layout list_item_design_case builds CaseCardBinding.
      case  LAYOUT_LISTITEMDESIGNCASE: {
        if("layout/list_item_design_case_0".equals(tag)) {
          return new CaseCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_design_case is invalid. Received: " + tag);
      }
      // The layout list_item_house_keeper builds MainExampleDetailBinding, while
      // list_item_main_example just below builds MainExampleItemBindingImpl.
      case  LAYOUT_LISTITEMHOUSEKEEPER: {
        if("layout/list_item_house_keeper_0".equals(tag)) {
          return new MainExampleDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_house_keeper is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMAINEXAMPLE: {
        if("layout/list_item_main_example_0".equals(tag)) {
          return new MainExampleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_main_example is invalid. Received: " + tag);
      }
      // The layout list_item_renovation_store builds StoreItemBindingImpl, while
      // listview_item_mooring_areas builds the separate StoreItemBinding. The two names differ
      // only by the Impl suffix.
      case  LAYOUT_LISTITEMRENOVATIONSTORE: {
        if("layout/list_item_renovation_store_0".equals(tag)) {
          return new StoreItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_renovation_store is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTARHOUSEKEEPER: {
        if("layout/list_item_star_house_keeper_0".equals(tag)) {
          return new StarHousekeeperItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_star_house_keeper is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTOREDETAIL: {
        if("layout/list_item_store_detail_0".equals(tag)) {
          return new StoreDetailItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_store_detail is invalid. Received: " + tag);
      }
      // The layout list_view_after_sale_progress_item builds MessageItemBindingImpl2. The
      // similarly named MessageItemBindingImpl belongs to listview_item_home_message.
      case  LAYOUT_LISTVIEWAFTERSALEPROGRESSITEM: {
        if("layout/list_view_after_sale_progress_item_0".equals(tag)) {
          return new MessageItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_after_sale_progress_item is invalid. Received: " + tag);
      }
      // The layout list_view_choose_order_supply_item builds OrderItemBindingImpl2, while
      // OrderItemBindingImpl belongs to listview_item_order_info_product.
      case  LAYOUT_LISTVIEWCHOOSEORDERSUPPLYITEM: {
        if("layout/list_view_choose_order_supply_item_0".equals(tag)) {
          return new OrderItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_choose_order_supply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWCHOOSEPROJECTITEM: {
        if("layout/list_view_choose_project_item_0".equals(tag)) {
          return new ChooseProjectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_choose_project_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWCUSTOMCUTWAYITEM: {
        if("layout/list_view_custom_cut_way_item_0".equals(tag)) {
          return new ListViewCustomCutWayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_custom_cut_way_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWCUSTOMPRODUCTITEM: {
        if("layout/list_view_custom_product_item_0".equals(tag)) {
          return new CustomProductItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_custom_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWHOMECLASSESTITLEITEM: {
        if("layout/list_view_home_classes_title_item_0".equals(tag)) {
          return new ListViewHomeClassesTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_home_classes_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWMYPROJECTITEM: {
        if("layout/list_view_my_project_item_0".equals(tag)) {
          return new ProjectInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_my_project_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWPAYEARNESTMONEYITEM: {
        if("layout/list_view_pay_earnest_money_item_0".equals(tag)) {
          return new PayDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_pay_earnest_money_item is invalid. Received: " + tag);
      }
      // The layout list_view_place_offer_item builds OrderDetailBinding, and
      // list_view_place_order_list_item builds OrderDetailBindingImpl. These are two classes with
      // overlapping names, used for different layouts.
      case  LAYOUT_LISTVIEWPLACEOFFERITEM: {
        if("layout/list_view_place_offer_item_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_place_offer_item is invalid. Received: " + tag);
      }
      // The layout list_view_place_order_customer_item builds UserInfoBindingImpl.
      case  LAYOUT_LISTVIEWPLACEORDERCUSTOMERITEM: {
        if("layout/list_view_place_order_customer_item_0".equals(tag)) {
          return new UserInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_place_order_customer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWPLACEORDERLISTITEM: {
        if("layout/list_view_place_order_list_item_0".equals(tag)) {
          return new OrderDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_place_order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWPRODUCTACTIVITYINFOITEM: {
        if("layout/list_view_product_activity_info_item_0".equals(tag)) {
          return new ProductActivityInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_product_activity_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWPRODUCTCOUPONITEM: {
        if("layout/list_view_product_coupon_item_0".equals(tag)) {
          return new CouponItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_product_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWRECEIVECOUPONITEM: {
        if("layout/list_view_receive_coupon_item_0".equals(tag)) {
          return new ReceiveCouponItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_receive_coupon_item is invalid. Received: " + tag);
      }
      // The layout list_view_wms_info_item builds StatusTimelineItemBindingImpl. Its secondary
      // variant just below builds WmsInfoSecondaryItemBindingImpl.
      case  LAYOUT_LISTVIEWWMSINFOITEM: {
        if("layout/list_view_wms_info_item_0".equals(tag)) {
          return new StatusTimelineItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_wms_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWWMSINFOSECONDARYITEM: {
        if("layout/list_view_wms_info_secondary_item_0".equals(tag)) {
          return new WmsInfoSecondaryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_wms_info_secondary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWWSMSELECTITEM: {
        if("layout/list_view_wsm_select_item_0".equals(tag)) {
          return new ListViewWsmSelectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view_wsm_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWITEMFAVORITES: {
        if("layout/listview_item_favorites_0".equals(tag)) {
          return new FavoritesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for listview_item_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWITEMHOMECLASSESSECONDARY: {
        if("layout/listview_item_home_classes_secondary_0".equals(tag)) {
          return new ListviewItemHomeClassesSecondaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for listview_item_home_classes_secondary is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWITEMHOMEMESSAGE: {
        if("layout/listview_item_home_message_0".equals(tag)) {
          return new MessageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for listview_item_home_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWITEMHOMEPAGECLASSITEM: {
        if("layout/listview_item_home_page_class_item_0".equals(tag)) {
          return new ClassItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for listview_item_home_page_class_item is invalid. Received: " + tag);
      }
      // The layout listview_item_mooring_areas builds StoreItemBinding, not a class named after
      // mooring areas.
      case  LAYOUT_LISTVIEWITEMMOORINGAREAS: {
        if("layout/listview_item_mooring_areas_0".equals(tag)) {
          return new StoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for listview_item_mooring_areas is invalid. Received: " + tag);
      }
      // The highest local index (82) and the last case. A new constant must continue from 83 to
      // stay contiguous with the lookup table.
      case  LAYOUT_LISTVIEWITEMORDERINFOPRODUCT: {
        if("layout/listview_item_order_info_product_0".equals(tag)) {
          return new OrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for listview_item_order_info_product is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 82. getDataBinder sends only 51 to 100 here, and
    // nothing above 82 exists, so the route that leads here is a direct call with another index.
    return null;
  }

  /**
   * Overload for a layout bound through several root views, where the first view's tag stands for
   * the whole group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view overload; an unknown layout skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. On a known layout, a null tag throws the same
      // RuntimeException as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this overload constructs a binding, so every call that does not throw ends here
    // with null.
    return null;
  }

  /**
   * Maps a layout tag such as "layout/activity_settings_0" to its layout resource id, or 0 when
   * the tag is null or not one of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, and the ternary turns that into 0 while unboxing
    // a found Integer. Example: "layout-v21/dialog_fitment_design_0" and
    // "layout/dialog_fitment_design_0" both return R.layout.dialog_fitment_design, so callers
    // cannot tell the folder variants apart from the result. This read is also the first access
    // that runs InnerLayoutIdLookup's static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The layouts declare no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so any localId other than 0 yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the JVM builds its table the first time convertBrIdToString touches it, not when
   * DataBinderMapperImpl loads. Class initialisation in the JVM is already thread-safe, so the
   * table needs no locking.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same holder pattern, built on the first getLayoutId call with a non-null tag. It is the
   * reverse of the tag checks in the two range methods. Every tag string accepted there must
   * appear here with the layout's R.layout id, or getLayoutId reports 0 for a tag that
   * getDataBinder would accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, folder prefix and suffix included. 86 is only an initial
     * capacity; lookups give the same answers whatever its value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // One entry per accepted tag, in the same order as the local indexes and the cases of the
      // range methods.
      sKeys.put("layout/activitiy_about_cq_0", com.cq.mgs.R.layout.activitiy_about_cq);
      sKeys.put("layout/activity_after_sale_info_0", com.cq.mgs.R.layout.activity_after_sale_info);
      sKeys.put("layout/activity_buy_less_0", com.cq.mgs.R.layout.activity_buy_less);
      sKeys.put("layout/activity_custom_receives_0", com.cq.mgs.R.layout.activity_custom_receives);
      sKeys.put("layout/activity_custom_service_0", com.cq.mgs.R.layout.activity_custom_service);
      sKeys.put("layout/activity_design_case_detail_0", com.cq.mgs.R.layout.activity_design_case_detail);
      sKeys.put("layout/activity_design_case_list_0", com.cq.mgs.R.layout.activity_design_case_list);
      sKeys.put("layout/activity_easy_live_0", com.cq.mgs.R.layout.activity_easy_live);
      sKeys.put("layout/activity_evaluation_0", com.cq.mgs.R.layout.activity_evaluation);
      sKeys.put("layout/activity_evaluation_release_0", com.cq.mgs.R.layout.activity_evaluation_release);
      sKeys.put("layout/activity_fitment_design_0", com.cq.mgs.R.layout.activity_fitment_design);
      sKeys.put("layout/activity_flash_sale_0", com.cq.mgs.R.layout.activity_flash_sale);
      sKeys.put("layout/activity_house_estate_h5_0", com.cq.mgs.R.layout.activity_house_estate_h5);
      sKeys.put("layout/activity_house_keeper_0", com.cq.mgs.R.layout.activity_house_keeper);
      sKeys.put("layout/activity_instead_of_user_order_0", com.cq.mgs.R.layout.activity_instead_of_user_order);
      sKeys.put("layout/activity_local_service_0", com.cq.mgs.R.layout.activity_local_service);
      sKeys.put("layout/activity_mooring_area_0", com.cq.mgs.R.layout.activity_mooring_area);
      sKeys.put("layout/activity_order_invoice_info_0", com.cq.mgs.R.layout.activity_order_invoice_info);
      sKeys.put("layout/activity_pay_earnest_money_0", com.cq.mgs.R.layout.activity_pay_earnest_money);
      sKeys.put("layout/activity_pay_money_0", com.cq.mgs.R.layout.activity_pay_money);
      sKeys.put("layout/activity_place_order_0", com.cq.mgs.R.layout.activity_place_order);
      sKeys.put("layout/activity_product_activities_0", com.cq.mgs.R.layout.activity_product_activities);
      sKeys.put("layout/activity_project_0", com.cq.mgs.R.layout.activity_project);
      sKeys.put("layout/activity_receive_coupon_0", com.cq.mgs.R.layout.activity_receive_coupon);
      sKeys.put("layout/activity_renovation_store_0", com.cq.mgs.R.layout.activity_renovation_store);
      sKeys.put("layout/activity_save_heart_fitments_0", com.cq.mgs.R.layout.activity_save_heart_fitments);
      sKeys.put("layout/activity_settings_0", com.cq.mgs.R.layout.activity_settings);
      sKeys.put("layout/activity_store_classify_0", com.cq.mgs.R.layout.activity_store_classify);
      sKeys.put("layout/activity_store_info_0", com.cq.mgs.R.layout.activity_store_info);
      sKeys.put("layout/activity_store_product_list_0", com.cq.mgs.R.layout.activity_store_product_list);
      sKeys.put("layout/activity_supplier_apply_0", com.cq.mgs.R.layout.activity_supplier_apply);
      sKeys.put("layout/activity_wms_select_package_0", com.cq.mgs.R.layout.activity_wms_select_package);
      sKeys.put("layout/activity_worker_info_0", com.cq.mgs.R.layout.activity_worker_info);
      sKeys.put("layout/after_sale_0", com.cq.mgs.R.layout.after_sale);
      // Both folder variants of dialog_fitment_design map to one id, so this table holds one entry
      // more than INTERNAL_LAYOUT_ID_LOOKUP: 83 against 82.
      sKeys.put("layout-v21/dialog_fitment_design_0", com.cq.mgs.R.layout.dialog_fitment_design);
      sKeys.put("layout/dialog_fitment_design_0", com.cq.mgs.R.layout.dialog_fitment_design);
      sKeys.put("layout/fragment_buy_main_give_gifts_0", com.cq.mgs.R.layout.fragment_buy_main_give_gifts);
      sKeys.put("layout/fragment_home_main_page_0", com.cq.mgs.R.layout.fragment_home_main_page);
      sKeys.put("layout/fragment_home_message_0", com.cq.mgs.R.layout.fragment_home_message);
      sKeys.put("layout/fragment_my_project_order_0", com.cq.mgs.R.layout.fragment_my_project_order);
      sKeys.put("layout/fragment_pay_earnest_money_0", com.cq.mgs.R.layout.fragment_pay_earnest_money);
      sKeys.put("layout/fragment_pay_earnest_money_list_0", com.cq.mgs.R.layout.fragment_pay_earnest_money_list);
      sKeys.put("layout/fragment_place_order_customer_list_0", com.cq.mgs.R.layout.fragment_place_order_customer_list);
      sKeys.put("layout/fragment_place_order_offer_0", com.cq.mgs.R.layout.fragment_place_order_offer);
      sKeys.put("layout/fragment_place_order_order_list_0", com.cq.mgs.R.layout.fragment_place_order_order_list);
      sKeys.put("layout/fragment_worker_0", com.cq.mgs.R.layout.fragment_worker);
      sKeys.put("layout/item_list_buy_main_give_gifts_view_0", com.cq.mgs.R.layout.item_list_buy_main_give_gifts_view);
      sKeys.put("layout/item_list_certificate_view_0", com.cq.mgs.R.layout.item_list_certificate_view);
      sKeys.put("layout/item_list_services_type_view_0", com.cq.mgs.R.layout.item_list_services_type_view);
      sKeys.put("layout/item_list_worker_view_0", com.cq.mgs.R.layout.item_list_worker_view);
      sKeys.put("layout/item_view_home_store_0", com.cq.mgs.R.layout.item_view_home_store);
      sKeys.put("layout/item_view_recommend_home_products_0", com.cq.mgs.R.layout.item_view_recommend_home_products);
      sKeys.put("layout/item_view_sale_home_product_0", com.cq.mgs.R.layout.item_view_sale_home_product);
      sKeys.put("layout/item_view_sale_product_0", com.cq.mgs.R.layout.item_view_sale_product);
      // From here on, the tags belong to layouts whose local index is 54 or above, which are built
      // in createBindingForSecondRange.
      sKeys.put("layout/list_item_design_case_0", com.cq.mgs.R.layout.list_item_design_case);
      sKeys.put("layout/list_item_house_keeper_0", com.cq.mgs.R.layout.list_item_house_keeper);
      sKeys.put("layout/list_item_main_example_0", com.cq.mgs.R.layout.list_item_main_example);
      sKeys.put("layout/list_item_renovation_store_0", com.cq.mgs.R.layout.list_item_renovation_store);
      sKeys.put("layout/list_item_star_house_keeper_0", com.cq.mgs.R.layout.list_item_star_house_keeper);
      sKeys.put("layout/list_item_store_detail_0", com.cq.mgs.R.layout.list_item_store_detail);
      sKeys.put("layout/list_view_after_sale_progress_item_0", com.cq.mgs.R.layout.list_view_after_sale_progress_item);
      sKeys.put("layout/list_view_choose_order_supply_item_0", com.cq.mgs.R.layout.list_view_choose_order_supply_item);
      sKeys.put("layout/list_view_choose_project_item_0", com.cq.mgs.R.layout.list_view_choose_project_item);
      sKeys.put("layout/list_view_custom_cut_way_item_0", com.cq.mgs.R.layout.list_view_custom_cut_way_item);
      sKeys.put("layout/list_view_custom_product_item_0", com.cq.mgs.R.layout.list_view_custom_product_item);
      sKeys.put("layout/list_view_home_classes_title_item_0", com.cq.mgs.R.layout.list_view_home_classes_title_item);
      sKeys.put("layout/list_view_my_project_item_0", com.cq.mgs.R.layout.list_view_my_project_item);
      sKeys.put("layout/list_view_pay_earnest_money_item_0", com.cq.mgs.R.layout.list_view_pay_earnest_money_item);
      sKeys.put("layout/list_view_place_offer_item_0", com.cq.mgs.R.layout.list_view_place_offer_item);
      sKeys.put("layout/list_view_place_order_customer_item_0", com.cq.mgs.R.layout.list_view_place_order_customer_item);
      sKeys.put("layout/list_view_place_order_list_item_0", com.cq.mgs.R.layout.list_view_place_order_list_item);
      sKeys.put("layout/list_view_product_activity_info_item_0", com.cq.mgs.R.layout.list_view_product_activity_info_item);
      sKeys.put("layout/list_view_product_coupon_item_0", com.cq.mgs.R.layout.list_view_product_coupon_item);
      sKeys.put("layout/list_view_receive_coupon_item_0", com.cq.mgs.R.layout.list_view_receive_coupon_item);
      sKeys.put("layout/list_view_wms_info_item_0", com.cq.mgs.R.layout.list_view_wms_info_item);
      sKeys.put("layout/list_view_wms_info_secondary_item_0", com.cq.mgs.R.layout.list_view_wms_info_secondary_item);
      sKeys.put("layout/list_view_wsm_select_item_0", com.cq.mgs.R.layout.list_view_wsm_select_item);
      sKeys.put("layout/listview_item_favorites_0", com.cq.mgs.R.layout.listview_item_favorites);
      sKeys.put("layout/listview_item_home_classes_secondary_0", com.cq.mgs.R.layout.listview_item_home_classes_secondary);
      sKeys.put("layout/listview_item_home_message_0", com.cq.mgs.R.layout.listview_item_home_message);
      sKeys.put("layout/listview_item_home_page_class_item_0", com.cq.mgs.R.layout.listview_item_home_page_class_item);
      sKeys.put("layout/listview_item_mooring_areas_0", com.cq.mgs.R.layout.listview_item_mooring_areas);
      // Last entry, matching local index 82. Keep this table in step with the range methods
      // whenever a layout is added, removed or moved to another folder.
      sKeys.put("layout/listview_item_order_info_product_0", com.cq.mgs.R.layout.listview_item_order_info_product);
    }
  }
}
