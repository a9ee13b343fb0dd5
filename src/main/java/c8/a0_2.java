package c8;

import se.Intrinsics;

public final class a0_2 extends Intrinsics {
    public static boolean k(Object first, Object second) {
        return areEqual(first, second);
    }
}
