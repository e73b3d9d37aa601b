/*
 * Static helpers around AdBean: parse copies selected JSON fields into a new bean, and the getters
 * and checks read them back, returning null or false when the bean is null; randomIcon pairs
 * entries of the two parallel arrays by index.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.cyridor.yun.R;

import org.json.JSONObject;

import java.util.Random;

/**
 * 自有广告源（meteor）返回的广告数据：把 JSON 读成 AdBean，并读出展示要用的字段。
 */
public final class JsonModelParser {

    /** 开屏红包的金额文案与图标，随机取一组 */
    public static final String[] AMOUNT_TEXTS = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    /**
     * Must stay the same length as AMOUNT_TEXTS, because randomIcon uses one index into both
     * arrays.
     */
    public static final int[] AMOUNT_ICONS = {R.mipmap.meteor_logo, R.mipmap.meteor_logo, R.mipmap.meteor_logo};
    public static final Random RANDOM = new Random();

    private JsonModelParser() {
    }

    /**
     * 读一条广告
     *
     * @param json     广告 JSON，null 时返回 null
     * @param withBody 是否连同素材正文一起读
     */
    public static AdBean parse(JSONObject json, boolean withBody) {
        if (json == null) {
            return null;
        }
        AdBean bean = new AdBean();
        bean.setPayload(json);
        // optString and optInt never throw: a missing key gives an empty string or 0.
        bean.setName(json.optString(StringDecoder.decode("")));
        bean.setLabel(json.optString(StringDecoder.decode("")));
        bean.setCode(json.optString(StringDecoder.decode("")));
        bean.setTarget(json.optString(StringDecoder.decode("")));
        bean.setType(json.optInt(StringDecoder.decode("")));
        // Without withBody the text stays unset, so hasBody and getBodyString find no body on this
        // bean.
        if (withBody) {
            bean.setText(json.optString(StringDecoder.decode("")));
        }
        return bean;
    }

    /** 带有视频素材 */
    public static boolean hasPayload(AdBean bean) {
        // Needs both the secondary object and a non-empty timestamp on it; a null or empty value
        // at either step gives false.
        return bean != null && bean.getSecondary() != null && !TextUtils.isEmpty(bean.getSecondary().getTimestamp());
    }

    public static boolean hasPositiveCount(AdBean bean) {
        // getCount is boxed, so it is null-checked before the comparison; e.g. a count of null or
        // 0 gives false, and 1 gives true.
        return bean != null && bean.getCount() != null && bean.getCount() > 0;
    }

    public static boolean hasBody(AdBean bean) {
        return !TextUtils.isEmpty(getBodyString(bean));
    }

    /** 素材图片地址 */
    public static String getBodyString(AdBean bean) {
        return bean != null ? bean.getText() : null;
    }

    public static String getLabel(AdBean bean) {
        return bean != null ? bean.getLabel() : null;
    }

    public static String getName(AdBean bean) {
        return bean != null ? bean.getName() : null;
    }

    /** 应用图标地址 */
    public static String getKey(AdBean bean) {
        return bean != null && bean.getTertiary() != null ? bean.getTertiary().getTimestamp() : null;
    }

    /** 落地页/下载地址 */
    public static String resolveTargetUrl(AdBean bean) {
        return bean != null ? bean.getTarget() : null;
    }

    /** 推广的是应用（可直接拉起），而不是小程序 */
    public static boolean isSameType(AdBean bean) {
        return bean != null && !TextUtils.isEmpty(bean.getCode());
    }

    /** 推广的应用已装好，可直接拉起 */
    public static boolean isReadyState(AdBean bean) {
        return bean != null && bean.getStatus() > 0;
    }

    public static Pair<String, Integer> randomIcon() {
        // With three entries nextInt returns 0, 1 or 2, and the text and icon at that same index
        // are returned together.
        int i = RANDOM.nextInt(AMOUNT_TEXTS.length);
        return new Pair<>(AMOUNT_TEXTS[i], AMOUNT_ICONS[i]);
    }
}
