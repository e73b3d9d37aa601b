package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's constants (not served): only the scene the app shows its videos in.
 */
public interface TTAdConstant {

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
