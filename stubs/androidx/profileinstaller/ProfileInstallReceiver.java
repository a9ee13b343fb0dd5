// Stands in for AndroidX ProfileInstaller's ProfileInstallReceiver (keeps the result code of an install request).
package androidx.profileinstaller;

/**
 * AndroidX's receiver is a BroadcastReceiver; this stub only keeps the code in a public field.
 */
public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        this.resultCode = code;
    }
}
