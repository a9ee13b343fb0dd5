/*
 * A FrameLayout that holds a SemanticsOwner and can be measured and laid out again in place on
 * demand.
 */
package platform;

import android.content.Context;
import android.widget.FrameLayout;

import semantics.SemanticsOwner;

/** The view that hosts a semantics tree and lays out its children on request. */
public class OwnerView extends FrameLayout {
    private final SemanticsOwner semanticsOwner;

    public OwnerView(Context context, SemanticsOwner semanticsOwner) {
        super(context);
        this.semanticsOwner = semanticsOwner;
    }

    /** Lays out at the current size; without force only when layout was requested. */
    public void measureAndLayout(boolean force) {
        if (force || isLayoutRequested()) {
            // Exact specs at the current width and height keep the size unchanged; before the
            // first layout, both are 0.
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            // Laying out at the current bounds moves nothing, but it runs onLayout so the children
            // get placed.
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }
}
