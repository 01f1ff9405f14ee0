package com.cyvobex.sparkhub.model.i18n;

/*
 * Localized string fields for sub-account, wallet withdrawal, observer, alert and widget text,
 * along with their getters and setters.
 */
public class AppLanguageModel {

    /**
     * Every field starts as null and stays null until its setter runs, so a getter for any text
     * that was never supplied returns null. Callers that format or display these values must
     * handle that case themselves.
     */
    private String wallet_withdrawaddress_sub;

    private String wallet_subaccountsetting_sub;

    private String str_annualrate;

    private String wallet_finacial_sub;

    private String section_income;

    /**
     * str_wait_confirm and str_waitconfirm on line 59 are separate fields with their own
     * accessors. Writing one never changes the other, so each caller reads only the one it sets.
     */
    private String str_wait_confirm;
    private String str_reject;
    private String str_delete;

    private String subaccount_privacy_protect;

    private String subaccount_income_protect;

    private String subaccount_privacy_protect_desc;

    private String subaccount_income_protect_desc;

    private String alert_observer_delete;

    private String alert_error_nameshort;

    private String alert_error_namenotmatch;

    private String alert_error_namerule;

    private String alert_account_create_msg;

    /**
     * The pl_ prefix here and on pl_search_account is part of the field name and of its getter and
     * setter names. Renaming the field alone leaves the accessors pointing at a name that no
     * longer exists.
     */
    private String pl_sparkname;
    private String alert_observer_title;

    private String alert_observer_msg;
    private String toast_observer_add;

    private String str_subaccount_name;

    private String str_subaccount_name_tip;

    private String toast_account_exist;

    private String toast_account_success;

    private String str_bill;
    private String str_autowithdraw;
    private String subaccount_obser_desc;
    private String str_waitconfirm;

    private String alert_email_pl;
    private String str_subaccount_privacy;
    private String subaccount_obser;

    private String alert_defaultminer_title;
    private String alert_defaultminer_msg;
    private String action_title_defualt;
    private String alert_largeamount_msg;

    private String alert_largeamount_tips;
    private String action_title_share;

    private String popmenu_title_year;

    private String subaccount_delete_tip;

    private String subaccount_delete_desc;
    private String alert_bind_email;
    private String str_subaccount_mining;
    private String str_nomemo;
    private String str_withdraw_address;
    private String btn_add;

    private String str_switch_phone;

    private String str_switch_google;

    private String alert_subaccount_pl;
    private String str_subaccount_setting;
    private String str_dangerous;
    private String btn_account_delete;
    private String btn_account_delete_understand;
    private String alert_error_email;

    private String alert_error_addself;

    private String alert_observer_add;

    private String alert_observer_quit;
    private String btn_observer_quit;
    private String alert_observer_quit_msg;
    private String btn_subaccount_management;
    private String pl_search_account;
    private String subaccount_observer_title;
    private String str_finacial;
    private String alert_account_notexist;
    private String toast_delete_success;
    private String widget_resident_title;
    private String widget_resident_desc;
    private String widget_choose_account;
    private String widget_login;
    private String widget_token_expire;
    private String widget_denied;
    private String widget_denied_tip;

    /**
     * The wallet_withdraw_* fields are grouped together, but each is set and read on its own.
     * Filling one of them leaves the rest unchanged.
     */
    private String wallet_withdraw_title;
    private String wallet_withdraw_toaccount;
    private String wallet_withdraw_withdrawalamount;
    private String wallet_withdraw_remark;
    private String wallet_withdraw_poundage;
    private String wallet_withdraw_beneficiaryaddress;
    private String wallet_withdraw_confirm;

    private String str_no_create_farm;

    private String str_only_ower_can_create_farm;

    private String str_have_permission_need_login;

    private String str_farm_permission_warn_content;

    private String wallet_subtitle_subaccount;

    private String alert_account_ower_open_permission;

    private String alert_ower_set_visitor_permission;

    private String alert_no_visit_permission;

    private String segment_farm;

    public void setWallet_withdraw_beneficiaryaddress(String wallet_withdraw_beneficiaryaddress) {
        this.wallet_withdraw_beneficiaryaddress = wallet_withdraw_beneficiaryaddress;
    }



    /**
     * Accessor names keep the field's underscores and capitalize only the first letter after get
     * or set. Under JavaBeans naming, the pair getWallet_withdraw_confirm and
     * setWallet_withdraw_confirm exposes one property named "wallet_withdraw_confirm". Renaming
     * either half changes that property or splits it in two.
     */
    public String getWallet_withdraw_confirm() {
        return wallet_withdraw_confirm;
    }

    /**
     * Setters store the given reference as is, with no check or trimming, and replace any earlier
     * value. Null is accepted and makes the matching getter return null again. Because String is
     * immutable, nothing the caller does to its own variable afterwards can alter the stored text.
     */
    public void setWallet_withdraw_confirm(String wallet_withdraw_confirm) {
        this.wallet_withdraw_confirm = wallet_withdraw_confirm;
    }

    public String getWallet_withdraw_poundage() {
        return wallet_withdraw_poundage;
    }

    public void setWallet_withdraw_poundage(String wallet_withdraw_poundage) {
        this.wallet_withdraw_poundage = wallet_withdraw_poundage;
    }

    public String getWallet_withdraw_remark() {
        return wallet_withdraw_remark;
    }

    public void setWallet_withdraw_remark(String wallet_withdraw_remark) {
        this.wallet_withdraw_remark = wallet_withdraw_remark;
    }

    public String getWallet_withdraw_title() {
        return wallet_withdraw_title;
    }

    public void setWallet_withdraw_title(String wallet_withdraw_title) {
        this.wallet_withdraw_title = wallet_withdraw_title;
    }

    public String getWallet_withdraw_toaccount() {
        return wallet_withdraw_toaccount;
    }

    public void setWallet_withdraw_toaccount(String wallet_withdraw_toaccount) {
        this.wallet_withdraw_toaccount = wallet_withdraw_toaccount;
    }

    public String getWallet_withdraw_withdrawalamount() {
        return wallet_withdraw_withdrawalamount;
    }

    public void setWallet_withdraw_withdrawalamount(String wallet_withdraw_withdrawalamount) {
        this.wallet_withdraw_withdrawalamount = wallet_withdraw_withdrawalamount;
    }

    public String getSegment_farm() {
        return segment_farm;
    }

    public void setSegment_farm(String segment_farm) {
        this.segment_farm = segment_farm;
    }

    public String getAlert_no_visit_permission() {
        return alert_no_visit_permission;
    }

    public void setAlert_no_visit_permission(String alert_no_visit_permission) {
        this.alert_no_visit_permission = alert_no_visit_permission;
    }

    public String getAlert_ower_set_visitor_permission() {
        return alert_ower_set_visitor_permission;
    }

    public void setAlert_ower_set_visitor_permission(String alert_ower_set_visitor_permission) {
        this.alert_ower_set_visitor_permission = alert_ower_set_visitor_permission;
    }

    public String getStr_have_permission_need_login() {
        return str_have_permission_need_login;
    }

    public void setStr_have_permission_need_login(String str_have_permission_need_login) {
        this.str_have_permission_need_login = str_have_permission_need_login;
    }

    public String getAlert_account_ower_open_permission() {
        return alert_account_ower_open_permission;
    }

    public void setAlert_account_ower_open_permission(String alert_account_ower_open_permission) {
        this.alert_account_ower_open_permission = alert_account_ower_open_permission;
    }

    public String getStr_no_create_farm() {
        return str_no_create_farm;
    }

    public void setStr_no_create_farm(String str_no_create_farm) {
        this.str_no_create_farm = str_no_create_farm;
    }

    public String getStr_only_ower_can_create_farm() {
        return str_only_ower_can_create_farm;
    }

    public void setStr_only_ower_can_create_farm(String str_only_ower_can_create_farm) {
        this.str_only_ower_can_create_farm = str_only_ower_can_create_farm;
    }

    public String getStr_farm_permission_warn_content() {
        return str_farm_permission_warn_content;
    }

    public void setStr_farm_permission_warn_content(String str_farm_permission_warn_content) {
        this.str_farm_permission_warn_content = str_farm_permission_warn_content;
    }

    public String getWallet_subtitle_subaccount() {
        return wallet_subtitle_subaccount;
    }

    public void setWallet_subtitle_subaccount(String wallet_subtitle_subaccount) {
        this.wallet_subtitle_subaccount = wallet_subtitle_subaccount;
    }

    /**
     * The getter returns the stored reference itself. Since String cannot be modified, handing it
     * out cannot change this object's state.
     */
    public String getStr_annualrate() {
        return str_annualrate;
    }

    public void setStr_annualrate(String str_annualrate) {
        this.str_annualrate = str_annualrate;
    }

    /**
     * The spelling in this name runs through the field, the getter and the setter alike. Any
     * rename has to touch all three to keep them paired.
     */
    public String getAction_title_defualt() {
        return action_title_defualt;
    }

    public void setAction_title_defualt(String action_title_defualt) {
        this.action_title_defualt = action_title_defualt;
    }

    public String getStr_finacial() {
        return str_finacial;
    }

    public void setStr_finacial(String str_finacial) {
        this.str_finacial = str_finacial;
    }

    public String getStr_withdraw_address() {
        return str_withdraw_address;
    }

    public void setStr_withdraw_address(String str_withdraw_address) {
        this.str_withdraw_address = str_withdraw_address;
    }

    public String getStr_subaccount_setting() {
        return str_subaccount_setting;
    }

    public void setStr_subaccount_setting(String str_subaccount_setting) {
        this.str_subaccount_setting = str_subaccount_setting;
    }

    public String getWallet_finacial_sub() {
        return wallet_finacial_sub;
    }

    public void setWallet_finacial_sub(String wallet_finacial_sub) {
        this.wallet_finacial_sub = wallet_finacial_sub;
    }

    public String getWallet_withdrawaddress_sub() {
        return wallet_withdrawaddress_sub;
    }

    public void setWallet_withdrawaddress_sub(String wallet_withdrawaddress_sub) {
        this.wallet_withdrawaddress_sub = wallet_withdrawaddress_sub;
    }

    public String getWallet_subaccountsetting_sub() {
        return wallet_subaccountsetting_sub;
    }

    public void setWallet_subaccountsetting_sub(String wallet_subaccountsetting_sub) {
        this.wallet_subaccountsetting_sub = wallet_subaccountsetting_sub;
    }

    public String getAlert_defaultminer_title() {
        return alert_defaultminer_title;
    }

    public void setAlert_defaultminer_title(String alert_defaultminer_title) {
        this.alert_defaultminer_title = alert_defaultminer_title;
    }

    public String getAlert_defaultminer_msg() {
        return alert_defaultminer_msg;
    }

    public void setAlert_defaultminer_msg(String alert_defaultminer_msg) {
        this.alert_defaultminer_msg = alert_defaultminer_msg;
    }

    public String getAction_title_share() {
        return action_title_share;
    }

    public void setAction_title_share(String action_title_share) {
        this.action_title_share = action_title_share;
    }

    public String getStr_subaccount_mining() {
        return str_subaccount_mining;
    }

    public void setStr_subaccount_mining(String str_subaccount_mining) {
        this.str_subaccount_mining = str_subaccount_mining;
    }

    public String getPopmenu_title_year() {
        return popmenu_title_year;
    }

    public void setPopmenu_title_year(String popmenu_title_year) {
        this.popmenu_title_year = popmenu_title_year;
    }

    public String getAlert_bind_email() {
        return alert_bind_email;
    }

    public void setAlert_bind_email(String alert_bind_email) {
        this.alert_bind_email = alert_bind_email;
    }

    public String getSection_income() {
        return section_income;
    }

    public void setSection_income(String section_income) {
        this.section_income = section_income;
    }

    public String getStr_switch_phone() {
        return str_switch_phone;
    }

    public void setStr_switch_phone(String str_switch_phone) {
        this.str_switch_phone = str_switch_phone;
    }

    public String getStr_switch_google() {
        return str_switch_google;
    }

    public void setStr_switch_google(String str_switch_google) {
        this.str_switch_google = str_switch_google;
    }

    public String getAlert_largeamount_tips() {
        return alert_largeamount_tips;
    }

    public void setAlert_largeamount_tips(String alert_largeamount_tips) {
        this.alert_largeamount_tips = alert_largeamount_tips;
    }

    public String getAlert_largeamount_msg() {
        return alert_largeamount_msg;
    }

    public void setAlert_largeamount_msg(String alert_largeamount_msg) {
        this.alert_largeamount_msg = alert_largeamount_msg;
    }

    /**
     * This getter reads str_wait_confirm only. The value held in str_waitconfirm is returned by
     * getStr_waitconfirm, so the two can differ.
     */
    public String getStr_wait_confirm() {
        return str_wait_confirm;
    }

    public void setStr_wait_confirm(String str_wait_confirm) {
        this.str_wait_confirm = str_wait_confirm;
    }

    public String getStr_reject() {
        return str_reject;
    }

    public void setStr_reject(String str_reject) {
        this.str_reject = str_reject;
    }

    public String getPl_sparkname() {
        return pl_sparkname;
    }

    public void setPl_sparkname(String pl_sparkname) {
        this.pl_sparkname = pl_sparkname;
    }

    public String getAlert_observer_title() {
        return alert_observer_title;
    }

    public void setAlert_observer_title(String alert_observer_title) {
        this.alert_observer_title = alert_observer_title;
    }

    public String getAlert_observer_msg() {
        return alert_observer_msg;
    }

    public void setAlert_observer_msg(String alert_observer_msg) {
        this.alert_observer_msg = alert_observer_msg;
    }

    public String getToast_observer_add() {
        return toast_observer_add;
    }

    public void setToast_observer_add(String toast_observer_add) {
        this.toast_observer_add = toast_observer_add;
    }

    public String getStr_subaccount_name() {
        return str_subaccount_name;
    }

    public void setStr_subaccount_name(String str_subaccount_name) {
        this.str_subaccount_name = str_subaccount_name;
    }

    public String getStr_subaccount_name_tip() {
        return str_subaccount_name_tip;
    }

    public void setStr_subaccount_name_tip(String str_subaccount_name_tip) {
        this.str_subaccount_name_tip = str_subaccount_name_tip;
    }

    public String getToast_account_exist() {
        return toast_account_exist;
    }

    public void setToast_account_exist(String toast_account_exist) {
        this.toast_account_exist = toast_account_exist;
    }

    public String getToast_account_success() {
        return toast_account_success;
    }

    public void setToast_account_success(String toast_account_success) {
        this.toast_account_success = toast_account_success;
    }

    public String getStr_bill() {
        return str_bill;
    }

    public void setStr_bill(String str_bill) {
        this.str_bill = str_bill;
    }

    public String getStr_autowithdraw() {
        return str_autowithdraw;
    }

    public void setStr_autowithdraw(String str_autowithdraw) {
        this.str_autowithdraw = str_autowithdraw;
    }

    public String getStr_subaccount_privacy() {
        return str_subaccount_privacy;
    }

    public void setStr_subaccount_privacy(String str_subaccount_privacy) {
        this.str_subaccount_privacy = str_subaccount_privacy;
    }

    /**
     * Each *_desc field is independent of the title field it sits next to. Setting
     * subaccount_privacy_protect does not fill subaccount_privacy_protect_desc, and the reverse is
     * also true.
     */
    public String getSubaccount_privacy_protect() {
        return subaccount_privacy_protect;
    }

    public void setSubaccount_privacy_protect(String subaccount_privacy_protect) {
        this.subaccount_privacy_protect = subaccount_privacy_protect;
    }

    public String getSubaccount_income_protect() {
        return subaccount_income_protect;
    }

    public void setSubaccount_income_protect(String subaccount_income_protect) {
        this.subaccount_income_protect = subaccount_income_protect;
    }

    public String getSubaccount_privacy_protect_desc() {
        return subaccount_privacy_protect_desc;
    }

    public void setSubaccount_privacy_protect_desc(String subaccount_privacy_protect_desc) {
        this.subaccount_privacy_protect_desc = subaccount_privacy_protect_desc;
    }

    public String getSubaccount_income_protect_desc() {
        return subaccount_income_protect_desc;
    }

    public void setSubaccount_income_protect_desc(String subaccount_income_protect_desc) {
        this.subaccount_income_protect_desc = subaccount_income_protect_desc;
    }

    public String getBtn_add() {
        return btn_add;
    }

    public void setBtn_add(String btn_add) {
        this.btn_add = btn_add;
    }

    public String getSubaccount_obser() {
        return subaccount_obser;
    }

    public void setSubaccount_obser(String subaccount_obser) {
        this.subaccount_obser = subaccount_obser;
    }

    public String getSubaccount_obser_desc() {
        return subaccount_obser_desc;
    }

    public void setSubaccount_obser_desc(String subaccount_obser_desc) {
        this.subaccount_obser_desc = subaccount_obser_desc;
    }

    public String getBtn_account_delete() {
        return btn_account_delete;
    }

    public void setBtn_account_delete(String btn_account_delete) {
        this.btn_account_delete = btn_account_delete;
    }

    public String getAlert_observer_add() {
        return alert_observer_add;
    }

    public void setAlert_observer_add(String alert_observer_add) {
        this.alert_observer_add = alert_observer_add;
    }

    public String getAlert_email_pl() {
        return alert_email_pl;
    }

    public void setAlert_email_pl(String alert_email_pl) {
        this.alert_email_pl = alert_email_pl;
    }

    public String getAlert_error_email() {
        return alert_error_email;
    }

    public void setAlert_error_email(String alert_error_email) {
        this.alert_error_email = alert_error_email;
    }

    public String getAlert_error_addself() {
        return alert_error_addself;
    }

    public void setAlert_error_addself(String alert_error_addself) {
        this.alert_error_addself = alert_error_addself;
    }

    /**
     * This getter reads str_waitconfirm, not str_wait_confirm. Each of the two fields has to be
     * set through its own setter.
     */
    public String getStr_waitconfirm() {
        return str_waitconfirm;
    }

    public void setStr_waitconfirm(String str_waitconfirm) {
        this.str_waitconfirm = str_waitconfirm;
    }

    public String getStr_delete() {
        return str_delete;
    }

    public void setStr_delete(String str_delete) {
        this.str_delete = str_delete;
    }

    public String getAlert_observer_delete() {
        return alert_observer_delete;
    }

    public void setAlert_observer_delete(String alert_observer_delete) {
        this.alert_observer_delete = alert_observer_delete;
    }

    public String getStr_nomemo() {
        return str_nomemo;
    }

    public void setStr_nomemo(String str_nomemo) {
        this.str_nomemo = str_nomemo;
    }

    public String getAlert_error_nameshort() {
        return alert_error_nameshort;
    }

    public void setAlert_error_nameshort(String alert_error_nameshort) {
        this.alert_error_nameshort = alert_error_nameshort;
    }

    public String getAlert_error_namerule() {
        return alert_error_namerule;
    }

    public void setAlert_error_namerule(String alert_error_namerule) {
        this.alert_error_namerule = alert_error_namerule;
    }

    public String getAlert_account_create_msg() {
        return alert_account_create_msg;
    }

    public void setAlert_account_create_msg(String alert_account_create_msg) {
        this.alert_account_create_msg = alert_account_create_msg;
    }

    public String getStr_dangerous() {
        return str_dangerous;
    }

    public void setStr_dangerous(String str_dangerous) {
        this.str_dangerous = str_dangerous;
    }

    public String getSubaccount_delete_desc() {
        return subaccount_delete_desc;
    }

    public void setSubaccount_delete_desc(String subaccount_delete_desc) {
        this.subaccount_delete_desc = subaccount_delete_desc;
    }

    public String getSubaccount_delete_tip() {
        return subaccount_delete_tip;
    }

    public void setSubaccount_delete_tip(String subaccount_delete_tip) {
        this.subaccount_delete_tip = subaccount_delete_tip;
    }

    public String getAlert_subaccount_pl() {
        return alert_subaccount_pl;
    }

    public void setAlert_subaccount_pl(String alert_subaccount_pl) {
        this.alert_subaccount_pl = alert_subaccount_pl;
    }

    public String getBtn_account_delete_understand() {
        return btn_account_delete_understand;
    }

    public void setBtn_account_delete_understand(String btn_account_delete_understand) {
        this.btn_account_delete_understand = btn_account_delete_understand;
    }

    public String getAlert_error_namenotmatch() {
        return alert_error_namenotmatch;
    }

    public void setAlert_error_namenotmatch(String alert_error_namenotmatch) {
        this.alert_error_namenotmatch = alert_error_namenotmatch;
    }

    public String getBtn_observer_quit() {
        return btn_observer_quit;
    }

    public void setBtn_observer_quit(String btn_observer_quit) {
        this.btn_observer_quit = btn_observer_quit;
    }

    public String getAlert_observer_quit() {
        return alert_observer_quit;
    }

    public void setAlert_observer_quit(String alert_observer_quit) {
        this.alert_observer_quit = alert_observer_quit;
    }

    public String getAlert_observer_quit_msg() {
        return alert_observer_quit_msg;
    }

    public void setAlert_observer_quit_msg(String alert_observer_quit_msg) {
        this.alert_observer_quit_msg = alert_observer_quit_msg;
    }

    public String getBtn_subaccount_management() {
        return btn_subaccount_management;
    }

    public void setBtn_subaccount_management(String btn_subaccount_management) {
        this.btn_subaccount_management = btn_subaccount_management;
    }

    public String getPl_search_account() {
        return pl_search_account;
    }

    public void setPl_search_account(String pl_search_account) {
        this.pl_search_account = pl_search_account;
    }

    public String getSubaccount_observer_title() {
        return subaccount_observer_title;
    }

    public void setSubaccount_observer_title(String subaccount_observer_title) {
        this.subaccount_observer_title = subaccount_observer_title;
    }

    public String getAlert_account_notexist() {
        return alert_account_notexist;
    }

    public void setAlert_account_notexist(String alert_account_notexist) {
        this.alert_account_notexist = alert_account_notexist;
    }

    public String getToast_delete_success() {
        return toast_delete_success;
    }

    public void setToast_delete_success(String toast_delete_success) {
        this.toast_delete_success = toast_delete_success;
    }

    /**
     * The widget_* fields hold text for the widget. Like every other field here, each one is null
     * until its own setter has been called.
     */
    public String getWidget_resident_title() {
        return widget_resident_title;
    }

    public void setWidget_resident_title(String widget_resident_title) {
        this.widget_resident_title = widget_resident_title;
    }

    public String getWidget_resident_desc() {
        return widget_resident_desc;
    }

    public void setWidget_resident_desc(String widget_resident_desc) {
        this.widget_resident_desc = widget_resident_desc;
    }

    public String getWidget_choose_account() {
        return widget_choose_account;
    }

    public void setWidget_choose_account(String widget_choose_account) {
        this.widget_choose_account = widget_choose_account;
    }

    public String getWidget_login() {
        return widget_login;
    }

    public void setWidget_login(String widget_login) {
        this.widget_login = widget_login;
    }

    public String getWidget_token_expire() {
        return widget_token_expire;
    }

    public void setWidget_token_expire(String widget_token_expire) {
        this.widget_token_expire = widget_token_expire;
    }

    public String getWidget_denied() {
        return widget_denied;
    }

    public void setWidget_denied(String widget_denied) {
        this.widget_denied = widget_denied;
    }

    /**
     * This getter returns whatever widget_denied_tip currently holds, and that is null unless the
     * field has been assigned.
     */
    public String getWidget_denied_tip() {
        return widget_denied_tip;
    }

}
