package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Langran 渠道的隐私弹窗 */
class LangranPrivacyDialog : AbstractPrivacyDialog<LangranPrivacyDialog>()
