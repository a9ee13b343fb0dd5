package f0;

import java.util.List;

public interface ResultCallback {
    void onError(Throwable error);

    void a(List results);
}
