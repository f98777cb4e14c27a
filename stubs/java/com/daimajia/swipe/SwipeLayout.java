/*
 * Stand-in for SwipeLayout of the AndroidSwipeLayout library (com.daimajia.swipe), which no
 * registry serves. It is not the library's code: it has only the members the app calls
 * (setShowMode, addDrag, open, close, getOpenStatus) plus the SwipeListener that the stand-in
 * RecyclerSwipeAdapter uses to keep one row open at a time.
 */
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A FrameLayout whose last child is the surface and whose other children are bottom views. A
 * bottom view registered with {@link #addDrag(DragEdge, View)} is revealed when the surface is
 * dragged away from that edge or when {@link #open(boolean, DragEdge)} is called. The bottom view
 * is as wide as it measures; the surface moves by that width. While closed, the bottom views are
 * INVISIBLE.
 */
public class SwipeLayout extends FrameLayout {

    /** The edge a bottom view sits at; the surface moves away from it. */
    public enum DragEdge {
        Left, Right
    }

    /**
     * LayDown: the bottom view stays in place and the surface slides off it. PullOut: the bottom
     * view sits outside the edge and is pulled in together with the surface.
     */
    public enum ShowMode {
        LayDown, PullOut
    }

    /** Where the surface is: fully closed, fully open, or in between. */
    public enum Status {
        Middle, Open, Close
    }

    /** Told when the surface reaches the fully open or the fully closed position. */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private static final long SETTLE_DURATION_MS = 200;

    private final Map<DragEdge, View> bottomViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;

    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge currentEdge = DragEdge.Right;
    /** Horizontal translation of the surface in pixels: negative for Right, positive for Left. */
    private float offset;
    /** The state asked for by open/close or by the end of a drag; re-applied after each layout. */
    private boolean targetOpen;
    private Status lastStatus = Status.Close;
    private ValueAnimator animator;

    private float downX;
    private float downY;
    private float dragStartOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    /**
     * Makes child the bottom view revealed from edge. child must be a direct child of this layout
     * other than the last one (the surface). A null child removes the edge.
     */
    public void addDrag(DragEdge edge, View child) {
        if (child == null) {
            bottomViews.remove(edge);
        } else {
            if (child.getParent() != this) {
                throw new IllegalArgumentException("The bottom view must be a child of this SwipeLayout");
            }
            bottomViews.put(edge, child);
        }
        updateBottomVisibility();
        requestLayout();
    }

    public Status getOpenStatus() {
        int width = bottomWidth(currentEdge);
        if (width == 0) {
            // Not laid out yet: report the state that the next layout will apply.
            return targetOpen ? Status.Open : Status.Close;
        }
        if (offset == 0f) {
            return Status.Close;
        }
        if (Math.abs(offset) >= width) {
            return Status.Open;
        }
        return Status.Middle;
    }

    /** Reveals the bottom view of edge; smooth animates the surface, otherwise it jumps. */
    public void open(boolean smooth, DragEdge edge) {
        if (!bottomViews.containsKey(edge)) {
            return;
        }
        if (edge != currentEdge && offset != 0f) {
            // The other edge is (partly) open: start from closed so the surface never jumps across.
            stopAnimation();
            setOffset(0f);
        }
        currentEdge = edge;
        targetOpen = true;
        moveTo(openOffset(edge), smooth);
    }

    /** Covers the bottom view again; smooth animates the surface, otherwise it jumps. */
    public void close(boolean smooth) {
        targetOpen = false;
        moveTo(0f, smooth);
    }

    public void addSwipeListener(SwipeListener listener) {
        if (!swipeListeners.contains(listener)) {
            swipeListeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (Map.Entry<DragEdge, View> entry : bottomViews.entrySet()) {
            View child = entry.getValue();
            int childWidth = child.getMeasuredWidth();
            int childLeft;
            if (entry.getKey() == DragEdge.Right) {
                childLeft = showMode == ShowMode.LayDown
                        ? width - getPaddingRight() - childWidth
                        : width - getPaddingRight();
            } else {
                childLeft = showMode == ShowMode.LayDown
                        ? getPaddingLeft()
                        : getPaddingLeft() - childWidth;
            }
            child.layout(childLeft, child.getTop(), childLeft + childWidth, child.getBottom());
        }
        if (!dragging && (animator == null || !animator.isRunning())) {
            // The bottom view's width may have changed: keep the surface where the state says.
            setOffset(targetOpen ? openOffset(currentEdge) : 0f);
        } else {
            applyOffset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (bottomViews.isEmpty() || !isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    finishDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (bottomViews.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startGesture(ev);
            // Let the View keep its click/press handling for taps; return true to see the moves.
            super.onTouchEvent(ev);
            return true;
        }
        if (!dragging && action == MotionEvent.ACTION_MOVE && tryStartDrag(ev)) {
            // A drag is not a click: end the press state the View started on ACTION_DOWN.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (dragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                dragTo(dragStartOffset + ev.getX() - downX);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                finishDrag();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    /** Starts a drag when the finger moved mostly sideways past the touch slop. */
    private boolean tryStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        if (offset == 0f) {
            if (dx < 0 && bottomViews.containsKey(DragEdge.Right)) {
                currentEdge = DragEdge.Right;
            } else if (dx > 0 && bottomViews.containsKey(DragEdge.Left)) {
                currentEdge = DragEdge.Left;
            } else {
                return false;
            }
        } else if (!bottomViews.containsKey(currentEdge)) {
            return false;
        }
        stopAnimation();
        dragging = true;
        downX = ev.getX();
        dragStartOffset = offset;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void dragTo(float wanted) {
        float open = openOffset(currentEdge);
        float min = Math.min(open, 0f);
        float max = Math.max(open, 0f);
        setOffset(Math.max(min, Math.min(max, wanted)));
    }

    /** A released drag settles open when more than half of the bottom view shows. */
    private void finishDrag() {
        dragging = false;
        float open = openOffset(currentEdge);
        targetOpen = open != 0f && Math.abs(offset) > Math.abs(open) / 2f;
        moveTo(targetOpen ? open : 0f, true);
    }

    private void moveTo(float target, boolean smooth) {
        stopAnimation();
        if (!smooth || offset == target || !isLaidOut()) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(SETTLE_DURATION_MS);
        animator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setOffset(target);
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.cancel();
        }
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
        updateBottomVisibility();
        Status status = getOpenStatus();
        if (status != lastStatus) {
            lastStatus = status;
            if (status == Status.Open || status == Status.Close) {
                for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                    if (status == Status.Open) {
                        listener.onOpen(this);
                    } else {
                        listener.onClose(this);
                    }
                }
            }
        }
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        for (Map.Entry<DragEdge, View> entry : bottomViews.entrySet()) {
            boolean moves = showMode == ShowMode.PullOut && entry.getKey() == currentEdge;
            entry.getValue().setTranslationX(moves ? offset : 0f);
        }
    }

    private void updateBottomVisibility() {
        boolean closed = offset == 0f;
        for (Map.Entry<DragEdge, View> entry : bottomViews.entrySet()) {
            int wanted = !closed && entry.getKey() == currentEdge ? VISIBLE : INVISIBLE;
            if (entry.getValue().getVisibility() != wanted) {
                entry.getValue().setVisibility(wanted);
            }
        }
    }

    private View getSurfaceView() {
        int count = getChildCount();
        return count == 0 ? null : getChildAt(count - 1);
    }

    private int bottomWidth(DragEdge edge) {
        View bottom = bottomViews.get(edge);
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private float openOffset(DragEdge edge) {
        int width = bottomWidth(edge);
        return edge == DragEdge.Right ? -width : width;
    }
}
