/*
 * Turns an authorization result map into fields: it copies resultStatus, result and memo, then
 * splits result on '&' into key=value pairs and keeps only result_code and auth_code. Every field
 * stays null when the map is null, and the two codes also stay null when result is empty or lacks
 * those keys. The getters return what the constructor stored.
 */
package com.blizzard.tool.auth.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：authV2 返回的结果表（resultStatus、result、memo），
 * result 形如 k1=v1&k2=v2，从中取出 result_code 与 auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      authV2 的返回
     * @param removeBrackets 为 true 时去掉值两端的花括号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example with removeBrackets true: result_code={200}&auth_code={X1} gives resultCode 200
        // and authCode X1. When a key repeats, the later pair overwrites the earlier one.
        for (String item : result.split("&")) {
            // The split happens at the first '=' only, so a value may itself contain '='. Pieces
            // with no '=' are skipped.
            int index = item.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = item.substring(0, index);
            String value = item.substring(index + 1);
            // Braces are stripped only when both ends carry one, so {abc is kept as is and {}
            // becomes an empty string.
            if (removeBrackets && value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
