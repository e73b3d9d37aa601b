package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Youyu 渠道的隐私弹窗 */
class YouyuPrivacyDialog : AbstractPrivacyDialog<YouyuPrivacyDialog>()
