/*
 * Shows a prize amount from the launching intent as centered text in an activity built without a
 * layout file; tapping the text closes it.
 */
package com.calvevan.major.module.dialog.winningdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.StringDecoder;

/**
 * 中奖弹窗：显示 MainModuleServiceImpl.openDialog 传来的金额，点一下关闭
 */
public class GeneralWinningDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView amountView = new TextView(this);
        amountView.setGravity(Gravity.CENTER);
        // The extra's key comes from StringDecoder. If the intent has no such extra, setText gets
        // null and the view shows no text.
        amountView.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        amountView.setOnClickListener(v -> finish());
        setContentView(amountView);
    }
}
