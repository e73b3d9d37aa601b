package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

/** Xiangxin 渠道的隐私弹窗 */
class XiangxinPrivacyDialog : AbstractPrivacyDialog<XiangxinPrivacyDialog>()
