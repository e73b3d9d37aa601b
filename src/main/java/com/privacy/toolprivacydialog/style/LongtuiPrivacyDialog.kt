package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Longtui 渠道的隐私弹窗 */
class LongtuiPrivacyDialog : AbstractPrivacyDialog<LongtuiPrivacyDialog>()
