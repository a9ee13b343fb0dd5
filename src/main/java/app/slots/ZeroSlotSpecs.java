/*
 * Holds one shared SlotSpecs instance, built once at class load from SpecFactory(3).
 */
package app.slots;

import factories.SpecFactory;

import slottable.SlotSpecs;

public abstract class ZeroSlotSpecs {
    public static final SlotSpecs zeroSlots;

    static {
        zeroSlots = new SlotSpecs(new SpecFactory(3));
    }
}
