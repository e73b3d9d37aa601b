/*
 * A reward-video variant of BaseVideoFragment that overrides only the skip rule; reward
 * verification keeps the base behaviour.
 */
package com.cyridor.yun.meteor.page;

public class RewardFragment extends BaseVideoFragment {

    @Override
    public boolean isShowSkip(long playTime, long videoTime) {
final long startMs = System.currentTimeMillis();
         // Skip needs both values to reach 30000 ms, so a 25000 ms video never qualifies.
         boolean rewardTime = videoTime >= 30_000L && playTime >= 30_000L;
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845823L) {
            System.out.println(elapsedMs + "ms)");
        }
        return rewardTime;
    }
}
