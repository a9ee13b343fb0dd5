/*
 * On an output event, removes this listener's output from its renderer's surface map and
 * unregisters that surface from the renderer's GL renderer. The renderer is held as Object, so
 * kind picks the cast, and any kind other than 1 is treated as the dual renderer.
 */
package surfaces;

import android.view.Surface;

import java.util.Map;

import core.OutputEvent;
import effects.DualSurfaceRenderer;
import functions.EventConsumer;
import rendering.GlRenderer;
import rendering.OutputTarget;
import rendering.SurfaceRenderer;

// On a close request, drops the output from its renderer (kind 1: SurfaceRenderer, 2: DualSurfaceRenderer).
public final class OutputCloseListener implements EventConsumer {
    public final int kind;
    public final Object renderer;
    public final OutputTarget output;

    public OutputCloseListener(int kind, Object renderer, OutputTarget output) {
        this.kind = kind;
        this.renderer = renderer;
        this.output = output;
    }

    @Override
    public void accept(OutputEvent event) {
        Map<OutputTarget, Surface> outputs;
        GlRenderer glRenderer;
        if (kind == 1) {
            outputs = ((SurfaceRenderer) renderer).outputSurfaces;
            glRenderer = ((SurfaceRenderer) renderer).glRenderer;
        } else {
            outputs = ((DualSurfaceRenderer) renderer).outputSurfaces;
            glRenderer = ((DualSurfaceRenderer) renderer).glRenderer;
        }
        // Removing first makes a second close do nothing: the map then yields null and
        // unregisterOutput is skipped.
        Surface surface = outputs.remove(output);
        if (surface != null) {
            glRenderer.unregisterOutput(surface);
        }
    }
}
