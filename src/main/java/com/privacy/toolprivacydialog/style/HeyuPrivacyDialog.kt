package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Heyu 渠道的隐私弹窗 */
class HeyuPrivacyDialog : AbstractPrivacyDialog<HeyuPrivacyDialog>()
