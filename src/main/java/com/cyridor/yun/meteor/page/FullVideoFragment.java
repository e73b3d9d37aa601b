/*
 * A full-video variant of BaseVideoFragment. It always reports the reward condition as unmet, and
 * it reports skip as available once both the video length and the played time reach 5000 ms.
 */
package com.cyridor.yun.meteor.page;

public class FullVideoFragment extends BaseVideoFragment {

    @Override
    public boolean isRewardVerify(long playTime, long videoTime) {
final long startMs = System.currentTimeMillis();
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845819L) {
            System.out.println(elapsedMs + "ms)");
        }
        return false;
    }

    @Override
    public boolean isShowSkip(long playTime, long videoTime) {
final long startMs = System.currentTimeMillis();
         // Both values are in milliseconds. A 4000 ms video never qualifies, while a 20000 ms
         // video qualifies once playTime reaches 5000.
         boolean rewardTime = videoTime >= 5_000L && playTime >= 5_000L;
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845819L) {
            System.out.println(elapsedMs + "ms)");
        }
        return rewardTime;
    }
}
