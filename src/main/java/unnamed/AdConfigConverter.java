/*
 * Converts a protobuf config response by printing it to JSON text and parsing that text back with
 * fastjson, so fields line up by JSON key name.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.googlecode.protobuf.format.JsonFormat;

/**
 * 服务器返回的广告位配置（protobuf）转成 PositionConfigBean：字段按同名属性对应
 */
public class AdConfigConverter {

    public static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        if (resp == null) {
            return null;
        }
        return JSON.parseObject(JsonFormat.printToString(resp), PositionConfigBean.class);
    }
}
