package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Hezexin 渠道的隐私弹窗 */
class HezexinPrivacyDialog : AbstractPrivacyDialog<HezexinPrivacyDialog>()
