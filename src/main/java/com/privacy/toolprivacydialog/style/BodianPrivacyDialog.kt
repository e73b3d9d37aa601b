package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Bodian 渠道的隐私弹窗 */
class BodianPrivacyDialog : AbstractPrivacyDialog<BodianPrivacyDialog>()
