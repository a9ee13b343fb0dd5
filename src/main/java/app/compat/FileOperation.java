/*
 * A Runnable that carries an int type and two references, owner and payload, and on run() casts
 * them to the types that type expects and performs one action. The actions cover listener and
 * LiveData source registration, message and script dispatch, GL surface setup for camera
 * renderers, completing latches, futures and result sinks, report metadata updates and camera
 * registry cleanup. The fields are final, so one instance always performs the same action. A type
 * that does not match its objects fails with ClassCastException, and any type without its own
 * case, negative ones included, runs the default camera-session branch.
 */
package app.compat;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.getcapacitor.cordova.MockCordovaWebViewImpl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import camera.ObserverAdapter;
import camera.StateValue;
import camera.StateObserver;
import camera.ManagedSurface;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import widgets.TypefaceTarget;

import futures.FutureAdapter;
import futures.FutureSupport;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import core.FrameSurfaceRequest;

// Runs one of several deferred actions, selected by type, on the given owner and payload.
public final class FileOperation implements Runnable {
	public final int type;
	public final Object owner;
	public final Object payload;

	public FileOperation(int type, Object owner, Object payload) {
		this.type = type;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Only case 10 uses this, to hold the observer already stored for a source.
		Object storedObserver = null;

		switch (type) {
			case 0 -> {
				HostActivity activity = (HostActivity) owner;
				ActivityListener listener = (ActivityListener) payload;

				// The listener is wrapped together with its activity before it is added.
				activity.listeners.add(new ListenerRegistration(listener, activity));
			}

			case 1 -> ((com.getcapacitor.MessageHandler) owner).handle((messages.Message) payload);

			case 10 -> {
				livedata.SourceMediator mediator = (livedata.SourceMediator) owner;
				androidx.lifecycle.LiveData source = (androidx.lifecycle.LiveData) payload;

				callbacks.MediatorCallback callback = new callbacks.MediatorCallback(4, mediator);
				ObserverAdapter observer = new ObserverAdapter(1, callback);

				// The callback and observer are built before this check, so a null source throws
				// NullPointerException with this message.
				Objects.requireNonNull(source, "source cannot be null");

				androidx.lifecycle.MediatorSource sourceObserver = new androidx.lifecycle.MediatorSource(source, observer);
				collections.LinkedEntryMap sources = mediator.sources;
				collections.LinkedEntry entry = sources.getEntry(source);

				// A known source yields its stored observer in storedObserver. A new source is
				// appended at the tail and leaves storedObserver null; head and tail are both set
				// when the list was empty.
				if (entry != null) {
					storedObserver = entry.value;
				} else {
					entry = new collections.LinkedEntry(source, sourceObserver);
					sources.size++;
					collections.LinkedEntry last = sources.tail;
					if (last == null) {
						sources.head = entry;
						sources.tail = entry;
					} else {
						last.next = entry;
						entry.previous = last;
						sources.tail = entry;
					}
				}

				// An existing source passes only when its observer is the same instance; otherwise
				// it throws. Only a newly added source starts observing, and only when the
				// mediator has active observers (activeCount > 0).
				androidx.lifecycle.MediatorSource existing = (androidx.lifecycle.MediatorSource) storedObserver;
				if (existing == null || existing.observer == observer) {
					if (existing == null && mediator.activeCount > 0) {
						source.observeForever(sourceObserver);
					}
				} else {
					throw new IllegalArgumentException("This source was already added with the different observer");
				}
			}

			case 11 -> {
				session.SessionTask task = (session.SessionTask) owner;
				CountDownLatch latch = (CountDownLatch) payload;

				// countDown is in finally so any thread awaiting the latch is released even when
				// the task throws; the exception still propagates.
				try {
					task.run();
				} finally {
					latch.countDown();
				}
			}

			case 12 -> {
				scheduling.TaskQueue queue = (scheduling.TaskQueue) owner;
				Runnable run = (Runnable) payload;
				// getClass() throws NullPointerException on a null queue before the runnable runs;
				// scheduleNext in finally keeps the queue moving even if the runnable fails.
				queue.getClass();
				try {
					run.run();
				} finally {
					queue.scheduleNext();
				}
			}

			case 13 -> {
				components.DeferredProvider deferred = (components.DeferredProvider) owner;
				providers.ValueProvider provider = (providers.ValueProvider) payload;
				// delegate must still be the EMPTY sentinel, so a second provide throws. The
				// handler is taken and cleared under the deferred's lock, then invoked outside it.
				if (deferred.delegate != components.DeferredProvider.EMPTY) {
					throw new IllegalStateException("provide() can be called only once.");
				}

				providers.ProviderHandler handler;
				synchronized (deferred) {
					handler = deferred.handler;
					deferred.handler = null;
					deferred.delegate = provider;
				}
				handler.handle(provider);
			}

			case 14 -> {
				components.LazySet lazySet = (components.LazySet) owner;
				providers.ValueProvider parent = (providers.ValueProvider) payload;

				synchronized (lazySet) {
					// While values is null the provider is queued for later; otherwise it is
					// resolved at once with get(), all under the set's lock.
					if (lazySet.values == null) {
						lazySet.pendingProviders.add(parent);
					} else {
						lazySet.values.add(parent.get());
					}
				}
			}

			case 15 -> {
				threads.ThreadSettings settings = (threads.ThreadSettings) owner;
				Runnable runnable = (Runnable) payload;

				// Priority and the optional StrictMode policy apply to the current thread and stay
				// in effect after the runnable returns.
				android.os.Process.setThreadPriority(settings.priority);

				StrictMode.ThreadPolicy policy = settings.threadPolicy;
				if (policy != null) {
					StrictMode.setThreadPolicy(policy);
				}

				runnable.run();
			}

			case 16 -> {
				Callable<?> callable = (Callable<?>) owner;
				tasks.TaskWrapper child = (tasks.TaskWrapper) payload;

				// The callable's return value or its Exception is recorded on the task result and
				// nothing is rethrown; Errors are not caught.
				completion.SettableResult settable = (threads.SettableTask) child.result;

				try {
					Object res = callable.call();
					settable.set(res);
				} catch (Exception err) {
					settable.setException(err);
				}
			}

			case 17 -> {
				rendering.SurfaceRenderer renderer = (rendering.SurfaceRenderer) owner;
				rendering.OutputTarget output = (rendering.OutputTarget) payload;

				// The surface comes with a close listener bound to the GL executor, is registered
				// with the GL renderer and is kept in outputSurfaces keyed by its output.
				Surface surface = output.getSurface(renderer.glExecutor, new surfaces.OutputCloseListener(1, renderer, output));

				renderer.glRenderer.registerOutput(surface);
				renderer.outputSurfaces.put(output, surface);
			}

			case 18 -> {
				rendering.SurfaceRenderer renderer = (rendering.SurfaceRenderer) owner;
				FrameSurfaceRequest request = (FrameSurfaceRequest) payload;

				// The input count rises before the GlChecks calls, which check initialization and
				// the GL thread.
				renderer.inputSurfaceCount++;
				rendering.GlRenderer glRenderer = renderer.glRenderer;
				gl.GlChecks.checkInitialized(glRenderer.initialized, true);
				gl.GlChecks.checkThread(glRenderer.glThread);

				SurfaceTexture st = new SurfaceTexture(glRenderer.textureId);

				Size sz = request.resolution;
				// The texture buffer takes the requested resolution, so for 1920x1080 producers
				// write 1920x1080 frames.
				st.setDefaultBufferSize(sz.getWidth(), sz.getHeight());

				Surface surface = new Surface(st);
				executors.SerialExecutor executor = renderer.glExecutor;
				request.setTransformationListener(executor, new frames.TransformationListener(3, renderer, request));

				// The release callback receives the texture and surface so it can free both;
				// frame-available events are delivered on glHandler.
				request.provideSurface(surface, executor, new rendering.SurfaceReleaseCallback(renderer, request, st, surface));
				st.setOnFrameAvailableListener(renderer, renderer.glHandler);
			}

			case 19 -> {
				rendering.OutputTarget output = (rendering.OutputTarget) owner;
				// The consumer is read from the AtomicReference at run time, so the one held when
				// this runs receives the event.
				functions.EventConsumer consumer = (functions.EventConsumer) ((AtomicReference<?>) payload).get();
				consumer.accept(new core.OutputEvent(output));
			}

			case 2 -> {
				MockCordovaWebViewImpl.CapacitorEvalBridgeMode mode = (MockCordovaWebViewImpl.CapacitorEvalBridgeMode) owner;
				bridge.JsMessageQueue queue = (bridge.JsMessageQueue) payload;

				// When popScript returns null nothing is evaluated; the evaluation result is
				// ignored because no callback is passed.
				String script = queue.popScript();
				if (script != null) {
					mode.a.evaluateJavascript(script, null);
				}
			}

			case 20 -> {
				effects.DualSurfaceRenderer renderer = (effects.DualSurfaceRenderer) owner;
				FrameSurfaceRequest request = (FrameSurfaceRequest) payload;

				renderer.inputCount++;
				effects.DualGlRenderer glRenderer = renderer.glRenderer;
				boolean secondary = request.isSecondary;
				Size size = request.resolution;

				gl.GlChecks.checkInitialized(glRenderer.initialized, true);
				gl.GlChecks.checkThread(glRenderer.glThread);

				// The secondary flag picks the texture; only the primary texture registers the
				// frame listener, the secondary one is just stored.
				int textureId = secondary ? glRenderer.secondaryTextureId : glRenderer.primaryTextureId;
				SurfaceTexture st = new SurfaceTexture(textureId);
				st.setDefaultBufferSize(size.getWidth(), size.getHeight());

				Surface surface = new Surface(st);
				request.provideSurface(surface, renderer.glExecutor, new effects.DualSurfaceReleaseCallback(renderer, st, surface));

				if (secondary) {
					renderer.secondaryTexture = st;
				} else {
					renderer.primaryTexture = st;
					st.setOnFrameAvailableListener(renderer, renderer.glHandler);
				}
			}

			case 21 -> {
				effects.DualSurfaceRenderer renderer = (effects.DualSurfaceRenderer) owner;
				rendering.OutputTarget output = (rendering.OutputTarget) payload;

				// Same steps as case 17, using listener variant 2 for the dual renderer.
				Surface surface = output.getSurface(renderer.glExecutor, new surfaces.OutputCloseListener(2, renderer, output));
				renderer.glRenderer.registerOutput(surface);
				renderer.outputSurfaces.put(output, surface);
			}

			case 22 -> ((TypefaceTarget) owner).applyTypeface((Typeface) payload);

			case 23 -> {
				JobInfoSchedulerService service = (JobInfoSchedulerService) owner;
				JobParameters params = (JobParameters) payload;

				// false tells JobScheduler not to reschedule the job.
				service.jobFinished(params, false);
			}

			case 24 -> ((reports.KeyValueStore) owner).setFlag((String) payload, Boolean.FALSE);

			case 25 -> {
				reports.ReportCore reporter = (reports.ReportCore) owner;
				String value = (String) payload;

				metadata.MetadataStore store = reporter.controller.metadata;
				store.getClass();

				// The value goes through TextLimits.truncate with limit 1024 before the
				// comparison. The null-safe comparison returns early when it is unchanged: current
				// "a", new "a" returns; new "b" is stored with the mark set, then a SessionTask is
				// submitted outside the lock.
				String sanitized = strings.TextLimits.truncate(1024, value);
				synchronized (store.currentValue) {
					String current = (String) ((AtomicMarkableReference) store.currentValue).getReference();
					if (sanitized == null ? current != null : !sanitized.equals(current)) {
						((AtomicMarkableReference) store.currentValue).set(sanitized, true);
					} else {
						return;
					}
				}

				workers.BackgroundWorkers backgroundWorkers = (workers.BackgroundWorkers) store.workers;
				backgroundWorkers.worker.submit(new session.SessionTask(3, store));
			}

			case 26 -> {
				jobs.ValueSource source = (jobs.ValueSource) owner;
				signals.ResultSink sink = (signals.ResultSink) payload;

				try {
					// The computed value or the thrown Exception goes to the sink; neither is
					// rethrown.
					sink.setResult(source.compute());
				} catch (Exception error) {
					sink.setError(error);
				}
			}

			case 27 -> {
				ViewGroup container = (ViewGroup) owner;
				// Throws NullPointerException if the container is null, before the transition is
				// ended.
				Intrinsics.checkNotNullParameter(container, "$container");
				container.endViewTransition((View) payload);
			}

			case 28 -> {
				session.CameraSession cameraSession = (session.CameraSession) owner;
				camera.CameraListener listener = (camera.CameraListener) payload;

				session.CallbackRegistry registry = cameraSession.callbackRegistry;
				// The listener is removed from both the set and the map.
				registry.callbackSet.remove(listener);
				registry.callbackMap.remove(listener);
			}

			case 3 -> {
				camera.CameraNode node = (camera.CameraNode) owner;
				androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) payload;

				node.getInfo().getState().attach(observer);
			}

			case 4 -> {
				camera.CameraControlOwner controlOwner = (camera.CameraControlOwner) owner;
				camera.CameraRequest request = (camera.CameraRequest) payload;

				controlOwner.getControl().submit(request);
			}

			case 5 -> {
				camera.CameraRegistry registry = (camera.CameraRegistry) owner;
				camera.CameraNode node = (camera.CameraNode) payload;

				// Under the registry lock, removing the last camera completes the release
				// completer with null and clears it and the release future; getClass() throws if
				// no completer is pending.
				synchronized (registry.lock) {
					registry.cameras.remove(node);
					if (registry.cameras.isEmpty()) {
						registry.releaseCompleter.getClass();
						registry.releaseCompleter.complete(null);
						registry.releaseCompleter = null;
						registry.releaseFuture = null;
					}
				}
			}

			case 6 -> {
				ManagedSurface managed = (ManagedSurface) owner;
				String stackTrace = (String) payload;

				// get() blocks until termination; on success the decremented total and the used
				// count are printed. On failure the captured stack trace is logged and an
				// IllegalArgumentException is thrown, with closed and useCount read under the
				// surface's lock.
				try {
					managed.terminationFuture.get();
					managed.printCounts(ManagedSurface.totalCount.decrementAndGet(), "Surface terminated", ManagedSurface.usedCount.get());
				} catch (Exception e) {
					Logger2.error("DeferrableSurface",
							"Unexpected surface termination for " + managed + "\nStack Trace:\n" + stackTrace);

					synchronized (managed.lock) {
						throw new IllegalArgumentException(
								String.format(
										"DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
										managed, managed.closed, managed.useCount
								),
								e
						);
					}
				}
			}

			case 7 -> {
				observation.LiveDataHolder holder = (observation.LiveDataHolder) owner;
				consumers.ValueConsumer consumer = (consumers.ValueConsumer) payload;

				androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) holder.liveData;
				// When the LiveData holds no value yet, the consumer is not called.
				StateValue state = (StateValue) liveData.getValue();
				if (state != null) {
					consumer.accept(state.value);
				}
			}

			case 8 -> {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) owner;
				StateValue state = (StateValue) payload;

				StateObserver observer = (StateObserver) entry.getKey();
				// getClass() throws on a null state before the observer taken from the entry key
				// is notified.
				state.getClass();
				observer.onValue(state.value);
			}

			case 9 -> {
				chains.ChainedFuture future = (chains.ChainedFuture) owner;
				LongSparseArray array = (LongSparseArray) payload;

				FutureSupport.fill(future, array);
			}

			default -> {
				session.CameraSession cameraSession = (session.CameraSession) owner;
				concurrent.ResultCompleter completer = (concurrent.ResultCompleter) payload;

				// The session timestamp is read now, before the resolver is wrapped as a future
				// whose outcome is passed on to the completer.
				long timestamp = cameraSession.getTimestamp();
				futureutils.FutureBridge.propagate(FutureAdapter.create(new resolvers.SessionResolver(cameraSession, timestamp)), completer);
			}
		}
	}
}
