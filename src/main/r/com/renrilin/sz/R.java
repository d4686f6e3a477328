package com.renrilin.sz;

public final class R {
    public static final class anim {
        public static final int anim_toppage_scale=0x7f040000;
        public static final int arrive_txt_anim=0x7f040001;
        public static final int arrive_txt_anim2=0x7f040002;
        public static final int arrive_txt_anim3=0x7f040003;
        public static final int city_left=0x7f040004;
        public static final int city_right=0x7f040005;
        public static final int degree_rotation_down=0x7f040006;
        public static final int degree_rotation_up=0x7f040007;
        public static final int delete_btn_hide=0x7f040008;
        public static final int delete_btn_show=0x7f040009;
        public static final int in_from_right=0x7f04000a;
        public static final int in_from_right1=0x7f04000b;
        public static final int in_from_right2=0x7f04000c;
        public static final int in_from_right_scale=0x7f04000d;
        public static final int loading_anim=0x7f04000e;
        public static final int login_img_down=0x7f04000f;
        public static final int login_img_up=0x7f040010;
        public static final int main_page_anim=0x7f040011;
        public static final int out_to_left=0x7f040012;
        public static final int reset_arrive_txt_anim=0x7f040013;
        public static final int reset_arrive_txt_anim2=0x7f040014;
        public static final int reset_arrive_txt_anim3=0x7f040015;
        public static final int reset_start_txt_anim=0x7f040016;
        public static final int reset_start_txt_anim2=0x7f040017;
        public static final int reset_start_txt_anim3=0x7f040018;
        public static final int reverse_splash_rotate=0x7f040019;
        public static final int splash_engine_rotate=0x7f04001a;
        public static final int splash_progress_rotate=0x7f04001b;
        public static final int start_txt_anim=0x7f04001c;
        public static final int start_txt_anim2=0x7f04001d;
        public static final int start_txt_anim3=0x7f04001e;
        public static final int waiting_anim=0x7f04001f;
    
    }
    public static final class array {
        public static final int banks=0x7f06000a;
        public static final int card_level_cn=0x7f060000;
        public static final int card_level_db=0x7f060001;
        public static final int credential_type=0x7f06000c;
        public static final int credential_type_empiry=0x7f060002;
        public static final int credential_type_empiry_db=0x7f060003;
        public static final int e_prices=0x7f060009;
        public static final int foods=0x7f060007;
        public static final int gl_holiday=0x7f06000d;
        public static final int mileage_select_items=0x7f060004;
        public static final int nl_holiday=0x7f06000e;
        public static final int services=0x7f060008;
        public static final int sex=0x7f060005;
        public static final int sex_db=0x7f060006;
        public static final int startcards=0x7f06000b;
    
    }
    public static final class attr {
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int border_color=0x7f010019;
        public static final int border_width=0x7f010018;
        public static final int buttonContent=0x7f01001d;
        public static final int centered=0x7f010014;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int mode=0x7f010000;
        public static final int selectedColor=0x7f010015;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int strokeWidth=0x7f010016;
        public static final int textNormalColor=0x7f01001c;
        public static final int textPressColor=0x7f01001b;
        public static final int textSize=0x7f01001a;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int unselectedColor=0x7f010017;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
        public static final int vpiCirclePageIndicatorStyle=0x7f01000e;
        public static final int vpiIconPageIndicatorStyle=0x7f01000f;
        public static final int vpiLinePageIndicatorStyle=0x7f010010;
        public static final int vpiTabPageIndicatorStyle=0x7f010012;
        public static final int vpiTitlePageIndicatorStyle=0x7f010011;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010013;
    
    }
    public static final class color {
        public static final int bg_color=0x7f070009;
        public static final int bg_list_choose=0x7f07001e;
        public static final int bg_order_cancelled=0x7f070022;
        public static final int bg_order_ticketed=0x7f07001f;
        public static final int bg_order_ticketing=0x7f070021;
        public static final int bg_order_to_be_paid=0x7f070020;
        public static final int bg_select_city=0x7f070041;
        public static final int bg_select_city_radio=0x7f070043;
        public static final int bg_select_city_search=0x7f070042;
        public static final int black=0x7f07000d;
        public static final int book_ticket=0x7f070023;
        public static final int btn_mileage_assignee=0x7f070033;
        public static final int btn_mileage_bill=0x7f070036;
        public static final int btn_mileage_change_ticket=0x7f070032;
        public static final int btn_mileage_detail=0x7f070035;
        public static final int btn_mileage_query_between_city=0x7f070034;
        public static final int btn_mileage_re_checkin=0x7f070037;
        public static final int calendar_week_bg=0x7f07001b;
        public static final int card_child=0x7f07003d;
        public static final int card_gold=0x7f07003a;
        public static final int card_normal=0x7f07003e;
        public static final int card_platinum=0x7f07003b;
        public static final int card_silver=0x7f07003c;
        public static final int change_ticket=0x7f07002b;
        public static final int change_travel=0x7f07002a;
        public static final int copper=0x7f07000e;
        public static final int coupons_invalid_value=0x7f070007;
        public static final int coupons_value=0x7f070006;
        public static final int date_bg=0x7f070038;
        public static final int default_font_color=0x7f070008;
        public static final int dialog_bg=0x7f070013;
        public static final int distance_bill=0x7f07002f;
        public static final int distance_detail=0x7f07002e;
        public static final int distance_retake=0x7f070030;
        public static final int feed_txt_color=0x7f070019;
        public static final int gray=0x7f070004;
        public static final int grey_end=0x7f07000b;
        public static final int grey_start=0x7f07000a;
        public static final int guid_regist_login=0x7f070039;
        public static final int half_transparent=0x7f070015;
        public static final int halftransparent=0x7f070002;
        public static final int item_cut_line=0x7f070010;
        public static final int item_cut_line2=0x7f070011;
        public static final int keda_text=0x7f070016;
        public static final int light_bule=0x7f07000c;
        public static final int light_gray=0x7f070014;
        public static final int lightgray2=0x7f070018;
        public static final int loading_version_color=0x7f07001c;
        public static final int mileage=0x7f07004c;
        public static final int money_owner=0x7f07002c;
        public static final int my_acount=0x7f070028;
        public static final int notice1=0x7f070012;
        public static final int orange_air=0x7f07001a;
        public static final int order_food_tab_normal=0x7f07003f;
        public static final int order_food_tab_select=0x7f070040;
        public static final int plane_info=0x7f070025;
        public static final int publish_notice=0x7f070029;
        public static final int query_distance_city=0x7f07002d;
        public static final int red=0x7f070005;
        public static final int service_blue=0x7f070017;
        public static final int setting_bg_color=0x7f070031;
        public static final int special_ticket=0x7f070026;
        public static final int straight_plane=0x7f070027;
        public static final int text_color_ban=0x7f070049;
        public static final int text_color_date_history=0x7f070044;
        public static final int text_color_date_normal=0x7f070045;
        public static final int text_color_price_low=0x7f070047;
        public static final int text_color_price_normal=0x7f070046;
        public static final int text_color_xiu=0x7f070048;
        public static final int text_color_xiu_selected=0x7f07004a;
        public static final int text_gray=0x7f07001d;
        public static final int title_cut_line=0x7f07000f;
        public static final int title_font_color=0x7f070003;
        public static final int transparent=0x7f070001;
        public static final int travel_manage=0x7f070024;
        public static final int travel_order_text=0x7f07004b;
        public static final int white=0x7f070000;
    
    }
    public static final class dimen {
        public static final int booking_route_txt_size=0x7f080004;
        public static final int bottpm_margin=0x7f080007;
        public static final int c=0x7f08000a;
        public static final int gallery_img_w=0x7f080006;
        public static final int gallery_padding_top=0x7f080005;
        public static final int home_5btn_right=0x7f080002;
        public static final int home_5btn_top=0x7f080001;
        public static final int home_ad_height=0x7f080009;
        public static final int home_gallery_w=0x7f080000;
        public static final int login_padding=0x7f080008;
        public static final int right_fragment_top=0x7f080003;
    
    }
    public static final class id {
public static final int tv_msg_time         = 0x7f0b02df; 
public static final int tv_msg_title        = 0x7f0b02de; 

public static final int tv_msg_updatedate   = 0x7f0b03a2; 
public static final int tv_name             = 0x7f0b02e3; 

public static final int tv_next_day         = 0x7f0b02b7; 

                            public static final int tv_no_flight        = 0x7f0b010c; 

public static final int tv_not_fly_times    = 0x7f0b033d; 

                            public static final int tv_num              = 0x7f0b02fc; 

public static final int tv_order_airport_end = 0x7f0b0386; 

public static final int tv_order_airport_start = 0x7f0b0384; 

                            public static final int tv_order_city_end   = 0x7f0b0319; 
public static final int tv_order_city_end2  = 0x7f0b0359; 

public static final int tv_order_city_end_2 = 0x7f0b0321; 

                            public static final int tv_order_city_start = 0x7f0b0318; 
public static final int tv_order_city_start2 = 0x7f0b0357; 

public static final int tv_order_city_start_2 = 0x7f0b031f; 

                            public static final int tv_order_date       = 0x7f0b031b; 
public static final int tv_order_date2      = 0x7f0b035b; 

public static final int tv_order_date_2     = 0x7f0b0323; 

                            public static final int tv_order_flight_no  = 0x7f0b031c; 

public static final int tv_order_flight_no_2 = 0x7f0b0324; 

public static final int tv_order_money      = 0x7f0b03a8; 

public static final int tv_order_money_detail = 0x7f0b03a9; 

                            public static final int tv_order_no         = 0x7f0b0306; 

public static final int tv_order_status     = 0x7f0b0314; 

                            public static final int tv_order_time       = 0x7f0b031a; 
public static final int tv_order_time_2     = 0x7f0b0322; 

public static final int tv_order_time_end   = 0x7f0b0387; 

public static final int tv_order_time_from_to = 0x7f0b0356; 

public static final int tv_order_time_from_to2 = 0x7f0b035a; 

public static final int tv_order_time_start = 0x7f0b0385; 

public static final int tv_ordr_person_name = 0x7f0b0316; 

public static final int tv_ordr_person_number = 0x7f0b0317; 

                            public static final int tv_original_cabin   = 0x7f0b0304; 

public static final int tv_other_price      = 0x7f0b0100; 

public static final int tv_partner          = 0x7f0b02f1; 

                            public static final int tv_person           = 0x7f0b0302; 

public static final int tv_phoenix_name     = 0x7f0b0333; 
                            public static final int tv_phoenix_no       = 0x7f0b0334; 
                            public static final int tv_phone            = 0x7f0b0335; 

public static final int tv_phone_no         = 0x7f0b03e6; 

                            public static final int tv_plan_end_time    = 0x7f0b0379; 
                            public static final int tv_plan_start_time  = 0x7f0b0374; 

public static final int tv_plane_model      = 0x7f0b050b; 

                            public static final int tv_price            = 0x7f0b032a; 
                            public static final int tv_price_detail     = 0x7f0b035e;                            public static final int tv_probability      = 0x7f0b036e; 
                            public static final int tv_product_name     = 0x7f0b0307; 
                            public static final int tv_range            = 0x7f0b02fd; 

public static final int tv_read_flag        = 0x7f0b02dd; 

                            public static final int tv_right            = 0x7f0b039d; 

public static final int tv_route1_city_from_to = 0x7f0b002e; 
                            public static final int tv_route1_date      = 0x7f0b002f;                            public static final int tv_route1_end_airport = 0x7f0b0035;
                        public static final int tv_route1_end_time  = 0x7f0b0034; 
                        public static final int tv_route1_flight_no = 0x7f0b002d; 
                        public static final int tv_route1_start_airport = 0x7f0b0032;                            public static final int tv_route1_start_time = 0x7f0b0031; 
                        public static final int tv_route1_status    = 0x7f0b0036; 
                        public static final int tv_route2_city_from_to = 0x7f0b003a;                            public static final int tv_route2_date      = 0x7f0b003b; 
                            public static final int tv_route2_end_airport = 0x7f0b0041;                            public static final int tv_route2_end_time  = 0x7f0b0040;                            public static final int tv_route2_flight_no = 0x7f0b0039;                            public static final int tv_route2_start_airport = 0x7f0b003e; 
                            public static final int tv_route2_start_time = 0x7f0b003d;                            public static final int tv_route2_status    = 0x7f0b0042; 

public static final int tv_route_fly_mileage = 0x7f0b0046; 

public static final int tv_route_fly_time   = 0x7f0b0045; 

public static final int tv_route_fly_times  = 0x7f0b0047; 

public static final int tv_route_no_fly_times = 0x7f0b0048; 

public static final int tv_rule             = 0x7f0b0101; 

                            public static final int tv_save             = 0x7f0b0400; 

public static final int tv_seat_no          = 0x7f0b0390; 

public static final int tv_select_item      = 0x7f0b0444; 

public static final int tv_start_airport    = 0x7f0b030f; 

public static final int tv_start_city       = 0x7f0b02ff; 

public static final int tv_start_date       = 0x7f0b0372; 

public static final int tv_start_month_day  = 0x7f0b0403; 

public static final int tv_start_time       = 0x7f0b02d2; 
public static final int tv_time             = 0x7f0b02d3; 

public static final int tv_start_year       = 0x7f0b0401; 

public static final int tv_state            = 0x7f0b036f; 

public static final int tv_status           = 0x7f0b0312; 

public static final int tv_stop             = 0x7f0b038b; 

public static final int tv_stop_info        = 0x7f0b0538; 

public static final int tv_template         = 0x7f0b033f; 

public static final int tv_time_mileage     = 0x7f0b0388; 

public static final int tv_title            = 0x7f0b053a; 

public static final int tv_total_fly_mileage = 0x7f0b033b; 

public static final int tv_total_fly_time   = 0x7f0b033a; 

public static final int tv_total_fly_times  = 0x7f0b033c; 

public static final int tv_total_price      = 0x7f0b035d; 

public static final int tv_treaty           = 0x7f0b0544; 

public static final int tv_ticket_fees      = 0x7f0b02c9;                            public static final int tv_ticket_mileage   = 0x7f0b00fb; 
public static final int tv_ticket_no        = 0x7f0b02e5; 

public static final int tv_ticket_num       = 0x7f0b00f8; 

public static final int tv_ticket_price     = 0x7f0b00f7; 

public static final int tv_ticket_total_price = 0x7f0b0537; 

public static final int tv_ticket_zhekou    = 0x7f0b00fa; 

public static final int tv_type             = 0x7f0b02fb; 

public static final int tv_use_notice       = 0x7f0b050c; 

public static final int tv_user_mileage     = 0x7f0b03c9;                            public static final int tv_username         = 0x7f0b0330; 

public static final int tv_weather          = 0x7f0b0340; 
public static final int tv_weixin_money     = 0x7f0b0571; 

public static final int tv_xiu_or_ban       = 0x7f0b0328; 
public static final int unLoginOrderNum     = 0x7f0b062c; 

public static final int unLoginPhoneNum     = 0x7f0b062d; 
public static final int update_passenger    = 0x7f0b055a; 

public static final int update_version      = 0x7f0b060a; 

public static final int usableLayout        = 0x7f0b0175; 

public static final int usableSecurityText  = 0x7f0b0176; 
public static final int useESecurityCheck   = 0x7f0b0091; 

public static final int useESecurityLayout  = 0x7f0b021f; 

public static final int use_car             = 0x7f0b0630; 

public static final int usecar_ima          = 0x7f0b062f; 

public static final int usedConditionText   = 0x7f0b0283; 

public static final int used_hint_payment   = 0x7f0b0576; 

public static final int userMainLayout      = 0x7f0b0634; 

public static final int user_header        = 0x7f0b032e; 
public static final int user_message        = 0x7f0b0474; 

public static final int user_message_hint   = 0x7f0b0473; 
public static final int user_notify         = 0x7f0b0186; 

public static final int username            = 0x7f0b0637; 

public static final int value               = 0x7f0b0467; 

                            public static final int version_message     = 0x7f0b0609; 
public static final int version_upgrade_layout = 0x7f0b05d3; 

public static final int vertical_scroll_view = 0x7f0b004d; 

public static final int videoSwitch         = 0x7f0b0492; 

                            public static final int viewGroup_discount  = 0x7f0b0262; 

public static final int view_award_free_ticket = 0x7f0b0448; 

public static final int view_award_update   = 0x7f0b0447; 

public static final int view_flight         = 0x7f0b0446; 

public static final int view_mileage_adjust = 0x7f0b044a; 

public static final int view_non_flight     = 0x7f0b0445; 

public static final int view_zhiyin         = 0x7f0b0449; 

public static final int viewpager           = 0x7f0b024d; 
public static final int voiceBtn            = 0x7f0b00e6; 

public static final int voucherGroup        = 0x7f0b00aa; 

public static final int voucherLayout       = 0x7f0b00a9; 

public static final int voyagetype          = 0x7f0b0485; 

public static final int vp_food_item        = 0x7f0b039e; 

public static final int vp_food_title       = 0x7f0b039b; 

public static final int vp_preview_flight   = 0x7f0b037d; 

public static final int warn_notice         = 0x7f0b05bc; 
                            public static final int waitCheckBox        = 0x7f0b05db; 

                            public static final int waitDialogBottomLayout = 0x7f0b064e; 

public static final int waitInsText         = 0x7f0b05de; 

public static final int waitLayout          = 0x7f0b064b; 

public static final int waitingMainLayout   = 0x7f0b064a; 

public static final int waiting_icon        = 0x7f0b064c; 
public static final int web_headTitleBackButton = 0x7f0b0650; 

public static final int web_headTitleHomeButton = 0x7f0b0652; 

public static final int web_headTitleTextView = 0x7f0b0651; 
public static final int web_show            = 0x7f0b024c; 

public static final int webpoint_address    = 0x7f0b065c; 

public static final int webpoint_fax        = 0x7f0b065e; 
public static final int webpoint_name       = 0x7f0b065b; 

public static final int webpoint_phonecall  = 0x7f0b065d; 
public static final int websearch_city      = 0x7f0b0654; 

public static final int websearch_near      = 0x7f0b0653; 

public static final int webview             = 0x7f0b026a; 

public static final int weixin_pay          = 0x7f0b0570; 

public static final int widget110           = 0x7f0b0383; 

public static final int womanRadio          = 0x7f0b026f; 
public static final int womanradio          = 0x7f0b0599;                            public static final int wxts                = 0x7f0b0233; 

public static final int xia                 = 0x7f0b023e; 

public static final int xingkong_choose     = 0x7f0b01b6; 

public static final int xinglishu           = 0x7f0b0231; 

                            public static final int xlistview_footer_content = 0x7f0b0660; 
                            public static final int xlistview_footer_hint_textview = 0x7f0b0662;                            public static final int xlistview_footer_progressbar = 0x7f0b0661;                            public static final int xlistview_header_arrow = 0x7f0b0667;                            public static final int xlistview_header_content = 0x7f0b0663;                            public static final int xlistview_header_hint_textview = 0x7f0b0665; 
                            public static final int xlistview_header_progressbar = 0x7f0b0668; 
                            public static final int xlistview_header_text = 0x7f0b0664;                            public static final int xlistview_header_time = 0x7f0b0666;
public static final int yijianfankui        = 0x7f0b05d7; 
public static final int your_mileage        = 0x7f0b045a; 

public static final int zh_pay_webview      = 0x7f0b0669; 

                            public static final int zhe_symbol          = 0x7f0b0468; 

public static final int zhifubao_pay       = 0x7f0b0573; 
public static final int zhong               = 0x7f0b0239; 
    }
    public static final class layout {
public static final int about_gonggao       = 0x7f030000; 

public static final int about_gonggao_listview = 0x7f030001; 

public static final int about_shenhang_gallery = 0x7f030002; 

public static final int about_shenhang_listview = 0x7f030003; 

public static final int about_shenhang_main = 0x7f030004; 
public static final int acheckfilter        = 0x7f030005; 

public static final int activity_customer   = 0x7f030006; 

                            public static final int activity_new_home   = 0x7f030007; 
                            public static final int activity_new_home_no_auth = 0x7f030008; 

                            public static final int add_flight_activity = 0x7f030009; 
public static final int add_relation_activity = 0x7f03000a; 

public static final int add_relation_info_activity = 0x7f03000b; 

public static final int add_relation_info_activity2 = 0x7f03000c; 

public static final int add_relation_item   = 0x7f03000d; 

public static final int add_relation_item2  = 0x7f03000e; 
public static final int airport_select_activity = 0x7f03000f; 

public static final int alter_ticket_dialog = 0x7f030010; 

                            public static final int alter_update_dialog = 0x7f030011; 
public static final int aviation_insurance_activity = 0x7f030012; 

public static final int aviation_insurance_item = 0x7f030013; 
public static final int base_activity       = 0x7f030014; 

public static final int booking_activity    = 0x7f030015; 
public static final int booking_route_item  = 0x7f030016; 

public static final int booking_search_activity = 0x7f030017; 

public static final int booking_selectcity  = 0x7f030018; 
public static final int booking_selectcity_child = 0x7f030019; 

public static final int booking_selectcity_child_new = 0x7f03001a; 
public static final int booking_selectcity_group = 0x7f03001b; 

public static final int booking_selectcity_item = 0x7f03001c; 
public static final int cabin_item_new      = 0x7f03001d; 

public static final int cameraoverlay       = 0x7f03001e; 

public static final int check_flight_activity = 0x7f03001f; 
public static final int check_flight_hor_gridview = 0x7f030020; 

public static final int check_flight_hor_gridview2 = 0x7f030021; 

public static final int check_flight_hor_gridview_new = 0x7f030022; 

                            public static final int check_flight_listview = 0x7f030023; 
public static final int check_flight_listview_new = 0x7f030024; 

public static final int checkin_info_item   = 0x7f030025; 
public static final int checkin_instructions_activity = 0x7f030026; 

public static final int checkin_success_activity = 0x7f030027; 

public static final int checkin_treatyactivity = 0x7f030028; 

public static final int checkinflight       = 0x7f030029; 
public static final int choose_service_activity = 0x7f03002a; 

public static final int choose_service_item = 0x7f03002b; 
public static final int column_edit_items   = 0x7f03002c; 

public static final int common_manager_activity = 0x7f03002d; 

public static final int common_use_card_item = 0x7f03002e; 

public static final int ctrl_main_test_listview = 0x7f03002f; 

public static final int ctrl_sub_test_listview = 0x7f030030; 
public static final int detail_service_item = 0x7f030031; 

public static final int dialog_booking_3d   = 0x7f030032; 
public static final int dialog_phoenix      = 0x7f030033; 

public static final int dialog_update_phoenix = 0x7f030034; 

                            public static final int e_load_all_footer   = 0x7f030035; 

public static final int e_security_activity = 0x7f030036; 
public static final int e_security_item     = 0x7f030037; 

public static final int expiry_identify_add_item = 0x7f030038; 

public static final int expiry_person       = 0x7f030039; 
public static final int expiry_person_add   = 0x7f03003a; 

public static final int expiry_person_add_item = 0x7f03003b; 

public static final int expiry_person_edit  = 0x7f03003c; 
public static final int expiry_person_edit_cert = 0x7f03003d; 

public static final int feedback           = 0x7f03003e; 

public static final int fix_flight_checkin_info = 0x7f03003f; 
public static final int flight_check_bottom = 0x7f030040; 

public static final int flight_checkin_activity = 0x7f030041; 

public static final int flightdynamic_detail = 0x7f030042; 
public static final int flightdynamic_first = 0x7f030043; 

public static final int flightdynamic_listpage = 0x7f030044; 

public static final int flightdynamic_listpage_item = 0x7f030045; 
public static final int flightdynamic_myguanzhu_item = 0x7f030046; 

public static final int flying_person_item  = 0x7f030047; 
public static final int food_expand_item    = 0x7f030048; 

public static final int food_image_item     = 0x7f030049; 

public static final int food_pager_expand_item = 0x7f03004a; 

public static final int food_pager_item     = 0x7f03004b; 

public static final int food_plane_offer    = 0x7f03004c; 

public static final int free_car            = 0x7f03004d; 

public static final int function_choise_activity = 0x7f03004e; 

public static final int gps_main            = 0x7f03004f; 
public static final int guide_activity      = 0x7f030050; 

public static final int head_title          = 0x7f030051; 
public static final int head_title_pic      = 0x7f030052; 

public static final int hottopic            = 0x7f030053; 
public static final int hottopicadapter_gallery = 0x7f030054; 

public static final int hottopicadapter_listview = 0x7f030055; 

public static final int hottoppic_activity  = 0x7f030056; 

public static final int image_adapter_item  = 0x7f030057; 

public static final int info_customization_activity = 0x7f030058; 

public static final int insurance_instruction = 0x7f030059; 
public static final int internarional_frequent_flyer_activity = 0x7f03005a; 

public static final int international_booking_activity = 0x7f03005b; 
public static final int international_booking_route_item = 0x7f03005c; 

public static final int international_flight_gridview = 0x7f03005d; 

public static final int international_flight_gridview_new = 0x7f03005e; 

public static final int international_flight_listview1 = 0x7f03005f; 
public static final int international_flight_listview2 = 0x7f030060; 

public static final int international_flight_listview_newui_go_back = 0x7f030061; 
public static final int international_flying_person_item = 0x7f030062; 

public static final int international_passengers_list_activity = 0x7f030063; 
public static final int international_result_activity = 0x7f030064; 

public static final int into_check_ticket   = 0x7f030065; 
public static final int item_function       = 0x7f030066; 

public static final int item_home_page_pic  = 0x7f030067; 
public static final int item_message        = 0x7f030068; 

public static final int item_newui_changedate_person = 0x7f030069; 
                            public static final int item_newui_flight_dynamic_pre_flight = 0x7f03006a; 
                            public static final int item_newui_food_person = 0x7f03006b; 

                            public static final int item_newui_mileage_activity_record = 0x7f03006c; 
                            public static final int item_newui_mileage_adjust = 0x7f03006d; 

                            public static final int item_newui_mileage_flight_pile = 0x7f03006e; 
                            public static final int item_newui_mileage_non_pile = 0x7f03006f; 
                            public static final int item_newui_mileage_reward_free_ticket = 0x7f030070; 
                            public static final int item_newui_mileage_reward_update = 0x7f030071; 
                            public static final int item_newui_mileage_zhiyin_exchange = 0x7f030072; 
                        public static final int item_newui_travel_fly = 0x7f030073; 
                        public static final int item_newui_travel_order = 0x7f030074; 

                    public static final int kuaide_activity     = 0x7f030075; 
                    public static final int layout_low_price_date = 0x7f030076; 

                            public static final int layout_low_price_date_day = 0x7f030077; 
                            public static final int layout_low_price_date_month = 0x7f030078; 

                            public static final int layout_newui_activity_user = 0x7f030079; 
                        public static final int layout_newui_airport_weather = 0x7f03007a; 

                            public static final int layout_newui_change_date = 0x7f03007b; 
                            public static final int layout_newui_changedate_confirm = 0x7f03007c; 

                            public static final int layout_newui_changedate_select_flight = 0x7f03007d; 
                            public static final int layout_newui_changedate_select_person = 0x7f03007e; 

                            public static final int layout_newui_flight_dynamic_detail = 0x7f03007f; 
                            public static final int layout_newui_fly_detail = 0x7f030080; 

                            public static final int layout_newui_food_order = 0x7f030081; 
                            public static final int layout_newui_food_select_flight = 0x7f030082; 

                    public static final int layout_newui_food_select_food = 0x7f030083; 
public static final int layout_newui_food_select_person = 0x7f030084; 

public static final int layout_newui_message = 0x7f030085; 
public static final int layout_newui_message_list = 0x7f030086; 

public static final int layout_newui_order_detail = 0x7f030087; 

public static final int layout_newui_order_manager = 0x7f030088; 
public static final int layout_newui_phoenix = 0x7f030089; 

public static final int layout_newui_phoenix_card = 0x7f03008a; 

public static final int layout_newui_setting = 0x7f03008b; 
public static final int layout_newui_travel_my_fly = 0x7f03008c; 

public static final int layout_newui_user_auth = 0x7f03008d; 
public static final int layout_newui_user_auth_add = 0x7f03008e; 

public static final int layout_newui_user_auth_phoenix_card_login = 0x7f03008f; 

public static final int layout_newui_user_auth_phoenix_login = 0x7f030090; 
public static final int layout_newui_user_info_phoenix = 0x7f030091; 

public static final int layout_phoenix_mileage_fill_up = 0x7f030092; 

public static final int layout_phoenix_mileage_fill_up_detail = 0x7f030093; 
public static final int layout_selectcity   = 0x7f030094; 

public static final int left_menu           = 0x7f030095; 
public static final int list_choose_activity = 0x7f030096; 

public static final int list_choose_item    = 0x7f030097; 
public static final int login_check_activity = 0x7f030098; 

public static final int made_message_activity = 0x7f030099; 
public static final int main                = 0x7f03009a; 

public static final int main_pic_pop       = 0x7f03009b; 

public static final int menu_frame          = 0x7f03009c; 

public static final int mileage_adjust      = 0x7f03009d; 
public static final int mileage_bill        = 0x7f03009e; 

public static final int mileage_bill_item   = 0x7f03009f; 

public static final int mileage_content_detail = 0x7f0300a0; 
public static final int mileage_header      = 0x7f0300a1; 

public static final int mileage_list_item   = 0x7f0300a2; 

public static final int mileage_not_pile    = 0x7f0300a3; 
public static final int mileage_plane_pile  = 0x7f0300a4; 

public static final int mileage_query_activity = 0x7f0300a5; 

public static final int mileage_reward_free_ticket = 0x7f0300a6; 
public static final int mileage_reward_update_cabin = 0x7f0300a7; 

public static final int mileage_search      = 0x7f0300a8; 
public static final int mileage_search_result = 0x7f0300a9; 

public static final int mileage_zhiyin_exchange = 0x7f0300aa; 
public static final int more_head_title     = 0x7f0300ab; 

public static final int my_e_list_item      = 0x7f0300ac; 
public static final int my_e_ticket_activity = 0x7f0300ad; 

public static final int my_e_ticket_info    = 0x7f0300ae; 
public static final int my_e_ticket_item    = 0x7f0300af; 

public static final int new_fenvavik_splash_activity = 0x7f0300b0; 

public static final int newpasswordactivity = 0x7f0300b1; 
public static final int no_login_booking    = 0x7f0300b2; 

public static final int notification_view   = 0x7f0300b3; 
public static final int ondiscount_item     = 0x7f0300b4; 

public static final int ondiscountticket    = 0x7f0300b5; 
                            public static final int online_phone_dialog = 0x7f0300b6; 

public static final int order_detail_activity = 0x7f0300b7; 
public static final int order_detail_person_item = 0x7f0300b8; 

public static final int order_detail_refund_item = 0x7f0300b9; 
public static final int order_detail_route_item = 0x7f0300ba; 

public static final int order_detail_route_item_new = 0x7f0300bb; 
public static final int order_detail_service_activity = 0x7f0300bc; 

public static final int order_food          = 0x7f0300bd; 

public static final int order_food_by_ticket = 0x7f0300be; 
public static final int order_food_item     = 0x7f0300bf; 

public static final int order_food_tab_item = 0x7f0300c0; 
public static final int order_management_activity = 0x7f0300c1; 

public static final int order_manegement_item = 0x7f0300c2; 

public static final int order_pay_route_item_bottom = 0x7f0300c3; 
public static final int order_pay_route_item_middle_stop = 0x7f0300c4; 

public static final int order_pay_route_item_new = 0x7f0300c5; 
public static final int order_pay_route_item_title = 0x7f0300c6; 

public static final int order_result_activity = 0x7f0300c7; 

public static final int orderfood_treatyactivity = 0x7f0300c8; 
public static final int other_price_activity = 0x7f0300c9; 

public static final int other_price_item    = 0x7f0300ca; 

public static final int passenger_message_activtiy = 0x7f0300cb; 

public static final int passengers_info_activity = 0x7f0300cc; 
public static final int passengers_info_item = 0x7f0300cd; 

public static final int password_change_activity = 0x7f0300ce; 

public static final int pay_add_info_activity = 0x7f0300cf; 

public static final int payment_activity    = 0x7f0300d0; 

public static final int payment_passenger_item = 0x7f0300d1; 
public static final int payment_travel_item = 0x7f0300d2; 

                            public static final int person_activity     = 0x7f0300d3; 
public static final int privacy_protection  = 0x7f0300d4; 

public static final int refund_activity     = 0x7f0300d5; 
public static final int refund_person_item  = 0x7f0300d6; 

public static final int registercheck       = 0x7f0300d7; 
public static final int reserve_seat_activity = 0x7f0300d8; 

public static final int reserve_seat_item   = 0x7f0300d9; 

public static final int retrievepassword_activity = 0x7f0300da; 
public static final int right_menu          = 0x7f0300db; 

public static final int service_detail_activity = 0x7f0300dc; 

public static final int sex_item            = 0x7f0300dd; 

public static final int share_travel_activity = 0x7f0300de; 

public static final int sinaweibo_activity  = 0x7f0300df; 
public static final int slidingmenumain     = 0x7f0300e0; 

public static final int spiner_window_layout = 0x7f0300e1; 
public static final int switch_view         = 0x7f0300e2; 

public static final int switch_view_internation = 0x7f0300e3; 

                            public static final int szair_update        = 0x7f0300e4; 
public static final int their_seat_activity = 0x7f0300e5; 

public static final int their_seat_item     = 0x7f0300e6; 

public static final int ticket_check_activity = 0x7f0300e7; 

public static final int title_new_home_layout = 0x7f0300e8; 

                    public static final int travel_order        = 0x7f0300e9; 

public static final int unlogin_ordersearch_activity = 0x7f0300ea; 
public static final int use_car             = 0x7f0300eb; 

public static final int user_activity       = 0x7f0300ec; 
public static final int user_login_activity = 0x7f0300ed; 

public static final int user_register_activity = 0x7f0300ee; 
public static final int waitingdialog       = 0x7f0300ef; 

public static final int webpointhead_title  = 0x7f0300f0; 
public static final int webpointsearch      = 0x7f0300f1; 

public static final int webpointsearchbycity1 = 0x7f0300f2; 
public static final int webpointsearchbycity2 = 0x7f0300f3; 

public static final int webpointsearchbycity2_item = 0x7f0300f4; 
                            public static final int xlistview_footer     = 0x7f0300f5; 

public static final int xlistview_header    = 0x7f0300f6; 

public static final int zhaohang_pay_web    = 0x7f0300f7; 
    }
    public static final class raw {
        public static final int musicplane = 0x7f050000;
    
    }
    public static final class string {
        public static final int CAIFUTONG_api = 0x7f09046a;
        public static final int HANGBANGUANJIA_api = 0x7f09046f;
        public static final int JINGDONG_api = 0x7f090471;
        public static final int PENGPENG_api = 0x7f09046e;
        public static final int QUNAR_api = 0x7f090470;
        public static final int TBPRODUCT_api = 0x7f090469;
        public static final int TONGCHENG_api = 0x7f09046b;
        public static final int WEIXIN_api = 0x7f090468;
        public static final int XIECHENG_api = 0x7f09046d;
        public static final int ZHONGXINGSHANGLV_api = 0x7f09046c;
        public static final int abc = 0x7f09016f;
        public static final int about_shenzhen_air = 0x7f090156;
        public static final int action_settings = 0x7f090002;
        public static final int activity_recommend = 0x7f0902fd;
        public static final int add_flight = 0x7f09004b;
        public static final int add_flight_is_error = 0x7f09004c;
        public static final int add_new_identify = 0x7f0905e0;
        public static final int add_relation_save = 0x7f0903bf;
        public static final int add_relation_sign = 0x7f0903be;
        public static final int address = 0x7f0901af;
        public static final int address2 = 0x7f0901b0;
        public static final int addressee_address = 0x7f09068c;
        public static final int addressee_name = 0x7f09068d;
        public static final int addressee_phone = 0x7f09068e;
        public static final int adult_passenger_name_check = 0x7f090417;
        public static final int advence_air = 0x7f09018c;
        public static final int airbus = 0x7f090324;
        public static final int airportchaxun = 0x7f0902c4;
        public static final int ali_auth = 0x7f09001d;
        public static final int ali_auth_notice = 0x7f09001e;
        public static final int ali_auth_notice_cancel = 0x7f09001f;
        public static final int ali_login = 0x7f090164;
        public static final int all_week = 0x7f0900b7;
        public static final int already_read = 0x7f090671;
        public static final int alter_flight = 0x7f09004d;
        public static final int alter_instruction = 0x7f09008d;
        public static final int alter_ticket = 0x7f09007f;
        public static final int amount = 0x7f090476;
        public static final int app_name = 0x7f090000;
        public static final int app_tip = 0x7f09049c;
        public static final int arr = 0x7f0902f6;
        public static final int arri = 0x7f090073;
        public static final int arrive = 0x7f0901e1;
        public static final int arrive_city = 0x7f0900a6;
        public static final int autologin = 0x7f09012d;
        public static final int aviation_price = 0x7f0900c9;
        public static final int aviation_price2 = 0x7f0900ca;
        public static final int baby = 0x7f090067;
        public static final int baby_passenger_name_check = 0x7f090419;
        public static final int baifen = 0x7f0903b7;
        public static final int ban = 0x7f090666;
        public static final int banbensj = 0x7f0901a7;
        public static final int bank_num_error = 0x7f090147;
        public static final int bei_jing = 0x7f09040e;
        public static final int birthday_error = 0x7f09023c;
        public static final int birthday_notnull = 0x7f09023a;
        public static final int bj = 0x7f09030f;
        public static final int bn = 0x7f090310;
        public static final int boeing = 0x7f090323;
        public static final int book_voice = 0x7f090004;
        public static final int booking_selectcity_hint = 0x7f090352;
        public static final int booking_selectcity_hot_city = 0x7f09034e;
        public static final int booking_selectcity_hot_flag = 0x7f09034d;
        public static final int booking_selectcity_now_flag = 0x7f09034c;
        public static final int booking_selectcity_nowcity = 0x7f09034b;
        public static final int booking_selectcity_nowcityname = 0x7f090350;
        public static final int booking_selectcity_sell = 0x7f090353;
        public static final int booking_selectcity_uaual_flag = 0x7f09034f;
        public static final int booking_selectcity_usualcity = 0x7f090351;
        public static final int btn_auth = 0x7f09056f;
        public static final int btn_auth_end = 0x7f090570;
        public static final int btn_auth_login_phoneix = 0x7f090572;
        public static final int btn_auth_no = 0x7f090571;
        public static final int btn_auth_regist_phoneix = 0x7f090573;
        public static final int btn_cancel_order = 0x7f090032;
        public static final int btn_cancel = 0x7f090026;
        public static final int btn_changedate = 0x7f09052b;
        public static final int btn_check_in = 0x7f090030;
        public static final int btn_contact_service = 0x7f09055a;
        public static final int btn_delete = 0x7f090029;
        public static final int btn_edit = 0x7f090591;
        public static final int btn_food_treaty_no = 0x7f09064c;
        public static final int btn_food_treaty_yes = 0x7f09064b;
        public static final int btn_get = 0x7f09002e;
        public static final int btn_meal_list = 0x7f090654;
        public static final int btn_meal_set = 0x7f090655;
        public static final int btn_next = 0x7f090521;
        public static final int btn_order_food = 0x7f090652;
        public static final int btn_order_share = 0x7f090559;
        public static final int btn_pay = 0x7f090031;
        public static final int btn_phoenix_cancel = 0x7f0905af;
        public static final int btn_refund = 0x7f09002f;
        public static final int btn_select = 0x7f090024;
        public static final int btn_submit_servise = 0x7f090656;
        public static final int btn_sure_add = 0x7f090027;
        public static final int btn_sure_alter = 0x7f090033;
        public static final int btn_sure_pay = 0x7f090028;
        public static final int btn_sure = 0x7f090021;
        public static final int btn_unselect = 0x7f090025;
        public static final int buxian = 0x7f090697;
        public static final int buy_aviation_insurance = 0x7f090080;
        public static final int bx = 0x7f09031a;
        public static final int cabin_type1 = 0x7f090688;
        public static final int cabin_type2 = 0x7f090689;
        public static final int cabin_type3 = 0x7f09068a;
        public static final int cabinchose = 0x7f09067f;
        public static final int call = 0x7f090022;
        public static final int camera = 0x7f0904ee;
        public static final int cancel_failure_notice = 0x7f09037c;
        public static final int cancel_identify = 0x7f0905cf;
        public static final int cancel_srue = 0x7f09038b;
        public static final int cancel_suscess_notice = 0x7f09037b;
        public static final int cancellation_success = 0x7f09014e;
        public static final int cancellation = 0x7f090167;
        public static final int cannot_add_flyer = 0x7f090104;
        public static final int cannot_get_yesterday_date = 0x7f09010c;
        public static final int cannot_search = 0x7f09010d;
        public static final int cantact_get_captcha_error = 0x7f0900d3;
        public static final int cantact_phone_error = 0x7f0900cc;
        public static final int cantact_phone_number_error = 0x7f0900d4;
        public static final int cantact_phone_unusual = 0x7f0900d2;
        public static final int car_jiesong = 0x7f090693;
        public static final int card_cvv_hint = 0x7f0901c8;
        public static final int card_cvv = 0x7f0901c7;
        public static final int card_validity_hint = 0x7f0901c6;
        public static final int card_validity = 0x7f0901c5;
        public static final int change_success = 0x7f090150;
        public static final int chaozhi = 0x7f090699;
        public static final int check_age = 0x7f090062;
        public static final int check_air_model = 0x7f090317;
        public static final int check_air_space = 0x7f090319;
        public static final int check_air_space1 = 0x7f09032a;
        public static final int check_air_space2 = 0x7f09032b;
        public static final int check_air_space3 = 0x7f09032c;
        public static final int check_air_space4 = 0x7f09032d;
        public static final int check_air_time = 0x7f090318;
        public static final int check_air_time1 = 0x7f090326;
        public static final int check_air_time2 = 0x7f090327;
        public static final int check_air_time3 = 0x7f090328;
        public static final int check_air_time4 = 0x7f090329;
        public static final int check_bank_name = 0x7f09040a;
        public static final int check_bank_num = 0x7f090409;
        public static final int check_birthday = 0x7f0903c7;
        public static final int check_country = 0x7f0903c9;
        public static final int check_crad_type = 0x7f0903c8;
        public static final int check_cvv2 = 0x7f0903d7;
        public static final int check_date_result = 0x7f090463;
        public static final int check_eff = 0x7f0903d6;
        public static final int check_false = 0x7f0903d8;
        public static final int check_feng_card = 0x7f090410;
        public static final int check_issue = 0x7f0903ca;
        public static final int check_last_f = 0x7f0903d5;
        public static final int check_message = 0x7f0903e2;
        public static final int check_must_num = 0x7f09017f;
        public static final int check_name_ticket = 0x7f09017d;
        public static final int check_old_password = 0x7f09040f;
        public static final int check_order_num = 0x7f0903df;
        public static final int check_pay_failure_order = 0x7f0903e1;
        public static final int check_pay_failure = 0x7f0903e0;
        public static final int check_relation_name = 0x7f0903dc;
        public static final int check_relation_num = 0x7f0903dd;
        public static final int check_relation1_num = 0x7f0903de;
        public static final int check_result = 0x7f090170;
        public static final int checknumber_3d_hint = 0x7f0901a0;
        public static final int checknumber_3d = 0x7f09019b;
        public static final int checknumber_normal = 0x7f09019c;
        public static final int checknumber_title = 0x7f09011a;
        public static final int checknumber = 0x7f090127;
        public static final int check_sf_hz = 0x7f09023f;
        public static final int check_star_card = 0x7f090411;
        public static final int check_success = 0x7f09017c;
        public static final int check_ticket_info2 = 0x7f0906a0;
        public static final int check_ticket_info = 0x7f09069f;
        public static final int check_unsuccess = 0x7f09017e;
        public static final int check_usre_credit = 0x7f0903da;
        public static final int check_usre_fromat = 0x7f090405;
        public static final int check_usre_name = 0x7f0903d9;
        public static final int check_usre_namenull = 0x7f090403;
        public static final int check_usre_passnull = 0x7f090404;
        public static final int check_usre_phonefromat = 0x7f090406;
        public static final int check_usre_sure = 0x7f0903db;
        public static final int check_validity_error = 0x7f0903cc;
        public static final int check_validity = 0x7f0903cb;
        public static final int check_version = 0x7f0901a5;
        public static final int check_yanzheng_null = 0x7f090407;
        public static final int check_yinhang_null = 0x7f090408;
        public static final int checkinflight_dialoghint = 0x7f090038;
        public static final int checkout_baby = 0x7f0903c6;
        public static final int checkout_card_age = 0x7f0903ce;
        public static final int checkout_card_child1 = 0x7f0903cd;
        public static final int checkout_card_child = 0x7f0903c3;
        public static final int checkout_card_fromat = 0x7f0903c2;
        public static final int checkout_card_is_baby = 0x7f0903c4;
        public static final int checkout_card = 0x7f0903c1;
        public static final int checkout_child = 0x7f0903c5;
        public static final int checkout_name_cn = 0x7f0903d1;
        public static final int checkout_name_error = 0x7f0903d0;
        public static final int checkout_name = 0x7f0903c0;
        public static final int checkout_not_null = 0x7f0903cf;
        public static final int checkregister_hint = 0x7f09011f;
        public static final int child_cannotselect_seat = 0x7f0901f3;
        public static final int child_passenger_name_check = 0x7f090418;
        public static final int child = 0x7f090066;
        public static final int china = 0x7f090055;
        public static final int chinesefirstname = 0x7f090138;
        public static final int chinesehint = 0x7f09013a;
        public static final int chineselastname = 0x7f090139;
        public static final int chooseDate = 0x7f09008c;
        public static final int choose_e_security = 0x7f0900c1;
        public static final int choose_photo = 0x7f090010;
        public static final int choose_service = 0x7f0900b9;
        public static final int choose_setoff_2 = 0x7f090413;
        public static final int choose_setoff = 0x7f090412;
        public static final int choose_special_food = 0x7f0900ba;
        public static final int choose_taboo_food = 0x7f0900bb;
        public static final int city = 0x7f090308;
        public static final int city_error = 0x7f0900db;
        public static final int city0 = 0x7f090309;
        public static final int click_yanzhen = 0x7f090462;
        public static final int cm_add_dialog = 0x7f09028e;
        public static final int cm_add_must = 0x7f09028c;
        public static final int cm_add_name = 0x7f090288;
        public static final int cm_add_name1 = 0x7f09028a;
        public static final int cm_add_phone = 0x7f090289;
        public static final int cm_add_phone_num = 0x7f09028b;
        public static final int cm_add_save = 0x7f09028d;
        public static final int cm_add_title = 0x7f090286;
        public static final int cm_address = 0x7f090273;
        public static final int cm_address_limit = 0x7f090277;
        public static final int cm_address1 = 0x7f090274;
        public static final int cm_alter_title = 0x7f090287;
        public static final int cm_manager = 0x7f09026d;
        public static final int cm_oldpw_wrong = 0x7f090295;
        public static final int cm_p_cf_card = 0x7f09029e;
        public static final int cm_p_cf_card_no = 0x7f09029f;
        public static final int cm_p_choose = 0x7f09029b;
        public static final int cm_p_delete = 0x7f09029d;
        public static final int cm_p_name1 = 0x7f090299;
        public static final int cm_p_name = 0x7f090297;
        public static final int cm_p_new = 0x7f09029c;
        public static final int cm_p_num1 = 0x7f09029a;
        public static final int cm_p_num = 0x7f090298;
        public static final int cm_p_title = 0x7f090296;
        public static final int cm_pay_message = 0x7f090275;
        public static final int cm_pw_manager = 0x7f090276;
        public static final int cm_pw_must = 0x7f090293;
        public static final int cm_pw_new = 0x7f090292;
        public static final int cm_pw_old = 0x7f090291;
        public static final int cm_pw_reset = 0x7f090290;
        public static final int cm_pw_submit = 0x7f090294;
        public static final int cm_pw_title = 0x7f09028f;
        public static final int cm_relation_name = 0x7f090272;
        public static final int cm_relation_person = 0x7f090271;
        public static final int cm_take_person_id = 0x7f090270;
        public static final int cm_take_person_name = 0x7f09026f;
        public static final int cm_take_person = 0x7f09026e;
        public static final int cm_tp_adult = 0x7f09027b;
        public static final int cm_tp_all = 0x7f09027e;
        public static final int cm_tp_baby_info = 0x7f09027f;
        public static final int cm_tp_baby = 0x7f09027d;
        public static final int cm_tp_child = 0x7f09027c;
        public static final int cm_tp_manager = 0x7f090278;
        public static final int cm_tp_num = 0x7f090280;
        public static final int cm_tp_submit = 0x7f090281;
        public static final int cm_tp_type = 0x7f09027a;
        public static final int cm_tp_update = 0x7f090279;
        public static final int cm_travel_num_1 = 0x7f090282;
        public static final int coach = 0x7f0900af;
        public static final int cobin = 0x7f0900e9;
        public static final int codeshare = 0x7f090113;
        public static final int comeback1 = 0x7f090130;
        public static final int comeback2 = 0x7f090131;
        public static final int common_city_search_hint = 0x7f090169;
        public static final int common_management = 0x7f090163;
        public static final int common_use_card = 0x7f0901be;
        public static final int confirm = 0x7f090675;
        public static final int confirm_select = 0x7f090646;
        public static final int consider_again = 0x7f0902ba;
        public static final int consider_again1 = 0x7f0902bb;
        public static final int contact_not_null = 0x7f0900cb;
        public static final int content_send = 0x7f09039a;
        public static final int continuation = 0x7f0900d5;
        public static final int continue_identify = 0x7f0905d0;
        public static final int country_area = 0x7f090053;
        public static final int coupon_cangwei = 0x7f090473;
        public static final int coupon_status_can_used = 0x7f09047b;
        public static final int coupon_status_invalid = 0x7f09047a;
        public static final int coupon_status_noeffect = 0x7f090479;
        public static final int coupon_status_used = 0x7f090478;
        public static final int coupon = 0x7f090691;
        public static final int crash_notice = 0x7f090039;
        public static final int create_order_error = 0x7f0900cd;
        public static final int create_order_price_change_child = 0x7f090546;
        public static final int create_order_price_change = 0x7f0900ce;
        public static final int credential_name_hk_id_card = 0x7f090643;
        public static final int credential_name_hk_macao_permit = 0x7f09063b;
        public static final int credential_name_id = 0x7f090637;
        public static final int credential_name_macao_id_card = 0x7f090644;
        public static final int credential_name_offical_hk_macao = 0x7f09063c;
        public static final int credential_name_officer_certification = 0x7f09063d;
        public static final int credential_name_official_passport = 0x7f09063a;
        public static final int credential_name_ordinary_passport = 0x7f090640;
        public static final int credential_name_others = 0x7f090641;
        public static final int credential_name_reentry_permit = 0x7f09063f;
        public static final int credential_name_taiwan_id = 0x7f09063e;
        public static final int credential_name_taiwan_permit = 0x7f090638;
        public static final int credential_name_tw_id_card = 0x7f090642;
        public static final int credential_name_un_passport = 0x7f090639;
        public static final int credential_validity = 0x7f090061;
        public static final int cuowu = 0x7f090171;
        public static final int current_version = 0x7f0901a6;
        public static final int customer_phone = 0x7f090019;
        public static final int customer_service_support = 0x7f0900b6;
        public static final int cut = 0x7f090035;
        public static final int date = 0x7f09030b;
        public static final int date_error = 0x7f0900da;
        public static final int date_format1 = 0x7f09022d;
        public static final int date_format2 = 0x7f09022e;
        public static final int date_format3 = 0x7f090231;
        public static final int date_format4 = 0x7f090232;
        public static final int date_format5 = 0x7f090233;
        public static final int date_format_month_day = 0x7f090230;
        public static final int date_format_year = 0x7f09022f;
        public static final int date_title_size = 0x7f0906ab;
        public static final int date_title_w = 0x7f0906ac;
        public static final int day_after_tomorrow = 0x7f0900a7;
        public static final int day_tomorrow = 0x7f0900a8;
        public static final int day = 0x7f090065;
        public static final int delay = 0x7f0902f3;
        public static final int delivery_address = 0x7f09009a;
        public static final int designation = 0x7f0901ae;
        public static final int dialog_del_canceal = 0x7f0903f2;
        public static final int dialog_del_credit = 0x7f0903f5;
        public static final int dialog_del_expiry_person = 0x7f0905ef;
        public static final int dialog_del_passenger = 0x7f0903f3;
        public static final int dialog_del_relation = 0x7f0903f4;
        public static final int dialog_del_srue = 0x7f0903f1;
        public static final int dijia = 0x7f0903bc;
        public static final int discout_end = 0x7f090475;
        public static final int discout_start = 0x7f090474;
        public static final int discountShow = 0x7f0903ec;
        public static final int dispense = 0x7f090096;
        public static final int do_without = 0x7f0902c1;
        public static final int duoyu = 0x7f0903ba;
        public static final int e_able = 0x7f090248;
        public static final int e_air_line = 0x7f090254;
        public static final int e_air_line1 = 0x7f090255;
        public static final int e_already_choose = 0x7f0900f2;
        public static final int e_already_count = 0x7f0900f3;
        public static final int e_already_token = 0x7f0900f4;
        public static final int e_buy_date = 0x7f09025e;
        public static final int e_buy_date1 = 0x7f09025f;
        public static final int e_buy_time = 0x7f090256;
        public static final int e_buy_time1 = 0x7f090257;
        public static final int e_cash = 0x7f0900ec;
        public static final int e_change_date = 0x7f090264;
        public static final int e_choose_buy = 0x7f090261;
        public static final int e_clear_notice = 0x7f0900f6;
        public static final int e_combo_error = 0x7f0900ef;
        public static final int e_conbin = 0x7f090242;
        public static final int e_conbin_seat = 0x7f09025a;
        public static final int e_conbin_seat1 = 0x7f09025b;
        public static final int e_discount = 0x7f0900eb;
        public static final int e_empty_error = 0x7f0900f0;
        public static final int e_empty_limit = 0x7f0900f1;
        public static final int e_get1 = 0x7f090253;
        public static final int e_get = 0x7f090252;
        public static final int e_get_input_notice = 0x7f090269;
        public static final int e_get_notice0 = 0x7f0900f7;
        public static final int e_get_notice1 = 0x7f0900df;
        public static final int e_get_notice2 = 0x7f0900e0;
        public static final int e_get_success = 0x7f090268;
        public static final int e_giftconbin = 0x7f090243;
        public static final int e_id1 = 0x7f09024f;
        public static final int e_id = 0x7f09024e;
        public static final int e_info_ = 0x7f090266;
        public static final int e_info = 0x7f0900ed;
        public static final int e_instruction = 0x7f09010a;
        public static final int e_limit_danwei = 0x7f09026c;
        public static final int e_limit_num = 0x7f090246;
        public static final int e_limit_txt_hint = 0x7f09026b;
        public static final int e_limit_txt = 0x7f09026a;
        public static final int e_limit = 0x7f090245;
        public static final int e_money = 0x7f09025c;
        public static final int e_money1 = 0x7f09025d;
        public static final int e_nono = 0x7f090267;
        public static final int e_noused = 0x7f090249;
        public static final int e_notice1 = 0x7f09010f;
        public static final int e_notice2 = 0x7f090110;
        public static final int e_notice3 = 0x7f090111;
        public static final int e_noeffect = 0x7f09024d;
        public static final int e_num = 0x7f090244;
        public static final int e_order_amount = 0x7f0900e1;
        public static final int e_order_business = 0x7f0900e2;
        public static final int e_order_method = 0x7f0900e3;
        public static final int e_order_method1 = 0x7f0900e4;
        public static final int e_order_method2 = 0x7f0900e5;
        public static final int e_order_method3 = 0x7f0900e6;
        public static final int e_order_method4 = 0x7f0900e7;
        public static final int e_refunded = 0x7f09024b;
        public static final int e_refund = 0x7f090260;
        public static final int e_state = 0x7f090247;
        public static final int e_take_time = 0x7f090258;
        public static final int e_take_time1 = 0x7f090259;
        public static final int e_takeoff1 = 0x7f090263;
        public static final int e_takeoff = 0x7f090262;
        public static final int e_ticket = 0x7f0900dd;
        public static final int e_title = 0x7f090240;
        public static final int e_unlimit = 0x7f090265;
        public static final int e_upconbin = 0x7f090241;
        public static final int e_usable_use1 = 0x7f0900f8;
        public static final int e_used = 0x7f090250;
        public static final int e_used_num = 0x7f090251;
        public static final int e_useing = 0x7f09024a;
        public static final int e_validity_date = 0x7f0900f5;
        public static final int e_voided = 0x7f09024c;
        public static final int ec_cancel_check_in_failure = 0x7f090435;
        public static final int ec_cancel_check_in_no_check_in = 0x7f090436;
        public static final int ec_cancel_check_in_with_luggage = 0x7f090437;
        public static final int ec_cancel_check_mobile_mismatch = 0x7f090438;
        public static final int ec_check_in_already = 0x7f090431;
        public static final int ec_check_in_failure = 0x7f09042f;
        public static final int ec_check_in_no_exists = 0x7f09042e;
        public static final int ec_check_in_no_seat = 0x7f090430;
        public static final int ec_check_in_seat_child = 0x7f09043b;
        public static final int ec_check_in_seat_map_already = 0x7f09043a;
        public static final int ec_check_in_seat_map_ticket_error = 0x7f090439;
        public static final int ec_check_in_seat_no_error = 0x7f090432;
        public static final int ec_check_is_init = 0x7f090434;
        public static final int ec_check_not_init = 0x7f090433;
        public static final int ec_comment_failure = 0x7f090443;
        public static final int ec_concern_info_already = 0x7f090441;
        public static final int ec_concern_info_cancel_failure = 0x7f090442;
        public static final int ec_concern_info_failure = 0x7f090440;
        public static final int ec_coupon_add_exception = 0x7f090448;
        public static final int ec_coupon_add_expired = 0x7f090447;
        public static final int ec_coupon_add_no_exists = 0x7f090444;
        public static final int ec_coupon_add_repeat = 0x7f090445;
        public static final int ec_coupon_add_uesed = 0x7f090446;
        public static final int ec_login_fail = 0x7f09043e;
        public static final int ec_login_in = 0x7f09043d;
        public static final int ec_order_cancel_failure_exception = 0x7f09042c;
        public static final int ec_order_cancel_failure_no_order = 0x7f09042d;
        public static final int ec_order_cancel_failure_payment = 0x7f09042b;
        public static final int ec_order_cancel_failure = 0x7f09042a;
        public static final int ec_order_create_coupon_unuse = 0x7f090427;
        public static final int ec_order_create_coupon_used = 0x7f090428;
        public static final int ec_order_create_failure = 0x7f090425;
        public static final int ec_order_create_international_failure = 0x7f090426;
        public static final int ec_order_create_passenger = 0x7f090429;
        public static final int ec_order_msg_failure_10 = 0x7f09044b;
        public static final int ec_order_msg_failure_11 = 0x7f09044d;
        public static final int ec_order_msg_failure_12 = 0x7f09044c;
        public static final int ec_order_msg_failure_13 = 0x7f09044e;
        public static final int ec_order_msg_failure_14 = 0x7f09044f;
        public static final int ec_order_msg_failure_15 = 0x7f090450;
        public static final int ec_order_msg_failure = 0x7f090451;
    
		public static final int label_has_no_template = 2131297726;
		public static final int id_num = 2131297731;
		public static final int last_three_id_num = 2131297727;
		public static final int fix_person_info = 2131297724;
		public static final int edit_address=2131297728;
		public static final int force_banbensj = 2131296680;
		public static final int label_updating = 2131297736;
		public static final int guid_skip = 2131297732;
	
		public static final int feedback_toast11 = 2131296619;
		public static final int ec_payment_failure = 2131297340;
		public static final int ec_payment_timeout = 2131297343;
		public static final int ec_order_msg_failure_8 = 2131297353;
		public static final int ec_order_msg_failure_9 = 2131297354;
		
		public static final int hint_seat_no = 2131297846;
		public static final int hint_flight_date = 2131297845;

		public static final int fc_card_ticket_check = 2131297301;
		public static final int fc_card_type = 2131297079;
		public static final int fc_title = 2131297073;
		public static final int fc_time = 2131297074;
		public static final int fc_type_num = 2131297075;
		public static final int fc_num = 2131297076;
		public static final int fc_type = 2131297077;
		public static final int jinqian = 2131297209;
		
		public static final int fc_name = 2131297078;
		public static final int fc_card_id = 2131297080;
		public static final int fc_card_ticket = 2131297081;
		public static final int fc_card_num = 2131297082;
		public static final int fc_take_off=2131297083;
		public static final int fc_phone = 2131297084;
		public static final int fc_travel=2131297085;
		public static final int fc_fenghuang=2131297086;
		public static final int fc_xingkong=2131297087;
		public static final int fc_travel_num = 2131297088;
		public static final int fc_travel_num_1 = 2131297089;
		public static final int fc_ready=2131297090;
		public static final int fc_notice=2131297091;
		public static final int fc_zhiji=2131297092;
		public static final int fc_must=2131297093;
		public static final int fc_delete=2131297094;
		public static final int fc_cert_no = 2131297095;
		public static final int fc_sink_again=2131297096;
		public static final int fc_treaty=2131297097;
		public static final int fc_edit_name=2131297098;
		
		
		public static final int get_kuaide_res1=2131297122;
		public static final int get_kuaide_res2=2131297123;
		public static final int get_kuaide_fc1=2131297124;
		public static final int get_kuaide_fc2=2131297125;
		public static final int get_kuaide_success=2131297126;
		public static final int get_kuaide_fail=2131297127;
		public static final int label_date=2131297562;
		public static final int label_use_id_number=2131297557;
		public static final int label_use_ticket_number=2131297558;
		public static final int hint_name=2131297559;
		public static final int label_id_no=2131297560;
		public static final int hint_id_no=2131297561;
		public static final int hint_ticket_number=2131297566;
		public static final int label_ticket_number=2131297565;
		public static final int hint_id_last_three=2131297602;
		
		public static final int label_mileage_bill=2131297678;
		
		public static final int label_get_checknumber_3d_failed = 2131296670;
		
		public static final int hint_phoneix_cardno = 2131297881;
		public static final int hint_please_enter = 2131297882;
		public static final int hint_please_select = 2131297883;
		public static final int hint_must_enter = 2131297884;
		public static final int label_tclj = 2131297895;
		// 保险
		public static final int label_insurance_note_20 = 2131297879;
		public static final int label_insurance_note_30 = 2131297880;

		public static final int label_mileage_flight_company = 2131297843;
		public static final int label_mileage_fill_up_title = 2131297842;

		public static final int label_welcome = 2131297631;
		
		
		public static final int label_auth_phoenix = 2131297634;
		public static final int label_auth_phoenix_card_login = 2131297635;
		public static final int label_auth_zhifubao = 2131297636;
		public static final int label_auth_add_manual = 2131297641;
		public static final int label_auth_phoenix_login = 2131297642;

		public static final int hint_auth_phoenix_password = 2131297643;
		public static final int hint_auth_phoenix_password_next = 2131297644;

		public static final int label_auth_add_phoenix = 2131297638;
		public static final int label_auth_add_zhifubao = 2131297639;
		public static final int label_hour = 2131297604;
		public static final int label_minuter = 2131297605;
		public static final int label_ticket_price = 2131297600;
		public static final int label_ticket_order_fees = 2131297601;
		public static final int label_changedate_total_price = 2131297593;
		public static final int label_choose_person = 2131297592;
		public static final int label_is_self = 2131297591;
		public static final int label_is_id_host = 2131297590;
		public static final int label_is_not_self = 2131297589;
		public static final int label_change_fees_detail = 2131297585;
		public static final int label_change_fee = 2131297584;
		public static final int label_change_fees = 2131297583;
		public static final int label_can_not_change = 2131297582;
		public static final int label_total_money = 2131297581;
		public static final int label_fees = 2131297578;
		public static final int label_transfer = 2131297577;
		public static final int label_go = 2131297575;
		public static final int label_stop2 = 2131297573;
		public static final int label_share = 2131297572;

		public static final int label_forget_phone = 2131297568;
		public static final int label_send_check_code_hint = 2131297567;

		public static final int label_start_city = 2131297563;
		public static final int label_end_city = 2131297564;
		public static final int label_start = 2131297544;
		public static final int label_end = 2131297545;

		public static final int label_time_mileage = 2131297546;
		public static final int label_has_food = 2131297547;
		public static final int label_boarding_gate = 2131297548;
		public static final int label_stop = 2131297549;
		public static final int label_class_level = 2131297550;

		public static final int label_baggage_allowance = 2131297551;
		public static final int label_baggage_number = 2131297552;
		public static final int label_baggage_weight = 2131297553;

		public static final int label_seat_no = 2131297554;
		public static final int label_ticket_fees = 2131297556;
		public static final int label_ticket_no = 2131297555;
		public static final int label_ticket_few = 2131297574;

		public static final int label_person_number = 2131297543;
		public static final int label_person_name = 2131297542;
		public static final int label_back = 2131297576;

		public static final int label_order_status_to_be_paid = 2131297536;
		public static final int label_order_status_ticketing = 2131297538;
		public static final int label_order_status_ticketed = 2131297537;
		public static final int label_order_status_cancelled = 2131297539;
		public static final int label_order_status_refunding = 2131297541;
		public static final int label_order_status_refunded = 2131297540;

		public static final int label_female_or_male = 2131297531;
		public static final int label_female = 2131297530;
		public static final int label_male = 2131297529;
		public static final int label_flyed_travel = 2131297685;
		public static final int label_phoenix_card = 2131297672;
		// not_fly_tavel
		public static final int label_not_fly_travel = 2131297684;
		public static final int label_address = 2131297670;
		public static final int label_company = 2131297668;
		public static final int label_department = 2131297669;
		public static final int label_zipcode = 2131297667;
		public static final int label_city = 2131297666;
		public static final int label_province = 2131297665;
		public static final int label_country = 2131297664;
		public static final int label_language = 2131297663;
		public static final int label_mobile_number = 2131297662;
		public static final int label_nationality = 2131297661;
		public static final int label_doc_type = 2131297660;
		public static final int label_doc_number = 2131297659;
		public static final int label_birth_date = 2131297658;
		public static final int label_english_surname = 2131297656;
		public static final int label_english_givenname = 2131297657;
		public static final int label_chinese_name = 2131297655;
		public static final int label_card_level = 2131297654;
		public static final int label_card_level_normal = 2131297721;
		public static final int label_card_level_junior = 2131297719;
		public static final int label_card_level_gold = 2131297718;
		public static final int label_card_level_lifetime_platinum = 2131297720;
		public static final int label_card_level_silver = 2131297723;
		public static final int label_card_level_platinum = 2131297722;
		public static final int label_contact_message = 2131297653;
		public static final int label_base_message = 2131297652;
		public static final int label_mileage_assignee = 2131297675;
		public static final int label_mileage_query_between_city = 2131297676;
		public static final int label_mileage_change_ticket = 2131297674;
		public static final int label_km = 2131297673;
		public static final int label_mileage_re_checkin = 2131297679;
		public static final int label_mileage_detail = 2131297677;
		public static final int label_mileage_fillup_note = 2131297682;

		// 机票状态
		public static final int label_ticket_status_1 = 2131297691;
		public static final int label_ticket_status_2 = 2131297692;
		public static final int label_ticket_status_3 = 2131297693;
		public static final int label_ticket_status_4 = 2131297694;
		public static final int label_ticket_status_5 = 2131297695;
		public static final int label_ticket_status_6 = 2131297696;
		public static final int label_ticket_status_7 = 2131297697;
		public static final int label_ticket_status_8 = 2131297698;
		public static final int label_ticket_status_9 = 2131297699;
		public static final int label_ticket_status_10 = 2131297700;
		public static final int label_ticket_status_11 = 2131297701;
		public static final int label_ticket_status_12 = 2131297702;

		public static final int label_ticket_status_changed = 2131297690;
		public static final int label_ticket_status_refunded = 2131297689;
		public static final int label_ticket_status_checked = 2131297688;
		public static final int label_ticket_status_refunding = 2131297687;
		public static final int label_ticket_status_noused = 2131297686;

		public static final int label_internation = 2131297511;
		public static final int label_internation_flag = 2131297512;

		public static final int label_fly_time = 2131297621;
		public static final int label_flight_age = 2131297620;
		public static final int label_delay_time = 2131297622;
		public static final int label_flight_is_null = 2131297619;
		public static final int label_pre_flight_info_null = 2131297612;
		public static final int label_pre_flight_info = 2131297613;

		public static final int label_pre_flight_state_info_plan = 2131297614;
		public static final int label_pre_flight_state_info_fly = 2131297615;
		public static final int label_pre_flight_state_info_arrived = 2131297616;
		public static final int label_pre_flight_state_info_cancelled = 2131297617;

		public static final int label_pre_flight_state_info_delayed = 2131297618;

		public static final int label_order_for_other = 2131297623;

		public static final int label_order_baby = 2131296899;
		public static final int label_order_child = 2131296900;
		public static final int label_order_child_only = 2131296901;
		public static final int fly_time = 2131297522;
		public static final int fly_mileage = 2131297523;
		public static final int fly_times = 2131297524;
		public static final int label_my_order = 2131297533;
		public static final int label_my_fly = 2131297534;
		public static final int flight_type = 2131296351;

		public static final int label_getting_checknumber_3d = 2131296671;

		public static final int label_auths_hint = 2131297713;
		public static final int label_changedate_confrim_hint = 2131297599;
		public static final int label_changedate_end = 2131297598;
		public static final int label_changedate_for_free = 2131297597;

		public static final int hint_auth = 2131297717;
		public static final int hint_phoenix_login = 2131297714;

		public static final int label_changedate_new_flight = 2131297595;
		public static final int label_changedate_old_flight = 2131297594;

		public static final int label_get_checknumber_3d = 2131296669;
		public static final int label_weixin_money = 2131297734;

		public static final int empty_passenger = 2131296523;

		public static final int label_choose = 2131297844;

		public static final int flyer_no_adult = 2131296507;
		public static final int flyer_no_adult_has_baby = 2131296508;
		public static final int flyer_no_common = 2131296509;
		public static final int flyer_no_complete = 2131296510;
		public static final int flyer_add_common_adult = 2131296513;
		public static final int flyer_cannot_add_more_adult = 2131296512;
		public static final int flyer_add_cannot_adult = 2131296511;
		public static final int flyer_store_notice = 2131296505;
		public static final int flyer_than_nine = 2131296506;

		public static final int getting_prepayid = 2131297440;

		public static final int get_prepayid_succ = 2131297441;

		public static final int eight = 2131297412;
		public static final int eighteen = 2131297422;
		public static final int electronic_ticket = 2131296608;
		public static final int eleven = 2131297415;
		public static final int english_passenger_name_check = 2131297306;
		public static final int english_passenger_name_more2 = 2131297309;
		public static final int englishfirstname = 2131296571;
		public static final int englishlastname = 2131296572;
		public static final int ex_connect_timeout_exception = 2131297312;
		public static final int ex_net_not_available_exception = 2131297310;
		public static final int ex_null_pointer_exception = 2131297311;
		public static final int ex_pic_download_exception = 2131297314;
		public static final int ex_result_null_exception = 2131297315;
		public static final int ex_socket_timeout_exception = 2131297313;
		public static final int ex_web_service_exception = 2131297316;
		public static final int exemptlogin_booking = 2131296566;
		public static final int exemptlogin_search = 2131296565;
		public static final int exemptlogin_string = 2131296564;
		public static final int expiry_add_birthday = 2131297769;
		public static final int expiry_add_btn = 2131297773;
		public static final int expiry_add_country = 2131297770;
		public static final int expiry_add_id_type = 2131297771;
		public static final int expiry_add_main_card = 2131297766;
		public static final int expiry_add_member_level = 2131297767;
		public static final int expiry_add_sex = 2131297768;
		public static final int expiry_birthday = 2131297756;
		public static final int expiry_country = 2131297757;
		public static final int expiry_first_ch_name = 2131297762;
		public static final int expiry_first_en_name = 2131297764;
		public static final int expiry_id_num = 2131297772;
		public static final int expiry_identify_type = 2131297758;
		public static final int expiry_last_ch_name = 2131297763;
		public static final int expiry_last_en_name = 2131297765;
		public static final int expiry_person = 2131297748;
		public static final int expiry_person_add = 2131297750;
		public static final int expiry_person_add_max = 2131297752;
		public static final int expiry_person_delete = 2131297774;
		public static final int expiry_person_edit = 2131297749;
		public static final int expiry_person_id = 2131297751;
		public static final int expiry_sex = 2131297755;
		public static final int express = 2131296408;
		public static final int fax = 2131296690;
		public static final int feedback_comment = 2131297375;
		public static final int feedback_content_max = 2131296620;
		public static final int feedback_content_min = 2131296621;
		public static final int feedback_content_text = 2131296622;
		public static final int feedback_phone = 2131297373;
		public static final int feedback_phone_not_null = 2131297374;
		public static final int feedback_remind = 2131297376;
		public static final int feedback_toast = 2131296618;
		public static final int female = 2131297903;
		public static final int fenghuang_main_card = 2131297753;
		public static final int fifteen = 2131297419;
		public static final int filter_air_model1 = 2131297051;
		public static final int filter_air_model2 = 2131297052;
		public static final int filter_air_model3 = 2131297053;
		public static final int filter_air_model4 = 2131297054;
		public static final int filter_air_model5 = 2131297055;
		public static final int filter_air_model6 = 2131297057;
		public static final int filter_air_model7 = 2131297058;
		public static final int filter_air_model8 = 2131297056;
		public static final int first_cabin_order_food = 2131297864;
		public static final int first_class = 2131296432;
		public static final int firstname = 2131296336;
		public static final int five = 2131297409;
		public static final int flght_dynamic_probability = 2131297953;
		public static final int flghtdynmic_airport_item_arrow = 2131296976;
		public static final int flghtdynmic_airport_item_hint = 2131296974;
		public static final int flghtdynmic_airport_item_tv1 = 2131296967;
		public static final int flghtdynmic_airport_item_tv2 = 2131296968;
		public static final int flghtdynmic_airport_item_tv3 = 2131296969;
		public static final int flghtdynmic_airport_item_tv4 = 2131296970;
		public static final int flghtdynmic_airport_item_tv5 = 2131296971;
		public static final int flghtdynmic_airport_item_tv6 = 2131296972;
		public static final int flghtdynmic_airport_item_tv7 = 2131296973;
		public static final int flghtdynmic_airport_item_tv8 = 2131296975;
		public static final int flight_dynamics = 2131296951;
		public static final int flight_info = 2131296330;
		public static final int flight_null = 2131296456;
		public static final int flight_person = 2131296399;
		public static final int flight_search_time = 2131296530;
		public static final int flight_type_star = 2131296364;
		public static final int flightdynamic_already = 2131297006;
		public static final int flightdynamic_detail_baggage = 2131296993;
		public static final int flightdynamic_detail_baggage_tv = 2131296990;
		public static final int flightdynamic_detail_bigtype = 2131297007;
		public static final int flightdynamic_detail_boarding = 2131296992;
		public static final int flightdynamic_detail_boarding_tv = 2131296989;
		public static final int flightdynamic_detail_cancel = 2131297005;
		public static final int flightdynamic_detail_dilog = 2131297004;
		public static final int flightdynamic_detail_estimatearrive_tv = 2131296986;
		public static final int flightdynamic_detail_estimatefly_tv = 2131296985;
		public static final int flightdynamic_detail_friday = 2131297002;
		public static final int flightdynamic_detail_icontext = 2131296982;
		public static final int flightdynamic_detail_limit = 2131297008;
		public static final int flightdynamic_detail_limit_hint = 2131297009;
		public static final int flightdynamic_detail_monday = 2131296998;
		public static final int flightdynamic_detail_planarrive_tv = 2131296984;
		public static final int flightdynamic_detail_planfly_tv = 2131296983;
		public static final int flightdynamic_detail_realarrive_time = 2131296991;
		public static final int flightdynamic_detail_realarrive_tv = 2131296988;
		public static final int flightdynamic_detail_realfly_tv = 2131296987;
		public static final int flightdynamic_detail_saturday = 2131297003;
		public static final int flightdynamic_detail_sunday = 2131296997;
		public static final int flightdynamic_detail_textbtn1 = 2131296994;
		public static final int flightdynamic_detail_textbtn2 = 2131296995;
		public static final int flightdynamic_detail_textbtn3 = 2131296996;
		public static final int flightdynamic_detail_thursday = 2131297001;
		public static final int flightdynamic_detail_tuesday = 2131296999;
		public static final int flightdynamic_detail_wednesday = 2131297000;
		public static final int flightdynamic_detail_week = 2131296981;
		public static final int flightdynamic_listpage_tv1 = 2131296977;
		public static final int flightdynamic_listpage_tv2 = 2131296978;
		public static final int flightdynamic_listpage_tv3 = 2131296979;
		public static final int flightdynamic_listpage_tv4 = 2131296980;
		public static final int flightdynamic_nil = 2131297010;
		public static final int flightnumber = 2131296966;
		public static final int fly = 2131297012;
		public static final int fly_dengdai = 2131297938;
		public static final int follow_limit = 2131297016;
		public static final int food = 2131297041;
		public static final int food_check_by_ticket = 2131297863;
		public static final int food_fail = 2131296759;
		public static final int food_success = 2131296758;
		public static final int food_treaty = 2131297866;
		public static final int for_exemple = 2131296349;
		public static final int four = 2131297408;
		public static final int fourteen = 2131297418;
		public static final int free_meals = 2131296319;
		public static final int frequent_card = 2131296350;
		public static final int frequent_flyer = 2131296346;
		public static final int friday = 2131296279;
		public static final int friends_share = 2131296601;
		public static final int get_access_token_fail = 2131297439;
		public static final int get_access_token_succ = 2131297438;
		public static final int get_e_info_error = 2131296494;
		public static final int get_e_security = 2131296448;
		public static final int get_prepayid_fail = 2131297442;
		public static final int getchecknumber = 2131296549;
		public static final int getchecknumber_again = 2131296545;
		public static final int getting_access_token = 2131297437;
		public static final int give_noshare = 2131297263;
		public static final int go_and_back = 2131296607;
		public static final int gonggao_shanchu = 2131296695;
		public static final int gongwu = 2131297918;
		public static final int grown_up = 2131296352;
		public static final int guanggao_shouye = 2131296273;
		public static final int guid_regist_login = 2131297733;
		public static final int has_service = 2131296413;
		public static final int hello_world = 2131296257;
		public static final int hint1 = 2131297923;
		public static final int hint2 = 2131297924;
		public static final int hint_title = 2131297920;
		public static final int hotline_service = 2131296440;
		public static final int hotline_service_phone = 2131296603;
		public static final int hotline_service_phone_num = 2131296604;
		public static final int hottopicactivity = 2131297025;
		public static final int hottpic = 2131297026;
		public static final int huiyuan_level = 2131297754;
		public static final int identification = 2131296342;
		public static final int imm_update = 2131296291;
		public static final int in_2hours = 2131297115;
		public static final int in_cancel = 2131297114;
		public static final int in_check = 2131297111;
		public static final int in_get_kuaide = 2131297121;
		public static final int in_know = 2131297118;
		public static final int in_kuaide = 2131297120;
		public static final int in_next = 2131297119;
		public static final int in_print = 2131297113;
		public static final int in_ready = 2131297117;
		public static final int in_relation = 2131297116;
		public static final int in_sit = 2131297110;
		public static final int in_success = 2131297112;
		public static final int in_tip = 2131297109;
		public static final int in_title = 2131297108;
		public static final int inbound = 2131296425;
		public static final int inbound2 = 2131296426;
		public static final int input_air_num = 2131297015;
		public static final int input_cantact_phone = 2131296465;
		public static final int input_limit = 2131296310;
		public static final int input_limit2 = 2131296311;
		public static final int input_old_password = 2131296539;
		public static final int input_passenger_name_check = 2131297308;
		public static final int input_phone = 2131296464;
		public static final int instruction = 2131297906;
		public static final int insurance_20_price = 2131296387;
		public static final int insurance_30_price = 2131296388;
		public static final int insurance_instruction = 2131296515;
		public static final int international_condition = 2131296398;
		public static final int international_first_hint = 2131297516;
		public static final int international_pay_notice = 2131296714;
		public static final int international_send_info = 2131296454;
		public static final int international_surname_hint = 2131297515;
		public static final int invid_passenger_name = 2131297307;
		public static final int invite = 2131296409;
		public static final int issue_country = 2131296340;
		public static final int jing_ji = 2131297205;
		public static final int juanhao = 2131297911;
		public static final int kedaxuefei_text1 = 2131296928;
		public static final int kedaxuefei_text2 = 2131296929;
		public static final int kedaxuefei_text3 = 2131296930;
		public static final int kuaide = 2131296613;
		public static final int kuaide_dialog = 2131296614;
		public static final int left_login = 2131296616;
		public static final int line = 2131296360;
		public static final int linkman_info = 2131296455;
		public static final int linkman_name = 2131296404;
		public static final int linkman_phone = 2131296405;
		public static final int loading_text = 2131296261;
		public static final int login = 2131296562;
		public static final int login_button_content = 2131296546;
		public static final int login_byphone = 2131296553;
	
        public static final int sc_shen = 2131297135;
        public static final int sc_sit = 2131297129;
        public static final int sc_sit_num = 2131297130;
        public static final int sc_sit_num1 = 2131297131;
        public static final int sc_start = 2131297139;
        public static final int sc_success = 2131297128;
        public static final int sc_suscess_notice = 2131297145;
        public static final int sc_take_off = 2131297137;
        public static final int sc_wait = 2131297142;
        public static final int scan_code = 2131297251;
        public static final int scan_code_error = 2131297257;
        public static final int scan_code_failure1 = 2131297254;
        public static final int scan_code_failure2 = 2131297255;
        public static final int scan_code_failure3 = 2131297256;
        public static final int scan_code_none = 2131297252;
        public static final int scan_code_success = 2131297253;
        public static final int search = 2131296433;
        public static final int search_hint = 2131297017;
        public static final int search_num_no_result = 2131297019;
        public static final int search_num_notice = 2131297018;
        public static final int search_result = 2131296369;
        public static final int seat_limit_notice1 = 2131296517;
        public static final int seat_limit_notice2 = 2131296518;
        public static final int second = 2131296550;
        public static final int security_notice2 = 2131296450;
        public static final int security_notice3 = 2131296451;
        public static final int send_info = 2131296453;
        public static final int service_meal = 2131296317;
        public static final int service_online = 2131296283;
        public static final int service_phone = 2131296288;
        public static final int service_phone_title = 2131296284;
        public static final int service_phone_titlenumber = 2131296282;
        public static final int service_pickup = 2131296316;
        public static final int service_promise = 2131296434;
        public static final int service_wait = 2131296315;
        public static final int set_picture = 2131296270;
        public static final int setting = 2131297526;
        public static final int seven = 2131297411;
        public static final int seventeen = 2131297421;
        public static final int sex = 2131296326;
        public static final int shanchu = 2131296626;
        public static final int shang_wu = 2131297204;
        public static final int shardflight_cannotselect_seat = 2131296756;
        public static final int share_app = 2131297362;
        public static final int share_cancel = 2131297365;
        public static final int share_canceled = 2131297368;
        public static final int share_checkin = 2131297364;
        public static final int share_content_flight_dynamics = 2131297627;
        public static final int share_content_flight_order = 2131297628;
        public static final int share_content_flight_order_person = 2131297629;
        public static final int share_content_flight_order_segment = 2131297630;
        public static final int share_dynamic = 2131297363;
        public static final int share_failure = 2131297369;
        public static final int share_flight = 2131296519;
        public static final int share_message = 2131297173;
        public static final int share_quan = 2131297171;
        public static final int share_success = 2131297367;
        public static final int share_travel_msg = 2131297370;
        public static final int share_wei = 2131297170;
        public static final int share_xin = 2131297172;
        public static final int shen_zhen = 2131296421;
        public static final int shen_zheng = 2131297293;
        public static final int shenhang_context10 = 2131296655;
        public static final int shenhang_context11 = 2131296656;
        public static final int shenhang_context12 = 2131296657;
        public static final int shenhang_context13 = 2131296658;
        public static final int shenhang_context14 = 2131296659;
        public static final int shenhang_context15 = 2131296660;
        public static final int shenhang_context7 = 2131296653;
        public static final int shenhang_context9 = 2131296654;
        public static final int shenzhen_air_url = 2131296605;
        public static final int shenzhenhangkong = 2131296641;
        public static final int shoot_txt = 2131297404;
        public static final int shoujitehui = 2131297946;
        public static final int sinaweibo_button_word = 2131296649;
        public static final int sinaweibo_fensi = 2131296644;
        public static final int sinaweibo_fensinumber = 2131296645;
        public static final int sinaweibo_guanzhu = 2131296646;
        public static final int sinaweibo_guanzhunumber = 2131296647;
        public static final int sinaweibo_number = 2131296642;
        public static final int sinaweibo_title_tv = 2131296650;
        public static final int sinaweibo_weibo = 2131296643;
        public static final int sinaweibo_zhengwen = 2131296648;
        public static final int six = 2131297410;
        public static final int sixteen = 2131297420;
        public static final int special_car = 2131296318;
        public static final int special_food_choose = 2131296320;
        public static final int special_food_choose1 = 2131296321;
        public static final int special_offer = 2131296435;
        public static final int special_price = 2131296419;
        public static final int starry_card = 2131296348;
        public static final int start = 2131296736;
        public static final int start_city = 2131296420;
        public static final int stop_city = 2131296379;
        public static final int stop_city_airport = 2131296380;
        public static final int stop_city_food = 2131296381;
        public static final int stop_city_ins = 2131296520;
        public static final int stop_city_no_food = 2131296382;
        public static final int stop_city_replace = 2131296521;
        public static final int sunday = 2131296274;
        public static final int surcharge = 2131296393;
        public static final int sure_out = 2131296298;
        public static final int sure_search = 2131296372;
        public static final int surname = 2131296335;
        public static final int szhk = 2131296676;
        public static final int taboo_food_choose = 2131296322;
        public static final int take_photo = 2131296271;
        public static final int tax = 2131296392;
        public static final int tax_price = 2131296391;
        public static final int taxi_from = 2131296324;
        public static final int taxi_to_hint = 2131296323;
        public static final int td_event_booking = 2131297452;
        public static final int td_event_changedate_create_order = 2131297491;
        public static final int td_event_changedate_fly = 2131297489;
        public static final int td_event_changedate_id = 2131297487;
        public static final int td_event_changedate_order = 2131297490;
        public static final int td_event_changedate_ticket = 2131297488;
        public static final int td_event_checkin = 2131297455;
        public static final int td_event_first_three_row = 2131297506;
        public static final int td_event_home = 2131297453;
        public static final int td_event_login = 2131297451;
        public static final int td_event_reg = 2131297450;
        public static final int td_event_res_seat = 2131297454;
        public static final int td_event_submit_servise = 2131297503;
        public static final int td_lable_booking_info = 2131297462;
        public static final int td_lable_booking_international_info = 2131297463;
        public static final int td_lable_booking_international_search = 2131297461;
        public static final int td_lable_booking_order_success = 2131297464;
        public static final int td_lable_booking_pay_success = 2131297465;
        public static final int td_lable_booking_search = 2131297460;
        public static final int td_lable_changedate_create_order_1 = 2131297502;
        public static final int td_lable_changedate_fly_1 = 2131297498;
        public static final int td_lable_changedate_fly_2 = 2131297499;
        public static final int td_lable_changedate_id_1 = 2131297492;
        public static final int td_lable_changedate_id_2 = 2131297493;
        public static final int td_lable_changedate_id_3 = 2131297494;
        public static final int td_lable_changedate_order_1 = 2131297500;
        public static final int td_lable_changedate_order_2 = 2131297501;
        public static final int td_lable_changedate_ticket_1 = 2131297495;
        public static final int td_lable_changedate_ticket_2 = 2131297496;
        public static final int td_lable_changedate_ticket_3 = 2131297497;
        public static final int td_lable_checkin_flight = 2131297483;
        public static final int td_lable_checkin_info = 2131297482;
        public static final int td_lable_checkin_seat = 2131297484;
        public static final int td_lable_checkin_success = 2131297485;
        public static final int td_lable_first_three_row_select = 2131297507;
        public static final int td_lable_first_three_row_success = 2131297508;
        public static final int td_lable_help = 2131297486;
        public static final int td_lable_home_account = 2131297468;
        public static final int td_lable_home_activity = 2131297471;
        public static final int td_lable_home_book = 2131297474;
        public static final int td_lable_home_check_ticket = 2131297472;
        public static final int td_lable_home_checkin = 2131297467;
        public static final int td_lable_home_dynamic = 2131297466;
        public static final int td_lable_home_head = 2131297476;
        public static final int td_lable_home_order_manager = 2131297470;
        public static final int td_lable_home_phone = 2131297477;
        public static final int td_lable_home_pic = 2131297475;
        public static final int td_lable_home_refund = 2131297469;
        public static final int td_lable_home_web_point = 2131297473;
        public static final int td_lable_login_success = 2131297459;
        public static final int td_lable_reg_captcha = 2131297457;
        public static final int td_lable_reg_first = 2131297456;
        public static final int td_lable_reg_success = 2131297458;
        public static final int td_lable_res_seat = 2131297480;
        public static final int td_lable_res_seat_flight = 2131297479;
        public static final int td_lable_res_seat_info = 2131297478;
        public static final int td_lable_res_seat_success = 2131297481;
        public static final int td_lable_submit_servise_fly = 2131297505;
        public static final int td_lable_submit_servise_order = 2131297504;
        public static final int ten = 2131297414;
        public static final int test_air = 2131297037;
        public static final int test_air1 = 2131297038;
        public static final int test_bank_num = 2131296268;
        public static final int test_e = 2131296267;
        public static final int test_order_num = 2131296265;
        public static final int test_progress = 2131296264;
        public static final int test_stop = 2131296266;
        public static final int test_symbol = 2131296263;
        public static final int test_ticket = 2131297027;
        public static final int text_begin = 2131296259;
        public static final int text_get_kd_coupon = 2131297446;
        public static final int text_internal = 2131297509;
        public static final int text_internation = 2131297510;
        public static final int text_offering = 2131297875;
        public static final int text_order_ticket = 2131297447;
        public static final int tgaiq = 2131297043;
        public static final int tgaiq_notice = 2131297044;
        public static final int tgaiq_notice1 = 2131297045;
        public static final int thirteen = 2131297417;
        public static final int thirty = 2131297434;
        public static final int thirty_one = 2131297435;
        public static final int three = 2131297407;
        public static final int thursday = 2131296278;
        public static final int ticket_check_alert_message = 2131296629;
        public static final int ticket_check_message1 = 2131296631;
        public static final int ticket_check_message2 = 2131296632;
        public static final int ticket_check_message3 = 2131296633;
        public static final int ticket_check_message4 = 2131296634;
        public static final int ticket_check_message5 = 2131296635;
        public static final int ticket_check_name = 2131296628;
        public static final int ticket_check_title = 2131296630;
        public static final int ticket_check_txt = 2131296627;
        public static final int ticket_count = 2131297031;
        public static final int ticket_first_num = 2131297729;
        public static final int ticket_num_hint = 2131297730;
        public static final int ticket_number = 2131296962;
        public static final int ticket_price = 2131296389;
        public static final int ticket_price2 = 2131296390;
        public static final int time1 = 2131297034;
        public static final int time2 = 2131297036;
        public static final int title_add_new_identify = 2131297759;
        public static final int title_airport_weather = 2131297725;
        public static final int title_auth = 2131297632;
        public static final int title_auth_add = 2131297637;
        public static final int title_auth_phoenix = 2131297633;
        public static final int title_change_date = 2131297570;
        public static final int title_change_travel = 2131297571;
        public static final int title_changedate_confirm = 2131297596;
        public static final int title_first_cabin_order_food = 2131297861;
        public static final int title_food_order_successed = 2131297870;
        public static final int title_log = 2131297449;
        public static final int title_merge = 2131297738;
        public static final int title_message = 2131297896;
        public static final int title_msg = 2131297680;
        public static final int title_phoenix = 2131297671;
        public static final int title_select_flight = 2131297683;
        public static final int title_test = 2131297448;
        public static final int title_travel_managerment = 2131297532;
        public static final int today = 2131297892;
        public static final int total_price = 2131296418;
        public static final int tou_deng = 2131297203;
        public static final int transit = 2131296394;
        public static final int transit2 = 2131296395;
        public static final int travel_hint = 2131297931;
        public static final int travel_order_info = 2131297935;
        public static final int truenameShow = 2131297259;
        public static final int tuesday = 2131296276;
        public static final int tvgonggao = 2131296694;
        public static final int tvgonggong = 2131296692;
        public static final int tvsiren = 2131296693;
        public static final int twelve = 2131297416;
        public static final int twenty = 2131297424;
        public static final int twenty_eight = 2131297432;
        public static final int twenty_five = 2131297429;
        public static final int twenty_four = 2131297428;
        public static final int twenty_nine = 2131297433;
        public static final int twenty_one = 2131297425;
        public static final int twenty_seven = 2131297431;
        public static final int twenty_six = 2131297430;
        public static final int twenty_three = 2131297427;
        public static final int twenty_two = 2131297426;
        public static final int two = 2131297406;
        public static final int unlogin_order_search = 2131296772;
        public static final int unusered_share = 2131297366;
        public static final int update_notice = 2131296300;
        public static final int update_p_failure = 2131297236;
        public static final int update_p_success = 2131297235;
        public static final int update_version = 2131296674;
        public static final int update_version1 = 2131296675;
        public static final int use_car = 2131297955;
        public static final int use_car2 = 2131297956;
        public static final int use_e_security = 2131296447;
        public static final int user_login = 2131296563;
        public static final int user_notice = 2131297761;
        public static final int user_status = 2131297399;
        public static final int userd_noshare = 2131297264;
        public static final int validity_date = 2131297258;
        public static final int version_upgrade = 2131296599;
        public static final int voice = 2131296370;
        public static final int voucher_num = 2131296345;
        public static final int voucher_num_star = 2131296363;
        public static final int voucher_type = 2131296338;
        public static final int voucher_type_star = 2131296362;
        public static final int voyagetype = 2131297262;
        public static final int weather_forecast = 2131296952;
        public static final int web_city = 2131296685;
        public static final int web_content1 = 2131296684;
        public static final int websearch_bycity = 2131296683;
        public static final int websearch_bynear = 2131296681;
        public static final int websearch_city = 2131296682;
        public static final int webview_ticket_txt = 2131296526;
        public static final int wednesday = 2131296277;
        public static final int week_friday = 2131297890;
        public static final int week_monday = 2131297886;
        public static final int week_saturday = 2131297891;
        public static final int week_sunday = 2131297885;
        public static final int week_thursday = 2131297889;
        public static final int week_tuesday = 2131297887;
        public static final int week_wednesday = 2131297888;
        public static final int weixin_client = 2131297371;
        public static final int woman = 2131296328;
        public static final int woyaojieji = 2131297897;
        public static final int woyaosongji = 2131297898;
        public static final int xinglishu = 2131297904;
        public static final int xiu = 2131297893;
        public static final int xlistview_footer_hint_normal = 2131296724;
        public static final int xlistview_footer_hint_ready = 2131296725;
        public static final int xlistview_header_hint_loading = 2131296722;
        public static final int xlistview_header_hint_normal = 2131296720;
        public static final int xlistview_header_hint_ready = 2131296721;
        public static final int xlistview_header_last_time = 2131296723;
        public static final int xuefei_button1 = 2131296936;
        public static final int xuefei_button2 = 2131296937;
        public static final int xuefei_help = 2131296931;
        public static final int xuefei_help1 = 2131296932;
        public static final int xuefei_help2 = 2131296933;
        public static final int xuefei_help3 = 2131296934;
        public static final int xuefei_help4 = 2131296935;
        public static final int xx = 2131297029;
        public static final int yd = 2131297046;
        public static final int year = 2131296355;
        public static final int yi_active_no_other_selected = 2131296532;
        public static final int yi_active_no_refund = 2131296534;
        public static final int yi_active_no_selected = 2131296533;
        public static final int yijian_send = 2131297177;
        public static final int yijianfankui = 2131296602;
        public static final int youxiangqi = 2131297912;
        public static final int youxiangqi_start = 2131297914;
        public static final int youxiangqi_to = 2131297913;
        public static final int yuan = 2131297211;
        public static final int ywgq = 2131297950;
        public static final int zhang = 2131297208;
        public static final int zhaoshang_credit = 2131297291;
        public static final int zhe = 2131297915;
        public static final int zhekou = 2131297206;
        public static final int zhifub_use_card = 2131296703;
        public static final int zhiyin_consume_date = 2131297813;
        public static final int zhiyin_exchange = 2131297811;
        public static final int zhiyin_exchange_channel = 2131297815;
        public static final int zhiyin_goods_name = 2131297814;
        public static final int zhiyin_mileage = 2131297816;
        public static final int zhiyin_order = 2131297812;
        public static final int zhiyin_return = 2131297817;
        public static final int zhuanche_address = 2131297899;
        public static final int zhuanche_phone_number = 2131297900;
        public static final int zhuangche_sex = 2131297901;
        public static final int zunxiang = 2131297944;
    
    }
    public static final class style {
        public static final int RelativeLayout_style = 2131361808;
        public static final int RelativeLayout_style2 = 2131361809;
        public static final int Theme_Dialog = 2131361793;
        public static final int Theme_Dialog2 = 2131361795;
        public static final int Theme_Dialog_Login = 2131361796;
        public static final int Theme_Dialog_wait = 2131361794;
        public static final int Transparent = 2131361797;
        public static final int dialog = 2131361846;
        public static final int edit_margin_15dp = 2131361829;
        public static final int edit_style_no_background_15sp = 2131361802;
        public static final int edit_style_no_background_18sp = 2131361803;
        public static final int guid_regist_login_button = 2131361848;
        public static final int guid_skip_button = 2131361847;
        public static final int item_cut_line = 2131361799;
        public static final int item_cut_line2 = 2131361800;
        public static final int item_cut_line3 = 2131361801;
        public static final int left_edit = 2131361810;
        public static final int linearlayout_style5 = 2131361806;
        public static final int linearlayout_style8 = 2131361807;
        public static final int linearlayout_style_11dp = 2131361804;
        public static final int linearlayout_style_7dp = 2131361805;
        public static final int newui_black_big_sp = 2131361839;
        public static final int newui_black_normal_sp = 2131361835;
        public static final int newui_black_small_sp = 2131361831;
        public static final int newui_blue_big_sp = 2131361841;
        public static final int newui_blue_normal_sp = 2131361837;
        public static final int newui_blue_small_sp = 2131361833;
        public static final int newui_edit_style_no_background_15sp = 2131361845;
        public static final int newui_gray_big_sp = 2131361844;
        public static final int newui_gray_normal_sp = 2131361843;
        public static final int newui_gray_small_sp = 2131361842;
        public static final int newui_red_big_sp = 2131361838;
        public static final int newui_red_normal_sp = 2131361834;
        public static final int newui_red_small_sp = 2131361830;
        public static final int newui_white_big_sp = 2131361840;
        public static final int newui_white_normal_sp = 2131361836;
        public static final int newui_white_small_sp = 2131361832;
        public static final int radio2_style = 2131361811;
        public static final int radio4_style = 2131361813;
        public static final int radio4_style2 = 2131361814;
        public static final int radio4_style_13sp = 2131361812;
        public static final int script_style = 2131361815;
        public static final int script_style10 = 2131361824;
        public static final int script_style11 = 2131361825;
        public static final int script_style12 = 2131361826;
        public static final int script_style13 = 2131361827;
        public static final int script_style2 = 2131361816;
        public static final int script_style3 = 2131361817;
        public static final int script_style4 = 2131361818;
        public static final int script_style5 = 2131361819;
        public static final int script_style6 = 2131361820;
        public static final int script_style7 = 2131361821;
        public static final int script_style8 = 2131361822;
        public static final int script_style9 = 2131361823;
        public static final int script_style_dimen = 2131361828;
        public static final int title_cut_line = 2131361798;
        public static final int white15 = 2131361792;
    
    }
    public static final class styleable {
        public static final int[] CircleImageView = {2130771992, 2130771993};
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;
        public static final int[] SegmentButton = {2130771994, 2130771995, 2130771996, 2130771997};
        public static final int SegmentButton_buttonContent = 3;
        public static final int SegmentButton_textNormalColor = 2;
        public static final int SegmentButton_textPressColor = 1;
        public static final int SegmentButton_textSize = 0;
        public static final int[] SlidingMenu = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int[] ViewPagerIndicator = {2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987};
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    
    }
}
