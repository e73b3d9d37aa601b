package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Xingliju 渠道的隐私弹窗 */
class XinglijuPrivacyDialog : AbstractPrivacyDialog<XinglijuPrivacyDialog>()
