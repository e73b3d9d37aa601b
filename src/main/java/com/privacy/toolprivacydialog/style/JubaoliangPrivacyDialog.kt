package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Jubaoliang 渠道的隐私弹窗 */
class JubaoliangPrivacyDialog : AbstractPrivacyDialog<JubaoliangPrivacyDialog>()
