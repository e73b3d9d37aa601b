package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Momenshi 渠道的隐私弹窗 */
class MomenshiPrivacyDialog : AbstractPrivacyDialog<MomenshiPrivacyDialog>()
