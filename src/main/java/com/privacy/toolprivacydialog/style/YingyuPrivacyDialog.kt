package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Yingyu 渠道的隐私弹窗 */
class YingyuPrivacyDialog : AbstractPrivacyDialog<YingyuPrivacyDialog>()
