/*
 * Bundles an own ad's data, its callback and the request content. The content string is always
 * wrapped in a new ContentHolder at construction, so getContentHolder never returns null, even
 * when the content itself is null.
 */
package unnamed;

/**
 * 一条待展示的自有广告：广告数据、交互回调与请求内容（requestId）
 */
public class AdInfo3 {
    public AdBean adBean;
    public AdEventListener5 adCallback;
    public ContentHolder contentHolder;

    public AdInfo3(AdBean adBean, AdEventListener5 adCallback, String content) {
        this.adBean = adBean;
        this.adCallback = adCallback;
        this.contentHolder = new ContentHolder(content);
    }

    /** 带有广告数据 */
    public boolean isValid() {
        // Only the ad data is checked; a null callback still counts as valid.
        return adBean != null;
    }

    public AdBean getAdBean() {
        return adBean;
    }

    public AdEventListener5 getAdCallback() {
        return adCallback;
    }

    public ContentHolder getContentHolder() {
        return contentHolder;
    }

    public static class ContentHolder {
        public final String content;

        public ContentHolder(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
