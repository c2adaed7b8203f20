/*
 * Routes each animation frame to one of three handlers, chosen by the classId fixed at
 * construction. Ids 0 and 1 pass the target, the view and the running animator to F0.b or F0.a.
 * Every other id ignores the animator and invalidates the parent of a view reached through the
 * target.
 */
package app.callbacks2;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.F0;
import com.inmobi.media.c7_2;

import ui.ContainerHolder;

public final class AnimationUpdateTask implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the branch in onAnimationUpdate. Any value other than 0 or 1, including negatives,
     * takes the default branch.
     */
    public final int classId;
    public final Object target;
    public final View view;

    public AnimationUpdateTask(View view, int classId, Object target) {
        this.classId = classId;
        this.target = target;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int classId = this.classId;
        View view = this.view;
        Object target = this.target;
        switch (classId) {
            case 0:
                F0.b((c7_2) target, view, valueAnimator);
                return;
            case 1:
                F0.a((c7_2) target, view, valueAnimator);
                return;
            default:
                ((View) ((androidx.appcompat.app.e1_2) ((ContainerHolder) target).host).e.getParent()).invalidate();
                return;
        }
    }
}
