/*
 * Keeps a camera Characteristics reference, fixed at construction.
 */
package usecase;

import camera.Characteristics;

public final class UseCaseRef {
    public final Characteristics spec;

    public UseCaseRef(Characteristics spec) {
        this.spec = spec;
    }
}
