/*
 * Bottom sheet that lists photoOptions as tappable rows under a grey title, and rejects the held
 * plugin call when the sheet is cancelled. setupDialog builds the views and sets them as the
 * dialog content. It then finds the behavior on the content's parent, registers
 * bottomSheetCallback there and requests state 3. Each row gets a PhotoChoiceClickListener
 * carrying its position. photoOptions must be set before setup, or the sheet gets no custom
 * content.
 */
package app.camera.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getcapacitor.PluginCall;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i9.BottomSheetDialogFragment;
import i9.DialogCallback;

import k4.CoordinatorBehavior;
import k4.CoordinatorLayoutParams;

import java.util.ArrayList;

import s.PluginCallHolder;

public class PhotoChoiceDialogFragment extends BottomSheetDialogFragment {
    public final DialogCallback bottomSheetCallback = new DialogCallback(1, this);
    public PluginCallHolder pluginCallback;
    public PickerState pickerState;
    public ArrayList photoOptions;
    public String title;

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        ArrayList options = this.photoOptions;
        if (options == null || options.size() == 0) {
            return;
        }
        dialog.getWindow();
        // Density-independent sizes are converted to pixels with rounding. At density 2.0, 16
        // gives 32.5, which truncates to 32; 12 gives 24 and 8 gives 16. At density 1.33, 16 gives
        // 21.78, which truncates to 21.
        int sheetPadding = (int) ((requireContext().getResources().getDisplayMetrics().density * 16.0f) + 0.5f);
        int rowPadding = (int) ((requireContext().getResources().getDisplayMetrics().density * 12.0f) + 0.5f);
        int titlePadding = (int) ((requireContext().getResources().getDisplayMetrics().density * 8.0f) + 0.5f);
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(getContext());
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(sheetPadding, sheetPadding, sheetPadding, sheetPadding);
        TextView titleView = new TextView(getContext());
        titleView.setTextColor(Color.parseColor("#757575"));
        titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        titleView.setText(this.title);
        linearLayout.addView(titleView);
        // Each row's index is its list position, and the listener acts only on 0 and 1, so any
        // third or later row just dismisses. Items must be CharSequence for the cast.
        for (int index = 0; index < this.photoOptions.size(); index++) {
            TextView rowView = new TextView(getContext());
            rowView.setTextColor(Color.parseColor("#000000"));
            rowView.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
            rowView.setText((CharSequence) this.photoOptions.get(index));
            rowView.setOnClickListener(new PhotoChoiceClickListener(this, index));
            linearLayout.addView(rowView);
        }
        coordinatorLayout.addView(linearLayout.getRootView());
        dialog.setContentView(coordinatorLayout.getRootView());
        // Relies on setContentView having placed the layout in a parent whose layout params are
        // CoordinatorLayoutParams, and only a BottomSheetBehavior found there gets the callback.
        CoordinatorBehavior coordinatorBehavior = ((CoordinatorLayoutParams) ((View) coordinatorLayout.getParent()).getLayoutParams()).behavior;
        if (coordinatorBehavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) coordinatorBehavior;
            ArrayList callbacks = bottomSheetBehavior.callbacks;
            DialogCallback callback = this.bottomSheetCallback;
            // The contains check keeps the callback from being added twice if setupDialog runs
            // again against the same behavior.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            bottomSheetBehavior.setState(3);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Without a holder, cancelling leaves the call untouched; with one, the call is rejected
        // with a fixed message.
        PluginCallHolder holder = this.pluginCallback;
        if (holder != null) {
            ((PluginCall) holder.value).reject("User cancelled photos app", null, null);
        }
    }
}
