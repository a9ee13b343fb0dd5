package sa;

import java.util.Map;

/** A recorded event: session id, time in seconds and custom keys. */
public final class c_2 {
    public final String a;
    public final long b;
    public final Map c;

    public c_2(String a, long b, Map c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
