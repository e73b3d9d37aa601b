// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh:SmartRefreshLayout is not on Maven Central).
// The project's PullHeader names it only as the type of getSpinnerStyle(); no style is read, so it carries no constants.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
}
