/*
 * Checks four kinds of QueryTask, each built from a source and an argument, with the result read
 * from get. Kind 0 finds the entries for an entity through a TableOwner's index, and kind 1 feeds
 * every element of a HashSlots set to a Sink. Kind 2 checks camera stream use cases, and kind 3
 * maps annotated names to property positions.
 */
package app.slots;

import static org.junit.Assert.*;

import android.hardware.camera2.CameraCharacteristics;
import camera.CameraInfo;
import camera.Characteristics;
import cameracompat.Metadata;
import descriptors.ClassModel;
import errors.NameConflictException;
import hashing.HashSlots;
import java.util.*;
import naming.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import slottable.*;
import usecase.UseCaseRef;

@RunWith(RobolectricTestRunner.class)
public class QueryTaskTest {
    /**
     * Each field's Names lists the names it may go by: both names of name map to position 0, and a
     * maps to position 1.
     */
    static class Person { @Names(names = {"n", "m"}) String name; @Names(names = "a") int age; }
    /**
     * Two fields claiming the same name x make the mapping ambiguous, and kind 3 rejects that.
     */
    static class Clash { @Names(names = "x") String a; @Names(names = "x") String b; }

    @Test
    public void findsEntityRangeStillInRows() {
        Object entity = new Object();
        Entry entry = new Entry(entity);
        Index index = new Index(new int[]{10, 1, -1, 2, 0, 11, 0, 0, 1, 3}, new Object[]{"e", "a", "b", entry, "c"}, 5);
        // Only entry is returned; it appears both in the index's objects and in the table's rows.
        assertEquals(Set.of(entry), new QueryTask(0, new TableOwner(new Table(index, List.of(entry, "a"))), entity).get());
    }

    @Test
    public void handsSetElementsToSink() {
        Set<Object> seen = new HashSet<>();
        new QueryTask(1, new HashSlots(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), (Sink) seen::add).get();
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), seen);
    }

    @Test
    public void checksStreamUseCases() {
        CameraCharacteristics c = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(c).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[]{0, 1, 2});
        // The camera advertises use cases 0, 1 and 2, and the requested use case 2 is among them,
        // so the result is true.
        assertEquals(true, new QueryTask(2, new CameraInfo(new Metadata(c)), List.of(new UseCaseRef(new Characteristics(2)))).get());
    }

    @Test
    public void mapsNamesToProperties() {
        assertEquals(Map.of("n", 0, "m", 0, "a", 1), new QueryTask(3, new ClassModel(Person.class), new Options(new Person())).get());
        assertThrows(NameConflictException.class, () -> new QueryTask(3, new ClassModel(Clash.class), new Options(new Clash())).get());
    }
}
