package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Ruiteng 渠道的隐私弹窗 */
class RuitengPrivacyDialog : AbstractPrivacyDialog<RuitengPrivacyDialog>()
