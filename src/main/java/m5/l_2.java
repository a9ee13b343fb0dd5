package m5;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

import s8.de_2;

/** Passes the load result on, then shuts the loading executor down. */
public final class l_2 extends de_2 {
    private final de_2 callback;
    private final ThreadPoolExecutor executor;

    public l_2(de_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable failure) {
        try {
            callback.a(failure);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void b(Typeface font) {
        try {
            callback.b(font);
        } finally {
            executor.shutdown();
        }
    }
}
