/*
 * Abstract base that declares Spannable without implementing any method.
 */
package app.text.precomputed;

import android.text.Spannable;

public abstract class SpannableTextBase implements Spannable {
}
