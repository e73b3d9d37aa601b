package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Shuhong 渠道的隐私弹窗 */
class ShuhongPrivacyDialog : AbstractPrivacyDialog<ShuhongPrivacyDialog>()
