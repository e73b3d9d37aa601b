package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Wuxia 渠道的隐私弹窗 */
class WuxiaPrivacyDialog : AbstractPrivacyDialog<WuxiaPrivacyDialog>()
