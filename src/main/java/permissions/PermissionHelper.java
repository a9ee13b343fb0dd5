/*
 * Reads the app's requested permissions from its own PackageInfo and checks names against that
 * list; every public call queries the package manager again.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Answers whether permissions are requested in the app's manifest.
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean isDeclared(Context context, String permission) {
        // Matching uses the exact string, so a permission must be given by its full name.
        return declared(context).contains(permission);
    }

    public static String[] getUndeclared(Context context, String[] permissions) {
        List<String> declared = declared(context);
        List<String> missing = new ArrayList<>();
        // Keeps the input order and repeats duplicates; for example, {A, B, A} with only B
        // declared gives {A, A}.
        for (String permission : permissions) {
            if (!declared.contains(permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    private static List<String> declared(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            // A manifest with no requested permissions gives null here, which is treated as an
            // empty list.
            return info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, every permission counts as undeclared.
            return new ArrayList<>();
        }
    }
}
