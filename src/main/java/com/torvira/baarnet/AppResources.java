/*
 * Holds integer handles for an app's items, grouped into static nested classes by the kind their
 * names describe: dimensions, drawables, colors, fonts, view ids, layouts, menus, mipmaps,
 * navigation graphs, raw files, arrays, strings, styles and XML files. No method runs here. Other
 * code reads a field such as AppResources.StringRes.cancel and passes the number on wherever an
 * int handle is expected. Every field is a public static int set from a literal, and each nested
 * group keeps to its own numeric range, so no number appears twice in the file. The fields are not
 * final, so they are ordinary variables, not compile-time constants.
 */
package com.torvira.baarnet;

/**
 * AppResources declares no fields or methods of its own and only scopes the groups, so every
 * lookup is written as AppResources.Group.name. The outer class and each nested group are final,
 * so none can be extended to add fields or hide existing ones.
 */
public final class AppResources {

    /**
     * Dimension handles, named by use (heights, margins, paddings, corner radii, text sizes,
     * toolbar, button widths) and by a size step from extra_small to extra_large, or h1 to h6 for
     * headings. Values run from 2131166091 for height_button_extra_small up to 2131166786 for
     * width_button_small, ascending in listed order. That whole range lies between ColorRes and
     * DrawableRes, so a number in it can only match a field of this group. A field holds a lookup
     * handle, not the size, so adding or scaling two of these numbers gives nothing meaningful.
     */
    public final static class DimenRes {

        /**
         * A static field without final is not a constant variable. It cannot serve as a switch
         * case label or an annotation argument. Reading it from other code triggers initialization
         * of DimenRes, which runs every literal assignment in this class. Each loaded class has
         * exactly one copy, so an assignment anywhere changes what every later reader in that
         * class loader sees. All of this holds equally for every field in every group below.
         */
        public static int height_button_extra_small = 2131166091;

        public static int height_button_medium = 2131166092;

        public static int height_button_small = 2131166093;

        public static int height_extra_small = 2131166094;

        public static int height_input = 2131166095;

        public static int height_large = 2131166096;

        public static int height_medium = 2131166097;

        /**
         * height_rv sits between height_medium and height_small in both name order and value. At
         * 2131166098 it is one above height_medium's 2131166097 and one below height_small's
         * 2131166099, so the listed order matches ascending value through this run.
         */
        public static int height_rv = 2131166098;

        public static int height_small = 2131166099;

        /**
         * The margin handles start at 2131166498, well above height_small's 2131166099. Only the
         * identity of a handle carries meaning. The distance between two neighbouring values tells
         * nothing about the items or their sizes.
         */
        public static int margin_extra_large = 2131166498;

        public static int margin_extra_small = 2131166499;

        public static int margin_large = 2131166500;

        public static int margin_medium = 2131166501;

        public static int margin_small = 2131166502;

        /**
         * Padding handles reuse the extra_small to extra_large step names of the margin handles,
         * but every number is separate: padding_small is 2131166757 and margin_small is
         * 2131166502. Both are plain ints, so passing a margin handle where a padding handle is
         * meant compiles without complaint and selects the other item.
         */
        public static int padding_extra_large = 2131166753;

        public static int padding_extra_small = 2131166754;

        public static int padding_large = 2131166755;

        public static int padding_medium = 2131166756;

        public static int padding_small = 2131166757;

        /**
         * radius_input pairs by name with height_input. The two handles differ, 2131166758 against
         * 2131166095, and nothing in their types links them, so code that needs both must name
         * both.
         */
        public static int radius_input = 2131166758;

        public static int radius_large = 2131166759;

        public static int radius_medium = 2131166760;

        public static int radius_small = 2131166761;

        /**
         * The text size handles use two step schemes side by side. The named steps run from
         * extra_small to extra_large, plus the heading steps h1 to h6. Both sit in one ascending
         * run, from text_extra_large at 2131166763 to text_small at 2131166773.
         */
        public static int text_extra_large = 2131166763;

        public static int text_extra_small = 2131166764;

        /**
         * text_h1 through text_h6 take six consecutive values, 2131166765 to 2131166770. Code that
         * reaches a heading by arithmetic, for example text_h1 + 2 to get 2131166767 for text_h3,
         * would depend on that spacing. Naming each field keeps callers independent of the
         * numbering.
         */
        public static int text_h1 = 2131166765;

        public static int text_h2 = 2131166766;

        public static int text_h3 = 2131166767;

        public static int text_h4 = 2131166768;

        public static int text_h5 = 2131166769;

        public static int text_h6 = 2131166770;

        public static int text_large = 2131166771;

        public static int text_medium = 2131166772;

        public static int text_small = 2131166773;

        /**
         * toolbar_height at 2131166774 and toolbar_icon_size at 2131166775 are adjacent values
         * just above the text size run. They are still two separate handles, so a layout that sets
         * both a height and an icon size must read each one.
         */
        public static int toolbar_height = 2131166774;

        public static int toolbar_icon_size = 2131166775;

        /**
         * The width_button handles use exactly the steps extra_small, medium and small, the same
         * three steps as the height_button handles above. Code that picks a button width and
         * height by the same step name therefore finds a field in both groups. For example, medium
         * maps to height_button_medium 2131166092 and width_button_medium 2131166785.
         */
        public static int width_button_extra_small = 2131166784;

        public static int width_button_medium = 2131166785;

        public static int width_button_small = 2131166786;
    }

    /**
     * Handles for images and shapes, from background at 2131230844 to thumb_shape at 2131231097,
     * ascending in listed order. The name prefixes group them: bg_ for backgrounds, btn_ for
     * button states and strokes, ic_ for icons, shape_ and stroke_ for outlines. The grouping
     * lives only in the names; the values carry none of it.
     */
    public final static class DrawableRes {

        public static int background = 2131230844;
        public static int bg_dialog_rounded = 2131230845;
        public static int bg_drawer = 2131230846;
        public static int bg_et_gray = 2131230847;
        public static int bg_et_white = 2131230848;
        public static int bg_gray_corner_right = 2131230849;
        public static int bg_gray_dark_corner = 2131230850;
        /**
         * The gradient handles bg_green_gradient 2131230851, bg_orange_gradient 2131230854,
         * bg_purple_gradient 2131230855 and bg_red_gradient 2131230857 are interleaved with other
         * bg_ handles, because the values follow name order and not the gradient grouping.
         */
        public static int bg_green_gradient = 2131230851;
        public static int bg_green_radius_medium = 2131230852;
        public static int bg_orange_corner = 2131230853;
        public static int bg_orange_gradient = 2131230854;
        public static int bg_purple_gradient = 2131230855;
        public static int bg_purple_radius_20dp = 2131230856;
        public static int bg_red_gradient = 2131230857;
        public static int bg_red_radius_medium = 2131230858;
        public static int bg_secondary_radius_medium = 2131230859;
        public static int bg_stroke_black = 2131230860;
        public static int bg_stroke_black_radius_4dp = 2131230861;
        public static int bg_stroke_gray = 2131230862;
        public static int bg_stroke_gray_corner_bottom = 2131230863;
        public static int btn_selector = 2131230873;
        public static int btn_selector_orange = 2131230874;
        public static int btn_selector_orange_gradient = 2131230875;
        public static int btn_selector_purple = 2131230876;
        public static int btn_selector_stroke_green = 2131230877;
        public static int btn_selector_stroke_orange = 2131230878;
        public static int btn_selector_stroke_purple = 2131230879;
        public static int btn_selector_stroke_red = 2131230880;
        /**
         * btn_stroke_purple (2131230881) and btn_selector_stroke_purple (2131230879) are distinct
         * fields with nearly the same name. Either compiles in the same place, so the exact
         * spelling decides which item is used.
         */
        public static int btn_stroke_purple = 2131230881;
        public static int gradient_shadow = 2131230911;
        public static int ic_activity_archive = 2131230912;
        public static int ic_add = 2131230913;
        public static int ic_arrow_down = 2131230915;
        public static int ic_arrow_forward = 2131230916;
        public static int ic_arrow_up = 2131230917;
        /**
         * ic_auth_error, ic_error, ic_no_internet, ic_not_found and ic_server_error are five
         * independent handles, spread from 2131230918 to 2131230995 by name order. Code that shows
         * an icon per failure kind maps each case to its field itself; nothing here links a
         * failure to an icon.
         */
        public static int ic_auth_error = 2131230918;
        public static int ic_box = 2131230919;
        public static int ic_calendar = 2131230920;
        public static int ic_car = 2131230927;
        public static int ic_car_tag = 2131230928;
        public static int ic_clock = 2131230930;
        public static int ic_close = 2131230932;
        public static int ic_coins = 2131230934;
        public static int ic_current_location = 2131230936;
        /**
         * ic_destination_1 through ic_destination_5 take consecutive values, 2131230937 to
         * 2131230941. Code that picks an icon by stop index maps each index to its own field, for
         * example index 3 to ic_destination_3. It must also decide what to show for an index
         * outside one to five, since this group declares no further numbered destination icon.
         */
        public static int ic_destination_1 = 2131230937;
        public static int ic_destination_2 = 2131230938;
        public static int ic_destination_3 = 2131230939;
        public static int ic_destination_4 = 2131230940;
        public static int ic_destination_5 = 2131230941;
        public static int ic_discount = 2131230942;
        public static int ic_done = 2131230943;
        public static int ic_done_green = 2131230944;
        public static int ic_edit = 2131230945;
        public static int ic_email = 2131230946;
        public static int ic_error = 2131230947;
        public static int ic_extend = 2131230948;
        public static int ic_favorite = 2131230949;
        public static int ic_gift = 2131230950;
        public static int ic_gift_box = 2131230951;
        public static int ic_header_logo_white = 2131230952;
        public static int ic_instagram = 2131230953;
        public static int ic_invoice = 2131230954;
        /**
         * This ic_launcher (2131230956) and MipmapRes.ic_launcher (2131755008) share a simple name
         * but are different handles. The qualifying group decides which item is meant. If both are
         * imported statically, the bare name becomes ambiguous at every use and the code does not
         * compile.
         */
        public static int ic_launcher = 2131230956;
        public static int ic_launcher_background = 2131230957;
        /**
         * ic_launcher_foreground here is 2131230958, while MipmapRes.ic_launcher_foreground is
         * 2131755009. As with ic_launcher, the group prefix alone separates the two handles.
         */
        public static int ic_launcher_foreground = 2131230958;
        public static int ic_launcher_small = 2131230959;
        public static int ic_location_blue = 2131230960;
        public static int ic_location_circle = 2131230961;
        public static int ic_location_orange = 2131230962;
        public static int ic_location_square = 2131230963;
        public static int ic_menu = 2131230968;
        public static int ic_message = 2131230969;
        public static int ic_minus = 2131230970;
        public static int ic_mobile_purple = 2131230971;
        public static int ic_mobile_white = 2131230972;
        /**
         * ic_money (2131230973) and the next field, ic_mony (2131230974), are two separate fields
         * with adjacent values. Each must be referenced by its exact spelling, and renaming either
         * one changes every reader of it.
         */
        public static int ic_money = 2131230973;
        public static int ic_mony = 2131230974;
        public static int ic_no_internet = 2131230980;
        public static int ic_not_found = 2131230981;
        public static int ic_note = 2131230982;
        public static int ic_notification = 2131230983;
        public static int ic_phone_circle = 2131230984;
        public static int ic_phone_circle_blue = 2131230985;
        public static int ic_phone_circle_orange = 2131230986;
        public static int ic_profile = 2131230988;
        public static int ic_refresh = 2131230989;
        public static int ic_representative = 2131230990;
        public static int ic_rules = 2131230991;
        public static int ic_search = 2131230992;
        public static int ic_selected_address = 2131230994;
        public static int ic_server_error = 2131230995;
        public static int ic_star_border = 2131230996;
        public static int ic_star_fill = 2131230997;
        public static int ic_support = 2131230998;
        public static int ic_telegram = 2131230999;
        public static int ic_trash = 2131231000;
        public static int ic_user_profile = 2131231006;
        public static int ic_username_purple = 2131231007;
        public static int ic_username_white = 2131231008;
        public static int ic_verify = 2131231009;
        public static int ic_wallet = 2131231010;
        public static int ic_web = 2131231011;
        public static int ic_worker = 2131231012;
        /**
         * login_logo at 2131231014 and register_logo at 2131231091 are separate handles. Values
         * ascend by name, so other entries such as pin_selector fall between them.
         */
        public static int login_logo = 2131231014;
        public static int pin_selector = 2131231090;
        public static int register_logo = 2131231091;
        public static int scrollbar_track = 2131231092;
        public static int shape_white_corner_top = 2131231093;
        public static int shape_white_stroke_orange_rounded_200dp = 2131231094;
        public static int stroke_purple_radius_20dp = 2131231095;
        public static int thumb_shape = 2131231097;
    }

    /**
     * Color handles from black at 2131099681 to white at 2131100448, ascending in listed order. A
     * field holds a lookup handle, not a color value. A handle and a color would both be plain
     * ints, so the compiler cannot catch one passed in place of the other.
     */
    public final static class ColorRes {

        public static int black = 2131099681;
        public static int blue = 2131099682;
        public static int blue_light = 2131099683;
        public static int gray_dark = 2131099755;
        public static int gray_light = 2131099756;
        public static int gray_medium = 2131099757;
        public static int gray_transparent = 2131099758;
        public static int green = 2131099759;
        /**
         * orange jumps to 2131100418 from green's 2131099759, yet the order stays ascending. As
         * elsewhere, the step size between neighbours carries no meaning; only exact equality with
         * a field identifies an item.
         */
        public static int orange = 2131100418;
        public static int purple_dark = 2131100428;
        public static int purple_extra_light = 2131100429;
        public static int purple_light = 2131100430;
        public static int purple_medium = 2131100431;
        public static int red = 2131100432;
        public static int white = 2131100448;
    }

    /**
     * Four font handles with consecutive values, 2131296256 to 2131296259: two bold and two medium
     * by name, each in a plain and an fa_num form. A caller wanting a given weight and form must
     * name the exact field, since no value here encodes weight or form.
     */
    public final static class FontRes {

        public static int iran_sans_bold = 2131296256;
        public static int iran_sans_fa_num_bold = 2131296257;
        public static int iran_sans_fa_num_medium = 2131296258;
        public static int iran_sans_medium = 2131296259;
    }

    /**
     * Handles for individual views, fragments and containers, from apply_discount_code at
     * 2131361891 to wallet_fragment at 2131362609. Several naming schemes coexist. Most names are
     * lowercase with a widget prefix (btn_, et_, iv_, tv_, rv_, ll_, rl_, cb_, sp_), while others
     * use camelCase (btnRetry, errorView, ivError, tvError, tvErrorTitle, toastTextTv, toastView,
     * rootView). A lookup must match the listed spelling exactly.
     */
    public final static class IdRes {

        /**
         * apply_discount_code appears both here (2131361891) and as StringRes.apply_discount_code
         * (2132017203). The two share a name but not a value, so qualifying with the wrong group
         * compiles and refers to an unrelated item.
         */
        public static int apply_discount_code = 2131361891;
        public static int btnRetry = 2131361913;
        public static int btn_100 = 2131361914;
        public static int btn_300 = 2131361915;
        public static int btn_500 = 2131361916;
        public static int btn_add_address = 2131361917;
        public static int btn_back = 2131361918;
        public static int btn_bill_of_lading = 2131361919;
        public static int btn_cancel = 2131361920;
        public static int btn_cancel_confirm = 2131361921;
        public static int btn_cancel_order = 2131361922;
        public static int btn_cargo_announcement = 2131361923;
        public static int btn_cargo_value = 2131361924;
        public static int btn_confirm = 2131361925;
        public static int btn_customer = 2131361926;
        public static int btn_delete = 2131361927;
        public static int btn_details = 2131361928;
        public static int btn_driver = 2131361929;
        public static int btn_exit = 2131361930;
        public static int btn_get_price = 2131361931;
        public static int btn_login = 2131361932;
        public static int btn_menu = 2131361933;
        public static int btn_payment = 2131361934;
        public static int btn_register = 2131361935;
        public static int btn_reorder = 2131361936;
        public static int btn_request_cargo = 2131361937;
        public static int btn_scroll_to_bottom = 2131361938;
        public static int btn_signature = 2131361939;
        public static int btn_telephone_registration = 2131361940;
        public static int btn_toggle_group = 2131361941;
        public static int btn_update = 2131361942;
        /**
         * cb_terms (2131361949), terms (2131362460) and tv_terms (2131362569) are three unrelated
         * view handles that share a word. StringRes also has terms_and_conditions,
         * terms_descriptions and terms_url, each a different number again.
         */
        public static int cb_terms = 2131361949;
        public static int cl_insurance = 2131361962;
        public static int cv_register = 2131361986;
        public static int cv_request_cargo = 2131361987;
        public static int default_toolbar = 2131361998;
        public static int drawer_layout = 2131362024;
        public static int errorView = 2131362040;
        public static int et_additional_address = 2131362042;
        public static int et_address_title = 2131362043;
        public static int et_amount = 2131362044;
        public static int et_code = 2131362045;
        public static int et_comment = 2131362046;
        public static int et_count = 2131362047;
        public static int et_description = 2131362048;
        public static int et_full_name = 2131362049;
        public static int et_mobile = 2131362050;
        public static int et_name = 2131362051;
        public static int et_phone = 2131362052;
        public static int et_pin_entry = 2131362053;
        public static int et_price = 2131362054;
        public static int et_query = 2131362055;
        /**
         * The handles ending in _fragment, such as favorite_address_fragment 2131362060 and
         * home_fragment 2131362103, sit among the view ids in name order. Each is an id handle,
         * distinct from the fragment_ layout handles in LayoutRes, for example fragment_home
         * 2131558476.
         */
        public static int favorite_address_fragment = 2131362060;
        public static int fragment_container = 2131362074;
        public static int gif = 2131362081;
        public static int gift_code_fragment = 2131362082;
        public static int guideline = 2131362094;
        public static int guideline_1 = 2131362095;
        public static int guideline_2 = 2131362096;
        public static int home_fragment = 2131362103;
        public static int home_toolbar = 2131362104;
        public static int ivError = 2131362124;
        public static int iv_calendar = 2131362125;
        public static int iv_call = 2131362126;
        public static int iv_car = 2131362127;
        public static int iv_clock = 2131362128;
        public static int iv_close = 2131362129;
        public static int iv_current_location = 2131362130;
        public static int iv_delete = 2131362131;
        public static int iv_destination = 2131362132;
        public static int iv_down = 2131362133;
        public static int iv_edit = 2131362134;
        public static int iv_edit_package_type = 2131362135;
        public static int iv_edit_vehicle_type = 2131362136;
        public static int iv_favorite_address = 2131362137;
        public static int iv_full_screen = 2131362138;
        public static int iv_gift = 2131362139;
        public static int iv_instagram = 2131362140;
        public static int iv_location = 2131362141;
        public static int iv_logo = 2131362142;
        public static int iv_marker = 2131362143;
        public static int iv_message = 2131362144;
        public static int iv_origin = 2131362145;
        public static int iv_profile = 2131362146;
        public static int iv_retry = 2131362147;
        public static int iv_search = 2131362148;
        public static int iv_select = 2131362149;
        public static int iv_signature = 2131362150;
        public static int iv_support = 2131362151;
        public static int iv_type = 2131362152;
        public static int iv_up = 2131362153;
        public static int iv_user_img = 2131362154;
        public static int iv_web = 2131362155;
        public static int layout = 2131362159;
        public static int ll_amount = 2131362169;
        public static int ll_apply_code = 2131362170;
        public static int ll_arrow = 2131362171;
        public static int ll_btn = 2131362172;
        public static int ll_buttons = 2131362173;
        public static int ll_details = 2131362174;
        public static int ll_error = 2131362175;
        public static int ll_error_price = 2131362176;
        public static int ll_favorite_address = 2131362177;
        public static int ll_info = 2131362178;
        public static int ll_internet = 2131362179;
        public static int ll_login = 2131362180;
        public static int ll_price = 2131362181;
        public static int ll_register = 2131362182;
        public static int ll_title = 2131362183;
        public static int main = 2131362189;
        public static int map_container = 2131362190;
        public static int map_view = 2131362191;
        /**
         * IdRes.nav_graph (2131362255) and NavigationRes.nav_graph (2131820544) are distinct
         * handles under one name. The qualifying group decides whether code gets this view id or
         * the graph handle.
         */
        public static int nav_graph = 2131362255;
        public static int nav_host_fragment = 2131362256;
        public static int nav_view = 2131362258;
        public static int notifications_received_fragment = 2131362279;
        public static int profile_fragment = 2131362320;
        /**
         * progress_bar (2131362321) and progressbar (2131362324) are two fields, not one. A lookup
         * with the wrong spelling still compiles and silently returns the other handle.
         */
        public static int progress_bar = 2131362321;
        public static int progressbar = 2131362324;
        public static int radio_button = 2131362326;
        public static int rb_cash = 2131362328;
        public static int rb_credit = 2131362329;
        public static int rl_buttons = 2131362339;
        public static int rl_cancel = 2131362340;
        /**
         * rootView (2131362341) and root_view (2131362342) are likewise two fields with adjacent
         * values. Each caller must use the spelling that belongs to its item.
         */
        public static int rootView = 2131362341;
        public static int root_view = 2131362342;
        public static int rv_address = 2131362346;
        public static int rv_addresses = 2131362347;
        public static int rv_gift_codes = 2131362348;
        public static int rv_notifications = 2131362349;
        public static int rv_orders = 2131362350;
        public static int rv_package_type = 2131362351;
        public static int rv_status = 2131362352;
        public static int rv_transactions = 2131362353;
        public static int rv_vehicle = 2131362354;
        public static int scroll_view = 2131362364;
        public static int seekbar = 2131362376;
        public static int service_report_fragment = 2131362380;
        public static int sp_province = 2131362416;
        /**
         * support here (2131362439) shares its name with StringRes.support (2132017700). In IdRes,
         * iv_support and tv_support are further separate handles.
         */
        public static int support = 2131362439;
        public static int swipe_refresh = 2131362441;
        public static int switch_price = 2131362442;
        public static int switch_reservation = 2131362443;
        public static int switch_worker = 2131362444;
        public static int tab_layout = 2131362446;
        public static int terms = 2131362460;
        public static int time_picker = 2131362479;
        public static int toastTextTv = 2131362483;
        public static int toastView = 2131362484;
        public static int toolbar = 2131362487;
        public static int transition_fragment = 2131362495;
        public static int tvError = 2131362503;
        public static int tvErrorTitle = 2131362504;
        public static int tv_address = 2131362505;
        public static int tv_amount = 2131362506;
        public static int tv_body = 2131362507;
        public static int tv_calculate_error = 2131362508;
        public static int tv_cancel_discount_code = 2131362509;
        public static int tv_cargo_value_title = 2131362510;
        public static int tv_code = 2131362511;
        public static int tv_cost = 2131362512;
        public static int tv_credit = 2131362513;
        public static int tv_credit_title = 2131362514;
        public static int tv_date = 2131362515;
        public static int tv_description = 2131362516;
        public static int tv_destination = 2131362517;
        public static int tv_destination_count = 2131362518;
        public static int tv_destination_title = 2131362519;
        public static int tv_details = 2131362520;
        public static int tv_discount_code = 2131362521;
        public static int tv_discount_code_title = 2131362522;
        public static int tv_discount_price = 2131362523;
        public static int tv_driver_name = 2131362524;
        public static int tv_empty = 2131362525;
        public static int tv_extra_time = 2131362526;
        public static int tv_extra_time_title = 2131362527;
        public static int tv_favorite_address = 2131362528;
        public static int tv_income = 2131362529;
        public static int tv_income_title = 2131362530;
        public static int tv_increase_credit_title = 2131362531;
        public static int tv_insurance = 2131362532;
        public static int tv_insurance_cost = 2131362533;
        public static int tv_insurance_cost_title = 2131362534;
        public static int tv_insurance_number = 2131362535;
        public static int tv_insurance_number_title = 2131362536;
        public static int tv_insurance_price = 2131362537;
        public static int tv_insurance_title = 2131362538;
        public static int tv_invoice_cost = 2131362539;
        public static int tv_invoice_cost_title = 2131362540;
        /**
         * tv_isfahan, tv_qazvin, tv_qom, tv_tabriz and tv_tehran each pair by name with a
         * StringRes field without the tv_ prefix, for example tv_qom 2131362556 and StringRes.qom
         * 2132017628. Every pair consists of two independent numbers.
         */
        public static int tv_isfahan = 2131362541;
        public static int tv_login = 2131362542;
        public static int tv_message = 2131362543;
        public static int tv_mobile = 2131362544;
        public static int tv_name = 2131362545;
        public static int tv_order_cost = 2131362546;
        public static int tv_order_number = 2131362547;
        public static int tv_origin = 2131362548;
        public static int tv_overtime_cost = 2131362549;
        public static int tv_overtime_cost_title = 2131362550;
        public static int tv_package_type = 2131362551;
        public static int tv_phone = 2131362552;
        public static int tv_price = 2131362553;
        public static int tv_price_title = 2131362554;
        public static int tv_qazvin = 2131362555;
        public static int tv_qom = 2131362556;
        public static int tv_random_cost = 2131362557;
        public static int tv_register = 2131362558;
        public static int tv_retry = 2131362559;
        public static int tv_signature_name = 2131362560;
        public static int tv_spinner_item = 2131362561;
        public static int tv_status = 2131362562;
        public static int tv_suggested_amount = 2131362563;
        public static int tv_support = 2131362564;
        public static int tv_tabriz = 2131362565;
        public static int tv_tag_long = 2131362566;
        public static int tv_tag_small = 2131362567;
        public static int tv_tehran = 2131362568;
        public static int tv_terms = 2131362569;
        public static int tv_time = 2131362570;
        public static int tv_time_ago = 2131362571;
        public static int tv_timer = 2131362572;
        public static int tv_title = 2131362573;
        public static int tv_toman = 2131362574;
        public static int tv_tv_worker_cost = 2131362575;
        public static int tv_type = 2131362576;
        public static int tv_type_title = 2131362577;
        public static int tv_user_name = 2131362578;
        public static int tv_vehicle_type = 2131362579;
        public static int tv_worker = 2131362580;
        public static int tv_worker_cost_title = 2131362581;
        public static int tv_worker_title = 2131362582;
        /**
         * view and view_1 through view_7 take consecutive values from 2131362590 to 2131362597.
         * view_bottom is 2131362598 and view_top is 2131362600, so the numbered series does not
         * continue into the named ones.
         */
        public static int view = 2131362590;
        public static int view_1 = 2131362591;
        public static int view_2 = 2131362592;
        public static int view_3 = 2131362593;
        public static int view_4 = 2131362594;
        public static int view_5 = 2131362595;
        public static int view_6 = 2131362596;
        public static int view_7 = 2131362597;
        public static int view_bottom = 2131362598;
        public static int view_top = 2131362600;
        public static int viewpager = 2131362606;
        public static int wallet_fragment = 2131362609;
    }

    /**
     * Layout handles from activity_add_favorite_address at 2131558428 to window_map_info at
     * 2131558569. Their prefixes mark activity_, fragment_, fragment_dialog_, layout_item_ and
     * view_ layouts. A layout handle never equals an IdRes handle, so swapping them compiles but
     * names a different item. For example, the layout view_error is 2131558567, while the id
     * errorView is 2131362040.
     */
    public final static class LayoutRes {

        public static int activity_add_favorite_address = 2131558428;
        public static int activity_driver_search = 2131558429;
        public static int activity_invoice = 2131558430;
        public static int activity_login = 2131558431;
        public static int activity_main = 2131558432;
        public static int activity_notification_details = 2131558433;
        public static int activity_order_details = 2131558434;
        public static int activity_order_tracking = 2131558435;
        public static int activity_register_order = 2131558436;
        public static int activity_signup = 2131558437;
        public static int activity_splash = 2131558438;
        public static int activity_verify = 2131558439;
        public static int drawer_header = 2131558458;
        public static int fragment_address_map = 2131558459;
        public static int fragment_archive_orders = 2131558460;
        public static int fragment_cargo_announcement = 2131558461;
        public static int fragment_current_orders = 2131558462;
        /**
         * The fragment_dialog_ handles run consecutively from fragment_dialog_address at
         * 2131558464 to fragment_dialog_worker_count at 2131558473.
         */
        public static int fragment_dialog_address = 2131558464;
        public static int fragment_dialog_cargo_value = 2131558465;
        public static int fragment_dialog_driver_score = 2131558466;
        public static int fragment_dialog_message = 2131558467;
        public static int fragment_dialog_payment = 2131558468;
        public static int fragment_dialog_proposed_price = 2131558469;
        public static int fragment_dialog_search_result = 2131558470;
        public static int fragment_dialog_signature = 2131558471;
        public static int fragment_dialog_time_picker = 2131558472;
        public static int fragment_dialog_worker_count = 2131558473;
        public static int fragment_favorite_address = 2131558474;
        public static int fragment_gift_card = 2131558475;
        public static int fragment_home = 2131558476;
        public static int fragment_notifications_received = 2131558478;
        public static int fragment_order_tracking_map = 2131558479;
        public static int fragment_package_type = 2131558480;
        public static int fragment_profile = 2131558481;
        public static int fragment_search_address = 2131558482;
        public static int fragment_service_report = 2131558483;
        public static int fragment_transactions = 2131558484;
        public static int fragment_vehicle_type = 2131558485;
        public static int fragment_wallet = 2131558486;
        public static int item_loading_state = 2131558489;
        public static int layout_item_driver_status = 2131558490;
        public static int layout_item_favorite_address = 2131558491;
        public static int layout_item_gift_card = 2131558492;
        /**
         * layout_item_notificatin must be referenced exactly as spelled here. Any other spelling
         * names no field and fails to compile.
         */
        public static int layout_item_notificatin = 2131558493;
        public static int layout_item_order = 2131558494;
        public static int layout_item_order_address = 2131558495;
        public static int layout_item_search_address = 2131558496;
        public static int layout_item_transaction = 2131558497;
        public static int layout_item_type_of_vehicle_or_package = 2131558498;
        public static int spinner_item = 2131558563;
        public static int view_default_toolbar = 2131558566;
        public static int view_error = 2131558567;
        public static int view_toast = 2131558568;
        public static int window_map_info = 2131558569;
    }

    /**
     * The one menu handle, 2131689472, is named my_drawer_menu.
     */
    public final static class MenuRes {

        public static int my_drawer_menu = 2131689472;
    }

    /**
     * Three launcher icon handles with consecutive values, 2131755008 to 2131755010. ic_launcher
     * and ic_launcher_foreground share names with DrawableRes fields that have different values.
     * ic_launcher_round has no DrawableRes field of the same name.
     */
    public final static class MipmapRes {

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    /**
     * The one graph handle, 2131820544. Its name also exists in IdRes with a different value, so
     * it must be qualified with NavigationRes when the graph is meant.
     */
    public final static class NavigationRes {

        public static int nav_graph = 2131820544;
    }

    /**
     * Three raw file handles: ding 2131951616, loading 2131951618 and belrotro 2131951619. Here
     * the listed order ascends by value but not by name, since belrotro comes last.
     */
    public final static class RawRes {

        public static int ding = 2131951616;
        public static int loading = 2131951618;
        public static int belrotro = 2131951619;
    }

    /**
     * Its one value, 2130903040, is the lowest in the whole file, although the group is declared
     * near the end. Declaration order of the nested groups has no link to their numeric ranges.
     */
    public final static class ArrayRes {

        /**
         * province_array is a single handle to a whole array. Individual province names exist
         * separately as StringRes fields, such as tehran 2132017702, and none of them is derived
         * from this handle.
         */
        public static int province_array = 2130903040;
    }

    /**
     * Text handles from Current at 2132017152 to zero_toman at 2132017757, ascending in listed
     * order. A field holds only the lookup handle, and the text itself is not held by this class.
     * A number in a name, such as the 500 in additional_fee_500_toman, exists only in the name;
     * the field's value is 2132017190, not an amount.
     */
    public final static class StringRes {

        /**
         * Current starts with a capital letter, is listed first and has the lowest string value.
         * Java names are case sensitive, so a reference to current would not compile.
         */
        public static int Current = 2132017152;
        /**
         * The relative time handles a_minute_ago, an_hour_ago, minutes_ago, hours_ago, days_ago,
         * months_ago, years_ago, just_now, today and yesterday are scattered by name order between
         * 2132017153 and 2132017749. Code that picks a wording from an elapsed time chooses the
         * field itself; no value here encodes the unit.
         */
        public static int a_minute_ago = 2132017153;
        public static int accept_order = 2132017181;
        public static int accept_terms = 2132017182;
        public static int activation_sms_sent = 2132017183;
        public static int add_address = 2132017184;
        public static int add_destination = 2132017185;
        public static int add_favorite_address = 2132017186;
        public static int additional_address = 2132017187;
        public static int additional_fee_1500_toman = 2132017188;
        public static int additional_fee_2000_toman = 2132017189;
        public static int additional_fee_500_toman = 2132017190;
        public static int address = 2132017191;
        public static int address_deleted = 2132017192;
        public static int address_saved = 2132017193;
        public static int address_title = 2132017194;
        public static int alcohol = 2132017195;
        public static int amount = 2132017196;
        public static int amount_pre_invoice = 2132017197;
        public static int an_hour_ago = 2132017198;
        public static int app_name = 2132017200;
        /**
         * application_pdf_not_foumd must be referenced exactly as spelled here. Any other spelling
         * names no field and fails to compile.
         */
        public static int application_pdf_not_foumd = 2132017202;
        public static int apply_discount_code = 2132017203;
        public static int archive = 2132017204;
        public static int arrived_at_destination = 2132017205;
        public static int auth_error = 2132017206;
        public static int baarnet = 2132017207;
        public static int baarnet_folder = 2132017208;
        public static int baarnet_not_found = 2132017209;
        public static int baarnet_pdf = 2132017210;
        public static int baarnet_search = 2132017211;
        public static int calculate_message = 2132017218;
        public static int cancel = 2132017226;
        public static int cancel_discount_code = 2132017227;
        public static int cancel_invoice = 2132017228;
        public static int cancel_invoice_question = 2132017229;
        public static int cancel_order = 2132017230;
        public static int canceled = 2132017231;
        public static int canceled_by_admin = 2132017232;
        public static int cargo_announcement = 2132017233;
        public static int cargo_description = 2132017234;
        public static int cargo_insurance_value = 2132017235;
        public static int cargo_system = 2132017236;
        public static int cargo_type = 2132017237;
        public static int cargo_value = 2132017238;
        public static int cargo_value_title = 2132017239;
        public static int carrier_type = 2132017240;
        public static int case_view_message_for_home = 2132017241;
        public static int case_view_message_for_print = 2132017242;
        public static int case_view_message_for_proposed_price = 2132017243;
        public static int case_view_message_for_registration = 2132017244;
        public static int case_view_message_for_system_online = 2132017245;
        public static int case_view_message_for_tracking = 2132017246;
        public static int cash = 2132017247;
        public static int cash_payment_message = 2132017248;
        public static int change_car_type = 2132017249;
        public static int change_order_category = 2132017250;
        public static int change_service_status = 2132017251;
        public static int charging_by_admin = 2132017255;
        public static int client_canced = 2132017257;
        public static int close = 2132017258;
        public static int commercial_supplies = 2132017259;
        public static int commercial_supplies_items = 2132017260;
        public static int commission_deduction = 2132017261;
        public static int complete_address_info = 2132017280;
        public static int confirm = 2132017281;
        public static int confirm_destination = 2132017282;
        public static int confirm_origin = 2132017283;
        public static int confirmation_reservation = 2132017284;
        public static int contact_support = 2132017285;
        public static int cooperation_commission = 2132017286;
        public static int coupon_baarnet = 2132017287;
        public static int credit = 2132017288;
        public static int credit_deduction = 2132017289;
        public static int credit_deduction_by_admin = 2132017290;
        public static int credit_increase = 2132017291;
        public static int credit_increase_message = 2132017292;
        public static int customer_app_url = 2132017293;
        public static int customer_market_url = 2132017294;
        public static int days_ago = 2132017295;
        public static int default_web_client_id = 2132017296;
        public static int delete = 2132017297;
        public static int delete_address = 2132017298;
        public static int delete_destination = 2132017299;
        public static int delete_order = 2132017300;
        public static int deleted = 2132017301;
        public static int delivered_cargo_to_origin = 2132017302;
        public static int delivery_cancelled = 2132017303;
        public static int desired_amount = 2132017304;
        public static int destination = 2132017306;
        public static int discharge_deadline = 2132017307;
        public static int discount_code = 2132017308;
        public static int discount_code_question = 2132017309;
        public static int discount_code_warning = 2132017310;
        public static int discount_codes = 2132017311;
        public static int download = 2132017312;
        public static int driver_app_url = 2132017313;
        public static int driver_market_url = 2132017314;
        public static int driver_not_found = 2132017315;
        public static int driver_not_found_message = 2132017316;
        public static int driver_score = 2132017317;
        public static int driver_score_hint = 2132017318;
        public static int edit = 2132017319;
        public static int edit_destination_address = 2132017320;
        public static int edit_origin_address = 2132017321;
        public static int egg = 2132017322;
        public static int electronic_appliances = 2132017323;
        public static int electronic_appliances_items = 2132017324;
        public static int email = 2132017325;
        public static int empty_favorite_address = 2132017326;
        public static int empty_gift_card = 2132017327;
        public static int empty_notifications = 2132017328;
        public static int empty_package_type_error = 2132017329;
        public static int empty_phone_message = 2132017330;
        public static int empty_signature = 2132017331;
        public static int empty_transaction = 2132017332;
        public static int empty_vehicle_type_error = 2132017333;
        public static int enable = 2132017334;
        public static int enable_gps = 2132017335;
        public static int enable_new_order = 2132017336;
        public static int end_by_admin = 2132017337;
        public static int end_by_cash_payment = 2132017338;
        public static int enter_address = 2132017339;
        public static int enter_cargo_value = 2132017340;
        public static int enter_coupon = 2132017341;
        public static int enter_full_name = 2132017342;
        public static int enter_gift_code = 2132017343;
        public static int enter_gift_code_helper = 2132017344;
        public static int enter_name_and_phone = 2132017345;
        public static int enter_worker_count = 2132017346;
        public static int entrance_fee = 2132017347;
        public static int error_minimum_cargo_value = 2132017350;
        public static int error_minimum_wallet = 2132017351;
        public static int error_suggestion_price = 2132017352;
        public static int exit = 2132017353;
        public static int exit_message = 2132017354;
        public static int extra_time = 2132017356;
        public static int favorite_address = 2132017359;
        public static int financial_report = 2132017361;
        public static int financial_transactions = 2132017362;
        public static int fine = 2132017363;
        public static int finish_order_message = 2132017364;
        public static int first_name = 2132017365;
        public static int five_hundred_toman = 2132017366;
        public static int foodstuffs = 2132017367;
        public static int found_driver = 2132017368;
        public static int full_name = 2132017369;
        public static int full_name_input_hint = 2132017370;
        public static int furniture = 2132017371;
        public static int gcm_defaultSenderId = 2132017372;
        public static int get_address_error = 2132017374;
        public static int get_driver_info_error = 2132017375;
        public static int get_final_cost_error = 2132017376;
        public static int get_location_error = 2132017377;
        public static int get_price = 2132017378;
        public static int get_price_error = 2132017379;
        public static int gift = 2132017380;
        public static int gift_code = 2132017381;
        public static int glass = 2132017382;
        public static int google_api_key = 2132017383;
        public static int google_app_id = 2132017384;
        public static int google_crash_reporting_api_key = 2132017385;
        public static int google_storage_bucket = 2132017386;
        public static int guide_view_service_report = 2132017387;
        public static int have = 2132017388;
        public static int heavy = 2132017389;
        public static int help_search_address = 2132017390;
        public static int home = 2132017392;
        public static int home_furniture = 2132017393;
        public static int home_furniture_items = 2132017394;
        public static int hours_ago = 2132017395;
        public static int hundred_toman = 2132017396;
        public static int i_am_customer = 2132017397;
        public static int i_am_driver = 2132017398;
        public static int identification_code = 2132017400;
        public static int in_progress = 2132017401;
        public static int incorrect_phone = 2132017402;
        public static int increase_credit = 2132017403;
        public static int industrial_agricultural_equipment = 2132017404;
        public static int industrial_agricultural_equipment_items = 2132017405;
        public static int initial_cost = 2132017406;
        public static int insole_type = 2132017407;
        public static int instagram_url = 2132017408;
        public static int insurance = 2132017409;
        public static int insurance_cost = 2132017410;
        public static int insurance_deduction = 2132017411;
        public static int insurance_description = 2132017412;
        public static int insurance_info = 2132017413;
        public static int insurance_number = 2132017414;
        public static int insurance_one_million = 2132017415;
        public static int insurance_title = 2132017416;
        public static int internet_error = 2132017417;
        public static int invalid_reservation_date = 2132017418;
        public static int invoice = 2132017419;
        public static int invoice_cost = 2132017420;
        public static int iran = 2132017421;
        public static int isfahan = 2132017422;
        public static int just_now = 2132017424;
        public static int kilogram = 2132017425;
        public static int last_name = 2132017426;
        public static int later = 2132017427;
        public static int light = 2132017428;
        public static int living_things = 2132017429;
        public static int living_things_example = 2132017430;
        public static int load_state_append_error = 2132017431;
        public static int load_was_unloaded = 2132017432;
        public static int loading_completed = 2132017433;
        public static int loading_deadline = 2132017434;
        public static int location_permission_deny_message = 2132017435;
        public static int login = 2132017436;
        public static int login_question = 2132017437;
        public static int login_to_system = 2132017438;
        public static int logout = 2132017439;
        public static int logout_question = 2132017440;
        public static int marketing_commission = 2132017457;
        /**
         * The max_load_weight_ handles ascend by name, not by weight:
         * max_load_weight_2_thousand_kg is 2132017480 and max_load_weight_500_kg is 2132017483.
         * Code that orders vehicles by capacity cannot sort on these values.
         */
        public static int max_load_weight_2_thousand_kg = 2132017480;
        public static int max_load_weight_3_thousand_kg = 2132017481;
        public static int max_load_weight_4_thousand_kg = 2132017482;
        public static int max_load_weight_500_kg = 2132017483;
        public static int max_load_weight_600_kg = 2132017484;
        public static int max_load_weight_thousand_kg = 2132017485;
        public static int maximum_cargo_weight = 2132017486;
        public static int mazda = 2132017487;
        public static int medicine = 2132017488;
        public static int million_toman = 2132017489;
        public static int minimum_cost = 2132017490;
        public static int minute = 2132017491;
        public static int minutes_ago = 2132017492;
        public static int mobile = 2132017493;
        public static int mobile_input_hint = 2132017494;
        public static int months_ago = 2132017495;
        public static int more_details = 2132017496;
        public static int moving_to_destination = 2132017497;
        /**
         * The moving_to_ handles list the ordinals in name order: fifth, first, fourth, then
         * origin, second, third. Value order therefore does not follow trip order. For example,
         * moving_to_first_destination is 2132017499, one above moving_to_fifth_destination at
         * 2132017498.
         */
        public static int moving_to_fifth_destination = 2132017498;
        public static int moving_to_first_destination = 2132017499;
        public static int moving_to_fourth_destination = 2132017500;
        public static int moving_to_origin = 2132017501;
        public static int moving_to_second_destination = 2132017502;
        public static int moving_to_third_destination = 2132017503;
        public static int nav_close = 2132017568;
        public static int nav_open = 2132017569;
        /**
         * new_ ends with an underscore because new is a reserved word in Java and cannot be used
         * as a field name.
         */
        public static int new_ = 2132017570;
        public static int new_cargo_announcement_by_admin = 2132017571;
        public static int new_order = 2132017572;
        public static int next = 2132017573;
        public static int nissan = 2132017574;
        public static int no = 2132017575;
        public static int no_request = 2132017576;
        public static int not_found_address = 2132017577;
        public static int not_found_error = 2132017578;
        public static int not_have = 2132017579;
        public static int not_receiving_sms = 2132017580;
        public static int notifications_received = 2132017581;
        public static int number_of_destinations = 2132017582;
        public static int office_supplies = 2132017583;
        public static int office_supplies_items = 2132017584;
        public static int ok = 2132017585;
        public static int one_million_toman = 2132017586;
        public static int online_registration = 2132017587;
        public static int online_system = 2132017588;
        public static int open_khavar = 2132017589;
        public static int optOut = 2132017590;
        public static int order = 2132017591;
        /**
         * order_canceled (2132017592) and order_cancelled (2132017593) are two distinct fields.
         * canceled, delivery_cancelled, client_canced and canceled_by_admin are further separate
         * handles, so the exact spelling picks the text.
         */
        public static int order_canceled = 2132017592;
        public static int order_cancelled = 2132017593;
        public static int order_cost = 2132017594;
        public static int order_deleted = 2132017595;
        public static int order_end = 2132017596;
        public static int order_finished = 2132017597;
        public static int order_income = 2132017598;
        public static int order_tracking = 2132017599;
        public static int orders_done = 2132017600;
        public static int origin = 2132017601;
        public static int overtime_cost = 2132017602;
        public static int package_type = 2132017603;
        public static int payable = 2132017609;
        public static int payment = 2132017610;
        public static int payment_message = 2132017611;
        public static int payment_type = 2132017612;
        public static int person = 2132017613;
        public static int petroleum_derivatives = 2132017614;
        public static int pickan_van = 2132017615;
        public static int pipes_and_fittings = 2132017616;
        public static int porcelain = 2132017617;
        public static int price_empty_error = 2132017618;
        public static int pride_van = 2132017619;
        public static int print_bill_of_lading = 2132017620;
        public static int profile = 2132017621;
        public static int progressing = 2132017622;
        public static int project_id = 2132017623;
        public static int proposed_price = 2132017624;
        public static int proposed_price_for_drivers = 2132017625;
        public static int province_input_hint = 2132017626;
        public static int qazvin = 2132017627;
        public static int qom = 2132017628;
        public static int question_cancel_order = 2132017629;
        public static int question_delete_address = 2132017630;
        public static int question_delete_destination = 2132017631;
        public static int question_delete_order = 2132017632;
        /**
         * The reached_ handles follow the same name order as moving_to_: reached_fifth_destination
         * at 2132017633 comes before reached_first_destination at 2132017634. A status code must
         * be mapped to its field case by case, not by offset.
         */
        public static int reached_fifth_destination = 2132017633;
        public static int reached_first_destination = 2132017634;
        public static int reached_fourth_destination = 2132017635;
        public static int reached_second_destination = 2132017636;
        public static int reached_the_origin = 2132017637;
        public static int reached_third_destination = 2132017638;
        public static int receive_address_waite = 2132017639;
        public static int receiving_address = 2132017640;
        public static int recharge_with_gift_code = 2132017641;
        public static int recipient_signature = 2132017642;
        public static int register = 2132017643;
        public static int register_in_cargo_declaration = 2132017644;
        public static int register_new_address = 2132017645;
        public static int register_order = 2132017646;
        public static int register_order_in_cargo_description = 2132017647;
        public static int register_score = 2132017648;
        public static int registration_question = 2132017649;
        public static int reorder = 2132017650;
        public static int request_cargo = 2132017651;
        /**
         * require_accept__register_terms has two underscores in a row, and a reference must repeat
         * them exactly.
         */
        public static int require_accept__register_terms = 2132017652;
        public static int require_all_fields = 2132017653;
        public static int reservation = 2132017654;
        public static int reservation_message = 2132017655;
        public static int reserved_for = 2132017656;
        public static int retry = 2132017657;
        public static int return_to_origin = 2132017658;
        public static int returned = 2132017659;
        public static int returning_to_origin = 2132017660;
        public static int route_error = 2132017661;
        public static int route_not_found = 2132017662;
        public static int scheduled = 2132017663;
        public static int search_address = 2132017664;
        public static int select = 2132017669;
        public static int select_destination = 2132017670;
        public static int select_favorite_address = 2132017671;
        public static int select_market = 2132017672;
        public static int select_order_category = 2132017673;
        public static int select_origin = 2132017674;
        public static int select_package_type = 2132017675;
        public static int select_province = 2132017676;
        public static int select_vehicle = 2132017677;
        public static int select_vehicle_type = 2132017678;
        public static int selected_addresses = 2132017679;
        public static int sent_verification_code = 2132017680;
        public static int server_error = 2132017681;
        public static int service_code = 2132017682;
        public static int service_deadline = 2132017683;
        public static int service_details = 2132017684;
        public static int service_invoice = 2132017685;
        public static int service_report = 2132017686;
        public static int service_status = 2132017687;
        public static int set_cargo_value = 2132017688;
        public static int settlement = 2132017689;
        public static int signature = 2132017692;
        public static int success = 2132017694;
        public static int success_register_score = 2132017695;
        public static int success_update_profile = 2132017696;
        public static int successful = 2132017697;
        public static int suggest_price_warning = 2132017698;
        public static int suggested_amount = 2132017699;
        public static int support = 2132017700;
        public static int tabriz = 2132017701;
        public static int tehran = 2132017702;
        public static int telephone_registration = 2132017703;
        public static int terms_and_conditions = 2132017704;
        public static int terms_descriptions = 2132017705;
        public static int terms_url = 2132017706;
        public static int thank_message_for_choosing = 2132017707;
        public static int three_hundred_toman = 2132017708;
        public static int title_internet_error = 2132017709;
        public static int title_server_error = 2132017710;
        public static int today = 2132017711;
        public static int toman = 2132017712;
        public static int toman_label = 2132017713;
        public static int tracking_code = 2132017714;
        public static int truck_4_meter_roof = 2132017715;
        public static int truck_6_meter_roof = 2132017716;
        public static int types_of_cigarettes = 2132017717;
        public static int unknown_error = 2132017718;
        public static int unknown_status = 2132017719;
        public static int unsuccessful = 2132017720;
        public static int update_google_service_body = 2132017721;
        public static int update_google_service_title = 2132017722;
        public static int update_profile = 2132017723;
        public static int use_coupon_error = 2132017724;
        public static int vehicle = 2132017725;
        public static int vehicle_class = 2132017726;
        public static int vehicle_class_empty_error = 2132017727;
        public static int vehicle_type_and_cargo = 2132017728;
        public static int view_bill_of_lading = 2132017729;
        public static int waiting_message = 2132017730;
        public static int wallet = 2132017731;
        public static int warning = 2132017732;
        public static int web_url = 2132017733;
        public static int withdraw = 2132017734;
        public static int worker = 2132017735;
        public static int worker_cost = 2132017736;
        public static int worker_cost_description = 2132017737;
        public static int worker_count = 2132017738;
        public static int worker_count_error = 2132017739;
        public static int worker_title = 2132017740;
        public static int write_description_your_cargo = 2132017741;
        public static int wrong_code_affiliation = 2132017742;
        public static int wrong_email = 2132017743;
        public static int years_ago = 2132017747;
        public static int yes = 2132017748;
        public static int yesterday = 2132017749;
        public static int your_credit = 2132017750;
        public static int your_credit_not_enough = 2132017751;
        public static int your_registered_number = 2132017752;
        public static int your_registered_phone = 2132017753;
        public static int your_service_ended = 2132017754;
        /**
         * zero, zero_minute and zero_toman are three consecutive handles, 2132017755 to
         * 2132017757, and the last string values in the file. They hold no zero quantity, only
         * lookup numbers.
         */
        public static int zero = 2132017755;
        public static int zero_minute = 2132017756;
        public static int zero_toman = 2132017757;
    }

    /**
     * Style and theme handles from AuthButtonStyle at 2132082700 to scrollbar_style at 2132083890.
     * Text styles are named by weight (Bold, Regular) and size, in a NumberText set beside a Text
     * set, for example NumberTextBoldLarge 2132083005 and TextBoldLarge 2132083276.
     */
    public final static class StyleRes {

        public static int AuthButtonStyle = 2132082700;
        public static int AuthInputImgStyle = 2132082701;
        public static int AuthInputLayoutStyle = 2132082702;
        public static int AuthInputStyle = 2132082703;
        /**
         * A name with the _IranSansFaNum suffix is a separate handle from its base name:
         * AuthInputStyle is 2132082703 and AuthInputStyle_IranSansFaNum is 2132082704. The same
         * holds for ProfileEdittextStyle and its suffixed form.
         */
        public static int AuthInputStyle_IranSansFaNum = 2132082704;
        public static int NumberTextBoldLarge = 2132083005;
        public static int NumberTextBoldMedium = 2132083006;
        public static int NumberTextBoldSmall = 2132083007;
        public static int NumberTextRegularExtraSmall = 2132083008;
        public static int NumberTextRegularMedium = 2132083009;
        public static int NumberTextRegularSmall = 2132083010;
        public static int ProfileEdittextStyle = 2132083025;
        public static int ProfileEdittextStyle_IranSansFaNum = 2132083026;
        public static int SwitchStyle = 2132083154;
        public static int TextBoldExtraSmall = 2132083275;
        public static int TextBoldLarge = 2132083276;
        public static int TextBoldMedium = 2132083277;
        public static int TextBoldSmall = 2132083278;
        public static int TextInputLayoutStyle = 2132083279;
        public static int TextRegularExtraLarge = 2132083280;
        public static int TextRegularExtraSmall = 2132083281;
        public static int TextRegularLarge = 2132083282;
        public static int TextRegularMedium = 2132083283;
        public static int TextRegularSmall = 2132083284;
        /**
         * Theme_BarnetPassenger (2132083307) and the next field, Theme_Barnetpassenger
         * (2132083308), differ only in the case of one letter and are two distinct fields. A
         * reference resolves to whichever spelling it uses.
         */
        public static int Theme_BarnetPassenger = 2132083307;
        public static int Theme_Barnetpassenger = 2132083308;
        /**
         * scrollbar_style is the only all-lowercase name in this group and holds its highest
         * value. It shares a word, but no number, with the DrawableRes handle scrollbar_track.
         */
        public static int scrollbar_style = 2132083890;
    }

    /**
     * Three handles with consecutive values, 2132213760 to 2132213762, the highest numbers in the
     * file. As in every group, the values ascend in listed order and stay clear of the other
     * groups' ranges.
     */
    public final static class XmlRes {

        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213761;
        public static int file_paths = 2132213762;
    }
}
