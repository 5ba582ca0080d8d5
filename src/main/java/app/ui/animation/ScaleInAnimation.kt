/*
 * Grows a view into place by scaling both axes from the constructor value, 0.5 by default, up to 1
 * over 300 ms. With from = 0.5, a 200-pixel-wide item starts at 100 pixels wide.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

import kotlin.jvm.JvmOverloads

class ScaleInAnimation @JvmOverloads constructor(private val from: Float = DEFAULT_FROM) :
        BaseAnimation {
    companion object {
        private const val DEFAULT_FROM = 0.5f
    }

    override fun animators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, 1f)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()
        // The Y animator copies the X animator's duration and interpolator, so both axes reach
        // full size together.
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, 1f)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()
        return arrayOf(scaleX, scaleY)
    }
}
