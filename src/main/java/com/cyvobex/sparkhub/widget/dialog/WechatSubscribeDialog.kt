/*
 * A dialog that prompts the user to follow an account, with all texts taken from the application's
 * language model. It offers three actions: closing, copying a fixed account name to the clipboard,
 * and saving a bundled image to the photo album after a storage permission request. onCreate sets
 * the layout, calls initText and then wires the click listeners. The synthetic view references
 * such as tvTitle and ivClose resolve against that layout, so setContentView has to come first.
 * The close callback passed to the constructor lets the caller react when the close icon is
 * tapped. The action buttons' text size, margins and padding depend on whether the default
 * language is "zh".
 */
package com.cyvobex.sparkhub.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.utils.DeviceUtil
import com.cyvobex.sparkhub.utils.LanguageUtils
import kotlinx.android.synthetic.main.dialog_wechat_subscribe.*

class WechatSubscribeDialog(context: Context, private val close: () -> Unit) :
    Dialog(context, R.style.ProgressDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initText and the listeners, because every synthetic view reference is
        // looked up in this layout and would not be found earlier.
        setContentView(R.layout.dialog_wechat_subscribe)

        initText()

        // Dismisses first and then notifies the owner. Within this class only this icon calls
        // close, so other ways of dismissing the dialog do not invoke it.
        this.ivClose.setOnClickListener {
            this.dismiss()
            close()
        }

        this.tvCopy.setOnClickListener {
            // Copies a fixed literal rather than a language-model value, so the clipboard text is
            // the same in every language while the name shown in tvContent comes from
            // about_content_wechat.
            DeviceUtil.copyToClipboard(context, "示例公众号")
            val model = BaseApplication.instance.mAppLanguageModel
            ToastUtils.showShort(model.toast_copy_success)
        }

        this.tvDownload.setOnClickListener {
            // The image is written only from onGranted; on denial nothing is saved and only a
            // failure toast is shown.
            PermissionUtils
                    .permission("STORAGE")
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // Decodes the bundled mipmap resource to a Bitmap and stores it in the
                            // album as JPEG, then shows the saved toast.
                            ImageUtils.save2Album(ImageUtils.getBitmap(R.mipmap.icon_sparkhub_wechat_subscribe), Bitmap.CompressFormat.JPEG)
                            val model = BaseApplication.instance.mAppLanguageModel
                            ToastUtils.showShort(model.toast_pic_saved)
                        }

                        override fun onDenied() {
                            val model = BaseApplication.getInstance().getmAppLanguageModel()
                            ToastUtils.showShort(model.toast_permissionsfail)
                        }
                    })
                    .request()
        }
    }

    // Fills every text from the language model, builds the content line with a coloured name, and
    // then applies the language-dependent button sizing.
    private fun initText() {
        val languageModel = BaseApplication.instance.mAppLanguageModel
        this.tvTitle.text = languageModel.reminder_wechat_follow
        this.tvDownload.text = languageModel.str_downloadimage
        this.tvCopy.text = languageModel.str_copygzh

        val spannableTip1 = SpannableStringBuilder(languageModel.reminder_gzh_tip1)
        // Wraps the name in corner brackets and colours the whole string, brackets included, from
        // 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking
        // the colour.
        val spannableWChatId = SpannableStringBuilder("「${languageModel.about_content_wechat}」")
        spannableWChatId.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                0,
                spannableWChatId.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // append mutates spannableTip1 and keeps the span. For example, tip "Search " plus "「abc」"
        // shows "Search " in the default colour and only "「abc」" in colorPrimary.
        this.tvContent.text = spannableTip1.append(spannableWChatId)
        this.tvContent1.text = languageModel.reminder_gzh_tip2

        // A "zh" default language gets larger buttons (16sp text, 20dp margins, 10dp padding);
        // every other language gets 14sp, 16dp and 8dp. The casts assume both buttons sit directly
        // in a ConstraintLayout.
        if ("zh" == LanguageUtils.getDefaultLanguage(BaseApplication.instance)) {
            this.tvDownload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            this.tvCopy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Assigning layoutParams back, rather than only mutating them, makes the view request
            // a layout pass with the new margin.
            this.tvDownload.layoutParams = (this.tvDownload.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = ConvertUtils.dp2px(20f)
            }
            this.tvDownload.apply {
                ConvertUtils.dp2px(10f).let {
                    setPadding(it, it, it, it)
                }
            }
            // tvCopy gets both start and end margins, while tvDownload gets only a start margin.
            this.tvCopy.layoutParams = (this.tvCopy.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = ConvertUtils.dp2px(20f)
                marginEnd = ConvertUtils.dp2px(20f)
            }
            this.tvCopy.apply {
                ConvertUtils.dp2px(10f).let {
                    setPadding(it, it, it, it)
                }
            }
        } else {
            this.tvDownload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            this.tvCopy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            this.tvDownload.layoutParams = (this.tvDownload.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = ConvertUtils.dp2px(16f)
            }
            this.tvDownload.apply {
                ConvertUtils.dp2px(8f).let {
                    setPadding(it, it, it, it)
                }
            }
            this.tvCopy.layoutParams = (this.tvCopy.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = ConvertUtils.dp2px(16f)
                marginEnd = ConvertUtils.dp2px(16f)
            }
            this.tvCopy.apply {
                ConvertUtils.dp2px(8f).let {
                    setPadding(it, it, it, it)
                }
            }
        }
    }
}
