package unnamed;

public interface AdConfig3 extends AdConfigBase {
}
