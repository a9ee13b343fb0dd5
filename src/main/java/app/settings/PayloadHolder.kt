/*
 * Holds one untyped value together with an integer kind, and serves many unrelated roles:
 * delivering activity results, creating dependent components, answering web prompts, counting down
 * a latch, offsetting dimensions, tracking pointer changes, reading cached settings, querying
 * content and forwarding upload responses. Each secondary constructor picks a kind and builds the
 * matching value. Each method that uses value casts it to the one type it needs, so calling a
 * method meant for another role fails with a ClassCastException. The pointer method keeps state in
 * the stored map from one call to the next. The suspend content queries run on the IO dispatcher
 * and route their failures through mapFailure.
 */
package app.settings

import analytics.ResponseListener
import analytics.UploadService
import android.content.ClipData
import android.content.ContentResolver
import android.database.Cursor
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.webkit.JsPromptResult
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import camera.CaptureSessionApi28
import camera.HandlerParams
import collection.LongMap
import com.google.android.gms.internal.measurement.m4_2
import common.IoUtils
import compat.CompatHolder
import component.ComponentDependency
import component.DependentComponent
import device.DeviceQuirkRegistry
import di.ValueFactory
import providers.ValueProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import keyboard.KeyboardController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.PositionConverter
import org.json.JSONObject
import persistence.SettingsStorage
import pointer.PointerChange
import pointer.PointerSample
import pointer.PreviousPointerState
import quirk.QuirkSet
import reader.ContentNotFoundException
import reader.ReadOptions
import reader.UnsupportedContentException
import result.ActivityResultData
import result.ResultCallback
import shape.Dimension
import shape.InsetSource
import shape.OffsetDimension
import shape.PassThroughDimension
import task.CompletionListener
import task.TaskHandle
import viewcompat.ContentInfoSource
import viewcompat.WindowControllerApi30
import viewcompat.WindowControllerApi35
import viewcompat.WindowControllerBase

/**
 * Only toString looks at kind; every other method depends on the runtime type of value, so a
 * holder built with the primary constructor works for any role whose type it holds.
 */
class PayloadHolder(
    val kind: Int,
    @JvmField var value: Any?
) : ResultCallback, ValueFactory,
    ContentInfoSource, CompletionListener,
    ResponseListener {

    // The initial value depends on the kind; kind 3 starts without a value.
    constructor(kind: Int) : this(kind,
        when (kind) {
            3 -> null
            // Kind 6 starts with a map that is safe for concurrent access, with initial capacity
            // 16.
            6 -> ConcurrentHashMap<Any, Any>(16)
            9 -> DeviceQuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java)
            // Kind 11 starts with an empty per-id map, which producePointerEvent reads and
            // rewrites on every call.
            11 -> LongMap<PreviousPointerState>()
            // With accessOrder true, iteration follows access order, least recently accessed
            // first, and a get moves the entry to the end.
            19 -> LinkedHashMap<Any, Any>(0, 0.75f, true)
            else -> Any()
        })

    constructor(quirks: QuirkSet) : this(10, quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java))

    /**
     * Kind 4 picks its wrapper by API level: on 28 and above the session is wrapped directly with
     * a null second argument, and below 28 a CompatHolder pairs the session with the handler.
     */
    constructor(captureSession: CameraCaptureSession, handler: Handler) : this(
        4,
        if (Build.VERSION.SDK_INT >= 28)
            CaptureSessionApi28(captureSession, null)
        else
            CompatHolder(captureSession, HandlerParams(
                handler))
    )

    /**
     * Kind 18 points at a JSON file under the storage's files directory, which readCachedSettings
     * reads.
     */
    constructor(storage: SettingsStorage) : this(18, File(storage.filesDir, "com.crashlytics.settings.json"))

    constructor(window: Window, view: View) : this(13,
        KeyboardController(view).let { keyboardController ->
            when {
                // Levels are checked from the highest down, so API 33 skips this branch and gets
                // the API 30 controller, while API 29 falls through to the base controller.
                Build.VERSION.SDK_INT >= 35 -> {
                    WindowControllerApi35(
                        window,
                        keyboardController
                    )
                }

                Build.VERSION.SDK_INT >= 30 -> WindowControllerApi30(window, keyboardController)
                else -> WindowControllerBase(window, keyboardController)
            }
        })

    /**
     * Kind 12 stores the content info itself; getSource, getFlags, getClip, getContentInfo and
     * toString all read it.
     */
    constructor(pendingInfo: ContentInfo) : this(12, pendingInfo)


    /** ResultCallback */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResultData
        val host = value as FragmentHostState
        // Results are matched to launches first in, first out: the oldest pending sender is
        // removed. With an empty queue the result is logged and dropped.
        val launch = host.pendingIntentSenders.pollFirst() ?: run {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = launch.who
        // The fragment is looked up by the who string recorded at launch. If it is no longer
        // active, the result is dropped after a warning.
        val fragment = host.activeFragments.findByWho(who) ?: run {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        // The request code comes from the recorded launch, and the result code and data come from
        // the delivered result.
        fragment.deliverActivityResult(launch.requestCode, activityResult.resultCode, activityResult.data)
    }

    /** ValueFactory */
    override fun get(): Any {
        // Each call asks the provider again and wraps what it returns in a new DependentComponent;
        // the cast throws if the provider yields another type.
        val dependency = (value as ValueProvider).get()
        return DependentComponent(dependency as ComponentDependency)
    }

    /**
     * The parameter value shadows the field, so the prompt is reached as this.value. When hasInput
     * is false the prompt is cancelled and the string is ignored.
     */
    fun confirmPrompt(value: String?, hasInput: Boolean) {
        val prompt = this.value as JsPromptResult
        if (hasInput)
            prompt.confirm(value)
        else
            prompt.cancel()
    }

    /** CompletionListener */
    override fun onDone(result: TaskHandle) {
        (value as CountDownLatch).countDown()
    }

    // Pass-through dimensions are returned unchanged; others are shifted by the negated inset.
    fun negated(dimension: Dimension): Dimension {
        if (dimension is PassThroughDimension)
            return dimension
        val inset = (value as InsetSource).insetLength()
        // With an inset of 8, a non-pass-through dimension comes back as an OffsetDimension of -8
        // wrapping the original.
        return OffsetDimension(-inset, dimension)
    }

    @Suppress("UNCHECKED_CAST")
    fun producePointerEvent(event: CompatHolder, converter: PositionConverter): m4_2 {
        // For each id, this map keeps the last state of pointers that are still down, so that each
        // event can report where and when each pointer was before.
        val previous = value as LongMap<PreviousPointerState>
        val pointers = event.pointers as List<PointerSample>
        val changes = LongMap<PointerChange>(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val sample = pointers[i]
            val id = sample.id
            val previousState = previous.get(id)
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored state reads as a fresh press: its previous time and
            // position equal the current ones, and previous down is false.
            if (previousState == null) {
                previousTime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousTime = previousState.uptime
                previousDown = previousState.down
                // Stored positions are in screen coordinates and are converted with this call's
                // converter, while the sample's current position is used as given.
                previousPosition = converter.screenToLocal(previousState.positionOnScreen)
            }
            changes.put(
                sample.id,
                PointerChange(
                    sample.id, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousTime, previousPosition, previousDown,
                    sample.type, sample.historical, sample.scrollDelta, sample.originalPosition
                )
            )
            val down = sample.down
            // Only pointers that are still down are remembered. For example, down at t=10 then up
            // at t=20 removes the id, so a new press at t=30 reports a previous time of 30.
            if (down) {
                previous.put(id, PreviousPointerState(sample.uptime, sample.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        val pointerEvent = m4_2()
        pointerEvent.Y = changes
        pointerEvent.Z = event
        return pointerEvent
    }

    fun readCachedSettings(): JSONObject? {
        val loggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var stream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        // The stream stays null if the file is missing or opening fails, and the finally block
        // closes it in every path.
        try {
            val file = value as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            val json = IoUtils.readString(stream)
            // Content that is not valid JSON throws here and is caught below, so the method
            // returns null instead of failing.
            return JSONObject(json)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Only the first row is read. A null cursor or an empty result becomes FileNotFoundException,
     * which mapFailure turns into ContentNotFoundException.
     */
    suspend fun queryString(uri: Uri, column: String): Result<String?> = withContext(Dispatchers.IO) {
        mapFailure(this@PayloadHolder, runCatching {
            val cursor = (value as ContentResolver).query(uri, arrayOf(column), null, null, null)
                ?: throw FileNotFoundException(uri.toString())
            cursor.use {
                if (!it.moveToFirst()) throw FileNotFoundException(uri.toString())
                // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
                // which passes through untranslated; a null cell gives a success holding null.
                it.getString(it.getColumnIndexOrThrow(column))
            }
        }, uri)
    }

    suspend fun querySize(uri: Uri): Result<Long> = withContext(Dispatchers.IO) {
        mapFailure(this@PayloadHolder, runCatching {
            // A null projection asks for all columns, so getContentSize can look for _size.
            val cursor = (value as ContentResolver).query(uri, null, null, null, null)
                ?: throw FileNotFoundException(uri.toString())
            cursor.use {
                if (!it.moveToFirst()) throw FileNotFoundException(uri.toString())
                getContentSize(this@PayloadHolder, it, uri)
            }
        }, uri)
    }

    suspend fun queryDateTaken(uri: Uri): Result<Long> = withContext(Dispatchers.IO) {
        mapFailure(this@PayloadHolder, runCatching {
            val cursor = (value as ContentResolver).query(uri, null, null, null, null)
                ?: throw FileNotFoundException(uri.toString())
            cursor.use {
                if (!it.moveToFirst()) throw FileNotFoundException(uri.toString())
                // Missing columns or values that do not parse give 0 rather than a failure.
                getDateTakenMillis(it)
            }
        }, uri)
    }

    /**
     * Reads the whole stream into memory. A null stream becomes FileNotFoundException.
     */
    suspend fun readBytes(uri: Uri, options: ReadOptions): Result<ByteArray> = withContext(Dispatchers.IO) {
        mapFailure(this@PayloadHolder, runCatching {
            (value as ContentResolver).openInputStream(uri)?.use { it.readBytes() }
                ?: throw FileNotFoundException(uri.toString())
        }, uri)
    }

    /**
     * These three read fields of the stored ContentInfo and throw unless value holds one.
     */
    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getClip(): ClipData? {
        return (value as ContentInfo).clip
    }

    companion object {
        /**
         * Only two types are translated. For example, UnsupportedOperationException becomes
         * UnsupportedContentException, and any other throwable is returned as it is.
         */
        fun translateException(throwable: Throwable, uri: Uri): Throwable {
            return when (throwable) {
                is FileNotFoundException -> {
                    ContentNotFoundException(uri.toString(), throwable)
                }

                is UnsupportedOperationException -> {
                    UnsupportedContentException(throwable)
                }

                else -> throwable
            }
        }

        /**
         * Columns are tried in list order, and getColumnIndex gives -1 for an absent name. An
         * empty list, or a list with no matching column, gives null.
         */
        fun findColumnIndex(cursor: Cursor, columns: List<String>): Int? {
            for (col in columns) {
                val index = cursor.getColumnIndex(col)
                if (index >= 0) {
                    return index
                }
            }
            return null
        }

        fun getDateTakenMillis(cursor: Cursor): Long {
            // date_added is used only when the cursor has no datetaken column. If datetaken exists
            // but holds null, the result is 0 without trying date_added.
            val columnNames = listOf("datetaken", "date_added")
            val index = findColumnIndex(cursor, columnNames)
            // A cell holding "1700" gives 1700, while "abc" or a null cell gives 0.
            return index?.let { cursor.getString(it)?.toLongOrNull() } ?: 0L
        }

        fun getContentSize(
            holder: PayloadHolder,
            cursor: Cursor,
            uri: Uri
        ): Long {
            // The _size column is preferred. If it is absent, null or not numeric, the content is
            // opened as an asset descriptor and its length is used, which is -1 when unknown. The
            // result falls back to 0 when opening returns null.
            val index = cursor.getColumnIndex("_size")
            val size = if (index >= 0) cursor.getString(index)?.toLongOrNull() else null
            return size ?: (holder.value as ContentResolver)
                .openAssetFileDescriptor(uri, "r")?.use {
                    it.length
                } ?: 0
        }

        /**
         * Successes pass through untouched, and failures are rewrapped by translateException using
         * the uri.
         */
        fun <T> mapFailure(holder: PayloadHolder, result: Result<T>, uri: Uri): Result<T> =
            result.exceptionOrNull()?.let {
                Result.failure<T>(translateException(it, uri))
            } ?: result

    }

    /**
     * Passes every argument unchanged to the stored upload service.
     */
    override fun onResponse(
        name: String?,
        code: Int,
        throwable: Throwable?,
        body: ByteArray?,
        headers: Map<String, List<String>>?
    ) {
        (value as UploadService).onUploadResponse(name, code, throwable, body, headers)
    }

    override fun getContentInfo(): ContentInfo {
        return value as ContentInfo
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 12 gets the ContentInfoCompat form, built from value's own toString; all
            // other kinds use the default object text.
            12 -> "ContentInfoCompat{$value}"
            else -> super.toString()
        }
    }

}
