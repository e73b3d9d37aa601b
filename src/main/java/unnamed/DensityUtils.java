package unnamed;

/**
 * dp 转 px
 */
public class DensityUtils {

    public static int dp(int dp) {
        return ScreenUtils2.dpToPx(dp);
    }
}
