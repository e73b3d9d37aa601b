/*
 * Picks a channel-specific privacy consent dialog for the running app and shows it through a
 * FragmentManager. The channel string comes from ChannelResolver and is compared with the decoded
 * channel constants, and each known value maps to one dialog class. showPrivacyDialog selects the
 * dialog, then hands it to showDialog, which attaches the listener, stores the channel in the
 * dialog's arguments and shows it. needsPrivacyDialog answers whether a dialog would be chosen. It
 * tests the same set of constants as the selection, so the two must be edited together.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog
import com.privacy.toolprivacydialog.style.BodianPrivacyDialog
import com.privacy.toolprivacydialog.style.ChuangfeiPrivacyDialog
import com.privacy.toolprivacydialog.style.HaiyuanyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HeyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HezexinPrivacyDialog
import com.privacy.toolprivacydialog.style.JishuPrivacyDialog
import com.privacy.toolprivacydialog.style.JubaoliangPrivacyDialog
import com.privacy.toolprivacydialog.style.LangranPrivacyDialog
import com.privacy.toolprivacydialog.style.LanyingPrivacyDialog
import com.privacy.toolprivacydialog.style.LewentuPrivacyDialog
import com.privacy.toolprivacydialog.style.LonglongPrivacyDialog
import com.privacy.toolprivacydialog.style.LongtuiPrivacyDialog
import com.privacy.toolprivacydialog.style.MailiangbeijingPrivacyDialog
import com.privacy.toolprivacydialog.style.MailiangchengduPrivacyDialog
import com.privacy.toolprivacydialog.style.MairuiPrivacyDialog
import com.privacy.toolprivacydialog.style.MaiyouPrivacyDialog
import com.privacy.toolprivacydialog.style.MomenshiPrivacyDialog
import com.privacy.toolprivacydialog.style.QianShuoPrivacyDialog
import com.privacy.toolprivacydialog.style.RuitengPrivacyDialog
import com.privacy.toolprivacydialog.style.ShuhongPrivacyDialog
import com.privacy.toolprivacydialog.style.TanfengPrivacyDialog
import com.privacy.toolprivacydialog.style.WuxiaPrivacyDialog
import com.privacy.toolprivacydialog.style.XiangxinPrivacyDialog
import com.privacy.toolprivacydialog.style.XinglijuPrivacyDialog
import com.privacy.toolprivacydialog.style.XintaPrivacyDialog
import com.privacy.toolprivacydialog.style.YingyuPrivacyDialog
import com.privacy.toolprivacydialog.style.YouBoYiPrivacyDialog
import com.privacy.toolprivacydialog.style.YouhaoPrivacyDialog
import com.privacy.toolprivacydialog.style.YoulianPrivacyDialog
import com.privacy.toolprivacydialog.style.YouyuPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenHaPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog

import kotlin.jvm.JvmStatic

object PrivacyDialogManager {

    /**
     * Bundle key under which showDialog stores the channel in every dialog's arguments, so a
     * dialog reading the channel back must use this same key.
     */
    @JvmField
    val argumentKey = StringDecoder.decode("")

    /**
     * Each channel constant is matched by string equality against getChannel's result, both in the
     * when of showPrivacyDialog and in needsPrivacyDialog. A new channel has to be added to both
     * places, or one will answer differently from the other.
     */
    @JvmField
    val zhenzhenChannel = StringDecoder.decode("")
    @JvmField
    val hezexinChannel = StringDecoder.decode("")
    @JvmField
    val shuhongChannel = StringDecoder.decode("")
    @JvmField
    val heyuChannel = StringDecoder.decode("")
    @JvmField
    val haiyuanyuChannel = StringDecoder.decode("")
    @JvmField
    val tanfengChannel = StringDecoder.decode("")
    /**
     * Second channel value that selects the same dialog class as tanfengChannel.
     */
    @JvmField
    val tanfengAltChannel = StringDecoder.decode("")
    @JvmField
    val longlongChannel = StringDecoder.decode("")
    @JvmField
    val youhaoChannel = StringDecoder.decode("")
    @JvmField
    val bodianChannel = StringDecoder.decode("")
    @JvmField
    val xinglijuChannel = StringDecoder.decode("")
    @JvmField
    val youyuChannel = StringDecoder.decode("")
    @JvmField
    val qianShuoChannel = StringDecoder.decode("")
    @JvmField
    val zhenHaChannel = StringDecoder.decode("")
    @JvmField
    val youboyiChannel = StringDecoder.decode("")
    @JvmField
    val langranChannel = StringDecoder.decode("")
    @JvmField
    val lanyingChannel = StringDecoder.decode("")
    @JvmField
    val yingyuChannel = StringDecoder.decode("")
    @JvmField
    val ruitengChannel = StringDecoder.decode("")
    @JvmField
    val xiangxinChannel = StringDecoder.decode("")
    /**
     * Second channel value that selects the same dialog class as xiangxinChannel.
     */
    @JvmField
    val xiangxinAltChannel = StringDecoder.decode("")
    @JvmField
    val lewentuChannel = StringDecoder.decode("")
    @JvmField
    val momenshiChannel = StringDecoder.decode("")
    @JvmField
    val wuxiaChannel = StringDecoder.decode("")
    @JvmField
    val youlianChannel = StringDecoder.decode("")
    @JvmField
    val mailiangchengduChannel = StringDecoder.decode("")
    @JvmField
    val mailiangbeijingChannel = StringDecoder.decode("")
    @JvmField
    val jishuChannel = StringDecoder.decode("")
    @JvmField
    val longtuiChannel = StringDecoder.decode("")
    @JvmField
    val chuangfeiChannel = StringDecoder.decode("")
    @JvmField
    val maiyouChannel = StringDecoder.decode("")
    @JvmField
    val jubaoliangChannel = StringDecoder.decode("")
    @JvmField
    val xintaChannel = StringDecoder.decode("")
    @JvmField
    val mairuiChannel = StringDecoder.decode("")

    @JvmStatic
    fun showPrivacyDialog(context: Context, fragmentManager: FragmentManager, listener: PrivacyDialogListener) {
        // The channel is resolved again on every call; nothing is cached in this object.
        val channel = getChannel(context)
        // Branches are tried top to bottom with string equality, and the first constant equal to
        // the channel picks the dialog. A fresh dialog instance is built per call. Any channel not
        // listed yields null.
        val dialog: AbstractPrivacyDialog<*>? = when (channel) {
            zhenzhenChannel -> ZhenzhenPrivacyDialog()
            hezexinChannel -> HezexinPrivacyDialog()
            shuhongChannel -> ShuhongPrivacyDialog()
            heyuChannel -> HeyuPrivacyDialog()
            haiyuanyuChannel -> HaiyuanyuPrivacyDialog()
            tanfengChannel, tanfengAltChannel -> TanfengPrivacyDialog()
            longlongChannel -> LonglongPrivacyDialog()
            bodianChannel -> BodianPrivacyDialog()
            youhaoChannel -> YouhaoPrivacyDialog()
            xinglijuChannel -> XinglijuPrivacyDialog()
            youyuChannel -> YouyuPrivacyDialog()
            qianShuoChannel -> QianShuoPrivacyDialog()
            zhenHaChannel -> ZhenHaPrivacyDialog()
            youboyiChannel -> YouBoYiPrivacyDialog()
            langranChannel -> LangranPrivacyDialog()
            lanyingChannel -> LanyingPrivacyDialog()
            yingyuChannel -> YingyuPrivacyDialog()
            ruitengChannel -> RuitengPrivacyDialog()
            xiangxinChannel -> XiangxinPrivacyDialog()
            xiangxinAltChannel -> XiangxinPrivacyDialog()
            lewentuChannel -> LewentuPrivacyDialog()
            momenshiChannel -> MomenshiPrivacyDialog()
            wuxiaChannel -> WuxiaPrivacyDialog()
            youlianChannel -> YoulianPrivacyDialog()
            mailiangchengduChannel -> MailiangchengduPrivacyDialog()
            mailiangbeijingChannel -> MailiangbeijingPrivacyDialog()
            jishuChannel -> JishuPrivacyDialog()
            longtuiChannel -> LongtuiPrivacyDialog()
            chuangfeiChannel -> ChuangfeiPrivacyDialog()
            maiyouChannel -> MaiyouPrivacyDialog()
            jubaoliangChannel -> JubaoliangPrivacyDialog()
            xintaChannel -> XintaPrivacyDialog()
            mairuiChannel -> MairuiPrivacyDialog()
            else -> null
        }
        
        // When no branch matched, nothing is shown and the listener is never attached, so this
        // call produces no callback at all.
        dialog?.let {
            showDialog(context, fragmentManager, it, listener)
        }
    }

    /**
     * Returns true for the same set of constants that showPrivacyDialog maps to a dialog. Callers
     * can therefore check it first to learn whether showing will do anything.
     */
    @JvmStatic
    fun needsPrivacyDialog(context: Context): Boolean {
        val channel: String = getChannel(context)
        // A plain chain of string equality checks. For example, a channel equal to jishuChannel
        // matches only at the final term, yet still returns true like every other listed value.
        return channel == zhenzhenChannel ||
                channel == youhaoChannel ||
                channel == hezexinChannel ||
                channel == shuhongChannel ||
                channel == heyuChannel ||
                channel == tanfengChannel ||
                channel == tanfengAltChannel ||
                channel == longlongChannel ||
                channel == bodianChannel ||
                channel == xinglijuChannel ||
                channel == youyuChannel ||
                channel == qianShuoChannel ||
                channel == zhenHaChannel ||
                channel == youboyiChannel ||
                channel == langranChannel ||
                channel == lanyingChannel ||
                channel == yingyuChannel ||
                channel == ruitengChannel ||
                channel == xiangxinChannel ||
                channel == xiangxinAltChannel ||
                channel == haiyuanyuChannel ||
                channel == lewentuChannel ||
                channel == momenshiChannel ||
                channel == wuxiaChannel ||
                channel == youlianChannel ||
                channel == mailiangchengduChannel ||
                channel == mailiangbeijingChannel ||
                channel == longtuiChannel ||
                channel == chuangfeiChannel ||
                channel == maiyouChannel ||
                channel == jubaoliangChannel ||
                channel == xintaChannel ||
                channel == mairuiChannel || channel == jishuChannel

    }

    /**
     * Public entry point, so it can also show a dialog that the caller built directly, bypassing
     * the channel mapping. The steps run in order: listener, arguments, then show.
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        manager: FragmentManager,
        dialog: AbstractPrivacyDialog<*>,
        listener: PrivacyDialogListener
    ) {
        // The listener is set before show so that it is already in place when the dialog is
        // displayed.
        dialog.setListener(listener)
        // Reuses any arguments already on the dialog, so keys placed there earlier survive. Only a
        // dialog with no arguments gets a new Bundle.
        val bundle = dialog.arguments ?: Bundle()
        // The channel is written under argumentKey, overwriting any earlier value for that key.
        bundle.putString(argumentKey, ChannelResolver.getChannel(context))
        // Assigning the bundle back matters when a new Bundle was created above. Arguments must be
        // in place before show adds the fragment to the manager.
        dialog.arguments = bundle
        // Shows the dialog through the given FragmentManager under a tag produced by
        // StringDecoder.
        dialog.show(manager, StringDecoder.decode(""))
    }

    /**
     * Turns the resolver's result into a String with toString, giving the value that the equality
     * checks above compare.
     */
    fun getChannel(context: Context): String {
        val channel = ChannelResolver.getChannel(context).toString()

        return channel
    }

    // 隐私弹窗的回调接口
    interface PrivacyDialogListener {
        /**
         * Implementations reach each dialog only through the setListener call in showDialog.
         */
        fun onAgree()

        fun onDisagree()

        fun onPolicyClick()

        fun onPrivacyClose()
    }
}
