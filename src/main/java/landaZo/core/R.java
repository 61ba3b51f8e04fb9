package landaZo.core;

public final class R {
  private R() {}

  // anim at type 0x02 (0x7f02....): Debian's aapt (v1) builds a table only when type 0x01 is attr or empty,
  // and attr is at 0x04 here.
  public static final class anim {
    public static int animation_enter=2130837516;

    public static int no_animation=2130837557;

    public static int landazo_core_grow=2130837586;

    public static int landazo_core_pendulunm_bell_animation=2130837587;

    public static int landazo_core_pop_enter_animation=2130837588;

    public static int landazo_core_pop_exit_animation=2130837589;

    public static int landazo_core_slide_in_from_left=2130837590;

    public static int landazo_core_slide_in_from_right=2130837591;

    public static int landazo_core_slide_in_up=2130837592;

    public static int landazo_core_slide_out_down=2130837593;

    public static int landazo_core_slide_out_to_left=2130837594;

    public static int landazo_core_slide_out_to_right=2130837595;

    public static int landazo_core_vote_explode=2130837596;

    private anim() {}
  }

  public static final class attr {
    public static int landazo_core_add_comment_retry_color=2130969887;

    public static int landazo_core_anim_scale_factor=2130969888;

    public static int landazo_core_animation_radius=2130969889;

    public static int landazo_core_button_text_color=2130969890;

    public static int landazo_core_circle_end_color=2130969891;

    public static int landazo_core_circle_start_color=2130969892;

    public static int landazo_core_color_d3_d1=2130969893;

    public static int landazo_core_color_d3_d4=2130969894;

    public static int landazo_core_color_d3_l3=2130969895;

    public static int landazo_core_color_divider=2130969896;

    public static int landazo_core_color_g1_g2=2130969897;

    public static int landazo_core_color_g1_l1=2130969898;

    public static int landazo_core_color_g1_l6=2130969899;

    public static int landazo_core_color_g2_g1=2130969900;

    public static int landazo_core_color_g4_dmg4=2130969901;

    public static int spotim_core_color_l0_5_d0_5=2130969902;

    public static int landazo_core_color_l1_d1=2130969903;

    public static int landazo_core_color_l1_d4=2130969904;

    public static int landazo_core_color_l2_d1=2130969905;

    public static int landazo_core_color_l2_d2=2130969906;

    public static int landazo_core_color_l3_d1=2130969907;

    public static int landazo_core_color_l3_d2=2130969908;

    public static int landazo_core_color_l4_d2=2130969909;

    public static int landazo_core_color_l4_d3=2130969910;

    public static int landazo_core_color_l5_d2=2130969911;

    public static int landazo_core_color_l5_d3=2130969912;

    public static int landazo_core_color_l5_d4=2130969913;

    public static int landazo_core_color_l6_d4=2130969914;

    public static int landazo_core_color_l6_g1=2130969915;

    public static int landazo_core_comment_info_tint_color=2130969916;

    public static int landazo_core_conv_item_separator=2130969917;

    public static int landazo_core_conv_item_separator_vertical_color=2130969918;

    public static int landazo_core_conv_title_text_color=2130969919;

    public static int landazo_core_conversation_comment_icon=2130969920;

    public static int landazo_core_conversation_line=2130969921;

    public static int landazo_core_dialog_background=2130969922;

    public static int landazo_core_dialog_border=2130969923;

    public static int landazo_core_disabled_overlay_color=2130969924;

    public static int landazo_core_dots_primary_color=2130969925;

    public static int landazo_core_dots_secondary_color=2130969926;

    public static int landazo_core_icon_back_tint_color=2130969927;

    public static int landazo_core_icon_close_tint_color=2130969928;

    public static int landazo_core_icon_error_tint_color=2130969929;

    public static int landazo_core_icon_like_tint_color=2130969930;

    public static int landazo_core_icon_tint_color=2130969931;

    public static int landazo_core_info_text_color=2130969932;

    public static int landazo_core_liked=2130969933;

    public static int landazo_core_pre_conv_add_comment_text_background=2130969934;

    public static int landazo_core_pre_conv_add_comment_text_color=2130969935;

    public static int landazo_core_pre_conv_title_text_color=2130969936;

    public static int landazo_core_preconversation_background=2130969937;

    public static int landazo_core_preconversation_comment_icon=2130969938;

    public static int landazo_core_profile_ic_private=2130969939;

    public static int landazo_core_realtime_bg=2130969940;

    public static int landazo_core_secondary_text_color=2130969941;

    public static int landazo_core_selected_drawable=2130969942;

    public static int landazo_core_sorting_icon=2130969943;

    public static int landazo_core_typing_circle_color=2130969944;

    public static int landazo_core_typing_circle_color_opacitity_full=2130969945;

    public static int landazo_core_typing_circle_color_opacitity_nearly_transparent=2130969946;

    public static int landazo_core_typing_circle_color_opacitity_semi_transparent=2130969947;

    public static int landazo_core_unselected_drawable=2130969948;

    private attr() {}
  }

  public static final class bool {
    public static int can_show_settings=2131034114;

    private bool() {}
  }

  public static final class color {
    public static int landazo_core_alabaster=2131100514;

    public static int landazo_core_brand_color=2131100515;

    public static int landazo_core_charcoal=2131100516;

    public static int landazo_core_charcoal_grey=2131100517;

    public static int landazo_core_cool_grey=2131100518;

    public static int landazo_core_d0_5=2131100519;

    public static int landazo_core_d1=2131100520;

    public static int landazo_core_d1_alt=2131100521;

    public static int landazo_core_d2=2131100522;

    public static int landazo_core_d3=2131100523;

    public static int landazo_core_d4=2131100524;

    public static int landazo_core_dark_color_back_icon=2131100525;

    public static int landazo_core_dark_color_close_icon=2131100526;

    public static int landazo_core_dark_color_error_icon=2131100527;

    public static int landazo_core_dark_color_like_icon=2131100528;

    public static int landazo_core_dark_divider=2131100529;

    public static int landazo_core_dark_link_text=2131100530;

    public static int landazo_core_dark_link_text_color=2131100531;

    public static int landazo_core_dark_reply_line=2131100532;

    public static int landazo_core_dark_text_color_button=2131100533;

    public static int landazo_core_dark_text_color_conv_title=2131100534;

    public static int landazo_core_dark_text_color_edit=2131100535;

    public static int landazo_core_dark_text_color_hint=2131100536;

    public static int landazo_core_dark_text_color_main=2131100537;

    public static int landazo_core_dark_text_color_secondary=2131100538;

    public static int landazo_core_dark_text_main=2131100539;

    public static int landazo_core_dark_tint_color_icon=2131100540;

    public static int landazo_core_dark_tint_icon=2131100541;

    public static int landazo_core_dm_g4=2131100542;

    public static int landazo_core_dm_g5=2131100543;

    public static int landazo_core_filter_tabs_bg_state_list=2131100544;

    public static int landazo_core_filter_tabs_text_state_list=2131100545;

    public static int landazo_core_g1=2131100546;

    public static int landazo_core_g2=2131100547;

    public static int landazo_core_g3=2131100548;

    public static int landazo_core_g4=2131100549;

    public static int landazo_core_g5=2131100550;

    public static int landazo_core_g6=2131100551;

    public static int landazo_core_hover=2131100552;

    public static int landazo_core_l0_5=2131100553;

    public static int landazo_core_l1=2131100554;

    public static int landazo_core_l1_alt=2131100555;

    public static int landazo_core_l2=2131100556;

    public static int landazo_core_l3=2131100557;

    public static int landazo_core_l4=2131100558;

    public static int landazo_core_l5=2131100559;

    public static int landazo_core_l6=2131100560;

    public static int landazo_core_light_color_back_icon=2131100561;

    public static int landazo_core_light_color_close_icon=2131100562;

    public static int landazo_core_light_color_error_icon=2131100563;

    public static int landazo_core_light_color_like_icon=2131100564;

    public static int landazo_core_light_divider=2131100565;

    public static int landazo_core_light_link_text=2131100566;

    public static int landazo_core_light_link_text_color=2131100567;

    public static int landazo_core_light_reply_line=2131100568;

    public static int landazo_core_light_text_color_button=2131100569;

    public static int landazo_core_light_text_color_conv_title=2131100570;

    public static int landazo_core_light_text_color_edit=2131100571;

    public static int landazo_core_light_text_color_hint=2131100572;

    public static int landazo_core_light_text_color_info=2131100573;

    public static int landazo_core_light_text_color_main=2131100574;

    public static int landazo_core_light_text_color_secondary=2131100575;

    public static int landazo_core_light_tint_color_icon=2131100576;

    public static int landazo_core_marine_blue=2131100577;

    public static int landazo_core_radio_button_color=2131100578;

    public static int landazo_core_silver=2131100579;

    public static int landazo_core_silver_sand=2131100580;

    public static int landazo_core_steel_grey=2131100581;

    public static int landazo_core_white_50=2131100582;

    private color() {}
  }

  public static final class dimen {
    public static int landazo_core_activity_comment_start_margin=2131166147;

    public static int landazo_core_activity_horizontal_margin=2131166148;

    public static int landazo_core_activity_vertical_margin=2131166149;

    public static int landazo_core_add_comment_container_height=2131166150;

    public static int landazo_core_ads_height=2131166151;

    public static int landazo_core_auth_menu_width=2131166152;

    public static int landazo_core_banner_ads_height=2131166153;

    public static int landazo_core_banner_ads_width=2131166154;

    public static int landazo_core_comment_add_text_height=2131166155;

    public static int landazo_core_comment_bottom_margin=2131166156;

    public static int landazo_core_comment_first_marginStart=2131166157;

    public static int landazo_core_comment_marginHorizontal=2131166158;

    public static int landazo_core_comment_mention_item_height=2131166159;

    public static int landazo_core_comment_root_marginStart=2131166160;

    public static int landazo_core_comment_second_marginStart=2131166161;

    public static int landazo_core_comment_top_margin=2131166162;

    public static int landazo_core_conversation_horizontal_margin=2131166163;

    public static int landazo_core_conversation_vertical_margin=2131166164;

    public static int landazo_core_default_text_size=2131166165;

    public static int landazo_core_half_activity_horizontal_margin=2131166166;

    public static int landazo_core_half_activity_vertical_margin=2131166167;

    public static int landazo_core_moderation_status_content_margin=2131166168;

    public static int landazo_core_moderation_status_margin_between_items=2131166169;

    public static int landazo_core_moderation_status_text_size=2131166170;

    public static int landazo_core_one_and_half_activity_horizontal_margin=2131166171;

    public static int landazo_core_profile_anchor_size=2131166172;

    public static int landazo_core_typing_circle_default_size=2131166173;

    public static int landazo_core_typing_circle_distance=2131166174;

    public static int landazo_core_typing_height=2131166175;

    public static int landazo_core_typing_padding=2131166176;

    private dimen() {}
  }

  public static final class drawable {
    public static int landazo_core_arrow=2131231704;

    public static int landazo_core_bg_comment_clarity_view=2131231705;

    public static int landazo_core_bg_comment_label=2131231706;

    public static int landazo_core_bg_conversation=2131231707;

    public static int landazo_core_bg_create_comment_view_shadow=2131231708;

    public static int landazo_core_bg_follow_button=2131231709;

    public static int landazo_core_bg_following_button=2131231710;

    public static int landazo_core_bg_light_create_comment_view=2131231711;

    public static int landazo_core_bg_login_button=2131231712;

    public static int landazo_core_bg_preconversation_dark=2131231713;

    public static int landazo_core_bg_preconversation_light=2131231714;

    public static int landazo_core_bg_realtime_dark=2131231715;

    public static int landazo_core_bg_realtime_light=2131231716;

    public static int landazo_core_bg_rectangle_rounded=2131231717;

    public static int landazo_core_bg_spinner=2131231718;

    public static int landazo_core_bg_spinner_sort=2131231719;

    public static int landazo_core_bottom_border_l1_d1=2131231720;

    public static int landazo_core_bottom_border_l3_d2=2131231721;

    public static int landazo_core_bottom_stroke_background=2131231722;

    public static int landazo_core_btn_clarity_cta=2131231723;

    public static int landazo_core_btn_preconversation_cta=2131231724;

    public static int landazo_core_button_bg_border_with_ripple=2131231725;

    public static int landazo_core_button_bg_with_ripple=2131231726;

    public static int landazo_core_checkbox_dislike=2131231727;

    public static int landazo_core_checkbox_like=2131231728;

    public static int landazo_core_clarity_appeal_message_background=2131231729;

    public static int landazo_core_clarity_appeal_message_error_background=2131231730;

    public static int landazo_core_clarity_appeal_message_loading_background=2131231731;

    public static int landazo_core_dialog_background=2131231732;

    public static int landazo_core_divider=2131231733;

    public static int landazo_core_ic_add_comment_retry=2131231734;

    public static int landazo_core_ic_approved=2131231735;

    public static int landazo_core_ic_arrow_down=2131231736;

    public static int landazo_core_ic_arrow_hide=2131231737;

    public static int landazo_core_ic_arrow_more=2131231738;

    public static int landazo_core_ic_arrow_up=2131231739;

    public static int landazo_core_ic_arrow_view=2131231740;

    public static int landazo_core_ic_back=2131231741;

    public static int landazo_core_ic_bell=2131231742;

    public static int landazo_core_ic_blocked=2131231743;

    public static int landazo_core_ic_camera=2131231744;

    public static int landazo_core_ic_camera_b=2131231745;

    public static int landazo_core_ic_cancel=2131231746;

    public static int landazo_core_ic_chevron=2131231747;

    public static int landazo_core_ic_clarity_pending_3=2131231748;

    public static int landazo_core_ic_clarity_pending_manual_approval=2131231749;

    public static int landazo_core_ic_clarity_pending_performance_review=2131231750;

    public static int landazo_core_ic_clarity_reject_ensure_civil=2131231751;

    public static int landazo_core_ic_clarity_reject_machine_learning=2131231752;

    public static int landazo_core_ic_clarity_reject_we_do_not_censor=2131231753;

    public static int landazo_core_ic_close=2131231754;

    public static int landazo_core_ic_cloud_showers_heavy=2131231755;

    public static int landazo_core_ic_comment_edit=2131231756;

    public static int landazo_core_ic_comment_reply=2131231757;

    public static int landazo_core_ic_comments=2131231758;

    public static int landazo_core_ic_comments_dark=2131231759;

    public static int landazo_core_ic_comments_light=2131231760;

    public static int landazo_core_ic_comments_read_only=2131231761;

    public static int landazo_core_ic_default_avatar=2131231762;

    public static int landazo_core_ic_dislike=2131231763;

    public static int landazo_core_ic_dislike_selected=2131231764;

    public static int landazo_core_ic_downvote=2131231765;

    public static int landazo_core_ic_downvote_selected=2131231766;

    public static int landazo_core_ic_error=2131231767;

    public static int landazo_core_ic_error_add_comment=2131231768;

    public static int landazo_core_ic_exclamation_point=2131231769;

    public static int landazo_core_ic_facebook=2131231770;

    public static int landazo_core_ic_gif=2131231771;

    public static int landazo_core_ic_gif_close=2131231772;

    public static int landazo_core_ic_gif_close_ad=2131231773;

    public static int landazo_core_ic_google=2131231774;

    public static int landazo_core_ic_heart=2131231775;

    public static int landazo_core_ic_heart_selected=2131231776;

    public static int landazo_core_ic_image_content_placeholder=2131231777;

    public static int landazo_core_ic_info=2131231778;

    public static int landazo_core_ic_like=2131231779;

    public static int landazo_core_ic_like_selected=2131231780;

    public static int landazo_core_ic_lock=2131231781;

    public static int landazo_core_ic_logout=2131231782;

    public static int landazo_core_ic_menu=2131231783;

    public static int landazo_core_ic_new_blitz_message=2131231784;

    public static int landazo_core_ic_pending=2131231785;

    public static int landazo_core_ic_person=2131231786;

    public static int landazo_core_ic_private_profile_dark=2131231787;

    public static int landazo_core_ic_private_profile_light=2131231788;

    public static int landazo_core_ic_recommend=2131231789;

    public static int landazo_core_ic_recommend_selected=2131231790;

    public static int landazo_core_ic_rejected=2131231791;

    public static int landazo_core_ic_retry=2131231792;

    public static int landazo_core_ic_send_message=2131231793;

    public static int landazo_core_ic_settings=2131231794;

    public static int landazo_core_ic_sorting_b=2131231795;

    public static int landazo_core_ic_sorting_dark=2131231796;

    public static int landazo_core_ic_sorting_light=2131231797;

    public static int landazo_core_ic_speaker=2131231798;

    public static int landazo_core_ic_spot_im_icon_mini=2131231799;

    public static int landazo_core_ic_star=2131231800;

    public static int landazo_core_ic_star_blue=2131231801;

    public static int landazo_core_ic_subscribed=2131231802;

    public static int landazo_core_ic_time=2131231803;

    public static int landazo_core_ic_time_b=2131231804;

    public static int landazo_core_ic_trash=2131231805;

    public static int landazo_core_ic_trash_red=2131231806;

    public static int landazo_core_ic_twitter=2131231807;

    public static int landazo_core_ic_upvote=2131231808;

    public static int landazo_core_ic_upvote_selected=2131231809;

    public static int landazo_core_ic_user=2131231810;

    public static int landazo_core_ic_user_black=2131231811;

    public static int landazo_core_ic_vertical_menu_24dp=2131231812;

    public static int landazo_core_ic_vote_dislike=2131231813;

    public static int landazo_core_ic_vote_down=2131231814;

    public static int landazo_core_ic_vote_heart=2131231815;

    public static int landazo_core_ic_vote_like=2131231816;

    public static int landazo_core_ic_vote_recommend=2131231817;

    public static int landazo_core_ic_vote_up=2131231818;

    public static int landazo_core_online_users=2131231819;

    public static int landazo_core_openweb_logo=2131231820;

    public static int landazo_core_progress_drawable=2131231821;

    public static int landazo_core_reply_line=2131231822;

    public static int landazo_core_reply_turn=2131231823;

    public static int landazo_core_scrollbar_thumb_vertical=2131231824;

    public static int landazo_core_selector_add_comment_dark=2131231825;

    public static int landazo_core_selector_add_comment_light=2131231826;

    public static int landazo_core_selector_additional_information_edit_text=2131231827;

    public static int landazo_core_selector_button_blue=2131231828;

    public static int landazo_core_selector_button_with_border=2131231829;

    public static int landazo_core_selector_buttons=2131231830;

    public static int landazo_core_separator_dark_conversation_items=2131231831;

    public static int landazo_core_separator_dark_pre_conversation_items=2131231832;

    public static int landazo_core_separator_light_conversation_items=2131231833;

    public static int landazo_core_separator_light_pre_conversation_items=2131231834;

    public static int landazo_core_shadow_create_comment_view=2131231835;

    public static int landazo_core_shape_green_circle=2131231836;

    public static int landazo_core_shape_grey_circle=2131231837;

    public static int landazo_core_shape_small_grey_circle=2131231838;

    public static int landazo_core_shape_white_circle=2131231839;

    public static int landazo_core_subscriber_badge_star=2131231840;

    public static int landazo_core_user_border=2131231841;

    public static int landazo_core_user_online=2131231842;

    private drawable() {}
  }

  public static final class font {
    public static int landazo_core_open_sans=2131296257;

    public static int landazo_core_open_sans_bold=2131296258;

    public static int landazo_core_open_sans_font_family=2131296259;

    public static int landazo_core_open_sans_italic=2131296260;

    public static int landazo_core_open_sans_light=2131296261;

    public static int landazo_core_open_sans_medium=2131296262;

    public static int landazo_core_open_sans_semi_bold=2131296263;

    private font() {}
  }

  public static final class id {
    public static int abToolbar=2131361807;

    public static int action_container=2131361863;

    public static int adsTest=2131361885;

    public static int appealDescriptionTv=2131361903;

    public static int appealIconIv=2131361904;

    public static int appealLayout=2131361905;

    public static int appealLoadingView=2131361906;

    public static int articlePreview=2131361908;

    public static int asads=2131361910;

    public static int avatar=2131361922;

    public static int avatarImage=2131361923;

    public static int avatarLayout=2131361924;

    public static int avatarOnlineIndicator=2131361925;

    public static int barrier=2131361931;

    public static int barrier_button=2131361932;

    public static int bindingCompact=2131361937;

    public static int bindingRegular=2131361938;

    public static int bottom_space=2131361994;

    public static int bottom_toolbar_view=2131361996;

    public static int btnClose=2131362006;

    public static int btnLogin=2131362007;

    public static int btnRetry=2131362008;

    public static int btn_camera=2131362009;

    public static int btn_cancel=2131362010;

    public static int btn_cancel_report=2131362011;

    public static int btn_continue_reporting=2131362012;

    public static int btn_gif=2131362013;

    public static int btn_got_it=2131362014;

    public static int bubble=2131362016;

    public static int chipGroupFilterTabs=2131362068;

    public static int clArticle=2131362071;

    public static int clCommentThread=2131362072;

    public static int clConvRoot=2131362073;

    public static int clConversationError=2131362074;

    public static int clEmptyConversation=2131362075;

    public static int clEmptyEndedConversation=2131362076;

    public static int clShowHideLayout=2131362077;

    public static int clarityPendingReasonTitle=2131362078;

    public static int close_btn=2131362083;

    public static int commentInput=2131362087;

    public static int commentSection=2131362088;

    public static int commentText=2131362089;

    public static int communityGuidelinesImage=2131362090;

    public static int community_guidelines_compact=2131362091;

    public static int community_guidelines_container=2131362092;

    public static int community_guidelines_regular=2131362093;

    public static int community_question_compact=2131362094;

    public static int community_question_container=2131362095;

    public static int community_question_regular=2131362096;

    public static int content=2131362107;

    public static int crdConvDataContainer=2131362119;

    public static int displayNameTextView=2131362151;

    public static int edit_text_layout=2131362174;

    public static int ensureCivilImage=2131362185;

    public static int errorMessageTv=2131362191;

    public static int errorView=2131362192;

    public static int etNickname=2131362208;

    public static int fragmentContainer=2131362290;

    public static int fragmentContainerView=2131362291;

    public static int fragment_container=2131362292;

    public static int full_conv_ad_container=2131362295;

    public static int groupA=2131362303;

    public static int groupB=2131362304;

    public static int groupC=2131362305;

    public static int guide_line_end=2131362309;

    public static int guide_line_start=2131362310;

    public static int guide_line_top=2131362311;

    public static int guideline=2131362312;

    public static int guideline2=2131362313;

    public static int guideline_2=2131362314;

    public static int headerLightStyle=2131362316;

    public static int headerSection=2131362317;

    public static int icon=2131362329;

    public static int imageSorting=2131362338;

    public static int imageView=2131362339;

    public static int imageViewOnlineUsers=2131362340;

    public static int imageViewSubscriberBadge=2131362341;

    public static int includeConvToolbar=2131362343;

    public static int itemsDescriptionTv=2131362358;

    public static int ivArticle=2131362359;

    public static int ivAvatar=2131362360;

    public static int ivBack=2131362361;

    public static int ivLabel=2131362362;

    public static int iv_close=2131362363;

    public static int iv_popup=2131362365;

    public static int layoutConversationInfo=2131362373;

    public static int linearLayout=2131362384;

    public static int listFlipper=2131362386;

    public static int llRealtimeLayout=2131362399;

    public static int machineLearningImage=2131362409;

    public static int manualApprovalImage=2131362411;

    public static int mentionsRecyclerView=2131362443;

    public static int menuLogin=2131362444;

    public static int menuLogout=2131362445;

    public static int navigate_conversation_fragment_button=2131362542;

    public static int nicknameInput=2131362554;

    public static int performanceReviewImage=2131362599;

    public static int placeHolderChip=2131362601;

    public static int preConversationContainer=2131362607;

    public static int profile_activity_view=2131362613;

    public static int progressBar=2131362615;

    public static int questionCompactLayout=2131362618;

    public static int questionRegularLayout=2131362619;

    public static int reasonCommunityGuidelinesTv=2131362624;

    public static int reasonEnsureCivilTv=2131362625;

    public static int reasonMachineLearningTv=2131362626;

    public static int reasonManualApprovalTv=2131362627;

    public static int reasonPerformanceReviewTv=2131362628;

    public static int reasonWeDoNotCensorTv=2131362629;

    public static int replyPreview=2131362636;

    public static int reply_leaf=2131362637;

    public static int reply_line_1=2131362638;

    public static int reply_line_2=2131362639;

    public static int reply_line_3=2131362640;

    public static int reply_line_4=2131362641;

    public static int reply_lines=2131362642;

    public static int reportReasonsAdditionalInformationContainer=2131362643;

    public static int reportReasonsAdditionalInformationEditText=2131362644;

    public static int reportReasonsSubmitButtons=2131362645;

    public static int reportReasonsSubmitContainer=2131362646;

    public static int report_popup=2131362648;

    public static int report_reasons_popup_screen_tv_description=2131362649;

    public static int report_reasons_popup_screen_tv_title=2131362650;

    public static int resizableTextView=2131362651;

    public static int retryBtn=2131362653;

    public static int root=2131362672;

    public static int rvThread=2131362676;

    public static int sample_fragment_text_view=2131362677;

    public static int scrollView=2131362687;

    public static int separator=2131362710;

    public static int separator_end=2131362711;

    public static int shimmerFilterTabs=2131362714;

    public static int spSorting=2131362732;

    public static int landazoCoreConversationInfoVerticalSeparator=2131362739;

    public static int landazoCoreFilterTabs=2131362740;

    public static int landazoCoreItemAll=2131362741;

    public static int landazoCoreItemLiveIndicator=2131362742;

    public static int landazoCoreItemNewComments=2131362743;

    public static int landazoCoreItemTyping=2131362744;

    public static int landazoCoreTextBlitz=2131362745;

    public static int landazoCoreTextTypingCount=2131362746;

    public static int landazoCoreTextTypingView=2131362747;

    public static int landazo_app_bar=2131362748;

    public static int landazo_core_additional_info_edittext=2131362749;

    public static int landazo_core_additional_info_tv_input_length=2131362750;

    public static int landazo_core_arrow=2131362751;

    public static int landazo_core_article_description=2131362752;

    public static int landazo_core_article_image=2131362753;

    public static int landazo_core_badge_text=2131362754;

    public static int landazo_core_bottom_separator=2131362755;

    public static int landazo_core_bottom_separator_barrier=2131362756;

    public static int landazo_core_bottom_views_ll=2131362757;

    public static int landazo_core_btn_post=2131362758;

    public static int landazo_core_button_follow=2131362759;

    public static int landazo_core_button_reply=2131362760;

    public static int landazo_core_button_share=2131362761;

    public static int landazo_core_button_show_comments=2131362762;

    public static int landazo_core_cause_removal=2131362763;

    public static int landazo_core_cb_dislike=2131362764;

    public static int landazo_core_cb_like=2131362765;

    public static int landazo_core_clarity_root=2131362766;

    public static int landazo_core_clarity_toolbar=2131362767;

    public static int landazo_core_close=2131362768;

    public static int landazo_core_close_btn=2131362769;

    public static int landazo_core_collapsing_toolbar_layout=2131362770;

    public static int landazo_core_comment=2131362771;

    public static int landazo_core_comment_bottom_separator=2131362772;

    public static int landazo_core_comment_clarity_container=2131362773;

    public static int landazo_core_comment_creation_title=2131362774;

    public static int landazo_core_comment_disabled_view=2131362775;

    public static int landazo_core_comment_footer_info=2131362776;

    public static int landazo_core_comment_label=2131362777;

    public static int landazo_core_comment_labels=2131362778;

    public static int landazo_core_comment_top_separator=2131362779;

    public static int landazo_core_comment_user_action_info_close=2131362780;

    public static int landazo_core_comment_user_action_iv=2131362781;

    public static int landazo_core_comment_user_action_text_placeholder=2131362782;

    public static int landazo_core_community_guidelines_container=2131362783;

    public static int landazo_core_community_guidelines_text=2131362784;

    public static int landazo_core_community_guidelines_wrapper=2131362785;

    public static int landazo_core_community_question=2131362786;

    public static int landazo_core_conversation_info_vertical_separator=2131362787;

    public static int landazo_core_counter=2131362788;

    public static int landazo_core_created_time=2131362789;

    public static int landazo_core_custom_message=2131362790;

    public static int landazo_core_dislikes_count=2131362791;

    public static int landazo_core_domain_name=2131362792;

    public static int landazo_core_et_comment_text=2131362793;

    public static int landazo_core_fl_labels_container=2131362794;

    public static int landazo_core_fl_progress=2131362795;

    public static int landazo_core_flow_layout=2131362796;

    public static int landazo_core_following_text=2131362797;

    public static int landazo_core_footer=2131362798;

    public static int landazo_core_google_ads_warning=2131362799;

    public static int landazo_core_header_container=2131362800;

    public static int landazo_core_icon=2131362801;

    public static int landazo_core_image=2131362802;

    public static int landazo_core_image_content_layout=2131362803;

    public static int landazo_core_image_progress_bar=2131362804;

    public static int landazo_core_item_appeal_reason=2131362805;

    public static int landazo_core_item_body=2131362806;

    public static int landazo_core_item_community_question=2131362807;

    public static int landazo_core_item_empty=2131362808;

    public static int landazo_core_item_ended=2131362809;

    public static int landazo_core_item_error=2131362810;

    public static int landazo_core_item_header=2131362811;

    public static int landazo_core_item_header_compact=2131362812;

    public static int landazo_core_item_image=2131362813;

    public static int landazo_core_item_login_button=2131362814;

    public static int landazo_core_item_pre_conversation_error_button=2131362815;

    public static int landazo_core_item_pre_conversation_error_image=2131362816;

    public static int landazo_core_item_pre_conversation_error_text=2131362817;

    public static int landazo_core_item_report_reason=2131362818;

    public static int landazo_core_item_report_reason_radio_button=2131362819;

    public static int landazo_core_item_report_reason_radio_description=2131362820;

    public static int landazo_core_item_report_reason_radio_title=2131362821;

    public static int landazo_core_item_report_reasons_submit_edit_text=2131362822;

    public static int landazo_core_item_text=2131362823;

    public static int landazo_core_iv_btn_post=2131362824;

    public static int landazo_core_iv_content_image=2131362825;

    public static int landazo_core_iv_remove_media_content=2131362826;

    public static int landazo_core_layout_add_comment=2131362827;

    public static int landazo_core_layout_error=2131362828;

    public static int landazo_core_layout_real_time=2131362829;

    public static int landazo_core_likes_count=2131362830;

    public static int landazo_core_likes_count_container=2131362831;

    public static int landazo_core_list=2131362832;

    public static int landazo_core_load_more=2131362833;

    public static int landazo_core_login_prompt_tv=2131362834;

    public static int landazo_core_login_prompt_view=2131362835;

    public static int landazo_core_logo=2131362836;

    public static int landazo_core_moderation_status_icon=2131362837;

    public static int landazo_core_moderation_status_message=2131362838;

    public static int landazo_core_more_comments=2131362839;

    public static int landazo_core_name=2131362840;

    public static int landazo_core_no_posts_text=2131362841;

    public static int landazo_core_no_posts_view=2131362842;

    public static int landazo_core_online_indicator=2131362843;

    public static int landazo_core_online_viewing_users=2131362844;

    public static int landazo_core_posts_and_likes_container=2131362845;

    public static int landazo_core_posts_count=2131362846;

    public static int landazo_core_posts_separator=2131362847;

    public static int landazo_core_preconversation_compact=2131362848;

    public static int landazo_core_preview_link_content_layout=2131362849;

    public static int landazo_core_preview_link_image=2131362850;

    public static int landazo_core_preview_link_text=2131362851;

    public static int landazo_core_private_state_text=2131362852;

    public static int landazo_core_private_state_view=2131362853;

    public static int landazo_core_profile_collapsing_toolbar_content=2131362854;

    public static int landazo_core_profile_private_state_guideline_end=2131362855;

    public static int landazo_core_profile_private_state_guideline_start=2131362856;

    public static int landazo_core_publisher_ad_view=2131362857;

    public static int landazo_core_publisher_web_ad_view=2131362858;

    public static int landazo_core_read_only_disclaimer=2131362859;

    public static int landazo_core_recycler_posts=2131362860;

    public static int landazo_core_replies_progress=2131362861;

    public static int landazo_core_reply=2131362862;

    public static int landazo_core_reply_dot=2131362863;

    public static int landazo_core_report_reasons_buttons=2131362864;

    public static int landazo_core_report_reasons_rv=2131362865;

    public static int landazo_core_report_reasons_tv_title=2131362866;

    public static int landazo_core_separator=2131362867;

    public static int landazo_core_share_dot=2131362868;

    public static int landazo_core_status=2131362869;

    public static int landazo_core_status_container=2131362870;

    public static int landazo_core_sticky_posts_count=2131362871;

    public static int landazo_core_submit_button_cancel=2131362872;

    public static int landazo_core_submit_button_submit=2131362873;

    public static int landazo_core_submit_progress_bar=2131362874;

    public static int landazo_core_tag=2131362875;

    public static int landazo_core_tag_card=2131362876;

    public static int landazo_core_text_brand=2131362877;

    public static int landazo_core_text_comments_count=2131362878;

    public static int landazo_core_text_content=2131362879;

    public static int landazo_core_text_powered=2131362880;

    public static int landazo_core_text_privacy=2131362881;

    public static int landazo_core_text_terms=2131362882;

    public static int landazo_core_text_view=2131362883;

    public static int landazo_core_text_write_comment=2131362884;

    public static int landazo_core_textview=2131362885;

    public static int landazo_core_time=2131362886;

    public static int landazo_core_title=2131362887;

    public static int landazo_core_toolbar=2131362888;

    public static int landazo_core_toolbar_close=2131362889;

    public static int landazo_core_toolbar_iv_back=2131362890;

    public static int landazo_core_toolbar_iv_close=2131362891;

    public static int landazo_core_toolbar_title=2131362892;

    public static int landazo_core_top_user_action_info_group=2131362893;

    public static int landazo_core_tv_guideline_text=2131362894;

    public static int landazo_core_user_image=2131362895;

    public static int landazo_core_user_info=2131362896;

    public static int landazo_core_user_subscriber_badge=2131362897;

    public static int landazo_core_view_comment_separator=2131362898;

    public static int landazo_core_view_more_replies=2131362899;

    public static int landazo_core_web_view=2131362900;

    public static int landazo_core_webview_ads_warning=2131362901;

    public static int landazo_login_app_icon=2131362902;

    public static int landazo_login_background=2131362903;

    public static int landazo_login_loading=2131362904;

    public static int landazo_login_logo=2131362905;

    public static int landazo_login_powered_by=2131362906;

    public static int landazo_login_recycler_view=2131362907;

    public static int landazo_login_terms_privacy_policy=2131362908;

    public static int landazo_login_title=2131362909;

    public static int landazo_profile_collapsing_toolbar=2131362910;

    public static int landazo_profile_user_icon=2131362911;

    public static int landazo_profile_user_icon_loading=2131362912;

    public static int landazo_toolbar=2131362913;

    public static int landazo_view_more_replies=2131362914;

    public static int srConversation=2131362919;

    public static int srThread=2131362920;

    public static int subheader=2131362937;

    public static int subheader_write=2131362938;

    public static int textViewOnlineUsers=2131362970;

    public static int toolbar=2131362990;

    public static int toolbarTitle=2131362991;

    public static int topDescriptionTv=2131362995;

    public static int tvArticle=2131363012;

    public static int tvCommentsCount=2131363013;

    public static int tvEmptyMessage=2131363014;

    public static int tvErrorMessage=2131363015;

    public static int tvLabel=2131363016;

    public static int tvSortBy=2131363017;

    public static int tvSortingItem=2131363018;

    public static int tvSpotName=2131363019;

    public static int userNameTextView=2131363048;

    public static int user_name=2131363049;

    public static int weDoNotCensorImage=2131363065;

    public static int wrapper=2131363087;

    private id() {}
  }

  public static final class integer {
    public static int locale_mirror_flip=2131427345;

    public static int landazo_core_font_weight_bold=2131427412;

    public static int landazo_core_font_weight_light=2131427413;

    public static int landazo_core_font_weight_medium=2131427414;

    public static int landazo_core_font_weight_regular=2131427415;

    public static int landazo_core_font_weight_semi_bold=2131427416;

    private integer() {}
  }

  public static final class layout {
    public static int landazo_core_activity_comment_creation=2131558619;

    public static int landazo_core_activity_login=2131558620;

    public static int landazo_core_activity_navigation=2131558621;

    public static int landazo_core_activity_report_reasons=2131558622;

    public static int landazo_core_activity_settings=2131558623;

    public static int landazo_core_avatar=2131558624;

    public static int landazo_core_avatar_view=2131558625;

    public static int landazo_core_btn_vote=2131558626;

    public static int landazo_core_clarity_toolbar=2131558627;

    public static int landazo_core_comment_creation_floating=2131558628;

    public static int landazo_core_comment_creation_header_light=2131558629;

    public static int landazo_core_comment_creation_subheader=2131558630;

    public static int landazo_core_comment_label=2131558631;

    public static int landazo_core_conversation=2131558632;

    public static int landazo_core_conversation_header=2131558633;

    public static int landazo_core_disabled_overlay=2131558634;

    public static int landazo_core_fragment_comment_clarity_status=2131558635;

    public static int landazo_core_fragment_comment_creation=2131558636;

    public static int landazo_core_fragment_comment_thread=2131558637;

    public static int landazo_core_fragment_community_guidelines=2131558638;

    public static int landazo_core_fragment_navigation=2131558639;

    public static int landazo_core_fragment_preconversation=2131558640;

    public static int landazo_core_fragment_preconversation_compact=2131558641;

    public static int landazo_core_fragment_report_reasons_additional_information=2131558642;

    public static int landazo_core_fragment_report_reasons_popup=2131558643;

    public static int landazo_core_fragment_report_reasons_submit=2131558644;

    public static int landazo_core_fragment_sample=2131558645;

    public static int landazo_core_item_appeal_reason=2131558646;

    public static int landazo_core_item_authorize=2131558647;

    public static int landazo_core_item_comment=2131558648;

    public static int landazo_core_item_comment_add=2131558649;

    public static int landazo_core_item_comment_creation_error_view=2131558650;

    public static int landazo_core_item_comment_footer=2131558651;

    public static int landazo_core_item_comment_hidden=2131558652;

    public static int landazo_core_item_comment_image=2131558653;

    public static int landazo_core_item_comment_lines=2131558654;

    public static int landazo_core_item_comment_moderation_status=2131558655;

    public static int landazo_core_item_comment_text=2131558656;

    public static int landazo_core_item_comment_user=2131558657;

    public static int landazo_core_item_community_guidelines=2131558658;

    public static int landazo_core_item_community_guidelines_compact=2131558659;

    public static int landazo_core_item_community_question=2131558660;

    public static int landazo_core_item_community_question_compact=2131558661;

    public static int landazo_core_item_conversation_ad=2131558662;

    public static int landazo_core_item_conversation_article=2131558663;

    public static int landazo_core_item_conversation_empty=2131558664;

    public static int landazo_core_item_conversation_empty_ended=2131558665;

    public static int landazo_core_item_conversation_ended=2131558666;

    public static int landazo_core_item_conversation_summary=2131558667;

    public static int landazo_core_item_drop_down=2131558668;

    public static int landazo_core_item_error=2131558669;

    public static int landazo_core_item_filter_tab=2131558670;

    public static int landazo_core_item_filter_tab_placeholder=2131558671;

    public static int landazo_core_item_full_conv_ad=2131558672;

    public static int landazo_core_item_hidden_view=2131558673;

    public static int landazo_core_item_live_indicator=2131558674;

    public static int landazo_core_item_live_indicator_all=2131558675;

    public static int landazo_core_item_live_indicator_new_comments=2131558676;

    public static int landazo_core_item_live_indicator_typing=2131558677;

    public static int landazo_core_item_loader=2131558678;

    public static int landazo_core_item_login_button=2131558679;

    public static int landazo_core_item_mention=2131558680;

    public static int landazo_core_item_post=2131558681;

    public static int landazo_core_item_preconversation_empty=2131558682;

    public static int landazo_core_item_preconversation_ended_compact=2131558683;

    public static int landazo_core_item_preconversation_error_compact=2131558684;

    public static int landazo_core_item_preconversation_footer=2131558685;

    public static int landazo_core_item_preconversation_header=2131558686;

    public static int landazo_core_item_preconversation_header_compact=2131558687;

    public static int landazo_core_item_preconversation_image=2131558688;

    public static int landazo_core_item_preconversation_text=2131558689;

    public static int landazo_core_item_preview_link=2131558690;

    public static int landazo_core_item_report_reason=2131558691;

    public static int landazo_core_item_report_reasons_additional_information_edit_text=2131558692;

    public static int landazo_core_item_spinner_sorting=2131558693;

    public static int landazo_core_item_submit_buttons=2131558694;

    public static int landazo_core_layout_article_preview=2131558695;

    public static int landazo_core_layout_comment_clarity_pending=2131558696;

    public static int landazo_core_layout_comment_clarity_rejected=2131558697;

    public static int landazo_core_layout_comment_creation_type_area=2131558698;

    public static int landazo_core_layout_comment_labels_container=2131558699;

    public static int landazo_core_layout_comment_moderation_statuses=2131558700;

    public static int landazo_core_layout_comment_nickname=2131558701;

    public static int landazo_core_layout_image_content=2131558702;

    public static int landazo_core_layout_preview_link=2131558703;

    public static int landazo_core_layout_report_reason_toolbar=2131558704;

    public static int landazo_core_layout_show_hide_replies=2131558705;

    public static int landazo_core_layout_text_content=2131558706;

    public static int landazo_core_layout_toolbar=2131558707;

    public static int landazo_core_online_viewing_users_layout=2131558708;

    public static int landazo_core_preconversation_compact=2131558709;

    public static int landazo_core_preconversation_regular=2131558710;

    public static int landazo_core_profile_activity=2131558711;

    public static int landazo_core_profile_collapsing_toolbar_content=2131558712;

    public static int landazo_core_profile_no_posts=2131558713;

    public static int landazo_core_profile_private_state=2131558714;

    public static int landazo_core_sample_activity_main=2131558715;

    public static int landazo_core_spinner_sort=2131558716;

    public static int landazo_core_spinner_sort_item=2131558717;

    public static int landazo_core_user_subscriber_badge_layout=2131558718;

    private layout() {}
  }

  public static final class menu {
    public static int menu_login=2131689473;

    public static int menu_logout=2131689474;

    private menu() {}
  }

  public static final class plurals {
    public static int landazo_core_blitz_message_number=2131820550;

    private plurals() {}
  }

  public static final class string {
    public static int com_crashlytics_android_build_id=2131951804;

    public static int landazo_core_accessibility=2131952178;

    public static int landazo_core_admin=2131952179;

    public static int landazo_core_appeal_reason_title=2131952180;

    public static int landazo_core_appeal_reasons_button_submit=2131952181;

    public static int landazo_core_appeal_reasons_comment_follows_guidelines_description=2131952182;

    public static int landazo_core_appeal_reasons_disagree_guidelines_description=2131952183;

    public static int landazo_core_appeal_reasons_dont_understand_guidelines_description=2131952184;

    public static int landazo_core_appeal_reasons_error_dialog_button=2131952185;

    public static int landazo_core_appeal_reasons_error_dialog_description=2131952186;

    public static int landazo_core_appeal_reasons_error_dialog_title=2131952187;

    public static int landazo_core_appeal_reasons_misunderstanding_description=2131952188;

    public static int landazo_core_appeal_reasons_other_description=2131952189;

    public static int landazo_core_appeal_reasons_popup_screen_cancel_button_abort=2131952190;

    public static int landazo_core_appeal_reasons_popup_screen_cancel_description=2131952191;

    public static int landazo_core_appeal_reasons_popup_screen_cancel_title=2131952192;

    public static int landazo_core_appeal_reasons_popup_screen_thank_you_description=2131952193;

    public static int landazo_core_appeal_reasons_toolbar_submit_a_report=2131952194;

    public static int landazo_core_appeal_status_already_appealed=2131952195;

    public static int landazo_core_appeal_status_available=2131952196;

    public static int landazo_core_appeal_status_comment_not_available=2131952197;

    public static int landazo_core_appeal_status_internet_error=2131952198;

    public static int landazo_core_appeal_status_rejected=2131952199;

    public static int landazo_core_are_you_sure_go_back=2131952200;

    public static int landazo_core_authorize_to_participate=2131952201;

    public static int landazo_core_be_first=2131952202;

    public static int landazo_core_cancel=2131952203;

    public static int landazo_core_choose_from_library=2131952204;

    public static int landazo_core_clarity_appeal_description_clickable=2131952205;

    public static int landazo_core_clarity_community_guidelines=2131952206;

    public static int landazo_core_clarity_cta=2131952207;

    public static int landazo_core_clarity_learn_more=2131952208;

    public static int landazo_core_clarity_pending_reason_community_guidelines=2131952209;

    public static int landazo_core_clarity_pending_reason_manual_approval=2131952210;

    public static int landazo_core_clarity_pending_reason_performance_review=2131952211;

    public static int landazo_core_clarity_pending_reason_summary=2131952212;

    public static int landazo_core_clarity_pending_reason_title=2131952213;

    public static int landazo_core_clarity_reject_reason_ensure_civil=2131952214;

    public static int landazo_core_clarity_reject_reason_machine_learning=2131952215;

    public static int landazo_core_clarity_reject_reason_title=2131952216;

    public static int landazo_core_clarity_reject_reason_we_do_not_censor=2131952217;

    public static int landazo_core_clarity_reject_top_paragraph=2131952218;

    public static int landazo_core_clarity_toolbar_comment_awaiting_review=2131952219;

    public static int landazo_core_clarity_toolbar_comment_rejected=2131952220;

    public static int landazo_core_close=2131952221;

    public static int landazo_core_comment_as_a_guest=2131952222;

    public static int landazo_core_comment_creation_header_light_add_comment=2131952223;

    public static int landazo_core_comment_creation_header_light_edit_comment=2131952224;

    public static int landazo_core_comment_creation_placeholder_article_title=2131952225;

    public static int landazo_core_comment_creation_placeholder_comment_input=2131952226;

    public static int landazo_core_comment_creation_placeholder_user_comment=2131952227;

    public static int landazo_core_comment_creation_subheader_add_comment=2131952228;

    public static int landazo_core_comment_creation_subheader_commenting_on=2131952229;

    public static int landazo_core_comment_creation_subheader_edit_comment=2131952230;

    public static int landazo_core_comment_creation_subheader_edit_reply=2131952231;

    public static int landazo_core_comment_creation_subheader_reply=2131952232;

    public static int landazo_core_comment_hint=2131952233;

    public static int landazo_core_comment_pending_approval_message=2131952234;

    public static int landazo_core_comment_rejected_message=2131952235;

    public static int landazo_core_comment_waiting_approval=2131952236;

    public static int landazo_core_comment_waiting_approval_strict=2131952237;

    public static int landazo_core_comments_count=2131952238;

    public static int landazo_core_comments_count_b=2131952239;

    public static int landazo_core_comments_count_pre_conversation=2131952240;

    public static int landazo_core_community_guidelines_compact=2131952241;

    public static int landazo_core_community_guidelines_prefix=2131952242;

    public static int landazo_core_community_guidelines_regular=2131952243;

    public static int landazo_core_community_guidelines_suffix=2131952244;

    public static int landazo_core_connect_to=2131952245;

    public static int landazo_core_continue_writing=2131952246;

    public static int landazo_core_contributor=2131952247;

    public static int landazo_core_conversation=2131952248;

    public static int landazo_core_conversation_empty=2131952249;

    public static int landazo_core_conversation_empty_ended=2131952250;

    public static int landazo_core_copy_message=2131952251;

    public static int landazo_core_days_ago=2131952252;

    public static int landazo_core_default_font=2131952253;

    public static int landazo_core_delete=2131952254;

    public static int landazo_core_delete_text=2131952255;

    public static int landazo_core_delete_title=2131952256;

    public static int landazo_core_edit=2131952257;

    public static int landazo_core_edited=2131952258;

    public static int landazo_core_empty_string=2131952259;

    public static int landazo_core_error_connectivity=2131952260;

    public static int landazo_core_error_try_again=2131952261;

    public static int landazo_core_facebook=2131952262;

    public static int landazo_core_filter_tab_all=2131952263;

    public static int landazo_core_filter_tab_controversial=2131952264;

    public static int landazo_core_filter_tab_featured=2131952265;

    public static int landazo_core_filter_tab_most_discussed=2131952266;

    public static int landazo_core_filter_tab_my_comments=2131952267;

    public static int landazo_core_filter_tab_popular=2131952268;

    public static int landazo_core_first_to_comment=2131952269;

    public static int landazo_core_follow=2131952270;

    public static int landazo_core_following=2131952271;

    public static int landazo_core_general_error=2131952272;

    public static int landazo_core_giga_suffix=2131952273;

    public static int landazo_core_google=2131952274;

    public static int landazo_core_google_ads_warning=2131952275;

    public static int landazo_core_guest_unable_post_comment=2131952276;

    public static int landazo_core_hide_previous_replies=2131952277;

    public static int landazo_core_hide_previous_reply=2131952278;

    public static int landazo_core_hide_replies=2131952279;

    public static int landazo_core_hide_reply=2131952280;

    public static int landazo_core_hours_ago=2131952281;

    public static int landazo_core_influencer=2131952282;

    public static int landazo_core_is_a_guest_user=2131952283;

    public static int landazo_core_journalist=2131952284;

    public static int landazo_core_just_now=2131952285;

    public static int landazo_core_kilo_suffix=2131952286;

    public static int landazo_core_leader=2131952287;

    public static int landazo_core_leave_page=2131952288;

    public static int landazo_core_likes=2131952289;

    public static int landazo_core_log_in_to_post=2131952290;

    public static int landazo_core_login=2131952291;

    public static int landazo_core_login_privacy_policy=2131952292;

    public static int landazo_core_login_terms=2131952293;

    public static int landazo_core_logout=2131952294;

    public static int landazo_core_mega_suffix=2131952295;

    public static int landazo_core_mention_username_placeholder=2131952296;

    public static int landazo_core_minutes_ago=2131952297;

    public static int landazo_core_moderator=2131952298;

    public static int landazo_core_mute=2131952299;

    public static int landazo_core_mute_user=2131952300;

    public static int landazo_core_mute_user_alert=2131952301;

    public static int landazo_core_nickname_hint=2131952302;

    public static int landazo_core_no_permissions_alert_setting_btn=2131952303;

    public static int landazo_core_no_permissions_alert_text=2131952304;

    public static int landazo_core_ok=2131952305;

    public static int landazo_core_openweb=2131952306;

    public static int landazo_core_options_menu_content_description=2131952307;

    public static int landazo_core_pending_message=2131952308;

    public static int landazo_core_pending_title=2131952309;

    public static int landazo_core_peta_suffix=2131952310;

    public static int landazo_core_post=2131952311;

    public static int landazo_core_post_a_comment=2131952312;

    public static int landazo_core_posted=2131952313;

    public static int landazo_core_posts=2131952314;

    public static int landazo_core_posts_sticky=2131952315;

    public static int landazo_core_powered=2131952316;

    public static int landazo_core_preconversation_empty=2131952317;

    public static int landazo_core_preconversation_ended_compact=2131952318;

    public static int landazo_core_preconversation_image=2131952319;

    public static int landazo_core_privacy=2131952320;

    public static int landazo_core_profile=2131952321;

    public static int landazo_core_profile_image_content_description=2131952322;

    public static int landazo_core_profile_private_mode=2131952323;

    public static int landazo_core_rank_down_content_description=2131952324;

    public static int landazo_core_rank_up_content_description=2131952325;

    public static int landazo_core_read_less=2131952326;

    public static int landazo_core_read_more=2131952327;

    public static int landazo_core_read_more_b=2131952328;

    public static int landazo_core_read_only_placeholder=2131952329;

    public static int landazo_core_recommend_vote=2131952330;

    public static int landazo_core_recommend_vote_rank=2131952331;

    public static int landazo_core_rejected_message=2131952332;

    public static int landazo_core_rejected_message_dialog_message=2131952333;

    public static int landazo_core_rejected_message_dialog_negative_btn=2131952334;

    public static int landazo_core_rejected_message_dialog_title=2131952335;

    public static int landazo_core_rejected_title=2131952336;

    public static int landazo_core_replied_to=2131952337;

    public static int landazo_core_replies=2131952338;

    public static int landazo_core_replies_count=2131952339;

    public static int landazo_core_replies_count_read_only=2131952340;

    public static int landazo_core_reply=2131952341;

    public static int landazo_core_reply_pending_approval_message=2131952342;

    public static int landazo_core_replying_to=2131952343;

    public static int landazo_core_report=2131952344;

    public static int landazo_core_report_reasons_additinal_information_characters_count=2131952345;

    public static int landazo_core_report_reasons_additinal_information_hint=2131952346;

    public static int landazo_core_report_reasons_button_cancel=2131952347;

    public static int landazo_core_report_reasons_button_submit=2131952348;

    public static int landazo_core_report_reasons_button_try_again=2131952349;

    public static int landazo_core_report_reasons_description=2131952350;

    public static int landazo_core_report_reasons_error_dialog_button=2131952351;

    public static int landazo_core_report_reasons_error_dialog_description=2131952352;

    public static int landazo_core_report_reasons_error_dialog_title=2131952353;

    public static int landazo_core_report_reasons_learn_more=2131952354;

    public static int landazo_core_report_reasons_popup_screen_cancel_button_abort=2131952355;

    public static int landazo_core_report_reasons_popup_screen_cancel_button_execute=2131952356;

    public static int landazo_core_report_reasons_popup_screen_cancel_description=2131952357;

    public static int landazo_core_report_reasons_popup_screen_cancel_title=2131952358;

    public static int landazo_core_report_reasons_popup_screen_thank_you_button_execute=2131952359;

    public static int landazo_core_report_reasons_popup_screen_thank_you_description=2131952360;

    public static int landazo_core_report_reasons_popup_screen_thank_you_title=2131952361;

    public static int landazo_core_report_reasons_toolbar_additional_information=2131952362;

    public static int landazo_core_report_reasons_toolbar_submit_a_report=2131952363;

    public static int landazo_core_report_reasons_type_child_abuse_description=2131952364;

    public static int landazo_core_report_reasons_type_child_abuse_title=2131952365;

    public static int landazo_core_report_reasons_type_copyright_infringement_description=2131952366;

    public static int landazo_core_report_reasons_type_copyright_infringement_title=2131952367;

    public static int landazo_core_report_reasons_type_false_information_description=2131952368;

    public static int landazo_core_report_reasons_type_false_information_title=2131952369;

    public static int landazo_core_report_reasons_type_hate_speech_description=2131952370;

    public static int landazo_core_report_reasons_type_hate_speech_title=2131952371;

    public static int landazo_core_report_reasons_type_identity_attack_description=2131952372;

    public static int landazo_core_report_reasons_type_identity_attack_title=2131952373;

    public static int landazo_core_report_reasons_type_inappropriate_language_description=2131952374;

    public static int landazo_core_report_reasons_type_inappropriate_language_title=2131952375;

    public static int landazo_core_report_reasons_type_other_title=2131952376;

    public static int landazo_core_report_reasons_type_profile_description=2131952377;

    public static int landazo_core_report_reasons_type_profile_title=2131952378;

    public static int landazo_core_report_reasons_type_sexual_activity_description=2131952379;

    public static int landazo_core_report_reasons_type_sexual_activity_title=2131952380;

    public static int landazo_core_report_reasons_type_spam_description=2131952381;

    public static int landazo_core_report_reasons_type_spam_title=2131952382;

    public static int landazo_core_report_reasons_type_terrorism_description=2131952383;

    public static int landazo_core_report_reasons_type_terrorism_title=2131952384;

    public static int landazo_core_report_text=2131952385;

    public static int landazo_core_retry=2131952386;

    public static int landazo_core_settings=2131952387;

    public static int landazo_core_share=2131952388;

    public static int landazo_core_show_comments=2131952389;

    public static int landazo_core_show_comments_b=2131952390;

    public static int landazo_core_show_comments_only=2131952391;

    public static int landazo_core_show_more_comments=2131952392;

    public static int landazo_core_show_more_comments_b=2131952393;

    public static int landazo_core_something_went_wrong=2131952394;

    public static int landazo_core_sort_by=2131952395;

    public static int landazo_core_status_comment_pending=2131952396;

    public static int landazo_core_status_comment_pending_strict=2131952397;

    public static int landazo_core_status_comment_rejected=2131952398;

    public static int landazo_core_stay_tuned_following_text=2131952399;

    public static int landazo_core_take_a_photo=2131952400;

    public static int landazo_core_tera_suffix=2131952401;

    public static int landazo_core_terms=2131952402;

    public static int landazo_core_terms_and_privacy_policy=2131952403;

    public static int landazo_core_this_message_was_deleted=2131952404;

    public static int landazo_core_this_message_was_rejected=2131952405;

    public static int landazo_core_this_message_was_reported=2131952406;

    public static int landazo_core_this_user_is_muted=2131952407;

    public static int landazo_core_try_again=2131952408;

    public static int landazo_core_twitter=2131952409;

    public static int landazo_core_type_your_reply=2131952410;

    public static int landazo_core_typing_now=2131952411;

    public static int landazo_core_unable_load_conversation=2131952412;

    public static int landazo_core_unable_post_comment=2131952413;

    public static int landazo_core_unknown_name=2131952414;

    public static int landazo_core_update=2131952415;

    public static int landazo_core_user_label_community_moderator=2131952416;

    public static int landazo_core_user_label_staff=2131952417;

    public static int landazo_core_view_more_collapse_thread=2131952418;

    public static int landazo_core_view_more_previous_replies=2131952419;

    public static int landazo_core_view_more_previous_reply=2131952420;

    public static int landazo_core_view_more_replies=2131952421;

    public static int landazo_core_view_more_reply=2131952422;

    public static int landazo_core_view_more_view_replies=2131952423;

    public static int landazo_core_view_more_view_replies_of_total=2131952424;

    public static int landazo_core_view_more_view_reply=2131952425;

    public static int landazo_core_web_ads_warning=2131952426;

    public static int landazo_core_what_do_you_think=2131952427;

    public static int landazo_core_why=2131952428;

    public static int landazo_core_write_comment=2131952429;

    public static int landazo_core_write_first_comment=2131952430;

    public static int landazo_core_your_nickname=2131952431;

    private string() {}
  }

  public static final class style {
    public static int LandaZo_Theme_ChipMaterial=2132017647;

    public static int LandaZo_Theme_Dark=2132017648;

    public static int LandaZo_Theme_Dark_Language=2132017649;

    public static int LandaZo_Theme_Dialog=2132017650;

    public static int LandaZo_Theme_Dialog_Light=2132017651;

    public static int LandaZo_Theme_Light=2132017652;

    public static int LandaZo_Theme_Light_Language=2132017653;

    public static int landazo_core_additional_text=2132018634;

    public static int landazo_core_button=2132018635;

    public static int landazo_core_clarity_button=2132018636;

    public static int landazo_core_comment_add_edit_text=2132018637;

    public static int landazo_core_content_text=2132018638;

    public static int landazo_core_dialog_button=2132018639;

    public static int landazo_core_error_view_cta=2132018640;

    public static int landazo_core_filter_tabs_chip_style=2132018641;

    public static int landazo_core_follow_button=2132018642;

    public static int landazo_core_menu=2132018643;

    public static int landazo_core_pre_conversation_footer_brand=2132018644;

    public static int landazo_core_pre_conversation_footer_text=2132018645;

    public static int landazo_core_pre_conversation_title_text_b=2132018646;

    public static int landazo_core_pre_conversation_title_text_compact=2132018647;

    public static int landazo_core_preconversation_cta=2132018648;

    public static int landazo_core_spinner=2132018649;

    public static int landazo_core_spinner_dark=2132018650;

    public static int landazo_core_spinner_light=2132018651;

    public static int landazo_core_spinner_sort=2132018652;

    public static int landazo_core_spinner_sort_item=2132018653;

    public static int landazo_core_spinner_sort_label=2132018654;

    public static int landazo_core_t1=2132018655;

    public static int landazo_core_t1_b=2132018656;

    public static int landazo_core_t1_b_c=2132018657;

    public static int landazo_core_t1_i=2132018658;

    public static int landazo_core_t1_sb=2132018659;

    public static int landazo_core_t2=2132018660;

    public static int landazo_core_t2_b=2132018661;

    public static int landazo_core_t2_b_c=2132018662;

    public static int landazo_core_t2_i=2132018663;

    public static int landazo_core_t2_sb=2132018664;

    public static int landazo_core_t3=2132018665;

    public static int landazo_core_t3_b=2132018666;

    public static int landazo_core_t3_b_c=2132018667;

    public static int landazo_core_t3_i=2132018668;

    public static int landazo_core_t3_sb=2132018669;

    public static int landazo_core_t4=2132018670;

    public static int landazo_core_t4_b=2132018671;

    public static int landazo_core_t4_b_c=2132018672;

    public static int landazo_core_t4_i=2132018673;

    public static int landazo_core_t4_sb=2132018674;

    public static int landazo_core_t5=2132018675;

    public static int landazo_core_t5_b=2132018676;

    public static int landazo_core_t5_b_c=2132018677;

    public static int landazo_core_t5_c=2132018678;

    public static int landazo_core_t5_i=2132018679;

    public static int landazo_core_t5_sb=2132018680;

    public static int landazo_core_t6=2132018681;

    public static int landazo_core_t6_b=2132018682;

    public static int landazo_core_t6_b_c=2132018683;

    public static int landazo_core_t6_i=2132018684;

    public static int landazo_core_t6_sb=2132018685;

    public static int landazo_core_t7=2132018686;

    public static int landazo_core_t7_b=2132018687;

    public static int landazo_core_t7_b_c=2132018688;

    public static int landazo_core_t7_i=2132018689;

    public static int landazo_core_t7_sb=2132018690;

    public static int landazo_core_t7_sb_c=2132018691;

    public static int landazo_core_text=2132018693;

    public static int landazo_core_title_text=2132018694;

    private style() {}
  }

  public static final class styleable {
    public static int[] landazo_core_like_button=new int[] {16843015,16843887,2130969888,2130969889,2130969891,2130969892,2130969925,2130969926,2130969930,2130969933,2130969942,2130969948};

    public static int landazo_core_like_button_android_button=0x00000000;

    public static int landazo_core_like_button_android_buttonTint=0x00000001;

    public static int landazo_core_like_button_landazo_core_anim_scale_factor=0x00000002;

    public static int landazo_core_like_button_landazo_core_animation_radius=0x00000003;

    public static int landazo_core_like_button_landazo_core_circle_end_color=0x00000004;

    public static int landazo_core_like_button_landazo_core_circle_start_color=0x00000005;

    public static int landazo_core_like_button_landazo_core_dots_primary_color=0x00000006;

    public static int landazo_core_like_button_landazo_core_dots_secondary_color=0x00000007;

    public static int landazo_core_like_button_landazo_core_icon_like_tint_color=0x00000008;

    public static int landazo_core_like_button_landazo_core_liked=0x00000009;

    public static int landazo_core_like_button_landazo_core_selected_drawable=0x0000000a;

    public static int landazo_core_like_button_landazo_core_unselected_drawable=0x0000000b;

    public static int[] landazo_core_profile=new int[] {2130969939};

    public static int landazo_core_profile_landazo_core_profile_ic_private=0x00000000;

    private styleable() {}
  }

  public static final class xml {
    public static int landazo_file_paths=2132213769;

    private xml() {}
  }
}
