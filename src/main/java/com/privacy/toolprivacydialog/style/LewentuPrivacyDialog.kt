package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Lewentu 渠道的隐私弹窗 */
class LewentuPrivacyDialog : AbstractPrivacyDialog<LewentuPrivacyDialog>()
