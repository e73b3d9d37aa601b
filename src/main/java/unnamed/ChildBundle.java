/*
 * Plain data holder for one self-served ad's landing details, exposed through getters only;
 * nothing here validates, fills or copies the fields.
 */
package unnamed;

/**
 * 自有广告的落地信息：下载地址、目标应用包名、点击动作与附加参数
 */
public class ChildBundle {
    /** 安装包下载地址 */
    public String url;
    /** 目标应用包名 */
    public String tag;
    /** 点击动作（HaltConfig 的取值） */
    public int action;
    /** 要打开的应用标识（包名或链接） */
    public String id;
    /** 打开它的来源应用（应用商店等）包名 */
    public String sourceName;
    public String key;
    public String value;
    public String type;
    public String flags;
    public int size;

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public int getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getFlags() {
        return flags;
    }

    public int getSize() {
        return size;
    }

    /** 推广应用的包名，即 tag */
    public String getPackageName() {
        return tag;
    }
}
