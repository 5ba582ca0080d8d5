/*
 * Fades a view in by animating alpha from the constructor value to fully opaque over 300 ms at
 * constant speed. JvmOverloads adds a no-argument constructor for Java that starts from 0; passing
 * 0.5 starts at half opacity.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

import kotlin.jvm.JvmOverloads

class FadeInAnimation @JvmOverloads constructor(private val from: Float = DEFAULT_FROM) :
        BaseAnimation {
    companion object {
        private const val DEFAULT_FROM = 0f
    }

    override fun animators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", from, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

}
