package com.cyvobex.sparkhub.model.i18n;

/**
 * Holds localized interface label strings.
 */
public class AppLanguageModel {

    /**
     * No constructor is declared, so Java supplies a public no-argument one. No field has an
     * initializer, so every label in this class reads as null until its setter runs. The class
     * does not override equals or hashCode, so two instances holding the same labels are still
     * unequal and hash apart.
     */
    private String str_health_bad;
    private String str_health_notgood;
    private String str_health_good;
    private String str_health_excellent;

    /**
     * Each accessor name repeats its field name exactly, underscores and spelling included.
     * JavaBeans introspection derives the property str_pool_bubbletip from getStr_pool_bubbletip.
     * Renaming only a field, or only its accessors, therefore changes the name that any name-based
     * mapping looks for.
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
    /**
     * This field is separate from str_pool_hashrate above. Setting one leaves the other null, so
     * each has to be filled on its own.
     */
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
    /**
     * This field is separate from the four str_health_* labels. Filling those does not fill this
     * one.
     */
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
    /**
     * This field is separate from str_close. The two are read and written through different
     * accessors and never share a value.
     */
    private String str_btn_close;
    private String str_sp_solgan;
    private String str_faq_solgan;
    private String str_hashrate_unit;
    private String str_nomoredata;
    private String str_loadmore;

    private String str_cluster;
    private String str_complete;
    private String str_filesize;
    /**
     * This field and str_notgood are separate from str_health_good and str_health_notgood. A
     * source that fills only one pair leaves the other pair null.
     */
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
     * This setter and every one below store the reference as given, with no null, empty or length
     * check. Passing null puts the label back in its initial state. Strings are immutable, so
     * keeping the reference cannot let the caller change the stored text afterwards. The fields
     * are neither final nor volatile and no setter locks, so a label set on one thread is only
     * guaranteed visible on another through outside synchronization, such as handing the filled
     * instance over a synchronized or concurrent structure.
     */
    public void setStr_bind_exchange(String str_bind_exchange) {
        this.str_bind_exchange = str_bind_exchange;
    }

    /**
     * This getter and every one below return the stored reference as is, with no fallback to
     * another label. An unset label comes back as null. Concatenating it yields the text "null",
     * and calling a method on it, such as length(), throws NullPointerException, so callers must
     * check it or supply their own default.
     */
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

    /**
     * This setter stores a label that is distinct from the one set by setStr_close. Setting one
     * does not fill the other.
     */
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

    /**
     * This setter fills str_poolhashrate only. getStr_pool_hashrate keeps returning whatever
     * setStr_pool_hashrate stored, or null.
     */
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
     * This getter has the same null rule as the others. It returns null until the field is
     * assigned.
     */
    public String getStr_valuerank() {
        return str_valuerank;
    }

}
