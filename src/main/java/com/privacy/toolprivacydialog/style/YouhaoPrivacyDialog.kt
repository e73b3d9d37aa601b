package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Youhao 渠道的隐私弹窗 */
class YouhaoPrivacyDialog : AbstractPrivacyDialog<YouhaoPrivacyDialog>()
