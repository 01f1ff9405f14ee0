package com.cyvobex.sparkhub.model.i18n;

/**
 * Localized-string fields of the app (empty states, filters, guides, H5 titles,
 * income, line charts, login and miner alerts) with their plain getters and setters.
 */
public class AppLanguageModel {


    /**
     * No field has an initializer and the class declares no constructor, so every string starts as
     * null. A getter returns null for any key whose setter was never called, and code that shows
     * these values has to handle null itself.
     */
    private String empty_address_btn_title;
    private String empty_address_description;
    private String empty_bill;
    private String empty_data;
    private String empty_sparkosbill_btn_title;
    private String empty_sparkosbill_description;
    private String empty_worker;
    private String empty_worker_btn_title;
    private String empty_worker_description;
    private String empty_worker_filter;
    private String empty_worker_filter_btn_title;
    private String filter_description;
    private String filter_diff;
    private String filter_diff_desc;
    private String filter_hide;
    private String filter_invalid;
    private String filter_invalid_desc;
    private String filter_offline;
    private String filter_online;
    private String filter_show;
    private String filter_stable;
    private String filter_stable_desc;
    private String filter_unworking;
    private String filter_unworking_desc;
    private String filter_workername;
    private String filter_workerstate;
    private String footer_pagesize;
    private String guide_address;
    private String guide_diff;
    private String guide_mean24;
    private String guide_more;
    private String guide_name;
    private String guide_remark;
    private String guide_whitelist;
    private String h5_title_billdetail;
    private String h5_title_bind_exchange;
    private String h5_title_bindgoogleauth;
    private String h5_title_bindmail;
    private String h5_title_bindphone;
    private String h5_title_newaccount;
    private String h5_title_pool;
    private String h5_title_setpwd;
    private String h5_title_unbind_exchange;
    private String h5_title_unbindgoogleauth;
    private String h5_title_unbindphone;
    private String h5_title_unbindwechat;
    private String hud_login;
    private String income_amount;
    private String income_bill_status_init;
    private String income_bill_status_opreate;
    private String income_bill_status_success;
    private String income_bill_status_transform;
    private String income_calculator_tip;
    private String income_calculator_title;
    private String income_days;
    private String income_expect;
    private String income_hashrate;
    private String income_mine_tip;
    private String income_sparkosbill_title;
    private String linechart_meanhashrate;
    private String linechart_meanincome;
    private String linechart_shares_invalid;
    private String linechart_shares_stale;
    private String linechart_shares_valid;
    private String linechart_title_daliy;
    private String linechart_title_difficulty;
    private String linechart_title_hashrate;
    private String linechart_title_hashrateprice;
    private String linechart_title_income;
    private String linechart_title_realtime;
    private String linechart_title_shares;
    private String linechart_title_workercount;
    private String linechart_unit;
    private String linechart_workercount_label;
    private String login_email;
    private String login_forgetpwd;
    private String login_ph_email;
    private String login_ph_phone;
    private String login_phone;
    private String login_register;
    private String login_thirdparty;
    private String login_title;
    private String miner_alert_btn;
    private String miner_alert_title;
    private String miner_hashrate;
    private String miner_localhashrate;
    /**
     * These eight fields are declared after the miner group, apart from the grouped order above.
     * Their accessors still sit in alphabetical order with the rest. Nothing in this class depends
     * on declaration order, so a new field can be added anywhere in the list.
     */
    private String defaultlogin_login;
    private String defaultlogin_tutorial;
    private String empty_address;
    private String linechart_localhashrate;
    private String linechart_marker_income;
    private String linechart_marker_meanincome;
    private String linechart_hashrate;
    private String linechart_income;

    /**
     * Accessor names keep the field's underscores and capitalize only its first letter. For
     * example, defaultlogin_login becomes getDefaultlogin_login and setDefaultlogin_login. A new
     * field should follow the same pattern so its accessors line up with the others.
     */
    public String getDefaultlogin_login() {
        return defaultlogin_login;
    }

    /**
     * Setters store the argument exactly as given. Null, empty text, or the same text in several
     * fields is accepted with no check, trimming or copy. Each call replaces the earlier value.
     */
    public void setDefaultlogin_login(String defaultlogin_login) {
        this.defaultlogin_login = defaultlogin_login;
    }

    public String getDefaultlogin_tutorial() {
        return defaultlogin_tutorial;
    }

    public void setDefaultlogin_tutorial(String defaultlogin_tutorial) {
        this.defaultlogin_tutorial = defaultlogin_tutorial;
    }

    public String getEmpty_address() {
        return empty_address;
    }

    public void setEmpty_address(String empty_address) {
        this.empty_address = empty_address;
    }

    public String getEmpty_address_btn_title() {
        return empty_address_btn_title;
    }

    public void setEmpty_address_btn_title(String empty_address_btn_title) {
        this.empty_address_btn_title = empty_address_btn_title;
    }

    public String getEmpty_address_description() {
        return empty_address_description;
    }

    public void setEmpty_address_description(String empty_address_description) {
        this.empty_address_description = empty_address_description;
    }

    public String getEmpty_bill() {
        return empty_bill;
    }

    public void setEmpty_bill(String empty_bill) {
        this.empty_bill = empty_bill;
    }

    public String getEmpty_data() {
        return empty_data;
    }

    public void setEmpty_data(String empty_data) {
        this.empty_data = empty_data;
    }

    public String getEmpty_sparkosbill_btn_title() {
        return empty_sparkosbill_btn_title;
    }

    public void setEmpty_sparkosbill_btn_title(String empty_sparkosbill_btn_title) {
        this.empty_sparkosbill_btn_title = empty_sparkosbill_btn_title;
    }

    public String getEmpty_sparkosbill_description() {
        return empty_sparkosbill_description;
    }

    public void setEmpty_sparkosbill_description(String empty_sparkosbill_description) {
        this.empty_sparkosbill_description = empty_sparkosbill_description;
    }

    public String getEmpty_worker() {
        return empty_worker;
    }

    public void setEmpty_worker(String empty_worker) {
        this.empty_worker = empty_worker;
    }

    public String getEmpty_worker_btn_title() {
        return empty_worker_btn_title;
    }

    public void setEmpty_worker_btn_title(String empty_worker_btn_title) {
        this.empty_worker_btn_title = empty_worker_btn_title;
    }

    public String getEmpty_worker_description() {
        return empty_worker_description;
    }

    public void setEmpty_worker_description(String empty_worker_description) {
        this.empty_worker_description = empty_worker_description;
    }

    public String getEmpty_worker_filter() {
        return empty_worker_filter;
    }

    public void setEmpty_worker_filter(String empty_worker_filter) {
        this.empty_worker_filter = empty_worker_filter;
    }

    public String getEmpty_worker_filter_btn_title() {
        return empty_worker_filter_btn_title;
    }

    public void setEmpty_worker_filter_btn_title(String empty_worker_filter_btn_title) {
        this.empty_worker_filter_btn_title = empty_worker_filter_btn_title;
    }

    public String getFilter_description() {
        return filter_description;
    }

    public void setFilter_description(String filter_description) {
        this.filter_description = filter_description;
    }

    public String getFilter_diff() {
        return filter_diff;
    }

    public void setFilter_diff(String filter_diff) {
        this.filter_diff = filter_diff;
    }

    public String getFilter_diff_desc() {
        return filter_diff_desc;
    }

    public void setFilter_diff_desc(String filter_diff_desc) {
        this.filter_diff_desc = filter_diff_desc;
    }

    public String getFilter_hide() {
        return filter_hide;
    }

    public void setFilter_hide(String filter_hide) {
        this.filter_hide = filter_hide;
    }

    public String getFilter_invalid() {
        return filter_invalid;
    }

    public void setFilter_invalid(String filter_invalid) {
        this.filter_invalid = filter_invalid;
    }

    public String getFilter_invalid_desc() {
        return filter_invalid_desc;
    }

    public void setFilter_invalid_desc(String filter_invalid_desc) {
        this.filter_invalid_desc = filter_invalid_desc;
    }

    public String getFilter_offline() {
        return filter_offline;
    }

    public void setFilter_offline(String filter_offline) {
        this.filter_offline = filter_offline;
    }

    public String getFilter_online() {
        return filter_online;
    }

    public void setFilter_online(String filter_online) {
        this.filter_online = filter_online;
    }

    public String getFilter_show() {
        return filter_show;
    }

    public void setFilter_show(String filter_show) {
        this.filter_show = filter_show;
    }

    public String getFilter_stable() {
        return filter_stable;
    }

    public void setFilter_stable(String filter_stable) {
        this.filter_stable = filter_stable;
    }

    public String getFilter_stable_desc() {
        return filter_stable_desc;
    }

    public void setFilter_stable_desc(String filter_stable_desc) {
        this.filter_stable_desc = filter_stable_desc;
    }

    public String getFilter_unworking() {
        return filter_unworking;
    }

    public void setFilter_unworking(String filter_unworking) {
        this.filter_unworking = filter_unworking;
    }

    public String getFilter_unworking_desc() {
        return filter_unworking_desc;
    }

    public void setFilter_unworking_desc(String filter_unworking_desc) {
        this.filter_unworking_desc = filter_unworking_desc;
    }

    public String getFilter_workername() {
        return filter_workername;
    }

    public void setFilter_workername(String filter_workername) {
        this.filter_workername = filter_workername;
    }

    public String getFilter_workerstate() {
        return filter_workerstate;
    }

    public void setFilter_workerstate(String filter_workerstate) {
        this.filter_workerstate = filter_workerstate;
    }

    public String getFooter_pagesize() {
        return footer_pagesize;
    }

    public void setFooter_pagesize(String footer_pagesize) {
        this.footer_pagesize = footer_pagesize;
    }

    public String getGuide_address() {
        return guide_address;
    }

    public void setGuide_address(String guide_address) {
        this.guide_address = guide_address;
    }

    public String getGuide_diff() {
        return guide_diff;
    }

    public void setGuide_diff(String guide_diff) {
        this.guide_diff = guide_diff;
    }

    public String getGuide_mean24() {
        return guide_mean24;
    }

    public void setGuide_mean24(String guide_mean24) {
        this.guide_mean24 = guide_mean24;
    }

    public String getGuide_more() {
        return guide_more;
    }

    public void setGuide_more(String guide_more) {
        this.guide_more = guide_more;
    }

    public String getGuide_name() {
        return guide_name;
    }

    public void setGuide_name(String guide_name) {
        this.guide_name = guide_name;
    }

    public String getGuide_remark() {
        return guide_remark;
    }

    public void setGuide_remark(String guide_remark) {
        this.guide_remark = guide_remark;
    }

    public String getGuide_whitelist() {
        return guide_whitelist;
    }

    public void setGuide_whitelist(String guide_whitelist) {
        this.guide_whitelist = guide_whitelist;
    }

    /**
     * Each h5_title_* string is a separate field, one per title. This class has no lookup from a
     * page to its title, so code choosing a title must name the matching getter directly.
     */
    public String getH5_title_billdetail() {
        return h5_title_billdetail;
    }

    public void setH5_title_billdetail(String h5_title_billdetail) {
        this.h5_title_billdetail = h5_title_billdetail;
    }

    public String getH5_title_bind_exchange() {
        return h5_title_bind_exchange;
    }

    public void setH5_title_bind_exchange(String h5_title_bind_exchange) {
        this.h5_title_bind_exchange = h5_title_bind_exchange;
    }

    public String getH5_title_bindgoogleauth() {
        return h5_title_bindgoogleauth;
    }

    public void setH5_title_bindgoogleauth(String h5_title_bindgoogleauth) {
        this.h5_title_bindgoogleauth = h5_title_bindgoogleauth;
    }

    public String getH5_title_bindmail() {
        return h5_title_bindmail;
    }

    public void setH5_title_bindmail(String h5_title_bindmail) {
        this.h5_title_bindmail = h5_title_bindmail;
    }

    public String getH5_title_bindphone() {
        return h5_title_bindphone;
    }

    public void setH5_title_bindphone(String h5_title_bindphone) {
        this.h5_title_bindphone = h5_title_bindphone;
    }

    public String getH5_title_newaccount() {
        return h5_title_newaccount;
    }

    public void setH5_title_newaccount(String h5_title_newaccount) {
        this.h5_title_newaccount = h5_title_newaccount;
    }

    public String getH5_title_pool() {
        return h5_title_pool;
    }

    public void setH5_title_pool(String h5_title_pool) {
        this.h5_title_pool = h5_title_pool;
    }

    public String getH5_title_setpwd() {
        return h5_title_setpwd;
    }

    public void setH5_title_setpwd(String h5_title_setpwd) {
        this.h5_title_setpwd = h5_title_setpwd;
    }

    public String getH5_title_unbind_exchange() {
        return h5_title_unbind_exchange;
    }

    public void setH5_title_unbind_exchange(String h5_title_unbind_exchange) {
        this.h5_title_unbind_exchange = h5_title_unbind_exchange;
    }

    public String getH5_title_unbindgoogleauth() {
        return h5_title_unbindgoogleauth;
    }

    public void setH5_title_unbindgoogleauth(String h5_title_unbindgoogleauth) {
        this.h5_title_unbindgoogleauth = h5_title_unbindgoogleauth;
    }

    public String getH5_title_unbindphone() {
        return h5_title_unbindphone;
    }

    public void setH5_title_unbindphone(String h5_title_unbindphone) {
        this.h5_title_unbindphone = h5_title_unbindphone;
    }

    public String getH5_title_unbindwechat() {
        return h5_title_unbindwechat;
    }

    public void setH5_title_unbindwechat(String h5_title_unbindwechat) {
        this.h5_title_unbindwechat = h5_title_unbindwechat;
    }

    public String getHud_login() {
        return hud_login;
    }

    public void setHud_login(String hud_login) {
        this.hud_login = hud_login;
    }

    public String getIncome_amount() {
        return income_amount;
    }

    public void setIncome_amount(String income_amount) {
        this.income_amount = income_amount;
    }

    /**
     * The four income_bill_status_* strings are separate fields, one per status name. This class
     * has no lookup from a status value to its text, so adding a status means adding a field and
     * both of its accessors.
     */
    public String getIncome_bill_status_init() {
        return income_bill_status_init;
    }

    public void setIncome_bill_status_init(String income_bill_status_init) {
        this.income_bill_status_init = income_bill_status_init;
    }

    public String getIncome_bill_status_opreate() {
        return income_bill_status_opreate;
    }

    public void setIncome_bill_status_opreate(String income_bill_status_opreate) {
        this.income_bill_status_opreate = income_bill_status_opreate;
    }

    public String getIncome_bill_status_success() {
        return income_bill_status_success;
    }

    public void setIncome_bill_status_success(String income_bill_status_success) {
        this.income_bill_status_success = income_bill_status_success;
    }

    public String getIncome_bill_status_transform() {
        return income_bill_status_transform;
    }

    public void setIncome_bill_status_transform(String income_bill_status_transform) {
        this.income_bill_status_transform = income_bill_status_transform;
    }

    public String getIncome_calculator_tip() {
        return income_calculator_tip;
    }

    public void setIncome_calculator_tip(String income_calculator_tip) {
        this.income_calculator_tip = income_calculator_tip;
    }

    public String getIncome_calculator_title() {
        return income_calculator_title;
    }

    public void setIncome_calculator_title(String income_calculator_title) {
        this.income_calculator_title = income_calculator_title;
    }

    public String getIncome_days() {
        return income_days;
    }

    public void setIncome_days(String income_days) {
        this.income_days = income_days;
    }

    public String getIncome_expect() {
        return income_expect;
    }

    public void setIncome_expect(String income_expect) {
        this.income_expect = income_expect;
    }

    public String getIncome_hashrate() {
        return income_hashrate;
    }

    public void setIncome_hashrate(String income_hashrate) {
        this.income_hashrate = income_hashrate;
    }

    public String getIncome_mine_tip() {
        return income_mine_tip;
    }

    public void setIncome_mine_tip(String income_mine_tip) {
        this.income_mine_tip = income_mine_tip;
    }

    public String getIncome_sparkosbill_title() {
        return income_sparkosbill_title;
    }

    public void setIncome_sparkosbill_title(String income_sparkosbill_title) {
        this.income_sparkosbill_title = income_sparkosbill_title;
    }

    public String getLinechart_hashrate() {
        return linechart_hashrate;
    }

    public void setLinechart_hashrate(String linechart_hashrate) {
        this.linechart_hashrate = linechart_hashrate;
    }

    public String getLinechart_income() {
        return linechart_income;
    }

    public void setLinechart_income(String linechart_income) {
        this.linechart_income = linechart_income;
    }

    public String getLinechart_localhashrate() {
        return linechart_localhashrate;
    }

    public void setLinechart_localhashrate(String linechart_localhashrate) {
        this.linechart_localhashrate = linechart_localhashrate;
    }

    public String getLinechart_marker_income() {
        return linechart_marker_income;
    }

    public void setLinechart_marker_income(String linechart_marker_income) {
        this.linechart_marker_income = linechart_marker_income;
    }

    public String getLinechart_marker_meanincome() {
        return linechart_marker_meanincome;
    }

    public void setLinechart_marker_meanincome(String linechart_marker_meanincome) {
        this.linechart_marker_meanincome = linechart_marker_meanincome;
    }

    public String getLinechart_meanhashrate() {
        return linechart_meanhashrate;
    }

    public void setLinechart_meanhashrate(String linechart_meanhashrate) {
        this.linechart_meanhashrate = linechart_meanhashrate;
    }

    public String getLinechart_meanincome() {
        return linechart_meanincome;
    }

    public void setLinechart_meanincome(String linechart_meanincome) {
        this.linechart_meanincome = linechart_meanincome;
    }

    public String getLinechart_shares_invalid() {
        return linechart_shares_invalid;
    }

    public void setLinechart_shares_invalid(String linechart_shares_invalid) {
        this.linechart_shares_invalid = linechart_shares_invalid;
    }

    public String getLinechart_shares_stale() {
        return linechart_shares_stale;
    }

    public void setLinechart_shares_stale(String linechart_shares_stale) {
        this.linechart_shares_stale = linechart_shares_stale;
    }

    public String getLinechart_shares_valid() {
        return linechart_shares_valid;
    }

    public void setLinechart_shares_valid(String linechart_shares_valid) {
        this.linechart_shares_valid = linechart_shares_valid;
    }

    /**
     * The linechart_title_* accessors each return a single stored string. None of them combines a
     * title with linechart_unit or any other field, so any such joining has to be done by the
     * caller.
     */
    public String getLinechart_title_daliy() {
        return linechart_title_daliy;
    }

    public void setLinechart_title_daliy(String linechart_title_daliy) {
        this.linechart_title_daliy = linechart_title_daliy;
    }

    public String getLinechart_title_difficulty() {
        return linechart_title_difficulty;
    }

    public void setLinechart_title_difficulty(String linechart_title_difficulty) {
        this.linechart_title_difficulty = linechart_title_difficulty;
    }

    public String getLinechart_title_hashrate() {
        return linechart_title_hashrate;
    }

    public void setLinechart_title_hashrate(String linechart_title_hashrate) {
        this.linechart_title_hashrate = linechart_title_hashrate;
    }

    public String getLinechart_title_hashrateprice() {
        return linechart_title_hashrateprice;
    }

    public void setLinechart_title_hashrateprice(String linechart_title_hashrateprice) {
        this.linechart_title_hashrateprice = linechart_title_hashrateprice;
    }

    public String getLinechart_title_income() {
        return linechart_title_income;
    }

    public void setLinechart_title_income(String linechart_title_income) {
        this.linechart_title_income = linechart_title_income;
    }

    public String getLinechart_title_realtime() {
        return linechart_title_realtime;
    }

    public void setLinechart_title_realtime(String linechart_title_realtime) {
        this.linechart_title_realtime = linechart_title_realtime;
    }

    public String getLinechart_title_shares() {
        return linechart_title_shares;
    }

    public void setLinechart_title_shares(String linechart_title_shares) {
        this.linechart_title_shares = linechart_title_shares;
    }

    public String getLinechart_title_workercount() {
        return linechart_title_workercount;
    }

    public void setLinechart_title_workercount(String linechart_title_workercount) {
        this.linechart_title_workercount = linechart_title_workercount;
    }

    public String getLinechart_unit() {
        return linechart_unit;
    }

    public void setLinechart_unit(String linechart_unit) {
        this.linechart_unit = linechart_unit;
    }

    public String getLinechart_workercount_label() {
        return linechart_workercount_label;
    }

    public void setLinechart_workercount_label(String linechart_workercount_label) {
        this.linechart_workercount_label = linechart_workercount_label;
    }

    public String getLogin_email() {
        return login_email;
    }

    public void setLogin_email(String login_email) {
        this.login_email = login_email;
    }

    public String getLogin_forgetpwd() {
        return login_forgetpwd;
    }

    public void setLogin_forgetpwd(String login_forgetpwd) {
        this.login_forgetpwd = login_forgetpwd;
    }

    public String getLogin_ph_email() {
        return login_ph_email;
    }

    public void setLogin_ph_email(String login_ph_email) {
        this.login_ph_email = login_ph_email;
    }

    public String getLogin_ph_phone() {
        return login_ph_phone;
    }

    public void setLogin_ph_phone(String login_ph_phone) {
        this.login_ph_phone = login_ph_phone;
    }

    public String getLogin_phone() {
        return login_phone;
    }

    public void setLogin_phone(String login_phone) {
        this.login_phone = login_phone;
    }

    public String getLogin_register() {
        return login_register;
    }

    public void setLogin_register(String login_register) {
        this.login_register = login_register;
    }

    public String getLogin_thirdparty() {
        return login_thirdparty;
    }

    public void setLogin_thirdparty(String login_thirdparty) {
        this.login_thirdparty = login_thirdparty;
    }

    public String getLogin_title() {
        return login_title;
    }

    public void setLogin_title(String login_title) {
        this.login_title = login_title;
    }

    public String getMiner_alert_btn() {
        return miner_alert_btn;
    }

    public void setMiner_alert_btn(String miner_alert_btn) {
        this.miner_alert_btn = miner_alert_btn;
    }

    public String getMiner_alert_title() {
        return miner_alert_title;
    }

    public void setMiner_alert_title(String miner_alert_title) {
        this.miner_alert_title = miner_alert_title;
    }

    public String getMiner_hashrate() {
        return miner_hashrate;
    }

    public void setMiner_hashrate(String miner_hashrate) {
        this.miner_hashrate = miner_hashrate;
    }

    public String getMiner_localhashrate() {
        return miner_localhashrate;
    }

    public void setMiner_localhashrate(String miner_localhashrate) {
        this.miner_localhashrate = miner_localhashrate;
    }
}
