/*
 * Posts JSON text messages to a chat robot webhook on a background task. sendTextWithAt builds the
 * message and sendMessage posts it through TaskExecutor2. getWebhookUrl chooses the target: the
 * system property read into webhookUrl when the class loads, or else the fixed address from
 * buildSignedUrl. Exceptions inside the posted task are printed and not passed back to the caller.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DingTalkNotifier {

    public static void sendMessage(String msg) {
        // The HTTP call runs inside the Runnable given to TaskExecutor2, so sendMessage returns
        // without waiting for it.
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    MediaType type = MediaType.parse("application/json; charset=utf-8");
                    RequestBody body = RequestBody.create(type, msg);

                    Request request = new Request.Builder()
                            .url(getWebhookUrl())
                            .post(body)
                            .build();

                    // execute blocks the posting task until the response arrives. Any network or
                    // URL error falls into the catch below.
                    Response response = client.newCall(request).execute();
                    if (response.code() == 200 && response.body() != null) {
                        String result = "发送钉钉成功：" + ((ResponseBody) Objects.requireNonNull(response.body())).string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 机器人地址的设置（系统属性 dingtalk.webhook）：设了就不用下面的固定地址 */
    public static String webhookUrl = System.getProperty("dingtalk.webhook");

    /**
     * Only null falls back. An empty property value would be used as the URL as it is.
     */
    public static String getWebhookUrl() throws Exception {
        if (webhookUrl != null) {
            return webhookUrl;
        }
        return buildSignedUrl();
    }

    public static String buildSignedUrl() throws Exception {
        String baseUrl = "https://oapi.dingtalk.com/robot/send"
                + "?access_token=YOUR_ACCESS_TOKEN";
        String secret = "你自己的 秘钥 ";

        Long curTime = System.currentTimeMillis();

        // The string to sign is the millisecond timestamp, a newline, then the secret. The
        // HMAC-SHA256 key is the secret's UTF-8 bytes.
        String stringToSign = curTime + "\n" + secret;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
        // the signature is computed but not attached to the URL
        mac.doFinal(stringToSign.getBytes("UTF-8"));

        return baseUrl;
    }

    /**
     * Produces {"msgtype":"text","text":{"content":…},"at":{"atMobiles":…,"isAtAll":…}}, turns it
     * into a string through String.valueOf, and hands it to the asynchronous sendMessage.
     */
    public static void sendTextWithAt(String content, String[] atMobiles, boolean atAll) throws Exception {
        JSONObject root = new JSONObject();
        JSONObject text = new JSONObject();
        JSONObject at = new JSONObject();

        text.put("content", content);
        at.put("atMobiles", atMobiles);
        at.put("isAtAll", atAll);

        root.put("msgtype", "text");
        root.put("text", text);
        root.put("at", at);

        sendMessage(String.valueOf(root));
    }
}
