/*
 * Holds a list of ad position entries with loop and enabled flags; each entry pairs a
 * PositionConfigBean with its position type and tags, and can be turned into a ConfigResult that
 * carries a boolean flag.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class PositionConfigGroup {
    public List<PositionConfigItem> items;
    public boolean loop;
    public boolean enabled;

    public static class PositionConfigItem {
        public int adPositionType;
        public PositionConfigBean positionConfig;
        public List<String> tags;

        @Override
        public String toString(){
            long start = System.currentTimeMillis();
            // Joins the bean, position type and tags between fixed decoded strings.
            String text = StringDecoder.decode("") +
                    positionConfig + StringDecoder.decode("") +
                    adPositionType + StringDecoder.decode("") +
                    tags + StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845566L) {
                System.out.println(cost + "");
            }
            return text;
        }

        public ConfigResult copyWithFlag(boolean flag) {
            long start = System.currentTimeMillis();
            ConfigResult positionConfigResult = new ConfigResult();
            positionConfigResult.setPositionConfig(positionConfig);
            // The type is set on this entry's own positionConfig object, the same reference just
            // given to the result; a null positionConfig throws NullPointerException here.
            positionConfig.setAdPositionType(adPositionType);
            positionConfigResult.flag = flag;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845566L) {
                System.out.println(cost + "");
            }
            return positionConfigResult;
        }
    }
}
