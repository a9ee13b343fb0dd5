/*
 * Bundles two untyped operands with an integer kind and, on get, runs one of four jobs, casting
 * first and second to the types that kind needs. Kind 0 finds where an entity sits in a
 * TableOwner's indexed table and returns the matching range narrowed by the table's rows. Kind 1
 * feeds every selected slot of a HashSlots table to a Sink. Kind 2 reports whether a camera lists
 * all requested stream use cases. Any other kind maps suggested names from Names annotations to
 * member indexes.
 */
package app.slots;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import kotlin.Unit;

import collect.EmptyLists;
import collect.EmptyMaps;
import collect.ListUtils;
import collect.MapCollections;

import usecase.UseCaseRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import slottable.Cursor;
import slottable.Entry;
import slottable.Index;
import slottable.NodeUtils;
import slottable.Sink;
import slottable.Table;

import functions.ThrowingSupplier;

import camera.CameraInfo;

import cameracompat.Metadata;

import support.Queries;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashSlots;

import descriptors.ClassModel;
import descriptors.Kind;

import errors.NameConflictException;

import naming.Options;

public final class QueryTask implements ThrowingSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public QueryTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                TableOwner tableOwner = (TableOwner) this.first;
                Table table = tableOwner.table;
                Index index = table.index;
                Object entity = this.second;

                // Without an index the result is the shared empty list, and the search below runs
                // only for indexed tables.
                boolean hasIndex = table.hasIndex;
                Collection collection = EmptyLists.EMPTY;
                if (hasIndex) {
                    // Finds the first group whose entry or one of whose data slots holds the entity.
                    ObjectLocation location = null;
                    // The cursor is closed in the finally block whether the search finds a match,
                    // breaks out early, or throws.
                    Cursor cursor = index.cursor();
                    int groupIndex = 0;
                    try {
                        int next;
                        groups:
                        for (; groupIndex < index.size; groupIndex = next) {
                            groupEntry:
                            {
                                if (cursor.hasEntry(groupIndex)) {
                                    Object candidate = cursor.entryAt(groupIndex);
                                    // Matching is by identity: the slot holds either the entity
                                    // itself or an Entry whose key is that same object, and equals
                                    // is never consulted.
                                    if (candidate != entity) {
                                        Entry entry;
                                        if (candidate instanceof Entry) {
                                            entry = (Entry) candidate;
                                        } else {
                                            entry = null;
                                        }
                                        if ((entry != null ? entry.key : null) != entity) {
                                            break groupEntry;
                                        }
                                    }
                                    location = new ObjectLocation(groupIndex, null);
                                    break groups;
                                }
                            }

                            int[] slots = cursor.slots;
                            int start = NodeUtils.offsetOf(slots, groupIndex);
                            next = groupIndex + 1;
                            // Each group occupies five ints in slots, and the fifth int of the
                            // following group's record serves as this group's data end; the last
                            // group ends at tailEnd instead. For example, start 10 and a following
                            // value of 13 give three data slots at offsets 0 to 2.
                            int dataCount = (next < cursor.nodeCount ? slots[next * 5 + 4] : cursor.tailEnd) - start;
                            int offset = 0;

                            while (offset < dataCount) {
                                Object value = cursor.valueAt(groupIndex, offset);
                                if (value != entity) {
                                    Entry entry;
                                    if (value instanceof Entry) {
                                        entry = (Entry) value;
                                    } else {
                                        entry = null;
                                    }
                                    if ((entry != null ? entry.key : null) != entity) {
                                        offset++;
                                        continue;
                                    }
                                }
                                location = new ObjectLocation(groupIndex, offset);
                                break groups;
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    // No match leaves the result as the empty list.
                    if (location != null) {
                        int group = location.group;
                        Integer dataOffset = location.dataOffset;
                        if (table.hasIndex) {
                            // A second cursor is opened because the search cursor is already
                            // closed, and it too is closed even if queryRange throws.
                            Cursor rangeCursor = index.cursor();
                            try {
                                collection = Queries.queryRange(rangeCursor, group, dataOffset);
                            } finally {
                                rangeCursor.close();
                            }
                        }
                        collection = ListUtils.intersect(collection, table.rows());
                    }
                }
                return collection;
            }
            case 1: {
                HashSlots hashSlots = (HashSlots) this.first;
                final Sink sink = (Sink) this.second;

                // slots and ctrl run in parallel: byte position p of control word w governs slot
                // w*8+p, so word 2, byte 3 is slot 19.
                Object[] slots = hashSlots.slots;
                long[] ctrl = hashSlots.ctrl;

                // The final control word is never scanned, and with fewer than two words nothing
                // reaches the sink. For a ctrl of length 3, words 0 and 1 are read, with word 1
                // read for only seven bytes.
                int lastWord = ctrl.length - 2;
                if (lastWord >= 0) {
                    int word = 0;
                    while (true) {
                        long bits = ctrl[word];
                        // Words that fail this mask test are skipped whole without reading their
                        // slots.
                        if ((((~bits) << 7) & bits & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            // Gives 8 bytes for every word before the last and 7 for the word at
                            // index lastWord. The scan stops after that shorter word.
                            int byteCount = 8 - ((~(word - lastWord)) >>> 31);
                            for (int position = 0; position < byteCount; position++) {
                                // A control byte below 128 sends its slot to the sink. The
                                // arithmetic shift below pulls in sign bits, but only the low byte
                                // is read and at most eight shifts occur per word.
                                if ((255 & bits) < 128) {
                                    sink.accept(slots[(word << 3) + position]);
                                }
                                bits >>= 8;
                            }
                            if (byteCount != 8) {
                                break;
                            }
                        }
                        // Reached when the last word was skipped by the mask test, a case the
                        // byteCount break cannot catch.
                        if (word == lastWord) {
                            break;
                        }
                        word++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean allSupported = false;
                CameraInfo cameraInfo = (CameraInfo) this.first;
                List<UseCaseRef> requested = (List) this.second;

                Metadata metadata = cameraInfo.metadata;
                Intrinsics.checkNotNullParameter(metadata, "characteristicsCompat");
                // On API levels below 33, or when the camera reports no stream use cases, the
                // answer stays false.
                if (Build.VERSION.SDK_INT >= 33) {
                    long[] useCases = (long[]) metadata.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                    if (useCases != null && useCases.length != 0) {
                        HashSet set = new HashSet<>();
                        for (long useCase : useCases) {
                            set.add(useCase);
                        }
                        Iterator iterator = requested.iterator();
                        // Loops while each requested use case is in the set: running out of
                        // requests yields true, and the first missing one exits with false. An
                        // empty request list therefore gives true whenever the camera reports at
                        // least one use case.
                        do {
                            if (!iterator.hasNext()) {
                                allSupported = true;
                                break;
                            }
                        } while (set.contains(((UseCaseRef) iterator.next()).spec.streamUseCase));
                    }
                }

                return allSupported;
            }
            default: {
                ClassModel classModel = (ClassModel) this.first;
                Options options = (Options) this.second;

                Map map = new LinkedHashMap();
                // Calling getClass dereferences target, so a null target fails here before
                // validation runs.
                options.target.getClass();
                validation.Validator.check(classModel, options);

                int count = classModel.size();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = classModel.annotationsOf(index);
                    List namesAnnotations = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof naming.Names) {
                            namesAnnotations.add(annotation);
                        }
                    }

                    // Only a member carrying exactly one Names annotation contributes; members
                    // with none or with several are ignored.
                    naming.Names names = (naming.Names) ((namesAnnotations.size() == 1) ? namesAnnotations.get(0) : null);
                    if (names != null) {
                        String[] values = names.names();
                        if (values != null) {
                            for (String name : values) {
                                // The wording follows the kind of the whole class model, not of
                                // the member.
                                String propertyType = Intrinsics.areEqual(classModel.kind(), Kind.ENUM_ENTRY) ? "enum value" : "property";
                                // A repeated name aborts the whole build, even when both uses come
                                // from the same member's list. For example, member 3 suggesting a
                                // name already held by member 1 produces a message naming both
                                // members.
                                if (map.containsKey(name)) {
                                    Number owner = (Number) MapCollections.getValue(name, map);
                                    String message = "The suggested name '" + name + "' for " + propertyType + ' ' + classModel.nameOf(index) + " is already one of the names for " + propertyType + ' ' + classModel.nameOf(owner.intValue()) + " in " + classModel;
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    throw new NameConflictException(message);
                                }
                                map.put(name, index);
                            }
                        }
                    }
                }

                // With no names at all, the shared empty map is returned instead of the fresh one.
                return map.isEmpty() ? EmptyMaps.EMPTY : map;
            }
        }
    }
}
