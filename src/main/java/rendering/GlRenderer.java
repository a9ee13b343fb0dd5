/*
 * Tracks the state of a renderer. init must run first, on the thread that will own the renderer,
 * and every later call goes through checkReady, which checks the init flag and the owning thread.
 * render does no drawing; it adds one to framesDrawn for each registered output.
 */
package rendering;

import android.graphics.Matrix;
import android.view.Surface;

import java.util.LinkedHashSet;
import java.util.Set;

import gl.GlChecks;

// Stand-in for a GL renderer: keeps its texture, transform and output surfaces, and counts the frames drawn.
public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public int textureId;
    public final Matrix transform = new Matrix();
    /**
     * LinkedHashSet keeps outputs in registration order and ignores a surface that is registered
     * twice.
     */
    public final Set<Surface> outputs = new LinkedHashSet<>();
    public int framesDrawn;

    // Binds the renderer to the calling thread, which becomes its GL thread.
    public void init(int textureId) {
        // The check comes before any assignment, so textureId and glThread are set only after it
        // returns.
        GlChecks.checkInitialized(initialized, false);
        this.textureId = textureId;
        glThread = Thread.currentThread();
        initialized = true;
    }

    public void registerOutput(Surface surface) {
        checkReady();
        outputs.add(surface);
    }

    public void unregisterOutput(Surface surface) {
        checkReady();
        outputs.remove(surface);
    }

    public void render() {
        checkReady();
        // Counts one frame per output: with three outputs each render adds three, and with none it
        // adds nothing.
        framesDrawn += outputs.size();
    }

    /**
     * Shared by every call made after init; because of the order, the initialisation check runs
     * before the thread check.
     */
    private void checkReady() {
        GlChecks.checkInitialized(initialized, true);
        GlChecks.checkThread(glThread);
    }
}
