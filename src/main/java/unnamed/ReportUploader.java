/*
 * Sends beans as tracking events. Each bean is serialised with fastjson and reparsed into an
 * org.json JSONObject, so its fields become event properties, and the result is passed to
 * StatsReporter.track. Any failure is printed and swallowed, so callers never see it. The class
 * also makes time-prefixed ids and records bid results on an AdReporter2 without sending them.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.Random;

/**
 * 异常数据上报与会话标识
 */
public class ReportUploader {

    public static final Random random = new Random();

    /**
     * 把数据对象按 JSON 属性作为一条事件上报
     */
    public static void sendBean(BaseResponse bean) {
        if (bean == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject(JSON.toJSONString(bean));
            StatsReporter.getInstance().track(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以当前时间开头的唯一值（会话 id、请求 id）
     */
    public static String getTimedValue() {
        // nextInt(9000) plus 1000 always gives four digits: millis 123456 with a draw of 3821
        // yields "1234564821".
        return System.currentTimeMillis() + String.valueOf(1000 + random.nextInt(9000));
    }

    public static final ReportUploader INSTANCE = new ReportUploader();

    public static ReportUploader getInstance() {
        return INSTANCE;
    }

    /**
     * 上报一条日志事件
     */
    public void uploadLog(String event, JSONObject payload) {
        StatsReporter.getInstance().track(event, payload);
    }

    /**
     * 记下竞价结果：是否胜出与结算价（分）
     */
    public static void reportState(AdReporter2 reporter, boolean won, int price) {
        if (reporter == null) {
            return;
        }
        // This only sets the reporter's fields; nothing is sent from here.
        reporter.stateReported = true;
        reporter.won = won;
        reporter.settlePrice = price;
    }

    /** 上报一个广告的统计信息 */
    public static void sendSimple(AdPositionConfig bean) {
        reportEventWithCode(bean, 0);
    }

    /** 上报一个广告的统计信息，带事件码 */
    public static void reportEventWithCode(AdPositionConfig bean, int code) {
        if (bean == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject(JSON.toJSONString(bean));
            // The code is added as one extra property beside the bean's own fields.
            properties.put(StringDecoder.decode(""), code);
            StatsReporter.getInstance().track(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 上报一个广告的统计信息，带事件码和说明 */
    public static void reportCode(AdPositionConfig bean, int code, String message) {
        reportEventWithCode(bean, code);
    }
}
