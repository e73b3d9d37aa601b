package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Jishu 渠道的隐私弹窗 */
class JishuPrivacyDialog : AbstractPrivacyDialog<JishuPrivacyDialog>()
