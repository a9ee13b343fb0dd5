package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelpers {
    // the property animators running on views
    public static final WeakHashMap<View, Object> viewAnimators = new WeakHashMap<>();
}
