package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Maiyou 渠道的隐私弹窗 */
class MaiyouPrivacyDialog : AbstractPrivacyDialog<MaiyouPrivacyDialog>()
