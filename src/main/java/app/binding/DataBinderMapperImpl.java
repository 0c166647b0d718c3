/*
 * Turns a layout resource id plus an inflated view into the matching binding object for the app's
 * layouts. getDataBinder first maps the resource id to a dense constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the one tag string accepted for
 * that layout before constructing the binding class. getLayoutId goes the other way, from tag
 * string to resource id. The constants, both lookup tables and the switch must stay in step: a
 * layout added to one and not the others is skipped or rejected.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binder mapper: maps each layout id to the binding class generated for it, after checking
 * the root tag {@code layout/<name>_0} that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense local ids 1 to 48, one per layout. They start at 1 because SparseIntArray.get returns 0
   * for a missing key, which getDataBinder reads as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDFAVORITEADDRESS = 1;
  private static final int LAYOUT_ACTIVITYDRIVERSEARCH = 2;
  private static final int LAYOUT_ACTIVITYINVOICE = 3;
  private static final int LAYOUT_ACTIVITYLOGIN = 4;
  private static final int LAYOUT_ACTIVITYMAIN = 5;
  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAILS = 6;
  private static final int LAYOUT_ACTIVITYORDERDETAILS = 7;
  private static final int LAYOUT_ACTIVITYORDERTRACKING = 8;
  private static final int LAYOUT_ACTIVITYREGISTERORDER = 9;
  private static final int LAYOUT_ACTIVITYSIGNUP = 10;
  private static final int LAYOUT_ACTIVITYSPLASH = 11;
  private static final int LAYOUT_ACTIVITYVERIFY = 12;
  private static final int LAYOUT_FRAGMENTADDRESSMAP = 13;
  private static final int LAYOUT_FRAGMENTARCHIVEORDERS = 14;
  private static final int LAYOUT_FRAGMENTCARGOANNOUNCEMENT = 15;
  private static final int LAYOUT_FRAGMENTCURRENTORDERS = 16;
  private static final int LAYOUT_FRAGMENTDIALOGADDRESS = 17;
  private static final int LAYOUT_FRAGMENTDIALOGCARGOVALUE = 18;
  private static final int LAYOUT_FRAGMENTDIALOGDRIVERSCORE = 19;
  private static final int LAYOUT_FRAGMENTDIALOGMESSAGE = 20;
  private static final int LAYOUT_FRAGMENTDIALOGPAYMENT = 21;
  private static final int LAYOUT_FRAGMENTDIALOGPROPOSEDPRICE = 22;
  private static final int LAYOUT_FRAGMENTDIALOGSEARCHRESULT = 23;
  private static final int LAYOUT_FRAGMENTDIALOGSIGNATURE = 24;
  private static final int LAYOUT_FRAGMENTDIALOGTIMEPICKER = 25;
  private static final int LAYOUT_FRAGMENTDIALOGWORKERCOUNT = 26;
  private static final int LAYOUT_FRAGMENTFAVORITEADDRESS = 27;
  private static final int LAYOUT_FRAGMENTGIFTCARD = 28;
  private static final int LAYOUT_FRAGMENTHOME = 29;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONSRECEIVED = 30;
  private static final int LAYOUT_FRAGMENTORDERTRACKINGMAP = 31;
  private static final int LAYOUT_FRAGMENTPACKAGETYPE = 32;
  private static final int LAYOUT_FRAGMENTPROFILE = 33;
  private static final int LAYOUT_FRAGMENTSEARCHADDRESS = 34;
  private static final int LAYOUT_FRAGMENTSERVICEREPORT = 35;
  private static final int LAYOUT_FRAGMENTTRANSACTIONS = 36;
  private static final int LAYOUT_FRAGMENTVEHICLETYPE = 37;
  private static final int LAYOUT_FRAGMENTWALLET = 38;
  private static final int LAYOUT_ITEMLOADINGSTATE = 39;
  private static final int LAYOUT_LAYOUTITEMDRIVERSTATUS = 40;
  private static final int LAYOUT_LAYOUTITEMFAVORITEADDRESS = 41;
  private static final int LAYOUT_LAYOUTITEMGIFTCARD = 42;
  private static final int LAYOUT_LAYOUTITEMNOTIFICATIN = 43;
  private static final int LAYOUT_LAYOUTITEMORDER = 44;
  private static final int LAYOUT_LAYOUTITEMSEARCHADDRESS = 45;
  private static final int LAYOUT_LAYOUTITEMTRANSACTION = 46;
  private static final int LAYOUT_LAYOUTITEMTYPEOFVEHICLEORPACKAGE = 47;
  /**
   * 48 is both the highest constant and the size used for the two tables below.
   */
  private static final int LAYOUT_VIEWDEFAULTTOOLBAR = 48;

  /**
   * Capacity 48 fits every entry put below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Keys are R.layout resource ids; values are the local constants that the switch in
    // getDataBinder dispatches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_favorite_address, LAYOUT_ACTIVITYADDFAVORITEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_search, LAYOUT_ACTIVITYDRIVERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    // For example, R.layout.activity_login maps to 4, which the switch sends to
    // ActivityLoginBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_details, LAYOUT_ACTIVITYNOTIFICATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_tracking, LAYOUT_ACTIVITYORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_order, LAYOUT_ACTIVITYREGISTERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_map, LAYOUT_FRAGMENTADDRESSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_orders, LAYOUT_FRAGMENTARCHIVEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cargo_announcement, LAYOUT_FRAGMENTCARGOANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_orders, LAYOUT_FRAGMENTCURRENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_address, LAYOUT_FRAGMENTDIALOGADDRESS);
    // R.layout.fragment_dialog_cargo_value maps to 18, the case that builds
    // CargoValueDialogBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_cargo_value, LAYOUT_FRAGMENTDIALOGCARGOVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_driver_score, LAYOUT_FRAGMENTDIALOGDRIVERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_message, LAYOUT_FRAGMENTDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_payment, LAYOUT_FRAGMENTDIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_proposed_price, LAYOUT_FRAGMENTDIALOGPROPOSEDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_search_result, LAYOUT_FRAGMENTDIALOGSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_signature, LAYOUT_FRAGMENTDIALOGSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_time_picker, LAYOUT_FRAGMENTDIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_worker_count, LAYOUT_FRAGMENTDIALOGWORKERCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_address, LAYOUT_FRAGMENTFAVORITEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card, LAYOUT_FRAGMENTGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_received, LAYOUT_FRAGMENTNOTIFICATIONSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_tracking_map, LAYOUT_FRAGMENTORDERTRACKINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_type, LAYOUT_FRAGMENTPACKAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_report, LAYOUT_FRAGMENTSERVICEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions, LAYOUT_FRAGMENTTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_type, LAYOUT_FRAGMENTVEHICLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_state, LAYOUT_ITEMLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_driver_status, LAYOUT_LAYOUTITEMDRIVERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_favorite_address, LAYOUT_LAYOUTITEMFAVORITEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_gift_card, LAYOUT_LAYOUTITEMGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_notificatin, LAYOUT_LAYOUTITEMNOTIFICATIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_order, LAYOUT_LAYOUTITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_search_address, LAYOUT_LAYOUTITEMSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_transaction, LAYOUT_LAYOUTITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_type_of_vehicle_or_package, LAYOUT_LAYOUTITEMTYPEOFVEHICLEORPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_default_toolbar, LAYOUT_VIEWDEFAULTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table this is 0, and the method skips to return null without reading
    // the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts are never rejected
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a RuntimeException, while a wrong tag gives IllegalArgumentException, so a
        // missing tag and a mismatched one can be told apart by type and message.
        throw new RuntimeException("view must have a tag");
      }
      // Each constant in the table has a case here, and every case either returns a new binding or
      // throws. The trailing return null is therefore reached only for ids the table lacks.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDFAVORITEADDRESS: {
          // Comparing from the literal side means a tag that is not a String fails the match and
          // reaches the IllegalArgumentException below, rather than failing some other way.
          if ("layout/activity_add_favorite_address_0".equals(tag)) {
            // Each binding class maps its own views from the tagged root in its constructor.
            // ActivityLoginBindingImpl and CargoValueDialogBindingImpl show that sequence.
            return new AddFavoriteAddressBindingImpl(component, view);
          }
          // The message carries the received tag, so the tag string the view actually had appears
          // in the exception text.
          throw new IllegalArgumentException("The tag for activity_add_favorite_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERSEARCH: {
          if ("layout/activity_driver_search_0".equals(tag)) {
            return new ActivityDriverSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            // activity_invoice is bound by OrderFormBindingImpl. The class for each layout is
            // named only in these cases, so trace a screen by its layout constant.
            return new OrderFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // ActivityLoginBindingImpl maps six slots and ends its constructor with invalidateAll,
            // so the binding it returns already has a pending rebind.
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Several classes here lack the Impl suffix: NavDrawerBinding, ContentDetailBinding,
            // InvoiceDetailBinding, ActiveTripBinding, ConnectivityBinding, SignatureBinding,
            // VehicleListBinding and OrderItemBinding. They are still built with the same
            // (component, view) arguments, so each must offer that constructor.
            return new NavDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAILS: {
          if ("layout/activity_notification_details_0".equals(tag)) {
            return new ContentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            // activity_order_details is bound by InvoiceDetailBinding, while activity_invoice
            // above uses OrderFormBindingImpl. Exchanging the two would hand each screen the
            // other's binding class.
            return new InvoiceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERTRACKING: {
          if ("layout/activity_order_tracking_0".equals(tag)) {
            return new ActiveTripBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERORDER: {
          if ("layout/activity_register_order_0".equals(tag)) {
            return new RegisterOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new SignupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ConnectivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFY: {
          if ("layout/activity_verify_0".equals(tag)) {
            return new VerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSMAP: {
          if ("layout/fragment_address_map_0".equals(tag)) {
            // Fragment layouts go through the same check as activities: the root of the fragment's
            // inflated view must carry this tag.
            return new AddressMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVEORDERS: {
          if ("layout/fragment_archive_orders_0".equals(tag)) {
            return new ArchiveOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archive_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARGOANNOUNCEMENT: {
          if ("layout/fragment_cargo_announcement_0".equals(tag)) {
            // fragment_cargo_announcement is bound by CurrentOrdersBindingImpl, and
            // fragment_current_orders in the next case by FragmentCurrentOrdersBindingImpl.
            return new CurrentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cargo_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTORDERS: {
          if ("layout/fragment_current_orders_0".equals(tag)) {
            return new FragmentCurrentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGADDRESS: {
          if ("layout/fragment_dialog_address_0".equals(tag)) {
            return new FragmentDialogAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCARGOVALUE: {
          if ("layout/fragment_dialog_cargo_value_0".equals(tag)) {
            // CargoValueDialogBindingImpl maps eight slots. CargoValueDialogBinding.inflate and
            // bind reach it through this case and cast the result to that abstract parent.
            return new CargoValueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_cargo_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGDRIVERSCORE: {
          if ("layout/fragment_dialog_driver_score_0".equals(tag)) {
            return new FragmentDialogDriverScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_driver_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGMESSAGE: {
          if ("layout/fragment_dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPAYMENT: {
          if ("layout/fragment_dialog_payment_0".equals(tag)) {
            return new PaymentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPROPOSEDPRICE: {
          // The tag check also guards the table above. If fragment_dialog_payment's resource id
          // were stored with 22 instead of 21, its view, tagged layout/fragment_dialog_payment_0,
          // would land here and throw instead of being bound as the wrong dialog.
          if ("layout/fragment_dialog_proposed_price_0".equals(tag)) {
            return new ProposedPriceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_proposed_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSEARCHRESULT: {
          if ("layout/fragment_dialog_search_result_0".equals(tag)) {
            return new DialogSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSIGNATURE: {
          if ("layout/fragment_dialog_signature_0".equals(tag)) {
            return new SignatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTIMEPICKER: {
          if ("layout/fragment_dialog_time_picker_0".equals(tag)) {
            return new TimePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGWORKERCOUNT: {
          if ("layout/fragment_dialog_worker_count_0".equals(tag)) {
            return new WorkerCountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_worker_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEADDRESS: {
          if ("layout/fragment_favorite_address_0".equals(tag)) {
            return new FavoriteAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTCARD: {
          if ("layout/fragment_gift_card_0".equals(tag)) {
            return new GiftCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home is bound by RequestCargoBindingImpl.
            return new RequestCargoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSRECEIVED: {
          if ("layout/fragment_notifications_received_0".equals(tag)) {
            return new NotificationsReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_received is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERTRACKINGMAP: {
          if ("layout/fragment_order_tracking_map_0".equals(tag)) {
            return new OrderTrackingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_tracking_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGETYPE: {
          if ("layout/fragment_package_type_0".equals(tag)) {
            return new FragmentPackageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHADDRESS: {
          if ("layout/fragment_search_address_0".equals(tag)) {
            return new SearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEREPORT: {
          if ("layout/fragment_service_report_0".equals(tag)) {
            return new ServiceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONS: {
          if ("layout/fragment_transactions_0".equals(tag)) {
            return new TransactionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLETYPE: {
          if ("layout/fragment_vehicle_type_0".equals(tag)) {
            return new VehicleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new WalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGSTATE: {
          if ("layout/item_loading_state_0".equals(tag)) {
            // Row layouts pass the same check, so each inflated row root must carry its own tag.
            return new LoadingStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMDRIVERSTATUS: {
          if ("layout/layout_item_driver_status_0".equals(tag)) {
            return new DriverStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_driver_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFAVORITEADDRESS: {
          if ("layout/layout_item_favorite_address_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_favorite_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMGIFTCARD: {
          if ("layout/layout_item_gift_card_0".equals(tag)) {
            return new GiftCodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMNOTIFICATIN: {
          if ("layout/layout_item_notificatin_0".equals(tag)) {
            return new LayoutItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_notificatin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMORDER: {
          if ("layout/layout_item_order_0".equals(tag)) {
            return new LayoutItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSEARCHADDRESS: {
          if ("layout/layout_item_search_address_0".equals(tag)) {
            return new ItemSearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTRANSACTION: {
          if ("layout/layout_item_transaction_0".equals(tag)) {
            // layout_item_transaction is bound by OrderItemBinding.
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTYPEOFVEHICLEORPACKAGE: {
          if ("layout/layout_item_type_of_vehicle_or_package_0".equals(tag)) {
            return new VehicleTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_type_of_vehicle_or_package is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEFAULTTOOLBAR: {
          if ("layout/view_default_toolbar_0".equals(tag)) {
            // This is the last of the 48 cases. A new layout needs a case here, a constant, an
            // entry in INTERNAL_LAYOUT_ID_LOOKUP and an entry in InnerLayoutIdLookup.
            return new DefaultToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_default_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Bindings spanning several root views are never produced: the result is null for a null, empty
   * or filled array alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout has a <merge> root, so there is nothing to bind from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of getDataBinder's check. For example, "layout/fragment_wallet_0" gives
    // R.layout.fragment_wallet, which INTERNAL_LAYOUT_ID_LOOKUP turns into 38. This first read is
    // what initialises the holder class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key becomes 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known. Any other id gets null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The layouts use no library binding adapters, so no other mapper is needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    // A new empty list is created on each call.
    return result;
  }

  /**
   * Java initialises this holder class, and so fills sKeys, only when sKeys is first read, which
   * is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is BR._all, the id that stands for every variable of a binding at once.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same holder pattern: the map is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Keys must match the tag literals in getDataBinder character for character, including the
      // _0 suffix. Otherwise getLayoutId returns 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_add_favorite_address_0", R.layout.activity_add_favorite_address);
      sKeys.put("layout/activity_driver_search_0", R.layout.activity_driver_search);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notification_details_0", R.layout.activity_notification_details);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_tracking_0", R.layout.activity_order_tracking);
      sKeys.put("layout/activity_register_order_0", R.layout.activity_register_order);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_verify_0", R.layout.activity_verify);
      sKeys.put("layout/fragment_address_map_0", R.layout.fragment_address_map);
      sKeys.put("layout/fragment_archive_orders_0", R.layout.fragment_archive_orders);
      sKeys.put("layout/fragment_cargo_announcement_0", R.layout.fragment_cargo_announcement);
      sKeys.put("layout/fragment_current_orders_0", R.layout.fragment_current_orders);
      sKeys.put("layout/fragment_dialog_address_0", R.layout.fragment_dialog_address);
      // Pairs with case 18 in getDataBinder: this key and the literal there are the same string.
      sKeys.put("layout/fragment_dialog_cargo_value_0", R.layout.fragment_dialog_cargo_value);
      sKeys.put("layout/fragment_dialog_driver_score_0", R.layout.fragment_dialog_driver_score);
      sKeys.put("layout/fragment_dialog_message_0", R.layout.fragment_dialog_message);
      sKeys.put("layout/fragment_dialog_payment_0", R.layout.fragment_dialog_payment);
      sKeys.put("layout/fragment_dialog_proposed_price_0", R.layout.fragment_dialog_proposed_price);
      sKeys.put("layout/fragment_dialog_search_result_0", R.layout.fragment_dialog_search_result);
      sKeys.put("layout/fragment_dialog_signature_0", R.layout.fragment_dialog_signature);
      sKeys.put("layout/fragment_dialog_time_picker_0", R.layout.fragment_dialog_time_picker);
      sKeys.put("layout/fragment_dialog_worker_count_0", R.layout.fragment_dialog_worker_count);
      sKeys.put("layout/fragment_favorite_address_0", R.layout.fragment_favorite_address);
      sKeys.put("layout/fragment_gift_card_0", R.layout.fragment_gift_card);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_notifications_received_0", R.layout.fragment_notifications_received);
      sKeys.put("layout/fragment_order_tracking_map_0", R.layout.fragment_order_tracking_map);
      sKeys.put("layout/fragment_package_type_0", R.layout.fragment_package_type);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_address_0", R.layout.fragment_search_address);
      sKeys.put("layout/fragment_service_report_0", R.layout.fragment_service_report);
      sKeys.put("layout/fragment_transactions_0", R.layout.fragment_transactions);
      sKeys.put("layout/fragment_vehicle_type_0", R.layout.fragment_vehicle_type);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/item_loading_state_0", R.layout.item_loading_state);
      sKeys.put("layout/layout_item_driver_status_0", R.layout.layout_item_driver_status);
      sKeys.put("layout/layout_item_favorite_address_0", R.layout.layout_item_favorite_address);
      sKeys.put("layout/layout_item_gift_card_0", R.layout.layout_item_gift_card);
      sKeys.put("layout/layout_item_notificatin_0", R.layout.layout_item_notificatin);
      sKeys.put("layout/layout_item_order_0", R.layout.layout_item_order);
      sKeys.put("layout/layout_item_search_address_0", R.layout.layout_item_search_address);
      sKeys.put("layout/layout_item_transaction_0", R.layout.layout_item_transaction);
      sKeys.put("layout/layout_item_type_of_vehicle_or_package_0", R.layout.layout_item_type_of_vehicle_or_package);
      // This is the last of 48 entries, one per layout constant.
      sKeys.put("layout/view_default_toolbar_0", R.layout.view_default_toolbar);
    }
  }
}
