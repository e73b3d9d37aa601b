package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Zhenzhen 渠道的隐私弹窗 */
class ZhenzhenPrivacyDialog : AbstractPrivacyDialog<ZhenzhenPrivacyDialog>()
