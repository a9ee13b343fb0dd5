/*
 * Maps a spec kind, fixed at construction, to a slot count.
 */
package factories;

public final class SpecFactory {
    public final int kind;

    public SpecFactory(int kind) {
        this.kind = kind;
    }

    public int slotCount() {
        // Only kinds 3 and 4 are known, giving 0 and 1 slots; any other kind throws an
        // IllegalArgumentException that names it.
        switch (this.kind) {
            case 3:
                return 0;
            case 4:
                return 1;
            default:
                throw new IllegalArgumentException("Unknown slot spec kind " + this.kind);
        }
    }
}
