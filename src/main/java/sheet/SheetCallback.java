/*
 * Holds a reference to a sheet controller and adds no behaviour.
 */
package sheet;

public final class SheetCallback {
    public final SheetController controller;

    public SheetCallback(SheetController controller) {
        this.controller = controller;
    }
}
