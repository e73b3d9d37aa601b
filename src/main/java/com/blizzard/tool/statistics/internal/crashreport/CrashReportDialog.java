/*
 * Shows the contents of a crash file. onCreate takes the path from the intent extra named by
 * CrashHandler.EXTRA_CRASH_PATH, reads the whole file into one string and shows it in a TextView
 * built in code.
 */
package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;

import unnamed.CrashHandler;

/**
 * 崩溃通知点开的页面：显示通知所带路径下的崩溃文件内容
 */
public class CrashReportDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(FileIOUtils.readFile2String(
                getIntent().getStringExtra(CrashHandler.EXTRA_CRASH_PATH)));
        setContentView(textView);
    }
}
