/*
 * User-facing crash feedback options, from no feedback up to a system notification.
 */
package com.blizzard.tool.statistics.internal.crashreport;

/**
 * 崩溃后告知用户的方式：不提示、弹 Toast、发通知
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
