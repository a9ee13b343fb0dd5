/*
 * Runs one small deferred action against a target object, with the action picked by an integer
 * kind that the constructor fixes. run() switches on kind, casts target to the type that case
 * needs, reads or changes that object's fields, and returns, so one instance always repeats the
 * same action. Nothing checks that kind and target match, so a mismatch shows up only as a
 * ClassCastException when run() executes. The heavier cases diff semantics node maps and report
 * text changes, step spring animations once per frame and repost while any remain, relaunch an
 * activity by the route its API level allows, and load emoji font metadata for a callback guarded
 * by a lock.
 */
package androidx.lifecycle;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.FontsContract;
import android.util.Log;
import android.view.Choreographer;
import android.view.MotionEvent;

import activity.ActivityTask;
import app.compat.NextDrawExecutor;
import animation.AnimationScheduler;
import animation.MotionState;
import animation.ScaleListener;
import animation.Spring;
import animation.SpringMotion;
import callbacks.PairTask;
import camera.Resource;
import camera.Session;
import camera.SessionMap;
import camera.Stream;
import capture.CaptureEvent;
import capture.CaptureEventType;
import capture.CaptureManager;
import collection.IntKeyMap;
import collection.KeyMap;
import collection.MutableIntKeyMap;
import collection.SimpleMap;
import common.Signal;
import completion.TaskImpl;
import effect.EffectTask;
import effect.OwnerRef;
import emoji.FontMetadataLoader;
import errors.Errors;
import fonts.FontResult;
import frame.FrameCallbackWrapper;
import futures.CancellableFuture;
import futures.Completer;
import holder.SessionOwner;
import jobs.Job;
import kotlin.jvm.internal.Intrinsics;
import layout.LayoutPass;
import listeners.EndListener;
import collect.ListUtils;
import messaging.IntentRecord;
import messaging.Repository;
import pipeline.Stage;
import platform.HoverDispatcher;
import platform.LayoutRoot;
import platform.NodeEntry;
import platform.NodeSnapshot;
import provider.FontProvider;
import recreate.ActivityRelauncher;
import recreate.RelaunchCallbacks;
import ref.Holder;
import runnables.PairRunnable;
import runner.IndexedTask;
import semantics.Node;
import semantics.PropertyKey;
import semantics.SemanticsKeys;
import sheet.SheetCallback;
import sheet.SheetController;
import support.FileMapper;
import support.LoadCallback;
import support.MetadataParser;
import support.TraceLabels;
import task.Task;
import text.StyledText;
import tracing.TraceConfig;
import typeface.TypefaceFactory;
import widget.Popup;
import work.Operation;
import work.OperationQueue;
import work.OperationRunner;
import app.settings.PayloadHolder;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * Runnable that performs one of several small tasks, chosen by {@link #kind},
 * on the object held in {@link #target}.
 */
public final class f0_2 implements Runnable {

    /**
     * Selects the case in run() and is fixed at construction; values 0 through 28 have their own
     * cases, and any other value reaches the default branch.
     */
    public final int kind;
    /**
     * The object the selected case acts on. Its runtime type must be the one that case casts to,
     * or run() throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores any pairing of taskId and target without checking it, so a wrong pairing surfaces
     * only when run() casts the target.
     */
    public f0_2(int taskId, Object target) {
        kind = taskId;
        this.target = target;
    }

    /**
     * Joins the deque's entries, each followed by itemSeparator, and writes the result to key queueName
     * with commit(), which writes synchronously. An empty deque stores an empty string; entries
     * "a" and "b" with separator "," store "a,b,". The deque's lock is held through the commit.
     */
    private void storeQueue() {
        // Locking the deque itself means that any other code synchronizing on this deque waits
        // until the joined string has been committed, so the stored value matches one consistent
        // view of the entries.
        com.getcapacitor.SharedPreferencesQueue store = (com.getcapacitor.SharedPreferencesQueue) target;
        synchronized ((ArrayDeque) store.items) {
            StringBuilder sb = new StringBuilder();
            for (String key : (ArrayDeque<String>) store.items) {
                sb.append(key).append(store.itemSeparator);
            }
            store.sharedPreferences.edit().putString(store.queueName, sb.toString()).commit();
        }
    }
    
    @Override
    public final void run() {
        // Every case ends in return, so no case falls through into the next.
        switch (kind) {
        case 0: {
            // Sends ON_PAUSE only when no resumed count remains, and ON_STOP only when no started
            // count remains and a pause has already been sent. For example, resumed 0 and started
            // 1 sends only ON_PAUSE, while both at 0 sends ON_PAUSE then ON_STOP in the same run.
            ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) target;
            LifecycleRegistry registry = processOwner.registry;
            if (processOwner.resumedCounter == 0) {
                processOwner.pauseSent = true;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            // pauseSent may have been set just above in this same run, which lets stop follow
            // pause at once; stop is never sent before pause.
            if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                processOwner.stopSent = true;
            }
            return;
        }
        case 1: {
            // Runs the pending action at most once. It is cleared only after it returns, so an
            // action that throws stays pending, and an action it stores during its own run is
            // overwritten with null.
            NextDrawExecutor nextDrawExecutor = (NextDrawExecutor) target;
            Runnable runnable = nextDrawExecutor.pendingAction;
            if (runnable != null) {
                runnable.run();
                nextDrawExecutor.pendingAction = null;
            }
            return;
        }
        case 2: {
            ActivityTask.execute((ActivityTask) target);
            return;
        }
        case 3: {
            // The flag is cleared before the stored event is resent. checkNotNull throws if no
            // event is stored, so this case must run only after a hover exit was recorded.
            HoverDispatcher dispatcher = (HoverDispatcher) target;
            dispatcher.hoverExitReceived = false;
            MotionEvent motionEvent = dispatcher.previousMotionEvent;
            Intrinsics.checkNotNull(motionEvent);
            // Any stored event other than a hover exit is a state error.
            if (motionEvent.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
            }
            dispatcher.sendMotionEvent(motionEvent);
            return;
        }
        case 4: {
            // Each phase sits in its own trace section closed in a finally block, so an exception
            // cannot leave a section open. semanticsCheckPending is cleared only after both phases
            // succeed, so a failure leaves it true.
            LayoutRoot root = (LayoutRoot) target;
            Trace.beginSection("measureAndLayout");
            try {
                root.view.measureAndLayout(true);
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("checkForSemanticsChanges");
            try {
                root.checkForSemanticsChanges();
            } finally {
                Trace.endSection();
            }
            root.semanticsCheckPending = false;
            return;
        }
        // Does nothing beyond the casts and getClass(), which throw NullPointerException or
        // ClassCastException if the owner is null or of another type.
        case 5: {
            ((SessionOwner) ((OwnerRef) target).owner).getClass();
            return;
        }
        case 6: {
            ((EffectTask) target).execute();
            return;
        }
        case 7: {
            // Settles with false only when the controller's state is 4 or 5; every other state
            // leaves it untouched.
            SheetCallback callback = (SheetCallback) target;
            if (callback.controller.state == 4 || callback.controller.state == 5) {
                callback.controller.settle(false);
                return;
            }
            return;
        }
        case 8: {
            // Resets the controller only when its state is 10, and otherwise does nothing.
            PayloadHolder holder = (PayloadHolder) target;
            if (((SheetController) holder.value).state == 10) {
                ((SheetController) holder.value).reset();
                return;
            }
            return;
        }
        // cancel(true) also allows the running computation, if any, to be interrupted.
        case 9: {
            ((CancellableFuture) target).cancel(true);
            return;
        }
        case 10: {
            // Works in three passes over open-addressed maps: it reports nodes that vanished since
            // the last snapshot, reports text changes on current nodes, then rebuilds the snapshot
            // map. A disabled manager returns at once and leaves changesPending as it was.
            CaptureManager manager = (CaptureManager) target;
            if (!manager.isEnabled()) {
                return;
            }
            // Layout is forced first so that the semantics tree and node map read below reflect a
            // completed measure and layout pass.
            manager.view.measureAndLayout(true);
            MutableIntKeyMap previousNodes = manager.previousNodes;
            // The maps store eight slots per metadata word; a control byte below 0x80 marks a full slot.
            int[] keys = previousNodes.keys;
            long[] metadata = previousNodes.metadata;
            // The scan covers metadata words 0 through length minus 2, and a length below 2 skips
            // the scan entirely. With a metadata array of length 3, for example, groups 0 and 1
            // are scanned.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // A group is skipped only when this test finds the top bit set in all eight
                    // control bytes, which means that none of them is below 0x80 and so the group
                    // has no full slot.
                    if (((((~word) << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                        // slotCount is 8 for every group before lastGroup and 7 for lastGroup.
                        // With lastGroup 2: for group 1, 1 minus 2 is -1, and its complement
                        // shifted right 31 places gives 0, so 8 slots; for group 2 the difference
                        // is 0, its complement is -1, and the shift gives 1, so 7 slots.
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // The low byte of word is the control byte of the current slot, and
                            // the shift by 8 at the end of each slot brings the next control byte
                            // down.
                            if ((255 & word) < 128) {
                                // Keys are laid out eight per group, so slot 3 of group 2 reads
                                // key index 19.
                                int nodeId = keys[(group << 3) + slot];
                                // A node that was in the previous map but is missing from the
                                // current one gets a VIEW_DISAPPEAR event stamped with
                                // manager.timestamp, and a signal is offered for each such event.
                                if (!manager.currentNodes().containsKey(nodeId)) {
                                    manager.pendingEvents.add(new CaptureEvent(nodeId, manager.timestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                    manager.eventChannel.offer(Signal.INSTANCE);
                                }
                            }
                            word >>= 8;
                        }
                        // Only the last group scans fewer than 8 slots, so this break also ends
                        // the scan over the whole map.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            // The structural comparison of the new tree against the previous root snapshot runs
            // before the text pass and before either snapshot is replaced.
            manager.compareSubtree(manager.view.getSemanticsOwner().getRoot(), manager.previousRoot);
            IntKeyMap currentNodes = manager.currentNodes();
            int[] keys2 = currentNodes.keys;
            long[] metadata2 = currentNodes.metadata;
            int lastGroup2 = metadata2.length - 2;
            if (lastGroup2 >= 0) {
                int group2 = 0;
                while (true) {
                    long word2 = metadata2[group2];
                    if (((((~word2) << 7) & word2) & -9187201950435737472L) != -9187201950435737472L) {
                        int slotCount2 = 8 - ((~(group2 - lastGroup2)) >>> 31);
                        int slot2 = 0;
                        while (slot2 < slotCount2) {
                            if ((word2 & 255) < 128) {
                                int key = keys2[(group2 << 3) + slot2];
                                // A null oldSnapshot marks a node that is new since the previous
                                // pass. Every current key must map to an entry whose node is not
                                // null, or Errors.missingKey is thrown.
                                NodeSnapshot oldSnapshot = (NodeSnapshot) previousNodes.get(key);
                                NodeEntry entry = (NodeEntry) currentNodes.get(key);
                                Node semanticsNode = entry != null ? entry.node : null;
                                if (semanticsNode == null) {
                                    throw Errors.missingKey("no value for specified key");
                                }
                                int nodeId = semanticsNode.id;
                                KeyMap entries = semanticsNode.config.entries;
                                // For a new node, its TEXT property is reported without
                                // comparison. String.valueOf turns a missing list or an empty
                                // first value into the text "null".
                                if (oldSnapshot == null) {
                                    Object[] propertyKeys = entries.keys;
                                    long[] propertyMetadata = entries.metadata;
                                    int lastPropertyGroup = propertyMetadata.length - 2;
                                    if (lastPropertyGroup >= 0) {
                                        int propertyGroup = 0;
                                        while (true) {
                                            long propertyWord = propertyMetadata[propertyGroup];
                                            if (((((~propertyWord) << 7) & propertyWord) & -9187201950435737472L) != -9187201950435737472L) {
                                                int propertySlotCount = 8 - ((~(propertyGroup - lastPropertyGroup)) >>> 31);
                                                int propertySlot = 0;
                                                while (propertySlot < propertySlotCount) {
                                                    if ((propertyWord & 255) < 128) {
                                                        PropertyKey propertyKey = (PropertyKey) propertyKeys[(propertyGroup << 3) + propertySlot];
                                                        // Property keys are unique in the map, so TEXT
                                                        // matches at most once, and each node is notified at
                                                        // most once per pass.
                                                        PropertyKey textKey = SemanticsKeys.TEXT;
                                                        if (Intrinsics.areEqual(propertyKey, textKey)) {
                                                            List list = (List) entries.get(textKey);
                                                            StyledText styledText = list != null ? (StyledText) ListUtils.first(list) : null;
                                                            manager.notifyTextChanged(nodeId, String.valueOf(styledText));
                                                        }
                                                    }
                                                    propertyWord >>= 8;
                                                    propertySlot++;
                                                }
                                                if (propertySlotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (propertyGroup == lastPropertyGroup) {
                                                break;
                                            }
                                            propertyGroup++;
                                        }
                                    }
                                } else {
                                    Object[] propertyKeys = entries.keys;
                                    long[] propertyMetadata = entries.metadata;
                                    int lastPropertyGroup = propertyMetadata.length - 2;
                                    if (lastPropertyGroup >= 0) {
                                        int propertyGroup = 0;
                                        while (true) {
                                            long propertyWord = propertyMetadata[propertyGroup];
                                            if (((((~propertyWord) << 7) & propertyWord) & -9187201950435737472L) != -9187201950435737472L) {
                                                int propertySlotCount = 8 - ((~(propertyGroup - lastPropertyGroup)) >>> 31);
                                                int propertySlot = 0;
                                                while (propertySlot < propertySlotCount) {
                                                    if ((propertyWord & 255) < 128) {
                                                        PropertyKey propertyKey = (PropertyKey) propertyKeys[(propertyGroup << 3) + propertySlot];
                                                        PropertyKey textKey = SemanticsKeys.TEXT;
                                                        if (Intrinsics.areEqual(propertyKey, textKey)) {
                                                            List list2 = (List) oldSnapshot.config.entries.get(textKey);
                                                            StyledText oldText = list2 != null ? (StyledText) ListUtils.first(list2) : null;
                                                            List list3 = (List) entries.get(textKey);
                                                            StyledText newText = list3 != null ? (StyledText) ListUtils.first(list3) : null;
                                                            if (!Intrinsics.areEqual(oldText, newText)) {
                                                                manager.notifyTextChanged(nodeId, String.valueOf(newText));
                                                            }
                                                        }
                                                    }
                                                    propertyWord >>= 8;
                                                    propertySlot++;
                                                }
                                                if (propertySlotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (propertyGroup == lastPropertyGroup) {
                                                break;
                                            }
                                            propertyGroup++;
                                        }
                                    }
                                }
                            }
                            word2 >>= 8;
                            slot2++;
                        }
                        if (slotCount2 != 8) {
                            break;
                        }
                    }
                    if (group2 == lastGroup2) {
                        break;
                    }
                    group2++;
                }
            }
            // This rebuild must come after both passes above, since they read the old snapshots.
            // Each current node gets a fresh snapshot built from the node and the current map.
            previousNodes.clear();
            IntKeyMap latestNodes = manager.currentNodes();
            int[] keys3 = latestNodes.keys;
            Object[] values3 = latestNodes.values;
            long[] metadata3 = latestNodes.metadata;
            int lastGroup3 = metadata3.length - 2;
            if (lastGroup3 >= 0) {
                int group3 = 0;
                while (true) {
                    long word3 = metadata3[group3];
                    if (((((~word3) << 7) & word3) & -9187201950435737472L) != -9187201950435737472L) {
                        int slotCount3 = 8 - ((~(group3 - lastGroup3)) >>> 31);
                        for (int slot3 = 0; slot3 < slotCount3; slot3++) {
                            if ((word3 & 255) < 128) {
                                int index = (group3 << 3) + slot3;
                                previousNodes.put(keys3[index], new NodeSnapshot(((NodeEntry) values3[index]).node, manager.currentNodes()));
                            }
                            word3 >>= 8;
                        }
                        if (slotCount3 != 8) {
                            break;
                        }
                    }
                    if (group3 == lastGroup3) {
                        break;
                    }
                    group3++;
                }
            }
            // changesPending is cleared last, so any exception earlier in this case leaves it
            // true.
            manager.previousRoot = new NodeSnapshot(manager.view.getSemanticsOwner().getRoot(), manager.currentNodes());
            manager.changesPending = false;
            return;
        }
        case 11: {
            ((Completer) target).set(null);
            return;
        }
        case 12: {
            ((ScheduledFuture) target).cancel(true);
            return;
        }
        case 13: {
            Job.launch((Job) target);
            return;
        }
        case 14: {
            LayoutPass.perform((LayoutPass) target);
            return;
        }
        case 15: {
            // The scheduler actually stepped is the one held in the target's handlerRef, not the
            // target itself.
            AnimationScheduler scheduler = (AnimationScheduler) ((AnimationScheduler) target).handlerRef.value;
            // uptimeMillis becomes every animation's frame time, while uptimeMillis2 is used only
            // to decide whether a delayed start has come due.
            long uptimeMillis = SystemClock.uptimeMillis();
            ArrayList callbacks = scheduler.callbacks;
            long uptimeMillis2 = SystemClock.uptimeMillis();
            // The size is read again on each iteration. Finished animations are nulled in place
            // rather than removed, so indices stay valid during the loop and null entries are
            // skipped.
            for (int index = 0; index < callbacks.size(); index++) {
                SpringMotion animation = (SpringMotion) callbacks.get(index);
                if (animation != null) {
                    SimpleMap delayedStarts = scheduler.delayedStartTimes;
                    Long startTime = (Long) delayedStarts.get(animation);
                    if (startTime != null) {
                        // Still waiting for its delayed start.
                        if (startTime >= uptimeMillis2) {
                            continue;
                        }
                        // Once its start time has passed, the delay entry is dropped, and the
                        // animation steps in this same frame.
                        delayedStarts.remove(animation);
                    }
                    long lastFrameTime = animation.lastFrameTime;
                    // A lastFrameTime of 0 means there is no previous frame, so the first frame
                    // only records the time and publishes the current value without stepping the
                    // spring.
                    if (lastFrameTime == 0) {
                        animation.lastFrameTime = uptimeMillis;
                        animation.setValue(animation.value);
                    } else {
                        animation.lastFrameTime = uptimeMillis;
                        float durationScale = SpringMotion.getScheduler().durationScale;
                        // Elapsed time is divided by the duration scale: 16 ms at scale 0.5 gives
                        // 32 ms, and at scale 2 gives 8 ms. A scale of 0 steps the spring by
                        // Integer.MAX_VALUE milliseconds instead of dividing by zero.
                        long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                        boolean finished = false;
                        // An end request skips physics entirely. It applies any pending target,
                        // snaps to the final position with zero velocity, and marks the animation
                        // finished.
                        if (animation.endRequested) {
                            float pendingPosition = animation.pendingPosition;
                            if (pendingPosition != Float.MAX_VALUE) {
                                animation.spring.finalPosition = pendingPosition;
                                animation.pendingPosition = Float.MAX_VALUE;
                            }
                            animation.value = (float) animation.spring.finalPosition;
                            animation.velocity = 0.0f;
                            animation.endRequested = false;
                            finished = true;
                        } else {
                            // Float.MAX_VALUE marks that no new target is pending. When one is
                            // pending, the spring steps half the delta toward the old target,
                            // switches targets, then steps the other half; a delta of 17 ms gives
                            // two steps of 8 ms each.
                            if (animation.pendingPosition != Float.MAX_VALUE) {
                                Spring spring = animation.spring;
                                float value = animation.value;
                                float velocity = animation.velocity;
                                long halfDelta = deltaTime / 2;
                                MotionState state = spring.update(value, velocity, halfDelta);
                                Spring spring2 = animation.spring;
                                spring2.finalPosition = animation.pendingPosition;
                                animation.pendingPosition = Float.MAX_VALUE;
                                MotionState state2 = spring2.update(state.value, state.velocity, halfDelta);
                                animation.value = state2.value;
                                animation.velocity = state2.velocity;
                            } else {
                                MotionState state3 = animation.spring.update(animation.value, animation.velocity, deltaTime);
                                animation.value = state3.value;
                                animation.velocity = state3.velocity;
                            }
                            // The value is clamped into the range from minValue to maxValue before
                            // the rest test, so the distance is measured from a value inside the
                            // bounds.
                            float max = Math.max(animation.value, animation.minValue);
                            animation.value = max;
                            float min = Math.min(max, animation.maxValue);
                            animation.value = min;
                            float currentVelocity = animation.velocity;
                            Spring spring = animation.spring;
                            spring.getClass();
                            // The animation counts as at rest only when its speed is below
                            // velocityThreshold and its distance to the final position is below
                            // valueThreshold; it then snaps exactly to the final position.
                            if (Math.abs(currentVelocity) < spring.velocityThreshold && Math.abs(min - ((float) spring.finalPosition)) < spring.valueThreshold) {
                                finished = true;
                            }
                            if (finished) {
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0f;
                            }
                        }
                        // This clamp also covers the end-request branch, which skipped the clamp
                        // above, before setValue publishes the value.
                        float min2 = Math.min(animation.value, animation.maxValue);
                        animation.value = min2;
                        float max2 = Math.max(min2, animation.minValue);
                        animation.value = max2;
                        animation.setValue(max2);
                        // A finished animation is removed by nulling its slot and setting
                        // listDirty, and lastFrameTime is reset to 0 so that a later start begins
                        // with a first frame again.
                        if (finished) {
                            ArrayList endListeners = animation.endListeners;
                            int listenerIndex = 0;
                            animation.running = false;
                            AnimationScheduler activeScheduler = SpringMotion.getScheduler();
                            activeScheduler.delayedStartTimes.remove(animation);
                            ArrayList activeCallbacks = activeScheduler.callbacks;
                            int indexOf = activeCallbacks.indexOf(animation);
                            if (indexOf >= 0) {
                                activeCallbacks.set(indexOf, null);
                                activeScheduler.listDirty = true;
                            }
                            animation.lastFrameTime = 0L;
                            animation.startValueSet = false;
                            // End listeners are called in index order and null slots are skipped.
                            // The reverse sweep afterward removes nulls without shifting the
                            // indices it has yet to visit.
                            while (listenerIndex < endListeners.size()) {
                                if (endListeners.get(listenerIndex) != null) {
                                    EndListener listener = (EndListener) endListeners.get(listenerIndex);
                                    listener.onEnd(animation, animation.value, animation.velocity);
                                }
                                listenerIndex++;
                            }
                            for (int size = endListeners.size() - 1; size >= 0; size--) {
                                if (endListeners.get(size) == null) {
                                    endListeners.remove(size);
                                }
                            }
                        }
                    }
                }
            }
            // Nulled slots are compacted only after the frame loop has ended, scanning backward so
            // that each removal does not shift the entries still to check.
            if (scheduler.listDirty) {
                for (int size2 = callbacks.size() - 1; size2 >= 0; size2--) {
                    if (callbacks.get(size2) == null) {
                        callbacks.remove(size2);
                    }
                }
                // On API 33 and later, the duration-scale listener is unregistered and its holder
                // cleared once no animations remain.
                if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Holder scaleHolder = scheduler.scaleListenerHolder;
                    ValueAnimator.unregisterDurationScaleChangeListener((ScaleListener) scaleHolder.value);
                    scaleHolder.value = null;
                }
                scheduler.listDirty = false;
            }
            // A new frame callback wrapping frameRunnable is posted only while animations remain,
            // so the per-frame loop stops by itself once the list is empty.
            if (callbacks.size() > 0) {
                Holder choreographerHolder = scheduler.choreographerHolder;
                FrameCallbackWrapper frameCallback = new FrameCallbackWrapper(scheduler.frameRunnable);
                ((Choreographer) choreographerHolder.value).postFrameCallback(frameCallback);
                return;
            }
            return;
        }
        case 16: {
            Activity activity = (Activity) target;
            // A finishing activity is not relaunched.
            if (activity.isFinishing()) {
                return;
            }
            Handler handler = ActivityRelauncher.mainHandler;
            Method relaunchMethod = ActivityRelauncher.relaunchMethod;
            int sdk = Build.VERSION.SDK_INT;
            // From API 28 on, recreate() is used directly and none of the reflective route below
            // is tried.
            if (sdk >= Build.VERSION_CODES.P) {
                activity.recreate();
                return;
            }
            // On API 26 and 27 the reflective relaunch method is required, and on the other older
            // levels recreate() is used inside the callback window instead. Either way, one of the
            // two stop methods must exist, or the code falls back to a plain recreate().
            boolean legacyRelaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
            if ((!legacyRelaunch || relaunchMethod != null)
                    && (ActivityRelauncher.stopMethod != null || ActivityRelauncher.stopMethodCompat != null)) {
                try {
                    // The token and the activity thread come from reflective fields; if either is
                    // null, the code drops to the plain recreate() at the end.
                    Object token = ActivityRelauncher.tokenField.get(activity);
                    if (token != null) {
                        Object activityThread = ActivityRelauncher.threadField.get(activity);
                        if (activityThread != null) {
                            Application application = activity.getApplication();
                            // The callbacks are registered before the relaunch, and their removal
                            // is posted in a finally block. If invoke throws, the removal is still
                            // posted, the outer catch swallows the error, and the plain recreate()
                            // below runs.
                            RelaunchCallbacks relaunchCallbacks = new RelaunchCallbacks(activity);
                            application.registerActivityLifecycleCallbacks(relaunchCallbacks);
                            handler.post(new PairTask(10, relaunchCallbacks, token));
                            try {
                                if (legacyRelaunch) {
                                    relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                } else {
                                    activity.recreate();
                                }
                            } finally {
                                handler.post(new PairRunnable(10, application, relaunchCallbacks));
                            }
                            return;
                        }
                    }
                } catch (Throwable unused) {
                }
            }
            // Reached on older API levels whenever the checks above fail or any step of the
            // reflective route throws.
            activity.recreate();
            return;
        }
        case 17: {
            FontMetadataLoader loader = (FontMetadataLoader) target;
            // The lock is held only to check the callback. A cleared callback skips the whole
            // load, and no cleanUp() is called on that path.
            synchronized (loader.lock) {
                if (loader.callback == null) {
                    return;
                }
            }
            try {
                FontResult fontResult = loader.fetchFont();
                int resultCode = fontResult.resultCode;
                if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                    synchronized (loader.lock) {
                    }
                }
                // Any result other than OK, including font unavailable, throws here and is
                // reported through onFailed in the catch below.
                if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                }
                Repository repository;
                try {
                    int traceLevel = TraceConfig.level;
                    // The trace sections nest: buildTypeface encloses createFromFontInfo and
                    // MetadataRepo.create. Each one closes in a finally block, so sections stay
                    // balanced when a step throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    FontProvider fontProvider = loader.fontProvider;
                    Context context = loader.context;
                    fontProvider.getClass();
                    FontResult[] fontResults = {fontResult};
                    Trace.beginSection(TraceLabels.format("TypefaceCompat.createFromFontInfo"));
                    Typeface typeface;
                    try {
                        typeface = TypefaceFactory.impl.createFromFonts(context, fontResults, 0);
                    } finally {
                        Trace.endSection();
                    }
                    MappedByteBuffer buffer = FileMapper.map(loader.context, fontResult.uri);
                    // Both the mapped font file and the typeface are required; if either is
                    // missing, the load fails.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        repository = new Repository(typeface, MetadataParser.parse(buffer));
                    } finally {
                        Trace.endSection();
                    }
                } finally {
                    Trace.endSection();
                }
                // The callback is read again under the lock because it may have been cleared
                // during the load, and onLoaded runs while the lock is held.
                synchronized (loader.lock) {
                    LoadCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onLoaded(repository);
                    }
                }
                loader.cleanUp();
                return;
            } catch (Throwable th) {
                synchronized (loader.lock) {
                    LoadCallback callback2 = loader.callback;
                    if (callback2 != null) {
                        callback2.onFailed(th);
                    }
                }
                loader.cleanUp();
                return;
            }
        }
        case 18: {
            ((Resource) target).close();
            return;
        }
        case 19: {
            Stream stream = (Stream) target;
            // The closed flag is set before update() so that update() already sees the stream as
            // closed.
            stream.closed = true;
            stream.update();
            return;
        }
        case 20: {
            // A null session map is skipped; otherwise every session in it is stopped.
            AbstractMap sessions = ((SessionOwner) target).sessions;
            if (sessions != null) {
                for (Session session : (Collection<Session>) sessions.values()) {
                    session.stop();
                }
            }
            return;
        }
        case 21: {
            Stage stage = (Stage) target;
            // finished is set before advance() so that advance() sees the stage as done.
            stage.finished = true;
            stage.advance();
            return;
        }
        case 22: {
            AbstractMap sessions2 = (SessionMap) ((com.getcapacitor.SharedPreferencesQueue) target).items;
            if (sessions2 != null) {
                for (Session session2 : (Collection<Session>) sessions2.values()) {
                    session2.stop();
                }
            }
            return;
        }
        // Only checks that the popup is not null, through getClass().
        case 23: {
            ((Popup) target).getClass();
            return;
        }
        case 24: {
            // Adds a kind-21 IndexedTask on the repository as a callback on its pending task; the
            // cast requires that task to be a TaskImpl.
            Repository repository = (Repository) target;
            Task pending = repository.pendingTask;
            IndexedTask cleanup = new IndexedTask(21, repository);
            ((TaskImpl) pending).addCallback(cleanup);
            return;
        }
        case 25: {
            storeQueue();
            return;
        }
        case 26: {
            IntentRecord record = (IntentRecord) target;
            // Logs the action of the intent that timed out, then sets the record's result to null.
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + record.intent.getAction() + " finishing.");
            record.result.trySetResult(null);
            return;
        }
        case 27: {
            OperationRunner runner = (OperationRunner) target;
            // operation is set only by the runner-and-operation constructor, so kind 27 must be
            // built with it; built any other way, the null check throws here.
            Intrinsics.checkNotNullParameter(runner, "this$0");
            Intrinsics.checkNotNullParameter(operation, "$operation");
            runner.execute(operation);
            return;
        }
        case 28: {
            // The listener collection must be empty here: any element at all makes this throw
            // instead of returning.
            Iterator iterator = ((OperationQueue) target).listeners.iterator();
            if (iterator.hasNext()) {
                throw Errors.unexpectedElement(iterator);
            }
            return;
        }
        // Any kind outside 0 to 28 lands here and closes a CameraDevice.
        default: {
            ((CameraDevice) target).close();
            return;
        }
        }
    }

    /**
     * Always fixes kind 23, whose case only checks that the popup is not null.
     */
    public f0_2(Popup popup, int index) {
        kind = 23;
        target = popup;
    }

    /** Set only by the constructor below; case 27 runs it on the runner. */
    private Operation operation;

    /**
     * This always selects case 27, and keeps the runner and the operation it runs.
     */
    public f0_2(OperationRunner runner, Operation operation) {
        kind = 27;
        target = runner;
        this.operation = operation;
    }
}
