package s;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import f0.m_2;

public final class n_2 {
    public final j y = new j();

    /** Updates the camera's requests and tells every registered callback, on its executor. */
    public void t() {
        for (m_2 callback : new ArrayList<>(y.b)) {
            Executor executor = y.c.get(callback);
            executor.execute(callback::a);
        }
    }
}
