package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Haiyuanyu 渠道的隐私弹窗 */
class HaiyuanyuPrivacyDialog : AbstractPrivacyDialog<HaiyuanyuPrivacyDialog>()
