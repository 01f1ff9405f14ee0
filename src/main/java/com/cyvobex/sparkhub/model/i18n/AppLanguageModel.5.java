package com.cyvobex.sparkhub.model.i18n;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one language's UI strings as parsed by Gson. Each field holds the text for the JSON key of
 * the same name, under Gson's default naming. Gson fills the fields directly through reflection,
 * not through the setters, so any logic added to a setter will not run while a language file is
 * parsed.
 */
public class AppLanguageModel {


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
    private String widget_denied_tip;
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
     * The key "str_vs.LP" contains a dot, which a Java identifier cannot hold. The annotation
     * keeps reading that exact key into a legally named field. Changing the string here changes
     * which JSON entry fills str_vsLp, whatever the field is called.
     */
    @SerializedName("str_vs.LP")
    private String str_vsLp;
    private String str_net_income;
    private String str_net_income_notice;
    private String str_amount;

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


    public String getSettings_title_widget() {
        return settings_title_widget;
    }

    public void setSettings_title_widget(String settings_title_widget) {
        this.settings_title_widget = settings_title_widget;
    }
    /**
     * Declared after its accessors. Gson reads every instance field whatever its position in the
     * class, so this field is filled like the ones at the top.
     */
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




    public String getAnnouncement_follow() {
        return announcement_follow;
    }

    public void setAnnouncement_follow(String announcement_follow) {
        this.announcement_follow = announcement_follow;
    }

    /**
     * Same as the other late declarations: where a field sits has no effect on parsing, only its
     * name does.
     */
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



    public String getStr_offline_judge_bubbletip() {
        return str_offline_judge_bubbletip;
    }

    public void setStr_offline_judge_bubbletip(String str_offline_judge_bubbletip) {
        this.str_offline_judge_bubbletip = str_offline_judge_bubbletip;
    }

    /**
     * Each bubble-tip field is declared next to its own accessors rather than in the main block.
     * Moving it changes nothing at runtime.
     */
    private String str_offline_judge_bubbletip;


    public String getStr_push_interval_bubbletip() {
        return str_push_interval_bubbletip;
    }

    public void setStr_push_interval_bubbletip(String str_push_interval_bubbletip) {
        this.str_push_interval_bubbletip = str_push_interval_bubbletip;
    }

    private String str_push_interval_bubbletip;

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
     * Declared before its setter and getter. Gson does not depend on the order of fields or
     * methods.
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
     * Four keys are declared together here, away from the main block. Gson still maps each by name
     * alone.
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

    /**
     * Returns the text read from the JSON key "str_vs.LP", not "str_vsLp", because of the
     * annotation on the field.
     */
    public String getStr_vsLp() {
        return str_vsLp;
    }

    /**
     * Assigning this field in code does not affect how it is named in JSON. If this object is
     * written back out with Gson, the value is serialized under "str_vs.LP".
     */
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
}
