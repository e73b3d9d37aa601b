package com.calvevan.major.module.dialog.winningdialog;

/**
 * 第二种样式的中奖弹窗（dialogType 为 2 时打开），内容同 GeneralWinningDialog
 */
public class GeneralWinningDialog2 extends GeneralWinningDialog {
}
