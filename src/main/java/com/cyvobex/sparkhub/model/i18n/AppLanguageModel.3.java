package com.cyvobex.sparkhub.model.i18n;

/**
 * Mutable holder for one set of display strings, one String per message. There is no constructor
 * and no default value, so every field stays null until its setter runs, and every getter hands
 * that null back unchanged. Nothing here checks for empty, duplicate or missing text, so code that
 * shows these strings has to handle null itself.
 */
public class AppLanguageModel {

    /**
     * Each accessor name repeats its field name exactly, underscores and spelling included.
     * Renaming a field therefore means renaming its getter, its setter and every call site
     * together.
     */
    private String tabbar_cyvobex;
    private String tabbar_wallet;
    private String tabbar_miner;
    private String tabbar_settings;
    private String toast_no_bill;
    private String str_vip;
    private String str_workers;
    private String str_valuerank;
    private String str_withdraw;
    private String str_wallet_slogan1;
    private String str_wallet_slogan2;
    private String str_wallet_slogan3;

    private String wallet_nav_album;
    private String wallet_nav_address;
    private String wallet_notice_tutorial;
    private String wallet_notice;
    private String wallet_rule;
    private String wallet_sendbtn_countdown;
    private String wallet_tip_poundage;
    private String wallet_tip_withdrawalamount;
    private String wallet_withdraw_beneficiaryaddress;

    private String subaccountview_title;
    private String tutorial_title;

    private String tutorial_name_ckb;
    private String tutorial_name_eth;
    private String tutorial_name_beam;
    private String tutorial_name_grin;

    /**
     * These six fields hold relative-time labels as plain text. Choosing which label fits a given
     * age, and adding any number to it, happens outside this class.
     */
    private String time_justnow;
    private String time_beforeminute;
    private String time_beforehour;
    private String time_daybefore;
    private String time_monthbefore;
    private String time_yearbefore;

    private String toast_create_pwd;
    private String toast_mailcodeerror;
    private String toast_smscodeerror;
    private String toast_set_success;
    private String toast_set_fail;
    private String toast_copy_success;
    private String toast_input_nil;
    private String toast_extract_fail;
    private String taost_beyond_limit;
    private String toast_pic_generate;
    private String toast_pic_generate_fail;
    private String toast_pic_saved;
    private String toast_pic_save_fail;

    private String toast_authcodeempty;
    private String toast_phoneorpwdempty;
    private String toast_mailorpwdempty;
    private String toast_permissionsfail;
    private String toast_app_latest;
    private String toast_cameraerror;
    private String toast_googlecodeerror;
    private String toast_create_auth;
    private String toast_phone;
    private String toast_email;
    private String toast_pwdlength;
    private String toast_paste_noresult;
    private String toast_wallet_address;

    private String toast_account_frozen;
    private String toast_account_balancezero;
    private String toast_account_pausetransfer;
    /**
     * The number in each of these three names is only part of the field and accessor name. This
     * class maps no code value to them.
     */
    private String toast_error_310;
    private String toast_error_311;
    private String toast_error_363;

    private String toast_request_service_error;
    private String toast_request_net_error;


    // toast
    private String toast_access_control;
    private String toast_follow_success;
    private String toast_unfollow_success;
    private String toast_follow_fail;
    private String toast_unfollow_fail;
    private String toast_worker_rate_filter;
    private String toast_follow_first;
    private String toast_unbind_wechat;
    private String toast_wx_binded;
    private String toast_wxapp_not_installed;
    private String toast_wechat_auth_fail;
    private String toast_filter_empty;

    // 通用
    private String tag_anonymous;
    private String tag_owner;
    private String tag_observer;
    private String tag_account;

    // 提现
    private String toast_withdraw_min;
    private String toast_withdraw_beyond;
    private String toast_withdraw_sendemail_success;
    private String toast_withdraw_sendsms_success;
    private String toast_withdraw_success;
    private String toast_withdraw_fail;
    private String toast_withdraw_walletaddress;
    private String toast_withdraw_illegal;

    /**
     * Every setter stores the reference it is given as is, with no trimming or null check, and
     * overwrites any earlier value, so the last call wins.
     */
    public void setStr_valuerank(String str_valuerank) {
        this.str_valuerank = str_valuerank;
    }

    /**
     * Getters return the stored reference directly, so two reads with no setter call in between
     * give the same object. The class uses no synchronization: if strings are set on one thread
     * and read on another, the caller must publish the object safely.
     */
    public String getStr_vip() {
        return str_vip;
    }

    public void setStr_vip(String str_vip) {
        this.str_vip = str_vip;
    }

    public String getStr_wallet_slogan1() {
        return str_wallet_slogan1;
    }

    public void setStr_wallet_slogan1(String str_wallet_slogan1) {
        this.str_wallet_slogan1 = str_wallet_slogan1;
    }

    public String getStr_wallet_slogan2() {
        return str_wallet_slogan2;
    }

    public void setStr_wallet_slogan2(String str_wallet_slogan2) {
        this.str_wallet_slogan2 = str_wallet_slogan2;
    }

    public String getStr_wallet_slogan3() {
        return str_wallet_slogan3;
    }

    public void setStr_wallet_slogan3(String str_wallet_slogan3) {
        this.str_wallet_slogan3 = str_wallet_slogan3;
    }

    public String getStr_withdraw() {
        return str_withdraw;
    }

    public void setStr_withdraw(String str_withdraw) {
        this.str_withdraw = str_withdraw;
    }

    public String getStr_workers() {
        return str_workers;
    }

    public void setStr_workers(String str_workers) {
        this.str_workers = str_workers;
    }

    public String getSubaccountview_title() {
        return subaccountview_title;
    }

    public void setSubaccountview_title(String subaccountview_title) {
        this.subaccountview_title = subaccountview_title;
    }

    public String getTabbar_miner() {
        return tabbar_miner;
    }

    public void setTabbar_miner(String tabbar_miner) {
        this.tabbar_miner = tabbar_miner;
    }

    public String getTabbar_settings() {
        return tabbar_settings;
    }

    public void setTabbar_settings(String tabbar_settings) {
        this.tabbar_settings = tabbar_settings;
    }

    public String getTabbar_cyvobex() {
        return tabbar_cyvobex;
    }

    public void setTabbar_cyvobex(String tabbar_cyvobex) {
        this.tabbar_cyvobex = tabbar_cyvobex;
    }

    public String getTabbar_wallet() {
        return tabbar_wallet;
    }

    public void setTabbar_wallet(String tabbar_wallet) {
        this.tabbar_wallet = tabbar_wallet;
    }

    public String getTag_account() {
        return tag_account;
    }

    public void setTag_account(String tag_account) {
        this.tag_account = tag_account;
    }

    public String getTag_anonymous() {
        return tag_anonymous;
    }

    public void setTag_anonymous(String tag_anonymous) {
        this.tag_anonymous = tag_anonymous;
    }

    public String getTag_observer() {
        return tag_observer;
    }

    public void setTag_observer(String tag_observer) {
        this.tag_observer = tag_observer;
    }

    public String getTag_owner() {
        return tag_owner;
    }

    public void setTag_owner(String tag_owner) {
        this.tag_owner = tag_owner;
    }

    public String getTaost_beyond_limit() {
        return taost_beyond_limit;
    }

    public void setTaost_beyond_limit(String taost_beyond_limit) {
        this.taost_beyond_limit = taost_beyond_limit;
    }

    public String getTime_beforehour() {
        return time_beforehour;
    }

    public void setTime_beforehour(String time_beforehour) {
        this.time_beforehour = time_beforehour;
    }

    public String getTime_beforeminute() {
        return time_beforeminute;
    }

    public void setTime_beforeminute(String time_beforeminute) {
        this.time_beforeminute = time_beforeminute;
    }

    public String getTime_daybefore() {
        return time_daybefore;
    }

    public void setTime_daybefore(String time_daybefore) {
        this.time_daybefore = time_daybefore;
    }

    public String getTime_justnow() {
        return time_justnow;
    }

    public void setTime_justnow(String time_justnow) {
        this.time_justnow = time_justnow;
    }

    public String getTime_monthbefore() {
        return time_monthbefore;
    }

    public void setTime_monthbefore(String time_monthbefore) {
        this.time_monthbefore = time_monthbefore;
    }

    public String getTime_yearbefore() {
        return time_yearbefore;
    }

    public void setTime_yearbefore(String time_yearbefore) {
        this.time_yearbefore = time_yearbefore;
    }

    public String getToast_access_control() {
        return toast_access_control;
    }

    public void setToast_access_control(String toast_access_control) {
        this.toast_access_control = toast_access_control;
    }

    public String getToast_account_balancezero() {
        return toast_account_balancezero;
    }

    public void setToast_account_balancezero(String toast_account_balancezero) {
        this.toast_account_balancezero = toast_account_balancezero;
    }

    public String getToast_account_frozen() {
        return toast_account_frozen;
    }

    public void setToast_account_frozen(String toast_account_frozen) {
        this.toast_account_frozen = toast_account_frozen;
    }

    public String getToast_account_pausetransfer() {
        return toast_account_pausetransfer;
    }

    public void setToast_account_pausetransfer(String toast_account_pausetransfer) {
        this.toast_account_pausetransfer = toast_account_pausetransfer;
    }

    public String getToast_app_latest() {
        return toast_app_latest;
    }

    public void setToast_app_latest(String toast_app_latest) {
        this.toast_app_latest = toast_app_latest;
    }

    public String getToast_authcodeempty() {
        return toast_authcodeempty;
    }

    public void setToast_authcodeempty(String toast_authcodeempty) {
        this.toast_authcodeempty = toast_authcodeempty;
    }

    public String getToast_cameraerror() {
        return toast_cameraerror;
    }

    public void setToast_cameraerror(String toast_cameraerror) {
        this.toast_cameraerror = toast_cameraerror;
    }

    public String getToast_copy_success() {
        return toast_copy_success;
    }

    public void setToast_copy_success(String toast_copy_success) {
        this.toast_copy_success = toast_copy_success;
    }

    public String getToast_create_auth() {
        return toast_create_auth;
    }

    public void setToast_create_auth(String toast_create_auth) {
        this.toast_create_auth = toast_create_auth;
    }

    public String getToast_create_pwd() {
        return toast_create_pwd;
    }

    public void setToast_create_pwd(String toast_create_pwd) {
        this.toast_create_pwd = toast_create_pwd;
    }

    public String getToast_email() {
        return toast_email;
    }

    public void setToast_email(String toast_email) {
        this.toast_email = toast_email;
    }

    public String getToast_error_310() {
        return toast_error_310;
    }

    public void setToast_error_310(String toast_error_310) {
        this.toast_error_310 = toast_error_310;
    }

    public String getToast_error_311() {
        return toast_error_311;
    }

    public void setToast_error_311(String toast_error_311) {
        this.toast_error_311 = toast_error_311;
    }

    public String getToast_error_363() {
        return toast_error_363;
    }

    public void setToast_error_363(String toast_error_363) {
        this.toast_error_363 = toast_error_363;
    }

    public String getToast_extract_fail() {
        return toast_extract_fail;
    }

    public void setToast_extract_fail(String toast_extract_fail) {
        this.toast_extract_fail = toast_extract_fail;
    }

    public String getToast_filter_empty() {
        return toast_filter_empty;
    }

    public void setToast_filter_empty(String toast_filter_empty) {
        this.toast_filter_empty = toast_filter_empty;
    }

    public String getToast_follow_fail() {
        return toast_follow_fail;
    }

    public void setToast_follow_fail(String toast_follow_fail) {
        this.toast_follow_fail = toast_follow_fail;
    }

    public String getToast_follow_first() {
        return toast_follow_first;
    }

    public void setToast_follow_first(String toast_follow_first) {
        this.toast_follow_first = toast_follow_first;
    }

    public String getToast_follow_success() {
        return toast_follow_success;
    }

    public void setToast_follow_success(String toast_follow_success) {
        this.toast_follow_success = toast_follow_success;
    }

    public String getToast_googlecodeerror() {
        return toast_googlecodeerror;
    }

    public void setToast_googlecodeerror(String toast_googlecodeerror) {
        this.toast_googlecodeerror = toast_googlecodeerror;
    }

    public String getToast_input_nil() {
        return toast_input_nil;
    }

    public void setToast_input_nil(String toast_input_nil) {
        this.toast_input_nil = toast_input_nil;
    }

    public String getToast_mailcodeerror() {
        return toast_mailcodeerror;
    }

    public void setToast_mailcodeerror(String toast_mailcodeerror) {
        this.toast_mailcodeerror = toast_mailcodeerror;
    }

    public String getToast_mailorpwdempty() {
        return toast_mailorpwdempty;
    }

    public void setToast_mailorpwdempty(String toast_mailorpwdempty) {
        this.toast_mailorpwdempty = toast_mailorpwdempty;
    }

    public String getToast_no_bill() {
        return toast_no_bill;
    }

    public void setToast_no_bill(String toast_no_bill) {
        this.toast_no_bill = toast_no_bill;
    }

    public String getToast_paste_noresult() {
        return toast_paste_noresult;
    }

    public void setToast_paste_noresult(String toast_paste_noresult) {
        this.toast_paste_noresult = toast_paste_noresult;
    }

    public String getToast_permissionsfail() {
        return toast_permissionsfail;
    }

    public void setToast_permissionsfail(String toast_permissionsfail) {
        this.toast_permissionsfail = toast_permissionsfail;
    }

    public String getToast_phone() {
        return toast_phone;
    }

    public void setToast_phone(String toast_phone) {
        this.toast_phone = toast_phone;
    }

    public String getToast_phoneorpwdempty() {
        return toast_phoneorpwdempty;
    }

    public void setToast_phoneorpwdempty(String toast_phoneorpwdempty) {
        this.toast_phoneorpwdempty = toast_phoneorpwdempty;
    }

    public String getToast_pic_generate() {
        return toast_pic_generate;
    }

    public void setToast_pic_generate(String toast_pic_generate) {
        this.toast_pic_generate = toast_pic_generate;
    }

    public String getToast_pic_generate_fail() {
        return toast_pic_generate_fail;
    }

    public void setToast_pic_generate_fail(String toast_pic_generate_fail) {
        this.toast_pic_generate_fail = toast_pic_generate_fail;
    }

    public String getToast_pic_save_fail() {
        return toast_pic_save_fail;
    }

    public void setToast_pic_save_fail(String toast_pic_save_fail) {
        this.toast_pic_save_fail = toast_pic_save_fail;
    }

    public String getToast_pic_saved() {
        return toast_pic_saved;
    }

    public void setToast_pic_saved(String toast_pic_saved) {
        this.toast_pic_saved = toast_pic_saved;
    }

    public String getToast_pwdlength() {
        return toast_pwdlength;
    }

    public void setToast_pwdlength(String toast_pwdlength) {
        this.toast_pwdlength = toast_pwdlength;
    }

    public String getToast_request_net_error() {
        return toast_request_net_error;
    }

    public void setToast_request_net_error(String toast_request_net_error) {
        this.toast_request_net_error = toast_request_net_error;
    }

    public String getToast_request_service_error() {
        return toast_request_service_error;
    }

    public void setToast_request_service_error(String toast_request_service_error) {
        this.toast_request_service_error = toast_request_service_error;
    }

    public String getToast_set_fail() {
        return toast_set_fail;
    }

    public void setToast_set_fail(String toast_set_fail) {
        this.toast_set_fail = toast_set_fail;
    }

    public String getToast_set_success() {
        return toast_set_success;
    }

    public void setToast_set_success(String toast_set_success) {
        this.toast_set_success = toast_set_success;
    }

    public String getToast_smscodeerror() {
        return toast_smscodeerror;
    }

    public void setToast_smscodeerror(String toast_smscodeerror) {
        this.toast_smscodeerror = toast_smscodeerror;
    }

    public String getToast_unbind_wechat() {
        return toast_unbind_wechat;
    }

    public void setToast_unbind_wechat(String toast_unbind_wechat) {
        this.toast_unbind_wechat = toast_unbind_wechat;
    }

    public String getToast_unfollow_fail() {
        return toast_unfollow_fail;
    }

    public void setToast_unfollow_fail(String toast_unfollow_fail) {
        this.toast_unfollow_fail = toast_unfollow_fail;
    }

    public String getToast_unfollow_success() {
        return toast_unfollow_success;
    }

    public void setToast_unfollow_success(String toast_unfollow_success) {
        this.toast_unfollow_success = toast_unfollow_success;
    }

    public String getToast_wallet_address() {
        return toast_wallet_address;
    }

    public void setToast_wallet_address(String toast_wallet_address) {
        this.toast_wallet_address = toast_wallet_address;
    }

    public String getToast_wechat_auth_fail() {
        return toast_wechat_auth_fail;
    }

    public void setToast_wechat_auth_fail(String toast_wechat_auth_fail) {
        this.toast_wechat_auth_fail = toast_wechat_auth_fail;
    }

    public String getToast_withdraw_beyond() {
        return toast_withdraw_beyond;
    }

    public void setToast_withdraw_beyond(String toast_withdraw_beyond) {
        this.toast_withdraw_beyond = toast_withdraw_beyond;
    }

    public String getToast_withdraw_fail() {
        return toast_withdraw_fail;
    }

    public void setToast_withdraw_fail(String toast_withdraw_fail) {
        this.toast_withdraw_fail = toast_withdraw_fail;
    }

    public String getToast_withdraw_illegal() {
        return toast_withdraw_illegal;
    }

    public void setToast_withdraw_illegal(String toast_withdraw_illegal) {
        this.toast_withdraw_illegal = toast_withdraw_illegal;
    }

    public String getToast_withdraw_min() {
        return toast_withdraw_min;
    }

    public void setToast_withdraw_min(String toast_withdraw_min) {
        this.toast_withdraw_min = toast_withdraw_min;
    }

    public String getToast_withdraw_sendemail_success() {
        return toast_withdraw_sendemail_success;
    }

    public void setToast_withdraw_sendemail_success(String toast_withdraw_sendemail_success) {
        this.toast_withdraw_sendemail_success = toast_withdraw_sendemail_success;
    }

    public String getToast_withdraw_sendsms_success() {
        return toast_withdraw_sendsms_success;
    }

    public void setToast_withdraw_sendsms_success(String toast_withdraw_sendsms_success) {
        this.toast_withdraw_sendsms_success = toast_withdraw_sendsms_success;
    }

    public String getToast_withdraw_success() {
        return toast_withdraw_success;
    }

    public void setToast_withdraw_success(String toast_withdraw_success) {
        this.toast_withdraw_success = toast_withdraw_success;
    }

    public String getToast_withdraw_walletaddress() {
        return toast_withdraw_walletaddress;
    }

    public void setToast_withdraw_walletaddress(String toast_withdraw_walletaddress) {
        this.toast_withdraw_walletaddress = toast_withdraw_walletaddress;
    }

    public String getToast_worker_rate_filter() {
        return toast_worker_rate_filter;
    }

    public void setToast_worker_rate_filter(String toast_worker_rate_filter) {
        this.toast_worker_rate_filter = toast_worker_rate_filter;
    }

    public String getToast_wx_binded() {
        return toast_wx_binded;
    }

    public void setToast_wx_binded(String toast_wx_binded) {
        this.toast_wx_binded = toast_wx_binded;
    }

    public String getToast_wxapp_not_installed() {
        return toast_wxapp_not_installed;
    }

    public void setToast_wxapp_not_installed(String toast_wxapp_not_installed) {
        this.toast_wxapp_not_installed = toast_wxapp_not_installed;
    }

    public String getTutorial_name_beam() {
        return tutorial_name_beam;
    }

    public void setTutorial_name_beam(String tutorial_name_beam) {
        this.tutorial_name_beam = tutorial_name_beam;
    }

    public String getTutorial_name_ckb() {
        return tutorial_name_ckb;
    }

    public void setTutorial_name_ckb(String tutorial_name_ckb) {
        this.tutorial_name_ckb = tutorial_name_ckb;
    }

    public String getTutorial_name_eth() {
        return tutorial_name_eth;
    }

    public void setTutorial_name_eth(String tutorial_name_eth) {
        this.tutorial_name_eth = tutorial_name_eth;
    }

    public String getTutorial_name_grin() {
        return tutorial_name_grin;
    }

    public void setTutorial_name_grin(String tutorial_name_grin) {
        this.tutorial_name_grin = tutorial_name_grin;
    }

    public String getTutorial_title() {
        return tutorial_title;
    }

    public void setTutorial_title(String tutorial_title) {
        this.tutorial_title = tutorial_title;
    }

    public String getWallet_nav_address() {
        return wallet_nav_address;
    }

    public void setWallet_nav_address(String wallet_nav_address) {
        this.wallet_nav_address = wallet_nav_address;
    }

    public String getWallet_nav_album() {
        return wallet_nav_album;
    }

    public void setWallet_nav_album(String wallet_nav_album) {
        this.wallet_nav_album = wallet_nav_album;
    }

    public String getWallet_notice() {
        return wallet_notice;
    }

    public void setWallet_notice(String wallet_notice) {
        this.wallet_notice = wallet_notice;
    }

    public String getWallet_notice_tutorial() {
        return wallet_notice_tutorial;
    }

    public void setWallet_notice_tutorial(String wallet_notice_tutorial) {
        this.wallet_notice_tutorial = wallet_notice_tutorial;
    }

    public String getWallet_rule() {
        return wallet_rule;
    }

    public void setWallet_rule(String wallet_rule) {
        this.wallet_rule = wallet_rule;
    }

    public String getWallet_sendbtn_countdown() {
        return wallet_sendbtn_countdown;
    }

    public void setWallet_sendbtn_countdown(String wallet_sendbtn_countdown) {
        this.wallet_sendbtn_countdown = wallet_sendbtn_countdown;
    }

    public String getWallet_tip_poundage() {
        return wallet_tip_poundage;
    }

    public void setWallet_tip_poundage(String wallet_tip_poundage) {
        this.wallet_tip_poundage = wallet_tip_poundage;
    }

    public String getWallet_tip_withdrawalamount() {
        return wallet_tip_withdrawalamount;
    }

    public void setWallet_tip_withdrawalamount(String wallet_tip_withdrawalamount) {
        this.wallet_tip_withdrawalamount = wallet_tip_withdrawalamount;
    }

    public String getWallet_withdraw_beneficiaryaddress() {
        return wallet_withdraw_beneficiaryaddress;
    }

}
