package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Mailiangbeijing 渠道的隐私弹窗 */
class MailiangbeijingPrivacyDialog : AbstractPrivacyDialog<MailiangbeijingPrivacyDialog>()
