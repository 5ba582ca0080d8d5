/*
 * Starts the view one root-view width to the left, for example -1080 on a 1080-pixel root, and
 * slides it to 0 in 400 ms. It slows harder (factor 1.8) than the bottom slide; a root width of 0
 * gives no motion.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * 从左侧滑动进入
 */
class SlideInLeftAnimation : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val animator =
            ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }
}
