package com.norlezo.komo;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int appWidgetInnerRadius = 0x7f04004e;

    public static int appWidgetPadding = 0x7f04004f;

    public static int appWidgetRadius = 0x7f040050;
  }

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060052;

    public static int colorPrimaryDark = 0x7f060053;

    public static int color_clicked = 0x7f060054;

    public static int grey_800 = 0x7f06009e;

    public static int iconBackground = 0x7f0600a1;

    public static int light_blue_200 = 0x7f0600a2;

    public static int light_blue_50 = 0x7f0600a3;

    public static int light_blue_600 = 0x7f0600a4;

    public static int light_blue_900 = 0x7f0600a5;

    public static int splashscreen_background = 0x7f060361;

    public static int widget_background = 0x7f0603d3;

    public static int widget_new_tag_color = 0x7f0603d4;

    public static int widget_text_color = 0x7f0603d5;

    public static int widget_time_tag_color = 0x7f0603d6;

    public static int widget_updated_tag_color = 0x7f0603d7;
  }

  public static final class dimen {
    private dimen() {}

    public static int widget_margin = 0x7f0703ef;
  }

  public static final class drawable {
    private drawable() {}

    public static int android_widget = 0x7f0800b5;

    public static int app_widget_background = 0x7f0800b6;

    public static int app_widget_inner_view_background = 0x7f0800b7;

    public static int ic_launcher_background = 0x7f0801f4;

    public static int ic_notification_icon = 0x7f080283;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f08033c;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f08033d;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f08033e;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f08033f;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f080340;

    public static int resources_ios_icons_demo = 0x7f08038b;

    public static int resources_ios_icons_kabb = 0x7f08038c;

    public static int resources_ios_icons_katu = 0x7f08038d;

    public static int resources_ios_icons_katv = 0x7f08038e;

    public static int resources_ios_icons_kbak = 0x7f08038f;

    public static int resources_ios_icons_kboi = 0x7f080390;

    public static int resources_ios_icons_kbtv = 0x7f080391;

    public static int resources_ios_icons_kdbc = 0x7f080392;

    public static int resources_ios_icons_keci = 0x7f080393;

    public static int resources_ios_icons_kepr = 0x7f080394;

    public static int resources_ios_icons_keye = 0x7f080395;

    public static int resources_ios_icons_kfdm = 0x7f080396;

    public static int resources_ios_icons_kfox = 0x7f080397;

    public static int resources_ios_icons_kgan = 0x7f080398;

    public static int resources_ios_icons_khgi = 0x7f080399;

    public static int resources_ios_icons_kima = 0x7f08039a;

    public static int resources_ios_icons_klew = 0x7f08039b;

    public static int resources_ios_icons_kmph = 0x7f08039c;

    public static int resources_ios_icons_kmtr = 0x7f08039d;

    public static int resources_ios_icons_kokh = 0x7f08039e;

    public static int resources_ios_icons_komo = 0x7f08039f;

    public static int resources_ios_icons_krcg = 0x7f0803a0;

    public static int resources_ios_icons_krcr = 0x7f0803a1;

    public static int resources_ios_icons_krxi2 = 0x7f0803a2;

    public static int resources_ios_icons_ksnv = 0x7f0803a3;

    public static int resources_ios_icons_ktul = 0x7f0803a4;

    public static int resources_ios_icons_ktxs = 0x7f0803a5;

    public static int resources_ios_icons_kutv = 0x7f0803a6;

    public static int resources_ios_icons_kval = 0x7f0803a7;

    public static int resources_ios_icons_kvii = 0x7f0803a8;

    public static int resources_ios_icons_wach = 0x7f0803a9;

    public static int resources_ios_icons_wbff = 0x7f0803aa;

    public static int resources_ios_icons_wbma = 0x7f0803ab;

    public static int resources_ios_icons_wchs = 0x7f0803ac;

    public static int resources_ios_icons_wciv = 0x7f0803ad;

    public static int resources_ios_icons_wcti = 0x7f0803ae;

    public static int resources_ios_icons_wcyb = 0x7f0803af;

    public static int resources_ios_icons_wear = 0x7f0803b0;

    public static int resources_ios_icons_wear2 = 0x7f0803b1;

    public static int resources_ios_icons_weyi = 0x7f0803b2;

    public static int resources_ios_icons_wgme = 0x7f0803b3;

    public static int resources_ios_icons_wgxa = 0x7f0803b4;

    public static int resources_ios_icons_wham = 0x7f0803b5;

    public static int resources_ios_icons_whp = 0x7f0803b6;

    public static int resources_ios_icons_wjac = 0x7f0803b7;

    public static int resources_ios_icons_wjar = 0x7f0803b8;

    public static int resources_ios_icons_wjar2 = 0x7f0803b9;

    public static int resources_ios_icons_wjla = 0x7f0803ba;

    public static int resources_ios_icons_wkef = 0x7f0803bb;

    public static int resources_ios_icons_wkrc = 0x7f0803bc;

    public static int resources_ios_icons_wlos = 0x7f0803bd;

    public static int resources_ios_icons_wluk = 0x7f0803be;

    public static int resources_ios_icons_woai = 0x7f0803bf;

    public static int resources_ios_icons_wolf = 0x7f0803c0;

    public static int resources_ios_icons_wpbn = 0x7f0803c1;

    public static int resources_ios_icons_wpde = 0x7f0803c2;

    public static int resources_ios_icons_wpec = 0x7f0803c3;

    public static int resources_ios_icons_wrgb = 0x7f0803c4;

    public static int resources_ios_icons_wsbt = 0x7f0803c5;

    public static int resources_ios_icons_wset = 0x7f0803c6;

    public static int resources_ios_icons_wsmh2 = 0x7f0803c7;

    public static int resources_ios_icons_wstm = 0x7f0803c8;

    public static int resources_ios_icons_wsyx = 0x7f0803c9;

    public static int resources_ios_icons_wtgs = 0x7f0803ca;

    public static int resources_ios_icons_wtov = 0x7f0803cb;

    public static int resources_ios_icons_wtte = 0x7f0803cc;

    public static int resources_ios_icons_wtvc = 0x7f0803cd;

    public static int resources_ios_icons_wutv = 0x7f0803ce;

    public static int resources_ios_icons_wwmt = 0x7f0803cf;

    public static int resources_ios_icons_wxlv = 0x7f0803d0;

    public static int resources_ios_icons_wztv = 0x7f0803d1;

    public static int ripple_effect = 0x7f0803d2;

    public static int rn_edit_text_material = 0x7f0803d3;

    public static int rounded_image = 0x7f0803d5;

    public static int selectable_item_foreground = 0x7f0803d6;

    public static int src_screens_widgetonboarding_image = 0x7f080463;
  }

  public static final class id {
    private id() {}

    public static int item_heading = 0x7f0a0232;

    public static int item_image = 0x7f0a0233;

    public static int item_title = 0x7f0a0234;

    public static int list_item_root = 0x7f0a0257;

    public static int widget_empty = 0x7f0a0502;

    public static int widget_list = 0x7f0a0503;

    public static int widget_logo = 0x7f0a0504;

    public static int widget_root = 0x7f0a0505;

    public static int widget_title = 0x7f0a0506;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0052;
  }

  public static final class layout {
    private layout() {}

    public static int top_stories_empty_state = 0x7f0d0141;

    public static int top_stories_list_item = 0x7f0d0142;

    public static int top_stories_widget = 0x7f0d0143;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f120002;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f120003;

    public static int stingersound = 0x7f120004;
  }

  public static final class string {
    private string() {}

    public static int add_widget = 0x7f14001b;

    public static int app_name = 0x7f140020;

    public static int app_widget_description = 0x7f140021;

    public static int blob_provider_authority = 0x7f140026;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1400bd;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f1400be;

    public static int expo_runtime_version = 0x7f140132;

    public static int expo_splash_screen_resize_mode = 0x7f140133;

    public static int expo_splash_screen_status_bar_translucent = 0x7f140134;

    public static int expo_system_ui_user_interface_style = 0x7f140135;

    public static int gcm_defaultSenderId = 0x7f140148;

    public static int google_api_key = 0x7f14014c;

    public static int google_app_id = 0x7f14014d;

    public static int google_crash_reporting_api_key = 0x7f14014e;

    public static int google_storage_bucket = 0x7f14014f;

    public static int loading_story_image = 0x7f14015b;

    public static int loading_text = 0x7f14015c;

    public static int project_id = 0x7f140213;

    public static int station_logo = 0x7f140337;

    public static int story_image = 0x7f140339;

    public static int widget_title = 0x7f1403cc;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f15000e;

    public static int AppTheme_AppWidgetContainer = 0x7f15000f;

    public static int AppTheme_AppWidgetContainerParent = 0x7f150010;

    public static int Theme_App_SplashScreen = 0x7f150285;

    public static int Widget_komonews_AppWidget_Container = 0x7f1505c2;

    public static int Widget_komonews_AppWidget_InnerView = 0x7f1505c3;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AppWidgetAttrs = { 0x7f04004e, 0x7f04004f, 0x7f040050 };

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;
  }

  public static final class xml {
    private xml() {}

    public static int top_stories_widget_info = 0x7f18000a;

    public static int ua_custom_notification_channels = 0x7f18000c;
  }
}
