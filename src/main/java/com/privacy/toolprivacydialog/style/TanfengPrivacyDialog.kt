package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Tanfeng 渠道的隐私弹窗 */
class TanfengPrivacyDialog : AbstractPrivacyDialog<TanfengPrivacyDialog>()
