/*
 * Stand-in for ExpandableLayout of the ExpandableLayout library (net.cachapa.expandablelayout),
 * which no registry serves. It is not the library's code: it has only the member the app calls
 * (toggle(boolean)) and takes no custom XML attributes.
 */
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows its content expanded or collapsed vertically. It starts collapsed
 * (GONE); expanding makes it VISIBLE and grows its height from 0 to the content's height,
 * collapsing shrinks it back and makes it GONE again.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION_MS = 300;

    /** 0 = collapsed, 1 = expanded; the measured height is the content height times this. */
    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setExpansion(0f);
    }

    /** Collapses the layout when it is expanded (or expanding), expands it otherwise. */
    public void toggle(boolean animate) {
        expanded = !expanded;
        float target = expanded ? 1f : 0f;
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.cancel();
        }
        if (!animate || expansion == target) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> setExpansion((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setExpansion(target);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private void setExpansion(float value) {
        expansion = value;
        int visibility = value == 0f ? GONE : VISIBLE;
        if (getVisibility() != visibility) {
            setVisibility(visibility);
        }
        requestLayout();
    }
}
