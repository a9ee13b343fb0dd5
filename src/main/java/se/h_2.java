package se;

public final class h_2 extends Intrinsics {
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
