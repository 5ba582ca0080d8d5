/*
 * Animates translationY from the view's measured height to 0 over 400 ms while slowing down, so a
 * 120-pixel item starts 120 pixels low; an unmeasured view has height 0 and does not move.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * 从底部滑动进入
 */
class SlideInBottomAnimation : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }
}
