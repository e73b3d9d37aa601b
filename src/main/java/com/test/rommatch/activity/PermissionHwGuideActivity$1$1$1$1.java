/*
 * Fourth step of the guide. When its animator ends, it checks switch 4 and queues the two closing
 * animators, giving each a new closing-step listener.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PermissionHwGuideActivity$1$1$1$1 extends AnimatorListenerAdapter {
   public final PermissionHwGuideActivity$1$1$1 outer;

   public PermissionHwGuideActivity$1$1$1$1(PermissionHwGuideActivity$1$1$1 outer) {
      super();
      this.outer = outer;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      PermissionHwGuideActivity.getSwitchBtn4(this.outer.outer.outer.activity).setChecked(true);
      PermissionHwGuideActivity$1 rootListener = this.outer.outer.outer;
      // Both animators are posted with the same 200 ms delay, so they start together rather than
      // one after the other.
      PermissionHwGuideActivity.startAnimatorDelayed(rootListener.activity, rootListener.moveToAutoStart, new PermissionHwGuideActivity$1$1$1$1$1_(this));
      PermissionHwGuideActivity.startAnimatorDelayed(rootListener.activity, rootListener.moveBack, new PermissionHwGuideActivity$1$1$1$1$1_(this));
   }
}
