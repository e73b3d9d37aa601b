/*
 * Draws video frames from a SurfaceTexture onto a spherical projection with GLES20, rotated by
 * tracked device orientation. createSurfaceTexture must run first on the GL thread to build the
 * external texture and register the frame listener. The video side calls onFrame for each frame,
 * which queues its timestamps and, when the stereo mode or projection data changes, a new
 * projection. drawFrame takes any pending frame, picks the rotation and projection for its
 * timestamp, and draws with view times rotation. reset clears queued timestamps and orientation
 * and returns the rotation to identity on the next frame.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.spherical.Projection;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SphericalRenderer implements VideoFrameSink, SceneRenderer {

    /**
     * Set by the SurfaceTexture listener and cleared by drawFrame, so each new frame is latched
     * once across threads.
     */
    public final AtomicBoolean frameAvailable;
    /**
     * Starts true, so the first drawn frame sets the rotation to identity; reset sets it true
     * again.
     */
    public final AtomicBoolean resetMatrix;
    public final ProjectionRenderer projectionRenderer;
    public final OrientationTracker orientationTracker;

    public final TimedQueue<Long> timestamps;
    public final TimedQueue<Projection> projections;

    public final float[] rotationMatrix;
    public final float[] mvpMatrix;

    @Nullable
    public byte[] projectionData;
    public volatile int defaultMode;
    /**
     * Stays -1 until updateProjection has run for the first time.
     */
    public int currentMode;
    public int textureId;
    public SurfaceTexture surfaceTexture;

    public SphericalRenderer() {
        frameAvailable = new AtomicBoolean();
        resetMatrix = new AtomicBoolean(true);
        projectionRenderer = new ProjectionRenderer();
        orientationTracker = new OrientationTracker();
        timestamps = new TimedQueue<>();
        projections = new TimedQueue<>();
        rotationMatrix = new float[16];
        mvpMatrix = new float[16];
        defaultMode = 0;
        currentMode = -1;
    }

    private void onFrameAvailable(SurfaceTexture st) {
        frameAvailable.set(true);
    }

    public void drawFrame(float[] viewMatrix, boolean viewportChanged) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlUtil.checkGlError();

        // Consuming the flag makes updateTexImage run once per new frame; without one, the last
        // texture and rotation are drawn again.
        if (frameAvailable.compareAndSet(true, false)) {
            Assertions.checkNotNull(surfaceTexture).updateTexImage();
            GlUtil.checkGlError();

            if (resetMatrix.compareAndSet(true, false)) {
                Matrix.setIdentityM(rotationMatrix, 0);
            }

            long ts = surfaceTexture.getTimestamp();
            // When a value comes back it is used as the time at which the orientation is read;
            // otherwise the previous rotation stays.
            Long systemTsLong = timestamps.poll(ts);
            if (systemTsLong != null) {
                long systemTs = systemTsLong;
                orientationTracker.getRotation(rotationMatrix, systemTs);
            }

            // A null result keeps the projection already set.
            Projection projection = projections.pollFloor(ts);
            if (projection != null) {
                projectionRenderer.setProjection(projection);
            }
        }

        // mvp equals view times rotation, so the rotation is applied first.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, rotationMatrix, 0);
        projectionRenderer.draw(textureId, mvpMatrix, viewportChanged);
    }

    @Override
    public void onFrame(long frameTs, long releaseTs, Format format, @Nullable MediaFormat meta) {
        timestamps.add(releaseTs, frameTs);
        updateProjection(format.projectionData, format.stereoMode, releaseTs);
    }

    public final void updateProjection(@Nullable byte[] projData, int stereoMode, long releaseTs) {
        byte[] lastData = projectionData;
        int lastMode = currentMode;

        projectionData = projData;
        // Example: stereoMode -1 with defaultMode 0 gives mode 0.
        currentMode = (stereoMode == -1) ? defaultMode : stereoMode;

        // Same mode and equal data, including both null, skip decoding, so a projection is queued
        // only on a change.
        if (lastMode == currentMode && Arrays.equals(lastData, projectionData)) {
            return;
        }

        Projection projection = null;
        if (projectionData != null) {
            projection = ProjectionDecoder.decode(projectionData, currentMode);
        }

        // Missing, undecodable or unsupported data falls back to an equirectangular projection in
        // the same mode.
        if (projection == null || !ProjectionRenderer.isSupported(projection)) {
            projection = Projection.createEquirectangular(currentMode);
        }

        projections.add(releaseTs, projection);
    }

    public void setDefaultMode(int mode) {
        defaultMode = mode;
    }

    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        GlUtil.checkGlError();

        projectionRenderer.init();
        GlUtil.checkGlError();

        textureId = GlUtil.createExternalTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        // The listener only sets the flag; updateTexImage waits for drawFrame, which runs where
        // the GL context is current.
        surfaceTexture.setOnFrameAvailableListener(st -> onFrameAvailable(st));

        return surfaceTexture;
    }

    @Override
    public void updateRotation(long timeNs, float[] rotation) {
        orientationTracker.setOrientation(timeNs, rotation);
    }

    @Override
    public void reset() {
        // Queued projections are not cleared here.
        timestamps.clear();
        orientationTracker.reset();
        resetMatrix.set(true);
    }
}
