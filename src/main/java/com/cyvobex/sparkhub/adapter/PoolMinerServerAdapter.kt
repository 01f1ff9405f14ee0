/*
 * Binds each pool server node to a row with hostname, port, an optional backup port and a region
 * name in the app language. Optional nicehash and ssl badges are shown or hidden per node, and
 * each badge is tinted with a color string carried in the node's tags. Every visibility and text
 * is set on both branches, so recycled rows do not keep stale values.
 */
package com.cyvobex.sparkhub.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.config.PoolServerNodeItem
import com.cyvobex.sparkhub.utils.LanguageUtils

class PoolMinerServerAdapter(layoutResId: Int, list: List<PoolServerNodeItem>) :
        BaseQuickAdapter<PoolServerNodeItem, BaseViewHolder>(layoutResId, list) {

    /**
     * Resolved once per adapter on first use; the value picks between the Chinese and English area
     * names.
     */
    private val language: String by lazy {
        LanguageUtils.getDefaultLanguage(mContext)
    }

    override fun convert(helper: BaseViewHolder, item: PoolServerNodeItem) {
        LogUtils.e(item.toString())
        helper.setText(R.id.tv_server_addr, item.hostname)
                .setText(R.id.tv_port, item.port)
        // The backup port is cleared explicitly when absent, so a recycled row never shows another
        // node's port.
        if (TextUtils.isEmpty(item.port2)) {
            helper.setText(R.id.tv_port_bak, "")
        } else {
            // Fills the "{0}" placeholder of the localized template with port2; the replace is
            // case-sensitive.
            helper.setText(R.id.tv_port_bak, BaseApplication.getInstance().getmAppLanguageModel().str_optionport.replace("{0}", item.port2, false))
        }
        // Only the exact code "zh" selects area_zh, and every other language falls back to
        // area_en.
        if ("zh" == language) {
            helper.setText(R.id.tv_area, item.area_zh)
        } else {
            helper.setText(R.id.tv_area, item.area_en)
        }

        if (item.tags != null) {
            if (!TextUtils.isEmpty(item.tags.nicehash)) {
                helper.setText(R.id.tv_nicehash, "nicehash")
                helper.setGone(R.id.tv_nicehash,true)
                // mutate() gives this view its own copy of the background drawable, so tinting it
                // does not recolor other views that share the same drawable resource.
                var shape = helper.getView<View>(R.id.tv_nicehash).background.mutate() as GradientDrawable
                // The tag value is parsed as a color string, such as "#FF8800", and becomes the
                // badge fill.
                shape.setColor(Color.parseColor(item.tags.nicehash))

            } else {
                helper.setGone(R.id.tv_nicehash,false)
            }

            if (!TextUtils.isEmpty(item.tags.ssl)) {
                helper.setText(R.id.tv_ssl, "ssl")
                helper.setGone(R.id.tv_ssl,true)
                var shape = helper.getView<View>(R.id.tv_ssl).background.mutate() as GradientDrawable
                shape.setColor(Color.parseColor(item.tags.ssl))
            } else {
                helper.setGone(R.id.tv_ssl,false)
            }

        } else {
            // With no tags at all, both badges are hidden.
            helper.setGone(R.id.tv_nicehash,false)
            helper.setGone(R.id.tv_ssl,false)
        }



        // Row taps are delivered through the adapter's child-click listener.
        helper.addOnClickListener(R.id.layout_root)
    }
}
