package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;

/**
 * Mirrors the buffer indices and output format changes reported by a {@link MediaCodec} in
 * asynchronous mode, so that they can be dequeued from another thread.
 *
 * <p>Format changes are queued together with the output buffer indices, so the output format is
 * always updated before the output data that follows it. Errors are stored and thrown once when a
 * buffer is dequeued.
 */
 @RequiresApi(23)
 public final class AsyncCodecCallback extends MediaCodec.Callback {

  /**
   * Queued output formats, each paired with an {@link MediaCodec#INFO_OUTPUT_FORMAT_CHANGED} entry
   * in {@code outputQueue}.
   */
  @GuardedBy("lock")
  public final ArrayDeque<MediaFormat> formatQueue;

  /** The lock that guards all internal data. */
  public final Object lock;

  /** Backing thread for the {@code handler}. */
  public final HandlerThread handlerThread;

  /** Handler on the {@code handlerThread} that receives the codec callbacks and posted tasks. */
  public Handler handler;

  /** A queue of available input buffer indices, mirrored from the codec. */
  @GuardedBy("lock")
  public final IntQueue inputQueue;

  /** A queue of available output buffer indices and format change markers. */
  @GuardedBy("lock")
  public final IntQueue outputQueue;

  /**
   * A queue of output buffer metadata, each entry is paired with its index in {@code
   * outputQueue}.
   */
  @GuardedBy("lock")
  public final ArrayDeque<MediaCodec.BufferInfo> outputBufferInfos;

  /**
   * The last queued format kept across a reset; it is queued again before the next output buffer.
   */
  @GuardedBy("lock")
  @Nullable
  public MediaFormat pendingFormat;

  @GuardedBy("lock")
  @Nullable
  public MediaFormat outputFormat;

  @GuardedBy("lock")
  public long pendingTasks;

  @GuardedBy("lock")
  public boolean released;

  /** The codec exception that occurred. This will be thrown (once) when dequeuing a buffer. */
  @GuardedBy("lock")
  @Nullable
  public MediaCodec.CodecException codecError;

  /** The last state exception that occurred. */
  @GuardedBy("lock")
  @Nullable
  public IllegalStateException stateError;

  /**
   * Constructs an instance whose callbacks and tasks run on the given {@code HandlerThread}.
   */
  public AsyncCodecCallback(HandlerThread handlerThread) {
    this.lock = new Object();
    this.handlerThread = handlerThread;
    inputQueue = new IntQueue();
    outputQueue = new IntQueue();
    outputBufferInfos = new ArrayDeque<>();
    formatQueue = new ArrayDeque<>();
  }

  /** Runs a posted task on the {@code handlerThread}. */
  private void runTask(Runnable runnable) {

      runLocked(runnable);
  }

  // CodecAdapter Callbacks

  @Override
  public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
    synchronized (lock) {
      codecError = e;
    }
  }

  @Override
  public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
    synchronized (lock) {
      inputQueue.add(index);
    }
  }

  @Override
  public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index,
      @NonNull MediaCodec.BufferInfo info) {
    synchronized (lock) {
      if (pendingFormat != null) {
        enqueueFormat(pendingFormat);
        pendingFormat = null;
      }
      outputQueue.add(index);
      outputBufferInfos.add(info);
    }
  }

  @Override
  public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
    synchronized (lock) {
      enqueueFormat(format);
      pendingFormat = null;
    }
  }

  // Called from application thread.

  /**
   * Returns the current output format.
   *
   * @throws IllegalStateException if no output format has been dequeued yet.
   */
  public MediaFormat getOutputFormat() {
    synchronized (lock) {
      if (outputFormat == null) {
        throw new IllegalStateException();
      }
      return outputFormat;
    }
  }

  /**
   * Starts the {@link #handlerThread} then subscribes itself for receiving callbacks from {@code
   * codec}.
   */
  public void attachTo(MediaCodec codec) {
    Assertions.checkState(handler == null);
    handlerThread.start();
    Handler handler = new Handler(handlerThread.getLooper());
    codec.setCallback(this, handler);
    this.handler = handler;
  }

  /**
   * Quits the {@link #handlerThread} and clears the queues.
   *
   * <p>After this operation, the instance may be considered defunct.
   */
  public void release() {
    synchronized (lock) {
      released = true;
      handlerThread.quit();
      reset();
    }
  }

  /**
   * Returns the next input buffer index, or {@code -1} if no such index is available or tasks are
   * still pending.
   *
   * @throws IllegalStateException if a state error is pending.
   * @throws MediaCodec.CodecException if a codec error is pending.
   */
  public int dequeueInputBuffer() {
    synchronized (lock) {
      if (isBusy()) {
        return -1;
      }

      throwPendingErrors();
      return inputQueue.isEmpty() ? -1 : inputQueue.remove();
    }
  }

  /**
   * Returns the next output buffer index, {@link MediaCodec#INFO_OUTPUT_FORMAT_CHANGED} after a
   * format change, or {@code -1} if nothing is available or tasks are still pending.
   *
   * @param bufferInfo {@link MediaCodec.BufferInfo} to set with buffer information.
   * @throws IllegalStateException if a state error is pending.
   * @throws MediaCodec.CodecException if a codec error is pending.
   */
  public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
    synchronized (lock) {
      if (isBusy()) {
        return -1;
      }

      throwPendingErrors();

      if (outputQueue.isEmpty()) {
        return -1;
      }

      int index = outputQueue.remove();
      if (index >= 0) {
        Assertions.checkNotNull(outputFormat);
        MediaCodec.BufferInfo nextInfo = outputBufferInfos.remove();
        bufferInfo.set(nextInfo.offset, nextInfo.size, nextInfo.presentationTimeUs, nextInfo.flags);
      } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        outputFormat = formatQueue.remove();
      }
      return index;
    }
  }

  /**
   * Posts {@code runnable} to the {@link #handlerThread}.
   *
   * <p>Only the last of the outstanding tasks runs; the queues are reset before it runs.
   */
  public void postTask(Runnable runnable) {
    synchronized (lock) {
      ++pendingTasks;
      Util.castNonNull(handler).post(() -> runTask(runnable));
    }
  }

  // Internal methods.

  @GuardedBy("lock")
  public final void throwPendingErrors() {
    throwStateError();
    throwCodecError();
  }

  @GuardedBy("lock")
  public final void throwStateError() {
    if (stateError != null) {
      IllegalStateException error = stateError;
      stateError = null;
      throw error;
    }
  }

  @GuardedBy("lock")
  public final void throwCodecError() {
    if (codecError != null) {
      MediaCodec.CodecException error = codecError;
      codecError = null;
      throw error;
    }
  }

  @GuardedBy("lock")
  public final void enqueueFormat(MediaFormat format) {
    outputQueue.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
    formatQueue.add(format);
  }

  public final void setStateError(IllegalStateException stateError) {
    synchronized (lock) {
      this.stateError = stateError;
    }
  }

    public final void runLocked(Runnable runnable) {
        synchronized (lock) {
          executeTask(runnable);
        }
    }

  @GuardedBy("lock")
  public final void executeTask(Runnable runnable) {
    if (released) {
      return;
    }
    if (--pendingTasks > 0) {
      return;
    } else if (pendingTasks < 0) {
      setStateError(new IllegalStateException());
      return;
    }

    // At this point the pending task count == 0: clear the queued events, then run the task.
    reset();

    try {
      runnable.run();
    } catch (IllegalStateException e) {
      setStateError(e);
    } catch (Exception e) {
      // Any other exception is wrapped as a state error.
      setStateError(new IllegalStateException(e));
    }
  }

  @GuardedBy("lock")
  public final boolean isBusy() {
    return pendingTasks > 0 || released;
  }

  /**
   * Clears the input, output, and format queues and the codec error.
   *
   * <p>The last queued format is kept as {@link #pendingFormat} so that it is queued again before
   * the next output buffer.
   */
  @GuardedBy("lock")
  public final void reset() {
    if (!formatQueue.isEmpty()) {
      pendingFormat = formatQueue.getLast();
    }
    inputQueue.clear();
    outputQueue.clear();
    outputBufferInfos.clear();
    formatQueue.clear();
    codecError = null;
  }

}
