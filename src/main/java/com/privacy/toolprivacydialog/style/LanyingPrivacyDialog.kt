package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Lanying 渠道的隐私弹窗 */
class LanyingPrivacyDialog : AbstractPrivacyDialog<LanyingPrivacyDialog>()
