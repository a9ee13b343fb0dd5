/*
 * Holds one shared SlotSpecs instance, built once at class load from SpecFactory(4).
 */
package app.slots;

import factories.SpecFactory;

import slottable.SlotSpecs;

public abstract class OneSlotSpecs {
    public static final SlotSpecs oneSlots;

    static {
        oneSlots = new SlotSpecs(new SpecFactory(4));
    }
}
