package unnamed;

/**
 * 加载器所属的广告源：广告源类型（平台名）
 */
public class AdSourceInfo {
    public final String sourceType;

    public AdSourceInfo(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
