package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Chuangfei 渠道的隐私弹窗 */
class ChuangfeiPrivacyDialog : AbstractPrivacyDialog<ChuangfeiPrivacyDialog>()
