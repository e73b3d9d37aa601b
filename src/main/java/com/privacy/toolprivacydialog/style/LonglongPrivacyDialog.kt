package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Longlong 渠道的隐私弹窗 */
class LonglongPrivacyDialog : AbstractPrivacyDialog<LonglongPrivacyDialog>()
