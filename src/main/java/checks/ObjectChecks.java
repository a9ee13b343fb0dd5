package checks;

import se.Intrinsics;

public class ObjectChecks extends Intrinsics {
    public static void checkNotNullParameter(String parameter, Object value) {
        e(parameter, value);
    }
}
