package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** ZhenHa 渠道的隐私弹窗 */
class ZhenHaPrivacyDialog : AbstractPrivacyDialog<ZhenHaPrivacyDialog>()
