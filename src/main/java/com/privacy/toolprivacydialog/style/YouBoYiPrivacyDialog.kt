package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** YouBoYi 渠道的隐私弹窗 */
class YouBoYiPrivacyDialog : AbstractPrivacyDialog<YouBoYiPrivacyDialog>()
