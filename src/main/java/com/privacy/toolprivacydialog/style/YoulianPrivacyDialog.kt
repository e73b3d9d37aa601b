package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Youlian 渠道的隐私弹窗 */
class YoulianPrivacyDialog : AbstractPrivacyDialog<YoulianPrivacyDialog>()
