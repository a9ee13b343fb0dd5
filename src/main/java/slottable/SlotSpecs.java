/*
 * Captures the slot count a SpecFactory reports, read once at construction.
 */
package slottable;

import factories.SpecFactory;

public final class SlotSpecs {
    public final int slotCount;

    public SlotSpecs(SpecFactory factory) {
        this.slotCount = factory.slotCount();
    }
}
