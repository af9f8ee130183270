/*
 * Moves a button inside a CoordinatorLayout down out of view while nested content scrolls down,
 * and back to rest when it scrolls up. The layout calls onStartNestedScroll first, and
 * onNestedScroll then runs only for a scroll that method accepted.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Slides the button out below the screen while the list scrolls down, and back when it scrolls up.
 */
public class ButtonScrollBehavior extends CoordinatorLayout.Behavior<Button> {

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Button child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Axes are compared for equality, so a scroll that reports both axes at once is refused as
        // well as a horizontal one.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Button child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        if (dyConsumed > 0) {
            int bottomMargin = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            // Translating by the height plus the bottom margin also clears the gap below the
            // button: a 48 px button with a 16 px margin moves down 64 px.
            child.animate().translationY(child.getHeight() + bottomMargin);
        } else if (dyConsumed < 0) {
            child.animate().translationY(0);
        }
    }
}
