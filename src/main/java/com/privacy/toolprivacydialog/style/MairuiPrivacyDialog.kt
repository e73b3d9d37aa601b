package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Mairui 渠道的隐私弹窗 */
class MairuiPrivacyDialog : AbstractPrivacyDialog<MairuiPrivacyDialog>()
