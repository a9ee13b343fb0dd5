package lang;

import se.Intrinsics;

public final class Checks extends Intrinsics {
    public static void checkParameter(String parameter, Object value) {
        e(parameter, value);
    }

    public static void requireNotNull(String parameter, Object value) {
        e(parameter, value);
    }
}
