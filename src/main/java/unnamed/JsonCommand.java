/*
 * Mutable holder: key and data stay null until their setters run, and nothing ties one to the
 * other.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 网页动作交给网页页面的命令：动作名 + 数据
 */
public class JsonCommand {
    private String key;
    private JSONObject data;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
