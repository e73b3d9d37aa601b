package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Mailiangchengdu 渠道的隐私弹窗 */
class MailiangchengduPrivacyDialog : AbstractPrivacyDialog<MailiangchengduPrivacyDialog>()
