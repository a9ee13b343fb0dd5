/*
 * Decides whether WebView algorithmic darkening can be used. Support requires API 33 (TIRAMISU).
 * Availability requires the base check, then either API 29 or later or a current WebView package
 * whose leading version number is at least 105.
 */
package app.webview;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebkitFeature {
    /**
     * \A anchors the match at the start of versionName, so only the leading run of digits is read.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean isAvailable() {
        if (!super.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        PackageInfo currentWebviewPackage = WebView.getCurrentWebViewPackage();
        if (currentWebviewPackage == null) {
            return false;
        }
        Matcher matcher = versionPattern.matcher(currentWebviewPackage.versionName);
        // A versionName starting "104." matches "104" and fails the check. A name with no leading
        // digit makes find() false.
        return matcher.find() && Integer.parseInt(currentWebviewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105;
    }
}
