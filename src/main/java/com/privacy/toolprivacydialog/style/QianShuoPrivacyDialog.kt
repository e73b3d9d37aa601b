package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** QianShuo 渠道的隐私弹窗 */
class QianShuoPrivacyDialog : AbstractPrivacyDialog<QianShuoPrivacyDialog>()
