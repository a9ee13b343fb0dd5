package cd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ea.b_2;

/** Tracks the requests still in flight. */
public final class h_2 {
    public final List<b_2> b = Collections.synchronizedList(new ArrayList<>());
}
