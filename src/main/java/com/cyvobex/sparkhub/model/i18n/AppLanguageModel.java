/*
 * Holds one language's display text as a flat set of several hundred String fields, grouped by key
 * prefix such as empty_, filter_, h5_title_, linechart_, str_, toast_, wallet_, widget_,
 * reminder_, about_ and sort_. Text gets in two ways: Gson maps a JSON object onto the fields, or
 * code calls the setters. Callers read it back through the getters. Each getter and each setter
 * touches exactly one field, and the class has no shared state beyond the fields, no derived
 * values and no required call order. The one import serves the only field whose key needs an
 * explicit @SerializedName mapping.
 */
package com.cyvobex.sparkhub.model.i18n;

import com.google.gson.annotations.SerializedName;

/**
 * Localized-string fields of the app (empty states, filters, guides, H5 titles,
 * income, line charts, login and miner alerts) with their plain getters and setters.
 *
 * Holds localized interface label strings.
 *
 * Mutable holder for one set of display strings, one String per message. There is no constructor
 * and no default value, so every field stays null until its setter runs, and every getter hands
 * that null back unchanged. Nothing here checks for empty, duplicate or missing text, so code that
 * shows these strings has to handle null itself.
 *
 * Localized string fields for sub-account, wallet withdrawal, observer, alert and widget text,
 * along with their getters and setters.
 *
 * Holds one language's UI strings as parsed by Gson. Each field holds the text for the JSON key of
 * the same name, under Gson's default naming. Gson fills the fields directly through reflection,
 * not through the setters, so any logic added to a setter will not run while a language file is
 * parsed.
 */
public class AppLanguageModel {

    /**
     * Gson's default naming uses the Java field name as the JSON key, so each field below is
     * matched character for character, underscores and case included. A pack entry written as
     * "Empty_address_btn_title" or "emptyAddressBtnTitle" would not reach this field. To create
     * the object, Gson uses the no-argument constructor that Java supplies, which is public here
     * because the class is public and declares no constructor of its own.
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
    /**
     * No field declaration here has an initializer, so the order of these lines has no effect on
     * the object. Moving a line changes neither the key that fills the field nor its starting
     * value.
     */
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
    /**
     * The h5_title_ fields come in bind and unbind forms, such as h5_title_bindphone and
     * h5_title_unbindphone. These are separate keys, so a pack must supply both for both getters
     * to return text.
     */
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
    /**
     * The four income_bill_status_ fields hold one label each, but nothing in this class maps a
     * status value to any of them; the caller picks the getter. A new status therefore needs a new
     * field, a getter and setter pair, and a matching key in each language pack that should show
     * it.
     */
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
     * These fields are declared after the long run above, yet their accessors come first below.
     * Java resolves field names across the whole class body, not by position, so placement never
     * changes which field a method reads or writes.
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
     * Each getter returns the stored reference unchanged. Because String is immutable, a caller
     * cannot alter the text held here through the returned value; it can only replace the text by
     * calling the matching setter.
     */
    public String getDefaultlogin_login() {
        return defaultlogin_login;
    }

    /**
     * Each setter overwrites its field unconditionally, so the last write wins. If Gson filled
     * defaultlogin_login with "A" and code later calls setDefaultlogin_login("B"),
     * getDefaultlogin_login() returns "B" until the next write. Passing null returns the field to
     * the state it has before any parse.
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

    /**
     * empty_address and empty_address_btn_title share a prefix but are unrelated fields. Setting
     * one leaves the other untouched, and no method reads both at once.
     */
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

    /**
     * The filter_ entries come in name and description pairs, such as filter_diff and
     * filter_diff_desc. The pairing exists only in the key names: no method returns both halves,
     * and nothing checks that a pack supplies them together.
     */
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
     * Gson neither calls this getter nor any other when it reads or writes JSON; it works on the
     * fields directly. The getters exist for application code, and Gson would skip any formatting
     * added to one of them.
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

    /**
     * linechart_hashrate and linechart_title_hashrate are separate keys, as are linechart_income
     * and linechart_title_income. A pack that supplies only the title form leaves the plain form
     * null, and the reverse holds too.
     */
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

    /**
     * The four str_health_ labels are independent strings. No field or method ranks them or maps a
     * health value to one of them, so the order bad, notgood, good, excellent exists only in how
     * callers use them.
     */
    private String str_health_bad;
    private String str_health_notgood;
    private String str_health_good;
    private String str_health_excellent;

    /**
     * Blank lines split these declarations into runs, but the runs are only visual. All the fields
     * belong to one object, and Gson fills any of them in the same single pass over the JSON
     * object, whatever order its keys appear in.
     */
    private String str_pool_bubbletip;
    private String str_pool_hashrate;
    private String str_status;
    private String str_overview;
    private String str_miners;
    private String str_valuerank;
    private String str_marketvalueunit;
    private String str_price;
    private String str_rate;
    private String str_powerratio;
    private String str_effectiveshare;
    private String str_invalidshare;
    private String str_delayedshare;
    private String str_paylimit;
    private String str_net_hashrate;
    private String str_difficulty;
    private String str_blockreward;
    private String str_optionport;
    private String str_bunded_exchange;
    private String str_unbound;
    private String str_bind_exchange;
    private String str_gobind;
    private String str_confirm;
    private String str_unkown;

    private String str_password;
    private String str_electricityday;
    private String str_electricity;
    private String str_currencyprice;
    private String str_poolhashrate;
    private String str_estimateddailyincome;
    private String str_profitday;
    private String str_calculator;
    private String str_close;

    private String str_blocks;
    private String str_dailyoutput;
    private String str_nodata;
    private String str_myassets;
    private String str_totalassets;
    private String str_transfer;
    private String str_nologin;
    private String str_settlement;
    private String str_healthdegree;
    private String str_incomestatistics;
    private String str_cancel;
    private String str_transfertime;
    private String str_mature;
    private String str_rigclose;
    private String str_searchlatest;
    private String str_send;
    private String str_consider;
    private String str_openpushnoti;
    private String str_closelight;
    private String str_system_msg;
    private String str_modify_pwd;
    private String str_pushnoti_title;
    private String str_pushnoti_msg;
    private String str_know;
    private String str_perfect;
    private String str_clearing;
    private String str_maximumsupply;
    private String str_blocktime;
    private String str_create;
    private String str_time;
    private String str_update;
    private String str_newversion;
    private String str_promoted;
    private String str_latestincome;
    private String str_login;
    private String str_change_binding;
    private String str_clear;
    private String str_detail;
    private String str_noremark;
    private String str_next;
    private String str_cumulativetoal;
    private String str_cumulativemonthly;
    private String str_filter;
    private String str_openlight;
    private String str_darktip;
    private String str_onlinemill;
    private String str_offlinemill;
    private String str_look;
    private String str_paste;
    private String str_sent;
    private String str_scantip;
    private String str_reset;
    private String str_btn_close;
    private String str_sp_solgan;
    private String str_faq_solgan;
    private String str_hashrate_unit;
    private String str_nomoredata;
    private String str_loadmore;

    private String str_cluster;
    private String str_complete;
    private String str_filesize;
    private String str_good;
    private String str_invalidhighwarning;
    private String str_notgood;
    private String str_pospool;
    private String str_pospool_slogan;
    private String str_pospool_sub;
    private String str_pospool_title;
    private String str_powpool;
    private String str_powpool_sub;
    private String str_rapidexperience;
    private String str_totalvalue;

    /**
     * From here the str_ accessors run in alphabetical order rather than declaration order. To
     * find the pair for a field, search by name rather than by position, since some pairs are
     * split by blocks of field declarations further down.
     */
    public String getStr_bind_exchange() {
        return str_bind_exchange;
    }

    public void setStr_bind_exchange(String str_bind_exchange) {
        this.str_bind_exchange = str_bind_exchange;
    }

    public String getStr_blockreward() {
        return str_blockreward;
    }

    public void setStr_blockreward(String str_blockreward) {
        this.str_blockreward = str_blockreward;
    }

    public String getStr_blocks() {
        return str_blocks;
    }

    public void setStr_blocks(String str_blocks) {
        this.str_blocks = str_blocks;
    }

    public String getStr_blocktime() {
        return str_blocktime;
    }

    public void setStr_blocktime(String str_blocktime) {
        this.str_blocktime = str_blocktime;
    }

    public String getStr_btn_close() {
        return str_btn_close;
    }

    public void setStr_btn_close(String str_btn_close) {
        this.str_btn_close = str_btn_close;
    }

    public String getStr_bunded_exchange() {
        return str_bunded_exchange;
    }

    public void setStr_bunded_exchange(String str_bunded_exchange) {
        this.str_bunded_exchange = str_bunded_exchange;
    }

    public String getStr_calculator() {
        return str_calculator;
    }

    public void setStr_calculator(String str_calculator) {
        this.str_calculator = str_calculator;
    }

    public String getStr_cancel() {
        return str_cancel;
    }

    public void setStr_cancel(String str_cancel) {
        this.str_cancel = str_cancel;
    }

    public String getStr_change_binding() {
        return str_change_binding;
    }

    public void setStr_change_binding(String str_change_binding) {
        this.str_change_binding = str_change_binding;
    }

    public String getStr_clear() {
        return str_clear;
    }

    public void setStr_clear(String str_clear) {
        this.str_clear = str_clear;
    }

    public String getStr_clearing() {
        return str_clearing;
    }

    public void setStr_clearing(String str_clearing) {
        this.str_clearing = str_clearing;
    }

    public String getStr_close() {
        return str_close;
    }

    public void setStr_close(String str_close) {
        this.str_close = str_close;
    }

    public String getStr_closelight() {
        return str_closelight;
    }

    public void setStr_closelight(String str_closelight) {
        this.str_closelight = str_closelight;
    }

    public String getStr_cluster() {
        return str_cluster;
    }

    public void setStr_cluster(String str_cluster) {
        this.str_cluster = str_cluster;
    }

    public String getStr_complete() {
        return str_complete;
    }

    public void setStr_complete(String str_complete) {
        this.str_complete = str_complete;
    }

    public String getStr_confirm() {
        return str_confirm;
    }

    public void setStr_confirm(String str_confirm) {
        this.str_confirm = str_confirm;
    }

    public String getStr_consider() {
        return str_consider;
    }

    public void setStr_consider(String str_consider) {
        this.str_consider = str_consider;
    }

    public String getStr_create() {
        return str_create;
    }

    public void setStr_create(String str_create) {
        this.str_create = str_create;
    }

    public String getStr_cumulativemonthly() {
        return str_cumulativemonthly;
    }

    public void setStr_cumulativemonthly(String str_cumulativemonthly) {
        this.str_cumulativemonthly = str_cumulativemonthly;
    }

    public String getStr_cumulativetoal() {
        return str_cumulativetoal;
    }

    public void setStr_cumulativetoal(String str_cumulativetoal) {
        this.str_cumulativetoal = str_cumulativetoal;
    }

    public String getStr_currencyprice() {
        return str_currencyprice;
    }

    public void setStr_currencyprice(String str_currencyprice) {
        this.str_currencyprice = str_currencyprice;
    }

    public String getStr_dailyoutput() {
        return str_dailyoutput;
    }

    public void setStr_dailyoutput(String str_dailyoutput) {
        this.str_dailyoutput = str_dailyoutput;
    }

    public String getStr_darktip() {
        return str_darktip;
    }

    public void setStr_darktip(String str_darktip) {
        this.str_darktip = str_darktip;
    }

    public String getStr_delayedshare() {
        return str_delayedshare;
    }

    public void setStr_delayedshare(String str_delayedshare) {
        this.str_delayedshare = str_delayedshare;
    }

    public String getStr_detail() {
        return str_detail;
    }

    public void setStr_detail(String str_detail) {
        this.str_detail = str_detail;
    }

    public String getStr_difficulty() {
        return str_difficulty;
    }

    public void setStr_difficulty(String str_difficulty) {
        this.str_difficulty = str_difficulty;
    }

    public String getStr_effectiveshare() {
        return str_effectiveshare;
    }

    public void setStr_effectiveshare(String str_effectiveshare) {
        this.str_effectiveshare = str_effectiveshare;
    }

    public String getStr_electricity() {
        return str_electricity;
    }

    public void setStr_electricity(String str_electricity) {
        this.str_electricity = str_electricity;
    }

    public String getStr_electricityday() {
        return str_electricityday;
    }

    public void setStr_electricityday(String str_electricityday) {
        this.str_electricityday = str_electricityday;
    }

    public String getStr_estimateddailyincome() {
        return str_estimateddailyincome;
    }

    public void setStr_estimateddailyincome(String str_estimateddailyincome) {
        this.str_estimateddailyincome = str_estimateddailyincome;
    }

    public String getStr_faq_solgan() {
        return str_faq_solgan;
    }

    public void setStr_faq_solgan(String str_faq_solgan) {
        this.str_faq_solgan = str_faq_solgan;
    }

    public String getStr_filesize() {
        return str_filesize;
    }

    public void setStr_filesize(String str_filesize) {
        this.str_filesize = str_filesize;
    }

    public String getStr_filter() {
        return str_filter;
    }

    public void setStr_filter(String str_filter) {
        this.str_filter = str_filter;
    }

    public String getStr_gobind() {
        return str_gobind;
    }

    public void setStr_gobind(String str_gobind) {
        this.str_gobind = str_gobind;
    }

    public String getStr_good() {
        return str_good;
    }

    public void setStr_good(String str_good) {
        this.str_good = str_good;
    }

    public String getStr_hashrate_unit() {
        return str_hashrate_unit;
    }

    public void setStr_hashrate_unit(String str_hashrate_unit) {
        this.str_hashrate_unit = str_hashrate_unit;
    }

    /**
     * These getters return the str_health_ texts one by one; there is no method that takes a level
     * and returns the matching label, so any such mapping has to call the right getter itself.
     */
    public String getStr_health_bad() {
        return str_health_bad;
    }

    public void setStr_health_bad(String str_health_bad) {
        this.str_health_bad = str_health_bad;
    }

    public String getStr_health_excellent() {
        return str_health_excellent;
    }

    public void setStr_health_excellent(String str_health_excellent) {
        this.str_health_excellent = str_health_excellent;
    }

    public String getStr_health_good() {
        return str_health_good;
    }

    public void setStr_health_good(String str_health_good) {
        this.str_health_good = str_health_good;
    }

    public String getStr_health_notgood() {
        return str_health_notgood;
    }

    public void setStr_health_notgood(String str_health_notgood) {
        this.str_health_notgood = str_health_notgood;
    }

    public String getStr_healthdegree() {
        return str_healthdegree;
    }

    public void setStr_healthdegree(String str_healthdegree) {
        this.str_healthdegree = str_healthdegree;
    }

    public String getStr_incomestatistics() {
        return str_incomestatistics;
    }

    public void setStr_incomestatistics(String str_incomestatistics) {
        this.str_incomestatistics = str_incomestatistics;
    }

    public String getStr_invalidhighwarning() {
        return str_invalidhighwarning;
    }

    public void setStr_invalidhighwarning(String str_invalidhighwarning) {
        this.str_invalidhighwarning = str_invalidhighwarning;
    }

    public String getStr_invalidshare() {
        return str_invalidshare;
    }

    public void setStr_invalidshare(String str_invalidshare) {
        this.str_invalidshare = str_invalidshare;
    }

    public String getStr_know() {
        return str_know;
    }

    public void setStr_know(String str_know) {
        this.str_know = str_know;
    }

    public String getStr_latestincome() {
        return str_latestincome;
    }

    public void setStr_latestincome(String str_latestincome) {
        this.str_latestincome = str_latestincome;
    }

    public String getStr_loadmore() {
        return str_loadmore;
    }

    public void setStr_loadmore(String str_loadmore) {
        this.str_loadmore = str_loadmore;
    }

    public String getStr_login() {
        return str_login;
    }

    public void setStr_login(String str_login) {
        this.str_login = str_login;
    }

    public String getStr_look() {
        return str_look;
    }

    public void setStr_look(String str_look) {
        this.str_look = str_look;
    }

    public String getStr_marketvalueunit() {
        return str_marketvalueunit;
    }

    public void setStr_marketvalueunit(String str_marketvalueunit) {
        this.str_marketvalueunit = str_marketvalueunit;
    }

    public String getStr_mature() {
        return str_mature;
    }

    public void setStr_mature(String str_mature) {
        this.str_mature = str_mature;
    }

    public String getStr_maximumsupply() {
        return str_maximumsupply;
    }

    public void setStr_maximumsupply(String str_maximumsupply) {
        this.str_maximumsupply = str_maximumsupply;
    }

    public String getStr_miners() {
        return str_miners;
    }

    public void setStr_miners(String str_miners) {
        this.str_miners = str_miners;
    }

    public String getStr_modify_pwd() {
        return str_modify_pwd;
    }

    public void setStr_modify_pwd(String str_modify_pwd) {
        this.str_modify_pwd = str_modify_pwd;
    }

    public String getStr_myassets() {
        return str_myassets;
    }

    public void setStr_myassets(String str_myassets) {
        this.str_myassets = str_myassets;
    }

    public String getStr_net_hashrate() {
        return str_net_hashrate;
    }

    public void setStr_net_hashrate(String str_net_hashrate) {
        this.str_net_hashrate = str_net_hashrate;
    }

    public String getStr_newversion() {
        return str_newversion;
    }

    public void setStr_newversion(String str_newversion) {
        this.str_newversion = str_newversion;
    }

    public String getStr_next() {
        return str_next;
    }

    public void setStr_next(String str_next) {
        this.str_next = str_next;
    }

    public String getStr_nodata() {
        return str_nodata;
    }

    public void setStr_nodata(String str_nodata) {
        this.str_nodata = str_nodata;
    }

    public String getStr_nologin() {
        return str_nologin;
    }

    public void setStr_nologin(String str_nologin) {
        this.str_nologin = str_nologin;
    }

    public String getStr_nomoredata() {
        return str_nomoredata;
    }

    public void setStr_nomoredata(String str_nomoredata) {
        this.str_nomoredata = str_nomoredata;
    }

    public String getStr_noremark() {
        return str_noremark;
    }

    public void setStr_noremark(String str_noremark) {
        this.str_noremark = str_noremark;
    }

    public String getStr_notgood() {
        return str_notgood;
    }

    public void setStr_notgood(String str_notgood) {
        this.str_notgood = str_notgood;
    }

    public String getStr_offlinemill() {
        return str_offlinemill;
    }

    public void setStr_offlinemill(String str_offlinemill) {
        this.str_offlinemill = str_offlinemill;
    }

    public String getStr_onlinemill() {
        return str_onlinemill;
    }

    public void setStr_onlinemill(String str_onlinemill) {
        this.str_onlinemill = str_onlinemill;
    }

    public String getStr_openlight() {
        return str_openlight;
    }

    public void setStr_openlight(String str_openlight) {
        this.str_openlight = str_openlight;
    }

    public String getStr_openpushnoti() {
        return str_openpushnoti;
    }

    public void setStr_openpushnoti(String str_openpushnoti) {
        this.str_openpushnoti = str_openpushnoti;
    }

    public String getStr_optionport() {
        return str_optionport;
    }

    public void setStr_optionport(String str_optionport) {
        this.str_optionport = str_optionport;
    }

    public String getStr_overview() {
        return str_overview;
    }

    public void setStr_overview(String str_overview) {
        this.str_overview = str_overview;
    }

    public String getStr_password() {
        return str_password;
    }

    public void setStr_password(String str_password) {
        this.str_password = str_password;
    }

    public String getStr_paste() {
        return str_paste;
    }

    public void setStr_paste(String str_paste) {
        this.str_paste = str_paste;
    }

    public String getStr_paylimit() {
        return str_paylimit;
    }

    public void setStr_paylimit(String str_paylimit) {
        this.str_paylimit = str_paylimit;
    }

    public String getStr_perfect() {
        return str_perfect;
    }

    public void setStr_perfect(String str_perfect) {
        this.str_perfect = str_perfect;
    }

    public String getStr_pool_bubbletip() {
        return str_pool_bubbletip;
    }

    public void setStr_pool_bubbletip(String str_pool_bubbletip) {
        this.str_pool_bubbletip = str_pool_bubbletip;
    }

    public String getStr_pool_hashrate() {
        return str_pool_hashrate;
    }

    public void setStr_pool_hashrate(String str_pool_hashrate) {
        this.str_pool_hashrate = str_pool_hashrate;
    }

    public String getStr_poolhashrate() {
        return str_poolhashrate;
    }

    public void setStr_poolhashrate(String str_poolhashrate) {
        this.str_poolhashrate = str_poolhashrate;
    }

    public String getStr_pospool() {
        return str_pospool;
    }

    public void setStr_pospool(String str_pospool) {
        this.str_pospool = str_pospool;
    }

    public String getStr_pospool_slogan() {
        return str_pospool_slogan;
    }

    public void setStr_pospool_slogan(String str_pospool_slogan) {
        this.str_pospool_slogan = str_pospool_slogan;
    }

    public String getStr_pospool_sub() {
        return str_pospool_sub;
    }

    public void setStr_pospool_sub(String str_pospool_sub) {
        this.str_pospool_sub = str_pospool_sub;
    }

    public String getStr_pospool_title() {
        return str_pospool_title;
    }

    public void setStr_pospool_title(String str_pospool_title) {
        this.str_pospool_title = str_pospool_title;
    }

    public String getStr_powerratio() {
        return str_powerratio;
    }

    public void setStr_powerratio(String str_powerratio) {
        this.str_powerratio = str_powerratio;
    }

    public String getStr_powpool() {
        return str_powpool;
    }

    public void setStr_powpool(String str_powpool) {
        this.str_powpool = str_powpool;
    }

    public String getStr_powpool_sub() {
        return str_powpool_sub;
    }

    public void setStr_powpool_sub(String str_powpool_sub) {
        this.str_powpool_sub = str_powpool_sub;
    }

    public String getStr_price() {
        return str_price;
    }

    public void setStr_price(String str_price) {
        this.str_price = str_price;
    }

    public String getStr_profitday() {
        return str_profitday;
    }

    public void setStr_profitday(String str_profitday) {
        this.str_profitday = str_profitday;
    }

    public String getStr_promoted() {
        return str_promoted;
    }

    public void setStr_promoted(String str_promoted) {
        this.str_promoted = str_promoted;
    }

    public String getStr_pushnoti_msg() {
        return str_pushnoti_msg;
    }

    public void setStr_pushnoti_msg(String str_pushnoti_msg) {
        this.str_pushnoti_msg = str_pushnoti_msg;
    }

    public String getStr_pushnoti_title() {
        return str_pushnoti_title;
    }

    public void setStr_pushnoti_title(String str_pushnoti_title) {
        this.str_pushnoti_title = str_pushnoti_title;
    }

    public String getStr_rapidexperience() {
        return str_rapidexperience;
    }

    public void setStr_rapidexperience(String str_rapidexperience) {
        this.str_rapidexperience = str_rapidexperience;
    }

    public String getStr_rate() {
        return str_rate;
    }

    public void setStr_rate(String str_rate) {
        this.str_rate = str_rate;
    }

    public String getStr_reset() {
        return str_reset;
    }

    public void setStr_reset(String str_reset) {
        this.str_reset = str_reset;
    }

    public String getStr_rigclose() {
        return str_rigclose;
    }

    public void setStr_rigclose(String str_rigclose) {
        this.str_rigclose = str_rigclose;
    }

    public String getStr_scantip() {
        return str_scantip;
    }

    public void setStr_scantip(String str_scantip) {
        this.str_scantip = str_scantip;
    }

    public String getStr_searchlatest() {
        return str_searchlatest;
    }

    public void setStr_searchlatest(String str_searchlatest) {
        this.str_searchlatest = str_searchlatest;
    }

    public String getStr_send() {
        return str_send;
    }

    public void setStr_send(String str_send) {
        this.str_send = str_send;
    }

    public String getStr_sent() {
        return str_sent;
    }

    public void setStr_sent(String str_sent) {
        this.str_sent = str_sent;
    }

    public String getStr_settlement() {
        return str_settlement;
    }

    public void setStr_settlement(String str_settlement) {
        this.str_settlement = str_settlement;
    }

    public String getStr_sp_solgan() {
        return str_sp_solgan;
    }

    public void setStr_sp_solgan(String str_sp_solgan) {
        this.str_sp_solgan = str_sp_solgan;
    }

    public String getStr_status() {
        return str_status;
    }

    public void setStr_status(String str_status) {
        this.str_status = str_status;
    }

    public String getStr_system_msg() {
        return str_system_msg;
    }

    public void setStr_system_msg(String str_system_msg) {
        this.str_system_msg = str_system_msg;
    }

    public String getStr_time() {
        return str_time;
    }

    public void setStr_time(String str_time) {
        this.str_time = str_time;
    }

    public String getStr_totalassets() {
        return str_totalassets;
    }

    public void setStr_totalassets(String str_totalassets) {
        this.str_totalassets = str_totalassets;
    }

    public String getStr_totalvalue() {
        return str_totalvalue;
    }

    public void setStr_totalvalue(String str_totalvalue) {
        this.str_totalvalue = str_totalvalue;
    }

    public String getStr_transfer() {
        return str_transfer;
    }

    public void setStr_transfer(String str_transfer) {
        this.str_transfer = str_transfer;
    }

    public String getStr_transfertime() {
        return str_transfertime;
    }

    public void setStr_transfertime(String str_transfertime) {
        this.str_transfertime = str_transfertime;
    }

    public String getStr_unbound() {
        return str_unbound;
    }

    public void setStr_unbound(String str_unbound) {
        this.str_unbound = str_unbound;
    }

    public String getStr_unkown() {
        return str_unkown;
    }

    public void setStr_unkown(String str_unkown) {
        this.str_unkown = str_unkown;
    }

    public String getStr_update() {
        return str_update;
    }

    public void setStr_update(String str_update) {
        this.str_update = str_update;
    }

    /**
     * The setter for str_valuerank does not follow this getter directly; it sits after the next
     * block of field declarations. Both still read and write the same single field.
     */
    public String getStr_valuerank() {
        return str_valuerank;
    }

    /**
     * Declaring fields after methods is legal in Java, because an instance field's scope is the
     * whole class body. The accessors above and below reach these fields without error; Java's
     * forward-reference restriction applies only to field initializers, and none are used here.
     */
    private String tabbar_cyvobex;
    private String tabbar_wallet;
    private String tabbar_miner;
    private String tabbar_settings;
    private String toast_no_bill;
    private String str_vip;
    private String str_workers;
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

    /**
     * Each tutorial_name_ field stands for one suffix, and the class has no map or list of them.
     * Adding another name therefore takes a new field, its getter and setter, and a new pack key.
     */
    private String tutorial_name_ckb;
    private String tutorial_name_eth;
    private String tutorial_name_beam;
    private String tutorial_name_grin;

    /**
     * The six time_ strings are independent. Nothing in this class decides which one applies to a
     * given elapsed time, so that choice belongs entirely to the caller.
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
    /**
     * The field and its accessors keep the key spelling taost_beyond_limit. Renaming either the
     * field or the pack key on its own breaks the match, and the message would then load as null.
     */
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
     * The digits in toast_error_310, toast_error_311 and toast_error_363 are part of the key names
     * and must match the pack exactly. The class gives them no numeric meaning and offers no
     * lookup by number, so a caller reaches each one through its own getter.
     */
    private String toast_error_310;
    private String toast_error_311;
    private String toast_error_363;

    private String toast_request_service_error;
    private String toast_request_net_error;


    // toast
    private String toast_access_control;
    /**
     * Success and failure texts for follow and unfollow are four separate keys. A pack missing one
     * of them leaves only that getter returning null; the other three still load.
     */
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
    /**
     * These tag_ fields hold separate strings; the class enforces no relation among owner,
     * observer, account and anonymous.
     */
    private String tag_owner;
    private String tag_observer;
    private String tag_account;

    // 提现
    private String toast_withdraw_min;
    /**
     * The withdraw toasts are grouped here, but each is read through its own getter. This class
     * picks none of them based on a result, and it checks no amount or address.
     */
    private String toast_withdraw_beyond;
    private String toast_withdraw_sendemail_success;
    private String toast_withdraw_sendsms_success;
    private String toast_withdraw_success;
    private String toast_withdraw_fail;
    private String toast_withdraw_walletaddress;
    private String toast_withdraw_illegal;

    /**
     * This setter belongs to the str_valuerank getter declared before the large field block above.
     * Anyone changing that field should update both methods, since they are not next to each
     * other.
     */
    public void setStr_valuerank(String str_valuerank) {
        this.str_valuerank = str_valuerank;
    }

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

    /**
     * The toast_ accessors from here on are sorted by name and not by the grouping of their field
     * declarations, so a neighbouring getter may belong to a field declared in a different block.
     */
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

    /**
     * The getter name repeats the digits of its key; a pack key spelled with different digits
     * leaves this field null, because Gson matches the whole name, not a numeric part of it.
     */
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

    /**
     * The setter for wallet_withdraw_beneficiaryaddress comes after the following block of field
     * declarations. Gson never calls it, so it matters only to code that sets this text directly.
     */
    public String getWallet_withdraw_beneficiaryaddress() {
        return wallet_withdraw_beneficiaryaddress;
    }

    /**
     * wallet_withdrawaddress_sub, wallet_subaccountsetting_sub and wallet_finacial_sub get their
     * accessors far below, after the permission-related ones. Where these fields are declared does
     * not link them to the neighbouring fields.
     */
    private String wallet_withdrawaddress_sub;

    private String wallet_subaccountsetting_sub;

    private String str_annualrate;

    private String wallet_finacial_sub;

    /**
     * section_income and segment_income are different keys with separate fields, so a pack must
     * supply each one under its exact name.
     */
    private String section_income;

    /**
     * str_wait_confirm and str_waitconfirm below are separate fields with their own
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
     * pl_sparkname, like the other pl_ fields in this class, is an ordinary string. It gets no
     * special handling in parsing or in its accessors.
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

    /**
     * alert_defaultminer_title and alert_defaultminer_msg are loaded independently, so a dialog
     * built from both can receive a title with a null message, or the reverse.
     */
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
    /**
     * The widget_ fields are spread over two declaration blocks in this class. All of them are
     * filled from the same JSON object, so a pack can list their keys in any order.
     */
    private String widget_resident_title;
    private String widget_resident_desc;
    private String widget_choose_account;
    private String widget_login;
    private String widget_token_expire;
    private String widget_denied;
    private String widget_denied_tip;

    /**
     * The six wallet_withdraw_ fields hold labels only. No amount, fee or address is stored or
     * checked in this class.
     */
    private String wallet_withdraw_title;
    private String wallet_withdraw_toaccount;
    private String wallet_withdraw_withdrawalamount;
    private String wallet_withdraw_remark;
    private String wallet_withdraw_poundage;
    private String wallet_withdraw_confirm;

    /**
     * The farm and permission texts are stored as given. This class makes no permission decision;
     * it only holds the wording a caller chooses to show.
     */
    private String str_no_create_farm;

    private String str_only_ower_can_create_farm;

    private String str_have_permission_need_login;

    private String str_farm_permission_warn_content;

    private String wallet_subtitle_subaccount;

    private String alert_account_ower_open_permission;

    private String alert_ower_set_visitor_permission;

    private String alert_no_visit_permission;

    private String segment_farm;

    /**
     * This setter pairs with the wallet_withdraw_beneficiaryaddress getter that appears before the
     * field block above.
     */
    public void setWallet_withdraw_beneficiaryaddress(String wallet_withdraw_beneficiaryaddress) {
        this.wallet_withdraw_beneficiaryaddress = wallet_withdraw_beneficiaryaddress;
    }



    public String getWallet_withdraw_confirm() {
        return wallet_withdraw_confirm;
    }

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

    /**
     * segment_farm is declared last in the block above but is read through this getter, which
     * comes first among the permission accessors. Declaration order and accessor order are
     * unrelated throughout this class.
     */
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

    public String getStr_annualrate() {
        return str_annualrate;
    }

    public void setStr_annualrate(String str_annualrate) {
        this.str_annualrate = str_annualrate;
    }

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

    public String getWidget_denied_tip() {
        return widget_denied_tip;
    }

    /**
     * action_title_checkminer is declared here, but its accessors appear much further down, after
     * the widget getters. This block also holds the reminder_, theme_, widget_ and guide_ fields,
     * whose accessors are scattered through the rest of the class.
     */
    private String action_title_checkminer;
    private String pl_address;
    private String pl_mail;
    private String error_invalid_address;
    private String error_notadd_subaccount;
    private String toast_add_success;
    private String toast_update_success;
    private String toast_notification_sms;
    private String toast_notification_wechat;
    private String toast_notification_app;
    private String reminder_login_phone;
    private String reminder_wechat_bind;
    private String reminder_wechat_follow;
    private String reminder_section_bind;
    private String reminder_section_setting;
    private String reminder_section_time;
    private String reminder_gzh_tip;
    private String reminder_gzh_tip1;
    private String reminder_gzh_tip2;
    private String settings_title_theme;
    private String theme_system;
    private String theme_system_desc;
    private String theme_light;
    private String theme_section;
    private String barchart_title_process;
    private String barchart_desc_process;
    private String picker_title_daily;
    private String picker_title_accumulative;
    private String linechart_title_billstatistics;
    private String str_copygzh;
    private String str_sms;
    private String str_downloadimage;
    private String str_gzh;
    private String str_apppush;
    private String str_currency;
    private String str_mineraccount;
    private String str_manage;
    private String reminder_offline;
    private String reminder_withdraw;
    private String reminder_offline_tip;
    private String reminder_withdraw_tip;
    private String reminder_offline_judge;
    private String reminder_push_interval;
    private String reminder_minute;
    private String reminder_allday;
    private String reminder_customtime;
    private String reminder_starttime;
    private String reminder_endtime;
    private String reminder_section_type;
    private String reminder_income;
    private String reminder_income_tip;
    private String str_threshold;
    private String str_current_balance;
    private String widget_choose_currency;
    private String widget_realtime;
    private String widget_switch;
    private String widget_stale;
    private String widget_avg;
    private String widget_lastupdate;
    private String widget_rapid;
    private String widget_fast;
    private String widget_standard;
    private String widget_slow;
    private String widget_invalid;
    private String widget_dailyincome;
    private String widget_valid;
    private String widget_realtimehashrate;
    private String widget_localhashrate;
    private String widget_localhashrate24;
    private String str_experience;
    private String str_skip;
    private String guide_title_1;
    private String guide_title_2;
    private String guide_title_3;
    private String guide_desc_1;
    private String guide_desc_2;
    private String guide_desc_3;
    private String str_24hour_income;
    private String str_block_reward;
    private String str_fee_reward;
    private String str_uncle_reward;
    private String str_mev_reward;
    private String str_weekly_reward;
    /**
     * "str_vs.LP" contains a dot and so cannot be a Java identifier. The annotation maps that key
     * onto str_vsLp. Without it, Gson would look for a key "str_vsLp", find none in a pack that
     * uses the dotted form, and leave the field null.
     */
    @SerializedName("str_vs.LP")
    private String str_vsLp;
    private String str_net_income;
    private String str_net_income_notice;
    private String str_amount;

    /**
     * This setter pairs with getWidget_denied_tip, which was declared before the field block
     * above.
     */
    public void setWidget_denied_tip(String widget_denied_tip) {
        this.widget_denied_tip = widget_denied_tip;
    }






    public String getWidget_valid() {
        return widget_valid;
    }

    public void setWidget_valid(String widget_valid) {
        this.widget_valid = widget_valid;
    }

    public String getWidget_invalid() {
        return widget_invalid;
    }

    public void setWidget_invalid(String widget_invalid) {
        this.widget_invalid = widget_invalid;
    }

    public String getWidget_stale() {
        return widget_stale;
    }

    public void setWidget_stale(String widget_stale) {
        this.widget_stale = widget_stale;
    }

    public String getWidget_realtimehashrate() {
        return widget_realtimehashrate;
    }

    public void setWidget_realtimehashrate(String widget_realtimehashrate) {
        this.widget_realtimehashrate = widget_realtimehashrate;
    }

    public String getWidget_localhashrate24() {
        return widget_localhashrate24;
    }

    public void setWidget_localhashrate24(String widget_localhashrate24) {
        this.widget_localhashrate24 = widget_localhashrate24;
    }

    public String getWidget_localhashrate() {
        return widget_localhashrate;
    }

    public void setWidget_localhashrate(String widget_localhashrate) {
        this.widget_localhashrate = widget_localhashrate;
    }




    /**
     * The numbered guide_title_ and guide_desc_ fields have separate getters and no indexed
     * access. A caller wanting the text for position n must pick the getter itself, and a fourth
     * entry would need new fields, accessors and keys.
     */
    public String getGuide_title_1() {
        return guide_title_1;
    }

    public void setGuide_title_1(String guide_title_1) {
        this.guide_title_1 = guide_title_1;
    }

    public String getGuide_title_2() {
        return guide_title_2;
    }

    public void setGuide_title_2(String guide_title_2) {
        this.guide_title_2 = guide_title_2;
    }

    public String getGuide_title_3() {
        return guide_title_3;
    }

    public void setGuide_title_3(String guide_title_3) {
        this.guide_title_3 = guide_title_3;
    }

    public String getGuide_desc_1() {
        return guide_desc_1;
    }

    public void setGuide_desc_1(String guide_desc_1) {
        this.guide_desc_1 = guide_desc_1;
    }

    public String getGuide_desc_2() {
        return guide_desc_2;
    }

    public void setGuide_desc_2(String guide_desc_2) {
        this.guide_desc_2 = guide_desc_2;
    }

    public String getGuide_desc_3() {
        return guide_desc_3;
    }

    public void setGuide_desc_3(String guide_desc_3) {
        this.guide_desc_3 = guide_desc_3;
    }

    public String getStr_experience() {
        return str_experience;
    }

    public void setStr_experience(String str_experience) {
        this.str_experience = str_experience;
    }

    public String getStr_skip() {
        return str_skip;
    }

    public void setStr_skip(String str_skip) {
        this.str_skip = str_skip;
    }


    /**
     * settings_title_widget is declared just after these two methods. As with every field here,
     * declaring it after its accessors changes nothing at run time.
     */
    public String getSettings_title_widget() {
        return settings_title_widget;
    }

    public void setSettings_title_widget(String settings_title_widget) {
        this.settings_title_widget = settings_title_widget;
    }
    private String settings_title_widget;

    public String getWidget_choose_currency() {
        return widget_choose_currency;
    }

    public void setWidget_choose_currency(String widget_choose_currency) {
        this.widget_choose_currency = widget_choose_currency;
    }

    public String getWidget_realtime() {
        return widget_realtime;
    }

    public void setWidget_realtime(String widget_realtime) {
        this.widget_realtime = widget_realtime;
    }

    public String getWidget_avg() {
        return widget_avg;
    }

    public void setWidget_avg(String widget_avg) {
        this.widget_avg = widget_avg;
    }

    public String getWidget_switch() {
        return widget_switch;
    }

    public void setWidget_switch(String widget_switch) {
        this.widget_switch = widget_switch;
    }

    public String getWidget_lastupdate() {
        return widget_lastupdate;
    }

    public void setWidget_lastupdate(String widget_lastupdate) {
        this.widget_lastupdate = widget_lastupdate;
    }

    public String getWidget_rapid() {
        return widget_rapid;
    }

    public void setWidget_rapid(String widget_rapid) {
        this.widget_rapid = widget_rapid;
    }

    public String getWidget_fast() {
        return widget_fast;
    }

    public void setWidget_fast(String widget_fast) {
        this.widget_fast = widget_fast;
    }

    public String getWidget_standard() {
        return widget_standard;
    }

    public void setWidget_standard(String widget_standard) {
        this.widget_standard = widget_standard;
    }

    public String getWidget_slow() {
        return widget_slow;
    }

    public void setWidget_slow(String widget_slow) {
        this.widget_slow = widget_slow;
    }

    public String getWidget_dailyincome() {
        return widget_dailyincome;
    }

    public void setWidget_dailyincome(String widget_dailyincome) {
        this.widget_dailyincome = widget_dailyincome;
    }




    /**
     * announcement_follow is likewise declared right after its accessors; Gson still finds it by
     * name when the pack is parsed.
     */
    public String getAnnouncement_follow() {
        return announcement_follow;
    }

    public void setAnnouncement_follow(String announcement_follow) {
        this.announcement_follow = announcement_follow;
    }

    private String announcement_follow;

    public String getAction_title_checkminer() {
        return action_title_checkminer;
    }

    public void setAction_title_checkminer(String action_title_checkminer) {
        this.action_title_checkminer = action_title_checkminer;
    }



    public String getStr_currency() {
        return str_currency;
    }

    public void setStr_currency(String str_currency) {
        this.str_currency = str_currency;
    }

    public String getStr_mineraccount() {
        return str_mineraccount;
    }

    public void setStr_mineraccount(String str_mineraccount) {
        this.str_mineraccount = str_mineraccount;
    }

    public String getPl_address() {
        return pl_address;
    }

    public void setPl_address(String pl_address) {
        this.pl_address = pl_address;
    }

    public String getError_notadd_subaccount() {
        return error_notadd_subaccount;
    }

    public void setError_notadd_subaccount(String error_notadd_subaccount) {
        this.error_notadd_subaccount = error_notadd_subaccount;
    }

    public String getToast_add_success() {
        return toast_add_success;
    }

    public void setToast_add_success(String toast_add_success) {
        this.toast_add_success = toast_add_success;
    }

    public String getReminder_login_phone() {
        return reminder_login_phone;
    }

    public void setReminder_login_phone(String reminder_login_phone) {
        this.reminder_login_phone = reminder_login_phone;
    }

    public String getReminder_wechat_bind() {
        return reminder_wechat_bind;
    }

    public void setReminder_wechat_bind(String reminder_wechat_bind) {
        this.reminder_wechat_bind = reminder_wechat_bind;
    }

    public String getReminder_wechat_follow() {
        return reminder_wechat_follow;
    }

    public void setReminder_wechat_follow(String reminder_wechat_follow) {
        this.reminder_wechat_follow = reminder_wechat_follow;
    }

    public String getReminder_section_bind() {
        return reminder_section_bind;
    }

    public void setReminder_section_bind(String reminder_section_bind) {
        this.reminder_section_bind = reminder_section_bind;
    }

    public String getReminder_section_setting() {
        return reminder_section_setting;
    }

    public void setReminder_section_setting(String reminder_section_setting) {
        this.reminder_section_setting = reminder_section_setting;
    }

    public String getReminder_section_time() {
        return reminder_section_time;
    }

    public void setReminder_section_time(String reminder_section_time) {
        this.reminder_section_time = reminder_section_time;
    }

    /**
     * reminder_gzh_tip, reminder_gzh_tip1 and reminder_gzh_tip2 are three distinct keys. The
     * numbered ones are not parts or indexes of the first, and each loads only from its own key.
     */
    public String getReminder_gzh_tip() {
        return reminder_gzh_tip;
    }

    public void setReminder_gzh_tip(String reminder_gzh_tip) {
        this.reminder_gzh_tip = reminder_gzh_tip;
    }

    public String getStr_downloadimage() {
        return str_downloadimage;
    }

    public void setStr_downloadimage(String str_downloadimage) {
        this.str_downloadimage = str_downloadimage;
    }

    public String getStr_copygzh() {
        return str_copygzh;
    }

    public void setStr_copygzh(String str_copygzh) {
        this.str_copygzh = str_copygzh;
    }

    public String getStr_sms() {
        return str_sms;
    }

    public void setStr_sms(String str_sms) {
        this.str_sms = str_sms;
    }

    public String getStr_gzh() {
        return str_gzh;
    }

    public void setStr_gzh(String str_gzh) {
        this.str_gzh = str_gzh;
    }

    public String getStr_apppush() {
        return str_apppush;
    }

    public void setStr_apppush(String str_apppush) {
        this.str_apppush = str_apppush;
    }

    public String getReminder_offline() {
        return reminder_offline;
    }

    public void setReminder_offline(String reminder_offline) {
        this.reminder_offline = reminder_offline;
    }

    public String getReminder_withdraw() {
        return reminder_withdraw;
    }

    public void setReminder_withdraw(String reminder_withdraw) {
        this.reminder_withdraw = reminder_withdraw;
    }

    public String getReminder_offline_tip() {
        return reminder_offline_tip;
    }

    public void setReminder_offline_tip(String reminder_offline_tip) {
        this.reminder_offline_tip = reminder_offline_tip;
    }

    public String getReminder_withdraw_tip() {
        return reminder_withdraw_tip;
    }

    public void setReminder_withdraw_tip(String reminder_withdraw_tip) {
        this.reminder_withdraw_tip = reminder_withdraw_tip;
    }

    public String getToast_update_success() {
        return toast_update_success;
    }

    public void setToast_update_success(String toast_update_success) {
        this.toast_update_success = toast_update_success;
    }

    public String getToast_notification_sms() {
        return toast_notification_sms;
    }

    public void setToast_notification_sms(String toast_notification_sms) {
        this.toast_notification_sms = toast_notification_sms;
    }

    public String getToast_notification_wechat() {
        return toast_notification_wechat;
    }

    public void setToast_notification_wechat(String toast_notification_wechat) {
        this.toast_notification_wechat = toast_notification_wechat;
    }

    public String getToast_notification_app() {
        return toast_notification_app;
    }

    public void setToast_notification_app(String toast_notification_app) {
        this.toast_notification_app = toast_notification_app;
    }

    public String getReminder_offline_judge() {
        return reminder_offline_judge;
    }

    public void setReminder_offline_judge(String reminder_offline_judge) {
        this.reminder_offline_judge = reminder_offline_judge;
    }

    public String getReminder_push_interval() {
        return reminder_push_interval;
    }

    public void setReminder_push_interval(String reminder_push_interval) {
        this.reminder_push_interval = reminder_push_interval;
    }

    public String getReminder_minute() {
        return reminder_minute;
    }

    public void setReminder_minute(String reminder_minute) {
        this.reminder_minute = reminder_minute;
    }

    public String getReminder_allday() {
        return reminder_allday;
    }

    public void setReminder_allday(String reminder_allday) {
        this.reminder_allday = reminder_allday;
    }

    public String getReminder_customtime() {
        return reminder_customtime;
    }

    public void setReminder_customtime(String reminder_customtime) {
        this.reminder_customtime = reminder_customtime;
    }

    public String getReminder_starttime() {
        return reminder_starttime;
    }

    public void setReminder_starttime(String reminder_starttime) {
        this.reminder_starttime = reminder_starttime;
    }

    public String getReminder_endtime() {
        return reminder_endtime;
    }

    public void setReminder_endtime(String reminder_endtime) {
        this.reminder_endtime = reminder_endtime;
    }



    /**
     * str_offline_judge_bubbletip is declared after this getter and its setter. The same pattern
     * repeats for the next two bubble-tip fields.
     */
    public String getStr_offline_judge_bubbletip() {
        return str_offline_judge_bubbletip;
    }

    public void setStr_offline_judge_bubbletip(String str_offline_judge_bubbletip) {
        this.str_offline_judge_bubbletip = str_offline_judge_bubbletip;
    }

    private String str_offline_judge_bubbletip;


    public String getStr_push_interval_bubbletip() {
        return str_push_interval_bubbletip;
    }

    public void setStr_push_interval_bubbletip(String str_push_interval_bubbletip) {
        this.str_push_interval_bubbletip = str_push_interval_bubbletip;
    }

    private String str_push_interval_bubbletip;

    /**
     * The accessor names keep the key spelling str_notificaiton_bubbletip. Renaming the field
     * alone would stop Gson from matching the pack entry.
     */
    public String getStr_notificaiton_bubbletip() {
        return str_notificaiton_bubbletip;
    }

    public void setStr_notificaiton_bubbletip(String str_notificaiton_bubbletip) {
        this.str_notificaiton_bubbletip = str_notificaiton_bubbletip;
    }

    private String str_notificaiton_bubbletip;

    public String getReminder_section_type() {
        return reminder_section_type;
    }

    public void setReminder_section_type(String reminder_section_type) {
        this.reminder_section_type = reminder_section_type;
    }

    public String getReminder_income() {
        return reminder_income;
    }

    public void setReminder_income(String reminder_income) {
        this.reminder_income = reminder_income;
    }

    public String getReminder_income_tip() {
        return reminder_income_tip;
    }

    public void setReminder_income_tip(String reminder_income_tip) {
        this.reminder_income_tip = reminder_income_tip;
    }



    public String getPl_mail() {
        return pl_mail;
    }

    public void setPl_mail(String pl_mail) {
        this.pl_mail = pl_mail;
    }

    public String getError_invalid_address() {
        return error_invalid_address;
    }

    public void setError_invalid_address(String error_invalid_address) {
        this.error_invalid_address = error_invalid_address;
    }

    public String getStr_manage() {
        return str_manage;
    }

    public void setStr_manage(String str_manage) {
        this.str_manage = str_manage;
    }

    public String getReminder_gzh_tip1() {
        return reminder_gzh_tip1;
    }

    public void setReminder_gzh_tip1(String reminder_gzh_tip1) {
        this.reminder_gzh_tip1 = reminder_gzh_tip1;
    }

    public String getReminder_gzh_tip2() {
        return reminder_gzh_tip2;
    }

    public void setReminder_gzh_tip2(String reminder_gzh_tip2) {
        this.reminder_gzh_tip2 = reminder_gzh_tip2;
    }

    public String getSettings_title_theme() {
        return settings_title_theme;
    }

    public void setSettings_title_theme(String settings_title_theme) {
        this.settings_title_theme = settings_title_theme;
    }

    public String getTheme_system() {
        return theme_system;
    }

    public void setTheme_system(String theme_system) {
        this.theme_system = theme_system;
    }

    public String getTheme_system_desc() {
        return theme_system_desc;
    }

    public void setTheme_system_desc(String theme_system_desc) {
        this.theme_system_desc = theme_system_desc;
    }

    public String getTheme_light() {
        return theme_light;
    }

    public void setTheme_light(String theme_light) {
        this.theme_light = theme_light;
    }

    public String getTheme_section() {
        return theme_section;
    }

    public void setTheme_section(String theme_section) {
        this.theme_section = theme_section;
    }

    public String getBarchart_title_process() {
        return barchart_title_process;
    }

    public void setBarchart_title_process(String barchart_title_process) {
        this.barchart_title_process = barchart_title_process;
    }

    public String getBarchart_desc_process() {
        return barchart_desc_process;
    }

    public void setBarchart_desc_process(String barchart_desc_process) {
        this.barchart_desc_process = barchart_desc_process;
    }

    public String getPicker_title_daily() {
        return picker_title_daily;
    }

    public void setPicker_title_daily(String picker_title_daily) {
        this.picker_title_daily = picker_title_daily;
    }

    public String getPicker_title_accumulative() {
        return picker_title_accumulative;
    }

    public void setPicker_title_accumulative(String picker_title_accumulative) {
        this.picker_title_accumulative = picker_title_accumulative;
    }

    public String getStr_current_balance() {
        return str_current_balance;
    }

    public void setStr_current_balance(String str_current_balance) {
        this.str_current_balance = str_current_balance;
    }

    public String getStr_threshold() {
        return str_threshold;
    }

    public void setStr_threshold(String str_threshold) {
        this.str_threshold = str_threshold;
    }


    public String getLinechart_title_billstatistics() {
        return linechart_title_billstatistics;
    }

    public void setLinechart_title_billstatistics(String linechart_title_billstatistics) {
        this.linechart_title_billstatistics = linechart_title_billstatistics;
    }

    /**
     * Here the field comes first, then its setter, then its getter. The three lines can be
     * reordered freely without any effect on behaviour.
     */
    private String str_pooldata_bubbletip;

    public void setStr_pooldata_bubbletip(String str_pooldata_bubbletip) {
        this.str_pooldata_bubbletip = str_pooldata_bubbletip;
    }

    public String getStr_pooldata_bubbletip() {
        return str_pooldata_bubbletip;
    }

    public String getStr_miner_bubbletip() {
        return str_miner_bubbletip;
    }

    public void setStr_miner_bubbletip(String str_miner_bubbletip) {
        this.str_miner_bubbletip = str_miner_bubbletip;
    }

    /**
     * str_miner_bubbletip is declared after its accessors, while the three fields that follow it
     * are declared before theirs.
     */
    private String str_miner_bubbletip;
    private String str_compensation;
    private String str_month_bubbletip;
    private String str_total_bubbletip;

    public String getStr_compensation() {
        return str_compensation;
    }

    public void setStr_compensation(String str_compensation) {
        this.str_compensation = str_compensation;
    }

    public String getStr_month_bubbletip() {
        return str_month_bubbletip;
    }

    public void setStr_month_bubbletip(String str_month_bubbletip) {
        this.str_month_bubbletip = str_month_bubbletip;
    }

    public String getStr_total_bubbletip() {
        return str_total_bubbletip;
    }

    public void setStr_total_bubbletip(String str_total_bubbletip) {
        this.str_total_bubbletip = str_total_bubbletip;
    }


    public String getStr_24hour_income() {
        return str_24hour_income;
    }

    public void setStr_24hour_income(String str_24hour_income) {
        this.str_24hour_income = str_24hour_income;
    }

    public String getStr_block_reward() {
        return str_block_reward;
    }

    public void setStr_block_reward(String str_block_reward) {
        this.str_block_reward = str_block_reward;
    }

    public String getStr_fee_reward() {
        return str_fee_reward;
    }

    public void setStr_fee_reward(String str_fee_reward) {
        this.str_fee_reward = str_fee_reward;
    }

    public String getStr_uncle_reward() {
        return str_uncle_reward;
    }

    public void setStr_uncle_reward(String str_uncle_reward) {
        this.str_uncle_reward = str_uncle_reward;
    }

    public String getStr_mev_reward() {
        return str_mev_reward;
    }

    public void setStr_mev_reward(String str_mev_reward) {
        this.str_mev_reward = str_mev_reward;
    }

    public String getStr_weekly_reward() {
        return str_weekly_reward;
    }

    public void setStr_weekly_reward(String str_weekly_reward) {
        this.str_weekly_reward = str_weekly_reward;
    }

    public String getStr_vsLp() {
        return str_vsLp;
    }

    public void setStr_vsLp(String str_vsLp) {
        this.str_vsLp = str_vsLp;
    }

    public String getStr_net_income() {
        return str_net_income;
    }

    public void setStr_net_income(String str_net_income) {
        this.str_net_income = str_net_income;
    }

    public String getStr_net_income_notice() {
        return str_net_income_notice;
    }

    public void setStr_net_income_notice(String str_net_income_notice) {
        this.str_net_income_notice = str_net_income_notice;
    }

    public String getStr_amount() {
        return str_amount;
    }

    public void setStr_amount(String str_amount) {
        this.str_amount = str_amount;
    }

    /**
     * The about, account, alert, discover, filter, settings and sort labels, kept together at the
     * end. Like the rest they are filled by name from the language pack.
     */
    private String about_agreement;
    private String about_content_wechat;
    private String about_mail;
    private String about_privacy;
    private String about_team;
    private String about_updatelog;
    private String about_version;
    private String about_wechat;
    private String accountchange_follow;
    private String accountchange_observer;
    private String accountchange_subaccount;
    private String accountchange_title;
    private String accountchange_type_create;
    private String accountchange_type_follow;
    private String accountsettigns_action_bind;
    private String accountsettigns_action_modify;
    private String accountsettigns_action_unbind;
    private String accountsettings_logout;
    private String accountsettings_name_google;
    private String accountsettings_name_mail;
    private String accountsettings_name_password;
    private String accountsettings_name_phone;
    private String accountsettings_name_wechat;
    private String accountsettings_subname_auth;
    private String accountsettings_subname_bind;
    private String accountsettings_subname_common;
    private String accountsettings_subname_password;
    private String accountsettings_subname_pwdcreate;
    private String accountsettings_title;
    private String action_pagesize;
    private String action_title_browser;
    private String action_title_copy;
    private String action_title_remark;
    private String action_title_transfer;
    private String alert_accountnotexist_msg;
    private String alert_accountnotexist_title;
    private String alert_appupdate_title;
    private String alert_bind_google;
    private String alert_downloadsuccess;
    /**
     * alert_error_364 and alert_error_701 carry digits as part of their key names. No method looks
     * up an alert by number, so each one is read only through its own getter.
     */
    private String alert_error_364;
    private String alert_error_701;
    private String alert_exchage_tip;
    private String alert_exchage_title;
    private String alert_hashratediff_msg;
    private String alert_hashratediff_title;
    private String alert_login_action_msg;
    private String alert_login_title;
    private String alert_remark_pl;
    private String alert_remark_tip;
    private String alert_remark_title;
    private String alert_safety_tips;
    private String alert_supportcurrency_msg;
    private String alert_transfer_msg;
    private String alert_transfer_tip;
    private String alert_transfer_title;
    private String alert_unfollow_msg;
    private String alert_unfollow_title;
    private String alert_withdraw_btn;
    private String alert_withdraw_msg;
    private String alert_withdraw_title;
    private String alert_withdrawstatus_fail_msg;
    /**
     * The fail_tip_370 and fail_tip_371 fields are separate keys. A caller choosing between them
     * has to make that choice outside this class, since neither getter takes an argument.
     */
    private String alert_withdrawstatus_fail_tip_370;
    private String alert_withdrawstatus_fail_tip_371;
    private String alert_withdrawstatus_success_msg;
    private String alert_withdrawstatus_success_tip;
    private String alert_withdrawstatus_title;
    private String bottom_exchange;
    private String bottom_interest;
    private String bottom_withdraw;
    private String btn_followed;
    private String btn_mine;
    private String btn_unfollow;
    private String btn_wallet_subaccount;
    private String defaultlogin_anonymous;
    private String miner_localhashrate24;
    private String miner_meanhashrate24;
    private String picker_pagesize;
    private String pl_email_code;
    private String pl_filter_workername;
    private String pl_miner_search;
    private String pl_withdraw_beneficiaryaddress;
    private String pl_withdraw_remark;
    private String pl_withdraw_withdrawalamount;
    private String popmenu_title_day;
    private String popmenu_title_month;
    private String popmenu_title_week;
    private String pow_expectincome_mean;
    private String pow_expectincome_realtime;
    private String pow_hotrig;
    private String pow_minersoft;
    private String pow_netdata;
    private String pow_onebyone;
    private String pow_onebyone_desc;
    private String pow_pool;
    private String pow_pool_desc;
    private String pow_pooldata;
    private String pow_revenuecalculator;
    private String pow_server;
    private String pow_sparkos;
    private String pow_sparkos_desc;
    private String pow_tutorial;
    private String pow_tutorial_desc;
    private String section_hashrate;
    private String section_meanhashrate24;
    private String section_meanloaclhashrate24;
    private String section_port;
    private String section_workername;
    private String segment_all;
    private String segment_data;
    private String segment_earnings;
    private String segment_filter;
    private String segment_google_code;
    private String segment_income;
    private String segment_mill;
    private String segment_sms_code;
    private String segment_sort;
    private String segment_withdraw;
    private String select_all;
    private String select_filter;
    private String select_offline;
    private String select_online;
    private String select_reset;
    private String settings_last_login;
    private String settings_title_about;
    private String settings_title_attention;
    private String settings_title_customerservice;
    private String settings_title_defaultaccount;
    private String settings_title_faq;
    private String settings_title_feedback;
    private String settings_title_hint;
    private String settings_title_localizable;
    private String settings_title_mining;
    private String settings_title_monetaryunit;
    private String settings_title_workorder;
    private String share_title_browser;
    private String share_title_copy;
    private String share_title_more;
    private String share_title_refresh;
    private String sort_asc;
    private String sort_desc;
    private String sort_hashratediff;
    private String sort_invalid;
    private String sort_lastupdate;
    private String sort_meanhashrate;
    private String sort_meanhashrate24;
    private String sort_section_a;
    private String sort_section_b;
    private String sort_stable;
    private String sort_workername;
    private String str_48hours;
    private String str_algorithm;
    private String str_allnet;
    private String str_appversioin;
    private String str_balance;
    private String str_billdetail;
    private String str_billlist;

    /**
     * The about_ getters are plain reads. about_mail and about_wechat hold whatever text the pack
     * supplies, and this class checks none of it for format.
     */
    public String getAbout_agreement() {
        return about_agreement;
    }

    public void setAbout_agreement(String about_agreement) {
        this.about_agreement = about_agreement;
    }

    public String getAbout_content_wechat() {
        return about_content_wechat;
    }

    public void setAbout_content_wechat(String about_content_wechat) {
        this.about_content_wechat = about_content_wechat;
    }

    public String getAbout_mail() {
        return about_mail;
    }

    public void setAbout_mail(String about_mail) {
        this.about_mail = about_mail;
    }

    public String getAbout_privacy() {
        return about_privacy;
    }

    public void setAbout_privacy(String about_privacy) {
        this.about_privacy = about_privacy;
    }

    public String getAbout_team() {
        return about_team;
    }

    public void setAbout_team(String about_team) {
        this.about_team = about_team;
    }

    public String getAbout_updatelog() {
        return about_updatelog;
    }

    public void setAbout_updatelog(String about_updatelog) {
        this.about_updatelog = about_updatelog;
    }

    public String getAbout_version() {
        return about_version;
    }

    public void setAbout_version(String about_version) {
        this.about_version = about_version;
    }

    public String getAbout_wechat() {
        return about_wechat;
    }

    public void setAbout_wechat(String about_wechat) {
        this.about_wechat = about_wechat;
    }

    public String getAccountchange_follow() {
        return accountchange_follow;
    }

    public void setAccountchange_follow(String accountchange_follow) {
        this.accountchange_follow = accountchange_follow;
    }

    public String getAccountchange_observer() {
        return accountchange_observer;
    }

    public void setAccountchange_observer(String accountchange_observer) {
        this.accountchange_observer = accountchange_observer;
    }

    public String getAccountchange_subaccount() {
        return accountchange_subaccount;
    }

    public void setAccountchange_subaccount(String accountchange_subaccount) {
        this.accountchange_subaccount = accountchange_subaccount;
    }

    public String getAccountchange_title() {
        return accountchange_title;
    }

    public void setAccountchange_title(String accountchange_title) {
        this.accountchange_title = accountchange_title;
    }

    public String getAccountchange_type_create() {
        return accountchange_type_create;
    }

    public void setAccountchange_type_create(String accountchange_type_create) {
        this.accountchange_type_create = accountchange_type_create;
    }

    public String getAccountchange_type_follow() {
        return accountchange_type_follow;
    }

    public void setAccountchange_type_follow(String accountchange_type_follow) {
        this.accountchange_type_follow = accountchange_type_follow;
    }

    public String getAccountsettigns_action_bind() {
        return accountsettigns_action_bind;
    }

    public void setAccountsettigns_action_bind(String accountsettigns_action_bind) {
        this.accountsettigns_action_bind = accountsettigns_action_bind;
    }

    public String getAccountsettigns_action_modify() {
        return accountsettigns_action_modify;
    }

    public void setAccountsettigns_action_modify(String accountsettigns_action_modify) {
        this.accountsettigns_action_modify = accountsettigns_action_modify;
    }

    public String getAccountsettigns_action_unbind() {
        return accountsettigns_action_unbind;
    }

    public void setAccountsettigns_action_unbind(String accountsettigns_action_unbind) {
        this.accountsettigns_action_unbind = accountsettigns_action_unbind;
    }

    public String getAccountsettings_logout() {
        return accountsettings_logout;
    }

    public void setAccountsettings_logout(String accountsettings_logout) {
        this.accountsettings_logout = accountsettings_logout;
    }

    public String getAccountsettings_name_google() {
        return accountsettings_name_google;
    }

    public void setAccountsettings_name_google(String accountsettings_name_google) {
        this.accountsettings_name_google = accountsettings_name_google;
    }

    public String getAccountsettings_name_mail() {
        return accountsettings_name_mail;
    }

    public void setAccountsettings_name_mail(String accountsettings_name_mail) {
        this.accountsettings_name_mail = accountsettings_name_mail;
    }

    public String getAccountsettings_name_password() {
        return accountsettings_name_password;
    }

    public void setAccountsettings_name_password(String accountsettings_name_password) {
        this.accountsettings_name_password = accountsettings_name_password;
    }

    public String getAccountsettings_name_phone() {
        return accountsettings_name_phone;
    }

    public void setAccountsettings_name_phone(String accountsettings_name_phone) {
        this.accountsettings_name_phone = accountsettings_name_phone;
    }

    public String getAccountsettings_name_wechat() {
        return accountsettings_name_wechat;
    }

    public void setAccountsettings_name_wechat(String accountsettings_name_wechat) {
        this.accountsettings_name_wechat = accountsettings_name_wechat;
    }

    public String getAccountsettings_subname_auth() {
        return accountsettings_subname_auth;
    }

    public void setAccountsettings_subname_auth(String accountsettings_subname_auth) {
        this.accountsettings_subname_auth = accountsettings_subname_auth;
    }

    public String getAccountsettings_subname_bind() {
        return accountsettings_subname_bind;
    }

    public void setAccountsettings_subname_bind(String accountsettings_subname_bind) {
        this.accountsettings_subname_bind = accountsettings_subname_bind;
    }

    public String getAccountsettings_subname_common() {
        return accountsettings_subname_common;
    }

    public void setAccountsettings_subname_common(String accountsettings_subname_common) {
        this.accountsettings_subname_common = accountsettings_subname_common;
    }

    public String getAccountsettings_subname_password() {
        return accountsettings_subname_password;
    }

    public void setAccountsettings_subname_password(String accountsettings_subname_password) {
        this.accountsettings_subname_password = accountsettings_subname_password;
    }

    public String getAccountsettings_subname_pwdcreate() {
        return accountsettings_subname_pwdcreate;
    }

    public void setAccountsettings_subname_pwdcreate(String accountsettings_subname_pwdcreate) {
        this.accountsettings_subname_pwdcreate = accountsettings_subname_pwdcreate;
    }

    public String getAccountsettings_title() {
        return accountsettings_title;
    }

    public void setAccountsettings_title(String accountsettings_title) {
        this.accountsettings_title = accountsettings_title;
    }

    public String getAction_pagesize() {
        return action_pagesize;
    }

    public void setAction_pagesize(String action_pagesize) {
        this.action_pagesize = action_pagesize;
    }

    public String getAction_title_browser() {
        return action_title_browser;
    }

    public void setAction_title_browser(String action_title_browser) {
        this.action_title_browser = action_title_browser;
    }

    public String getAction_title_copy() {
        return action_title_copy;
    }

    public void setAction_title_copy(String action_title_copy) {
        this.action_title_copy = action_title_copy;
    }

    public String getAction_title_remark() {
        return action_title_remark;
    }

    public void setAction_title_remark(String action_title_remark) {
        this.action_title_remark = action_title_remark;
    }

    public String getAction_title_transfer() {
        return action_title_transfer;
    }

    public void setAction_title_transfer(String action_title_transfer) {
        this.action_title_transfer = action_title_transfer;
    }

    public String getAlert_accountnotexist_msg() {
        return alert_accountnotexist_msg;
    }

    public void setAlert_accountnotexist_msg(String alert_accountnotexist_msg) {
        this.alert_accountnotexist_msg = alert_accountnotexist_msg;
    }

    public String getAlert_accountnotexist_title() {
        return alert_accountnotexist_title;
    }

    public void setAlert_accountnotexist_title(String alert_accountnotexist_title) {
        this.alert_accountnotexist_title = alert_accountnotexist_title;
    }

    public String getAlert_appupdate_title() {
        return alert_appupdate_title;
    }

    public void setAlert_appupdate_title(String alert_appupdate_title) {
        this.alert_appupdate_title = alert_appupdate_title;
    }

    public String getAlert_bind_google() {
        return alert_bind_google;
    }

    public void setAlert_bind_google(String alert_bind_google) {
        this.alert_bind_google = alert_bind_google;
    }

    public String getAlert_downloadsuccess() {
        return alert_downloadsuccess;
    }

    public void setAlert_downloadsuccess(String alert_downloadsuccess) {
        this.alert_downloadsuccess = alert_downloadsuccess;
    }

    public String getAlert_error_364() {
        return alert_error_364;
    }

    public void setAlert_error_364(String alert_error_364) {
        this.alert_error_364 = alert_error_364;
    }

    public String getAlert_error_701() {
        return alert_error_701;
    }

    public void setAlert_error_701(String alert_error_701) {
        this.alert_error_701 = alert_error_701;
    }

    public String getAlert_exchage_tip() {
        return alert_exchage_tip;
    }

    public void setAlert_exchage_tip(String alert_exchage_tip) {
        this.alert_exchage_tip = alert_exchage_tip;
    }

    public String getAlert_exchage_title() {
        return alert_exchage_title;
    }

    public void setAlert_exchage_title(String alert_exchage_title) {
        this.alert_exchage_title = alert_exchage_title;
    }

    public String getAlert_hashratediff_msg() {
        return alert_hashratediff_msg;
    }

    public void setAlert_hashratediff_msg(String alert_hashratediff_msg) {
        this.alert_hashratediff_msg = alert_hashratediff_msg;
    }

    public String getAlert_hashratediff_title() {
        return alert_hashratediff_title;
    }

    public void setAlert_hashratediff_title(String alert_hashratediff_title) {
        this.alert_hashratediff_title = alert_hashratediff_title;
    }

    public String getAlert_login_action_msg() {
        return alert_login_action_msg;
    }

    public void setAlert_login_action_msg(String alert_login_action_msg) {
        this.alert_login_action_msg = alert_login_action_msg;
    }

    public String getAlert_login_title() {
        return alert_login_title;
    }

    public void setAlert_login_title(String alert_login_title) {
        this.alert_login_title = alert_login_title;
    }

    public String getAlert_remark_pl() {
        return alert_remark_pl;
    }

    public void setAlert_remark_pl(String alert_remark_pl) {
        this.alert_remark_pl = alert_remark_pl;
    }

    public String getAlert_remark_tip() {
        return alert_remark_tip;
    }

    public void setAlert_remark_tip(String alert_remark_tip) {
        this.alert_remark_tip = alert_remark_tip;
    }

    public String getAlert_remark_title() {
        return alert_remark_title;
    }

    public void setAlert_remark_title(String alert_remark_title) {
        this.alert_remark_title = alert_remark_title;
    }

    public String getAlert_safety_tips() {
        return alert_safety_tips;
    }

    public void setAlert_safety_tips(String alert_safety_tips) {
        this.alert_safety_tips = alert_safety_tips;
    }

    public String getAlert_supportcurrency_msg() {
        return alert_supportcurrency_msg;
    }

    public void setAlert_supportcurrency_msg(String alert_supportcurrency_msg) {
        this.alert_supportcurrency_msg = alert_supportcurrency_msg;
    }

    public String getAlert_transfer_msg() {
        return alert_transfer_msg;
    }

    public void setAlert_transfer_msg(String alert_transfer_msg) {
        this.alert_transfer_msg = alert_transfer_msg;
    }

    public String getAlert_transfer_tip() {
        return alert_transfer_tip;
    }

    public void setAlert_transfer_tip(String alert_transfer_tip) {
        this.alert_transfer_tip = alert_transfer_tip;
    }

    public String getAlert_transfer_title() {
        return alert_transfer_title;
    }

    public void setAlert_transfer_title(String alert_transfer_title) {
        this.alert_transfer_title = alert_transfer_title;
    }

    public String getAlert_unfollow_msg() {
        return alert_unfollow_msg;
    }

    public void setAlert_unfollow_msg(String alert_unfollow_msg) {
        this.alert_unfollow_msg = alert_unfollow_msg;
    }

    public String getAlert_unfollow_title() {
        return alert_unfollow_title;
    }

    public void setAlert_unfollow_title(String alert_unfollow_title) {
        this.alert_unfollow_title = alert_unfollow_title;
    }

    public String getAlert_withdraw_btn() {
        return alert_withdraw_btn;
    }

    public void setAlert_withdraw_btn(String alert_withdraw_btn) {
        this.alert_withdraw_btn = alert_withdraw_btn;
    }

    public String getAlert_withdraw_msg() {
        return alert_withdraw_msg;
    }

    public void setAlert_withdraw_msg(String alert_withdraw_msg) {
        this.alert_withdraw_msg = alert_withdraw_msg;
    }

    public String getAlert_withdraw_title() {
        return alert_withdraw_title;
    }

    public void setAlert_withdraw_title(String alert_withdraw_title) {
        this.alert_withdraw_title = alert_withdraw_title;
    }

    public String getAlert_withdrawstatus_fail_msg() {
        return alert_withdrawstatus_fail_msg;
    }

    public void setAlert_withdrawstatus_fail_msg(String alert_withdrawstatus_fail_msg) {
        this.alert_withdrawstatus_fail_msg = alert_withdrawstatus_fail_msg;
    }

    /**
     * Getter names keep the full key, digits included, so getAlert_withdrawstatus_fail_tip_370
     * returns exactly the text stored under alert_withdrawstatus_fail_tip_370.
     */
    public String getAlert_withdrawstatus_fail_tip_370() {
        return alert_withdrawstatus_fail_tip_370;
    }

    public void setAlert_withdrawstatus_fail_tip_370(String alert_withdrawstatus_fail_tip_370) {
        this.alert_withdrawstatus_fail_tip_370 = alert_withdrawstatus_fail_tip_370;
    }

    public String getAlert_withdrawstatus_fail_tip_371() {
        return alert_withdrawstatus_fail_tip_371;
    }

    public void setAlert_withdrawstatus_fail_tip_371(String alert_withdrawstatus_fail_tip_371) {
        this.alert_withdrawstatus_fail_tip_371 = alert_withdrawstatus_fail_tip_371;
    }

    public String getAlert_withdrawstatus_success_msg() {
        return alert_withdrawstatus_success_msg;
    }

    public void setAlert_withdrawstatus_success_msg(String alert_withdrawstatus_success_msg) {
        this.alert_withdrawstatus_success_msg = alert_withdrawstatus_success_msg;
    }

    public String getAlert_withdrawstatus_success_tip() {
        return alert_withdrawstatus_success_tip;
    }

    public void setAlert_withdrawstatus_success_tip(String alert_withdrawstatus_success_tip) {
        this.alert_withdrawstatus_success_tip = alert_withdrawstatus_success_tip;
    }

    public String getAlert_withdrawstatus_title() {
        return alert_withdrawstatus_title;
    }

    public void setAlert_withdrawstatus_title(String alert_withdrawstatus_title) {
        this.alert_withdrawstatus_title = alert_withdrawstatus_title;
    }

    public String getBottom_exchange() {
        return bottom_exchange;
    }

    public void setBottom_exchange(String bottom_exchange) {
        this.bottom_exchange = bottom_exchange;
    }

    public String getBottom_interest() {
        return bottom_interest;
    }

    public void setBottom_interest(String bottom_interest) {
        this.bottom_interest = bottom_interest;
    }

    public String getBottom_withdraw() {
        return bottom_withdraw;
    }

    public void setBottom_withdraw(String bottom_withdraw) {
        this.bottom_withdraw = bottom_withdraw;
    }

    public String getBtn_followed() {
        return btn_followed;
    }

    public void setBtn_followed(String btn_followed) {
        this.btn_followed = btn_followed;
    }

    public String getBtn_mine() {
        return btn_mine;
    }

    public void setBtn_mine(String btn_mine) {
        this.btn_mine = btn_mine;
    }

    public String getBtn_unfollow() {
        return btn_unfollow;
    }

    public void setBtn_unfollow(String btn_unfollow) {
        this.btn_unfollow = btn_unfollow;
    }

    public String getBtn_wallet_subaccount() {
        return btn_wallet_subaccount;
    }

    public void setBtn_wallet_subaccount(String btn_wallet_subaccount) {
        this.btn_wallet_subaccount = btn_wallet_subaccount;
    }

    public String getDefaultlogin_anonymous() {
        return defaultlogin_anonymous;
    }

    public void setDefaultlogin_anonymous(String defaultlogin_anonymous) {
        this.defaultlogin_anonymous = defaultlogin_anonymous;
    }

    public String getMiner_localhashrate24() {
        return miner_localhashrate24;
    }

    public void setMiner_localhashrate24(String miner_localhashrate24) {
        this.miner_localhashrate24 = miner_localhashrate24;
    }

    public String getMiner_meanhashrate24() {
        return miner_meanhashrate24;
    }

    public void setMiner_meanhashrate24(String miner_meanhashrate24) {
        this.miner_meanhashrate24 = miner_meanhashrate24;
    }

    public String getPicker_pagesize() {
        return picker_pagesize;
    }

    public void setPicker_pagesize(String picker_pagesize) {
        this.picker_pagesize = picker_pagesize;
    }

    public String getPl_email_code() {
        return pl_email_code;
    }

    public void setPl_email_code(String pl_email_code) {
        this.pl_email_code = pl_email_code;
    }

    public String getPl_filter_workername() {
        return pl_filter_workername;
    }

    public void setPl_filter_workername(String pl_filter_workername) {
        this.pl_filter_workername = pl_filter_workername;
    }

    public String getPl_miner_search() {
        return pl_miner_search;
    }

    public void setPl_miner_search(String pl_miner_search) {
        this.pl_miner_search = pl_miner_search;
    }

    public String getPl_withdraw_beneficiaryaddress() {
        return pl_withdraw_beneficiaryaddress;
    }

    public void setPl_withdraw_beneficiaryaddress(String pl_withdraw_beneficiaryaddress) {
        this.pl_withdraw_beneficiaryaddress = pl_withdraw_beneficiaryaddress;
    }

    public String getPl_withdraw_remark() {
        return pl_withdraw_remark;
    }

    public void setPl_withdraw_remark(String pl_withdraw_remark) {
        this.pl_withdraw_remark = pl_withdraw_remark;
    }

    public String getPl_withdraw_withdrawalamount() {
        return pl_withdraw_withdrawalamount;
    }

    public void setPl_withdraw_withdrawalamount(String pl_withdraw_withdrawalamount) {
        this.pl_withdraw_withdrawalamount = pl_withdraw_withdrawalamount;
    }

    public String getPopmenu_title_day() {
        return popmenu_title_day;
    }

    public void setPopmenu_title_day(String popmenu_title_day) {
        this.popmenu_title_day = popmenu_title_day;
    }

    public String getPopmenu_title_month() {
        return popmenu_title_month;
    }

    public void setPopmenu_title_month(String popmenu_title_month) {
        this.popmenu_title_month = popmenu_title_month;
    }

    public String getPopmenu_title_week() {
        return popmenu_title_week;
    }

    public void setPopmenu_title_week(String popmenu_title_week) {
        this.popmenu_title_week = popmenu_title_week;
    }

    public String getPow_expectincome_mean() {
        return pow_expectincome_mean;
    }

    public void setPow_expectincome_mean(String pow_expectincome_mean) {
        this.pow_expectincome_mean = pow_expectincome_mean;
    }

    public String getPow_expectincome_realtime() {
        return pow_expectincome_realtime;
    }

    public void setPow_expectincome_realtime(String pow_expectincome_realtime) {
        this.pow_expectincome_realtime = pow_expectincome_realtime;
    }

    public String getPow_hotrig() {
        return pow_hotrig;
    }

    public void setPow_hotrig(String pow_hotrig) {
        this.pow_hotrig = pow_hotrig;
    }

    public String getPow_minersoft() {
        return pow_minersoft;
    }

    public void setPow_minersoft(String pow_minersoft) {
        this.pow_minersoft = pow_minersoft;
    }

    public String getPow_netdata() {
        return pow_netdata;
    }

    public void setPow_netdata(String pow_netdata) {
        this.pow_netdata = pow_netdata;
    }

    public String getPow_onebyone() {
        return pow_onebyone;
    }

    public void setPow_onebyone(String pow_onebyone) {
        this.pow_onebyone = pow_onebyone;
    }

    public String getPow_onebyone_desc() {
        return pow_onebyone_desc;
    }

    public void setPow_onebyone_desc(String pow_onebyone_desc) {
        this.pow_onebyone_desc = pow_onebyone_desc;
    }

    public String getPow_pool() {
        return pow_pool;
    }

    public void setPow_pool(String pow_pool) {
        this.pow_pool = pow_pool;
    }

    public String getPow_pool_desc() {
        return pow_pool_desc;
    }

    public void setPow_pool_desc(String pow_pool_desc) {
        this.pow_pool_desc = pow_pool_desc;
    }

    public String getPow_pooldata() {
        return pow_pooldata;
    }

    public void setPow_pooldata(String pow_pooldata) {
        this.pow_pooldata = pow_pooldata;
    }

    public String getPow_revenuecalculator() {
        return pow_revenuecalculator;
    }

    public void setPow_revenuecalculator(String pow_revenuecalculator) {
        this.pow_revenuecalculator = pow_revenuecalculator;
    }

    public String getPow_server() {
        return pow_server;
    }

    public void setPow_server(String pow_server) {
        this.pow_server = pow_server;
    }

    public String getPow_sparkos() {
        return pow_sparkos;
    }

    public void setPow_sparkos(String pow_sparkos) {
        this.pow_sparkos = pow_sparkos;
    }

    public String getPow_sparkos_desc() {
        return pow_sparkos_desc;
    }

    public void setPow_sparkos_desc(String pow_sparkos_desc) {
        this.pow_sparkos_desc = pow_sparkos_desc;
    }

    public String getPow_tutorial() {
        return pow_tutorial;
    }

    public void setPow_tutorial(String pow_tutorial) {
        this.pow_tutorial = pow_tutorial;
    }

    public String getPow_tutorial_desc() {
        return pow_tutorial_desc;
    }

    public void setPow_tutorial_desc(String pow_tutorial_desc) {
        this.pow_tutorial_desc = pow_tutorial_desc;
    }

    public String getSection_hashrate() {
        return section_hashrate;
    }

    public void setSection_hashrate(String section_hashrate) {
        this.section_hashrate = section_hashrate;
    }

    public String getSection_meanhashrate24() {
        return section_meanhashrate24;
    }

    public void setSection_meanhashrate24(String section_meanhashrate24) {
        this.section_meanhashrate24 = section_meanhashrate24;
    }

    public String getSection_meanloaclhashrate24() {
        return section_meanloaclhashrate24;
    }

    public void setSection_meanloaclhashrate24(String section_meanloaclhashrate24) {
        this.section_meanloaclhashrate24 = section_meanloaclhashrate24;
    }

    public String getSection_port() {
        return section_port;
    }

    public void setSection_port(String section_port) {
        this.section_port = section_port;
    }

    public String getSection_workername() {
        return section_workername;
    }

    public void setSection_workername(String section_workername) {
        this.section_workername = section_workername;
    }

    public String getSegment_all() {
        return segment_all;
    }

    public void setSegment_all(String segment_all) {
        this.segment_all = segment_all;
    }

    public String getSegment_data() {
        return segment_data;
    }

    public void setSegment_data(String segment_data) {
        this.segment_data = segment_data;
    }

    public String getSegment_earnings() {
        return segment_earnings;
    }

    public void setSegment_earnings(String segment_earnings) {
        this.segment_earnings = segment_earnings;
    }

    public String getSegment_filter() {
        return segment_filter;
    }

    public void setSegment_filter(String segment_filter) {
        this.segment_filter = segment_filter;
    }

    public String getSegment_google_code() {
        return segment_google_code;
    }

    public void setSegment_google_code(String segment_google_code) {
        this.segment_google_code = segment_google_code;
    }

    public String getSegment_income() {
        return segment_income;
    }

    public void setSegment_income(String segment_income) {
        this.segment_income = segment_income;
    }

    public String getSegment_mill() {
        return segment_mill;
    }

    public void setSegment_mill(String segment_mill) {
        this.segment_mill = segment_mill;
    }

    public String getSegment_sms_code() {
        return segment_sms_code;
    }

    public void setSegment_sms_code(String segment_sms_code) {
        this.segment_sms_code = segment_sms_code;
    }

    public String getSegment_sort() {
        return segment_sort;
    }

    public void setSegment_sort(String segment_sort) {
        this.segment_sort = segment_sort;
    }

    public String getSegment_withdraw() {
        return segment_withdraw;
    }

    public void setSegment_withdraw(String segment_withdraw) {
        this.segment_withdraw = segment_withdraw;
    }

    public String getSelect_all() {
        return select_all;
    }

    public void setSelect_all(String select_all) {
        this.select_all = select_all;
    }

    public String getSelect_filter() {
        return select_filter;
    }

    public void setSelect_filter(String select_filter) {
        this.select_filter = select_filter;
    }

    public String getSelect_offline() {
        return select_offline;
    }

    public void setSelect_offline(String select_offline) {
        this.select_offline = select_offline;
    }

    public String getSelect_online() {
        return select_online;
    }

    public void setSelect_online(String select_online) {
        this.select_online = select_online;
    }

    public String getSelect_reset() {
        return select_reset;
    }

    public void setSelect_reset(String select_reset) {
        this.select_reset = select_reset;
    }

    public String getSettings_last_login() {
        return settings_last_login;
    }

    public void setSettings_last_login(String settings_last_login) {
        this.settings_last_login = settings_last_login;
    }

    public String getSettings_title_about() {
        return settings_title_about;
    }

    public void setSettings_title_about(String settings_title_about) {
        this.settings_title_about = settings_title_about;
    }

    public String getSettings_title_attention() {
        return settings_title_attention;
    }

    public void setSettings_title_attention(String settings_title_attention) {
        this.settings_title_attention = settings_title_attention;
    }

    public String getSettings_title_customerservice() {
        return settings_title_customerservice;
    }

    public void setSettings_title_customerservice(String settings_title_customerservice) {
        this.settings_title_customerservice = settings_title_customerservice;
    }

    public String getSettings_title_defaultaccount() {
        return settings_title_defaultaccount;
    }

    public void setSettings_title_defaultaccount(String settings_title_defaultaccount) {
        this.settings_title_defaultaccount = settings_title_defaultaccount;
    }

    public String getSettings_title_faq() {
        return settings_title_faq;
    }

    public void setSettings_title_faq(String settings_title_faq) {
        this.settings_title_faq = settings_title_faq;
    }

    public String getSettings_title_feedback() {
        return settings_title_feedback;
    }

    public void setSettings_title_feedback(String settings_title_feedback) {
        this.settings_title_feedback = settings_title_feedback;
    }

    public String getSettings_title_hint() {
        return settings_title_hint;
    }

    public void setSettings_title_hint(String settings_title_hint) {
        this.settings_title_hint = settings_title_hint;
    }

    public String getSettings_title_localizable() {
        return settings_title_localizable;
    }

    public void setSettings_title_localizable(String settings_title_localizable) {
        this.settings_title_localizable = settings_title_localizable;
    }

    public String getSettings_title_mining() {
        return settings_title_mining;
    }

    public void setSettings_title_mining(String settings_title_mining) {
        this.settings_title_mining = settings_title_mining;
    }

    public String getSettings_title_monetaryunit() {
        return settings_title_monetaryunit;
    }

    public void setSettings_title_monetaryunit(String settings_title_monetaryunit) {
        this.settings_title_monetaryunit = settings_title_monetaryunit;
    }

    public String getSettings_title_workorder() {
        return settings_title_workorder;
    }

    public void setSettings_title_workorder(String settings_title_workorder) {
        this.settings_title_workorder = settings_title_workorder;
    }

    public String getShare_title_browser() {
        return share_title_browser;
    }

    public void setShare_title_browser(String share_title_browser) {
        this.share_title_browser = share_title_browser;
    }

    public String getShare_title_copy() {
        return share_title_copy;
    }

    public void setShare_title_copy(String share_title_copy) {
        this.share_title_copy = share_title_copy;
    }

    public String getShare_title_more() {
        return share_title_more;
    }

    public void setShare_title_more(String share_title_more) {
        this.share_title_more = share_title_more;
    }

    public String getShare_title_refresh() {
        return share_title_refresh;
    }

    public void setShare_title_refresh(String share_title_refresh) {
        this.share_title_refresh = share_title_refresh;
    }

    /**
     * sort_asc and sort_desc are label texts only; no comparator or sort order is held or applied
     * here.
     */
    public String getSort_asc() {
        return sort_asc;
    }

    public void setSort_asc(String sort_asc) {
        this.sort_asc = sort_asc;
    }

    public String getSort_desc() {
        return sort_desc;
    }

    public void setSort_desc(String sort_desc) {
        this.sort_desc = sort_desc;
    }

    public String getSort_hashratediff() {
        return sort_hashratediff;
    }

    public void setSort_hashratediff(String sort_hashratediff) {
        this.sort_hashratediff = sort_hashratediff;
    }

    public String getSort_invalid() {
        return sort_invalid;
    }

    public void setSort_invalid(String sort_invalid) {
        this.sort_invalid = sort_invalid;
    }

    public String getSort_lastupdate() {
        return sort_lastupdate;
    }

    public void setSort_lastupdate(String sort_lastupdate) {
        this.sort_lastupdate = sort_lastupdate;
    }

    public String getSort_meanhashrate() {
        return sort_meanhashrate;
    }

    public void setSort_meanhashrate(String sort_meanhashrate) {
        this.sort_meanhashrate = sort_meanhashrate;
    }

    public String getSort_meanhashrate24() {
        return sort_meanhashrate24;
    }

    public void setSort_meanhashrate24(String sort_meanhashrate24) {
        this.sort_meanhashrate24 = sort_meanhashrate24;
    }

    public String getSort_section_a() {
        return sort_section_a;
    }

    public void setSort_section_a(String sort_section_a) {
        this.sort_section_a = sort_section_a;
    }

    public String getSort_section_b() {
        return sort_section_b;
    }

    public void setSort_section_b(String sort_section_b) {
        this.sort_section_b = sort_section_b;
    }

    public String getSort_stable() {
        return sort_stable;
    }

    public void setSort_stable(String sort_stable) {
        this.sort_stable = sort_stable;
    }

    public String getSort_workername() {
        return sort_workername;
    }

    public void setSort_workername(String sort_workername) {
        this.sort_workername = sort_workername;
    }

    public String getStr_48hours() {
        return str_48hours;
    }

    public void setStr_48hours(String str_48hours) {
        this.str_48hours = str_48hours;
    }

    public String getStr_algorithm() {
        return str_algorithm;
    }

    public void setStr_algorithm(String str_algorithm) {
        this.str_algorithm = str_algorithm;
    }

    public String getStr_allnet() {
        return str_allnet;
    }

    public void setStr_allnet(String str_allnet) {
        this.str_allnet = str_allnet;
    }

    public String getStr_appversioin() {
        return str_appversioin;
    }

    public void setStr_appversioin(String str_appversioin) {
        this.str_appversioin = str_appversioin;
    }

    public String getStr_balance() {
        return str_balance;
    }

    public void setStr_balance(String str_balance) {
        this.str_balance = str_balance;
    }

    public String getStr_billdetail() {
        return str_billdetail;
    }

    public void setStr_billdetail(String str_billdetail) {
        this.str_billdetail = str_billdetail;
    }

    public String getStr_billlist() {
        return str_billlist;
    }

    /**
     * The class ends without overriding equals, hashCode or toString. Two objects loaded from the
     * same pack therefore compare unequal with equals, and toString prints the class name and a
     * hash instead of any text.
     */
    public void setStr_billlist(String str_billlist) {
        this.str_billlist = str_billlist;
    }
}
