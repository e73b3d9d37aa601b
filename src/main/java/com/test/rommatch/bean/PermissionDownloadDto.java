/*
 * Holds the response of the repair script list: code, message and a data block with script names
 * and files. isFailure treats any code other than zero as failure.
 */
package com.test.rommatch.bean;

import java.util.List;

/**
 * 修复脚本列表接口的返回
 */
public class PermissionDownloadDto {
    public int code;
    public String msg;
    public Data data;

    public boolean isFailure() {
        // Example: code 0 is success; code 1 or -1 both report failure.
        return code != 0;
    }

    public Data getData() {
        return data;
    }

    /**
     * Wraps the script list; data may be null when the response carries no such block.
     */
    public static class Data {
        public List<PermissionInfo> scriptList;

        public List<PermissionInfo> getScriptList() {
            return scriptList;
        }
    }

    public static class PermissionInfo {
        public String scriptName;
        public String scriptFile;

        public String getScriptName() {
            return scriptName;
        }

        public String getScriptFile() {
            return scriptFile;
        }
    }
}
