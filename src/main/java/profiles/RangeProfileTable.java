/*
 * Maps each camera2 DynamicRangeProfiles constant to a DynamicRangeValue; the map is filled once,
 * when the class loads.
 */
package profiles;

import static android.hardware.camera2.params.DynamicRangeProfiles.*;

import java.util.HashMap;
import java.util.Map;

import core.DynamicRangeValue;

// The dynamic range each camera2 DynamicRangeProfiles value stands for.
public final class RangeProfileTable {
    /**
     * Keys are boxed as Long, so a lookup must pass a long; an Integer key finds nothing.
     */
    public static final Map<Long, DynamicRangeValue> byValue = new HashMap<>();

    static {
        byValue.put(STANDARD, new DynamicRangeValue(1, 8));
        byValue.put(HLG10, new DynamicRangeValue(3, 10));
        byValue.put(HDR10, new DynamicRangeValue(4, 10));
        byValue.put(HDR10_PLUS, new DynamicRangeValue(5, 10));
        // The four 10-bit DOLBY_VISION profiles below share this one instance.
        DynamicRangeValue dolbyVision = new DynamicRangeValue(6, 10);
        for (long profile : new long[] {DOLBY_VISION_10B_HDR_REF, DOLBY_VISION_10B_HDR_REF_PO,
                DOLBY_VISION_10B_HDR_OEM, DOLBY_VISION_10B_HDR_OEM_PO}) {
            byValue.put(profile, dolbyVision);
        }
    }
}
