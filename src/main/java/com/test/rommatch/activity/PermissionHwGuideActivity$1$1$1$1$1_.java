/*
 * Ends one cycle of the finger guide and schedules the next one. When the animator it listens to
 * ends, it resets the switches after one second. Three seconds after that end, it replays the
 * opening pair of animators through the activity's shared AnimatorSet. It reaches the activity and
 * those animators by walking four outer links back to the root listener.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;

public class PermissionHwGuideActivity$1$1$1$1$1_ extends AnimatorListenerAdapter {
   /**
    * The listener that queued this one; its own outer chain leads to the root listener, which
    * holds the activity and every animator.
    */
   public final PermissionHwGuideActivity$1$1$1$1 outer;

   public PermissionHwGuideActivity$1$1$1$1$1_(PermissionHwGuideActivity$1$1$1$1 outer) {
      super();
      this.outer = outer;
   }

   /**
    * Adds the pair to the set so they run together, then restarts the set. The set still carries
    * the root listener, so the set's start and end begin the whole chain again.
    */
   private void replayIntro(ObjectAnimator first, ObjectAnimator second) {
      PermissionHwGuideActivity.getAnimatorSet(this.outer.outer.outer.outer.activity).play(first).with(second);
      PermissionHwGuideActivity.getAnimatorSet(this.outer.outer.outer.outer.activity).start();
   }

   // puts all switches and the finger back to their initial state
   private void resetSwitches() {
      // Switch 1 checked and switches 2 to 4 cleared is the same state onCreate sets up.
      PermissionHwGuideActivity.getSwitchBtn1(this.outer.outer.outer.outer.activity).setChecked(true);
      PermissionHwGuideActivity.getSwitchBtn2(this.outer.outer.outer.outer.activity).setChecked(false);
      PermissionHwGuideActivity.getSwitchBtn3(this.outer.outer.outer.outer.activity).setChecked(false);
      PermissionHwGuideActivity.getSwitchBtn4(this.outer.outer.outer.outer.activity).setChecked(false);
      // 8 is View.GONE; the root listener's start sets the finger visible again on the next
      // replay.
      PermissionHwGuideActivity.getGuideFinger(this.outer.outer.outer.outer.activity).setVisibility(8);
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      // Both delays count from the same end: the reset runs at 1 s and the replay at 3 s, so the
      // reset state stays on screen for two seconds before the opening pair runs.
      PermissionHwGuideActivity.getHandler(this.outer.outer.outer.outer.activity).postDelayed(() -> resetSwitches(), 1000L);
      Handler handler = PermissionHwGuideActivity.getHandler(this.outer.outer.outer.outer.activity);
      PermissionHwGuideActivity$1 rootListener = this.outer.outer.outer.outer;
      ObjectAnimator first = rootListener.startElectricity;
      ObjectAnimator second = rootListener.startManager;
      handler.postDelayed(() -> replayIntro(first, second), 3000L);
   }
}
