/*
 * Root listener of the guide's animation chain, attached to the activity's AnimatorSet that plays
 * the two opening animators together. It holds the activity and all seven animators, so each
 * nested listener can reach them through its outer chain. The set's start shows the finger. The
 * set's end clears switch 1 and queues the first move, whose listener begins the step-by-step
 * chain that checks the other switches.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import unnamed.StringDecoder;

public class PermissionHwGuideActivity$1 implements Animator.AnimatorListener {
   public final PermissionHwGuideActivity activity;
   public final ObjectAnimator moveDown;
   public final ObjectAnimator moveToPopup;
   public final ObjectAnimator moveToAccessibility;
   public final ObjectAnimator moveToAutoStart;
   public final ObjectAnimator moveBack;
   public final ObjectAnimator startElectricity;
   public final ObjectAnimator startManager;

   public PermissionHwGuideActivity$1(
      PermissionHwGuideActivity activity,
      ObjectAnimator moveDown,
      ObjectAnimator moveToPopup,
      ObjectAnimator moveToAccessibility,
      ObjectAnimator moveToAutoStart,
      ObjectAnimator moveBack,
      ObjectAnimator startElectricity,
      ObjectAnimator startManager
   ) {
      this.activity = activity;
      this.moveDown = moveDown;
      this.moveToPopup = moveToPopup;
      this.moveToAccessibility = moveToAccessibility;
      this.moveToAutoStart = moveToAutoStart;
      this.moveBack = moveBack;
      this.startElectricity = startElectricity;
      this.startManager = startManager;
   }

   /**
    * Cancel does nothing here. On cancel, Android also calls onAnimationEnd, which is why
    * stopAnimations removes this listener before it cancels the set.
    */
   @Override
   public void onAnimationCancel(Animator animation) {
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      // Switch 1 starts checked, so clearing it here is the first visible toggle of each cycle.
      PermissionHwGuideActivity.getSwitchBtn1(this.activity).setChecked(false);
      PermissionHwGuideActivity.startAnimatorDelayed(this.activity, this.moveDown, new PermissionHwGuideActivity$1$1(this));
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }

   @Override
   public void onAnimationStart(Animator animation) {
      // 0 is View.VISIBLE; the closing step hides the finger with GONE, so every replay shows it
      // again here.
      PermissionHwGuideActivity.getGuideFinger(this.activity).setVisibility(0);
      StringDecoder.decode("");
      StringDecoder.decode("");
   }
}
