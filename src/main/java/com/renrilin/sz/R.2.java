package com.renrilin.sz;

public final class R{   public static final class id {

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
   }
