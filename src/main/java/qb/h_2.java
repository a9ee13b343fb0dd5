package qb;

import android.content.Intent;

/** A service that handles the intents given to it. */
public interface h_2 {
    void b(Intent intent);
}
