package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Xinta 渠道的隐私弹窗 */
class XintaPrivacyDialog : AbstractPrivacyDialog<XintaPrivacyDialog>()
