package com.renrilin.sz;

/** Application resource constants. */
public final class R {
	public static final class string {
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
	}
}
