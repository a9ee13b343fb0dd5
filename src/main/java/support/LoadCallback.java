/*
 * Declares the two outcomes of loading a Repository: the repository itself or the error.
 */
package support;

import messaging.Repository;

public interface LoadCallback {
    void onLoaded(Repository repository);

    void onFailed(Throwable error);
}
