/*
 * Base class for subtitle decoders that work from a fixed pool of ten input buffers and two output
 * buffers. A caller takes an input buffer with dequeueInputBuffer, fills it and returns it through
 * queueInputBuffer, which orders it in a priority queue. dequeueOutputBuffer then decodes queued
 * buffers whose time is not past positionUs, using the subclass hooks decode, hasNewSubtitleData
 * and createSubtitle to fill a free output buffer. Released output buffers go back into the pool,
 * and flush puts queued and handed-out input buffers back and resets the position and the order
 * counter.
 */
package app.media.exoplayer;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

@Deprecated
public abstract class SimpleDecoder implements SubtitleDecoder {
    /**
     * Free output buffers; OutputBuffer.release adds a buffer back here.
     */
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * The single input buffer handed out but not yet queued, or null: dequeueInputBuffer requires
     * null here, and queueInputBuffer requires its argument to be this buffer.
     */
    public InputBuffer dequeuedInputBuffer;
    /**
     * Counter stamped on each queued buffer so that buffers with equal timestamps decode in the
     * order they arrived; flush resets it to 0.
     */
    public long nextQueueOrder;
    /**
     * Input buffers waiting to be decoded, in InputBuffer.compareTo order: end-of-stream buffers
     * last, then by time, then by queue order.
     */
    public final PriorityQueue<InputBuffer> queuedInputBuffers;
    /**
     * Playback position; dequeueOutputBuffer decodes only buffers whose time is at or before it.
     */
    public long positionUs;
    public final ArrayDeque<InputBuffer> availableInputBuffers = new ArrayDeque<>();

    /**
     * Input buffer that records its queue order so the priority queue can break ties between equal
     * timestamps.
     */
    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable {
        public long queueOrder;

        @Override // java.lang.Comparable
        public final int compareTo(Object obj) {
            InputBuffer inputBuffer = (InputBuffer) obj;
            // Flag 4 marks end of stream; a buffer that has it sorts after any buffer that lacks
            // it, whatever the times.
            boolean endOfStream = getFlag(4);
            boolean otherEndOfStream = inputBuffer.getFlag(4);
            if (endOfStream != otherEndOfStream) {
                return getFlag(4) ? 1 : -1;
            }
            // Example: times 100 and 100 with queue orders 3 and 7 give a delta of -4, so the
            // buffer queued first wins. Only the sign is returned, so a large long difference is
            // never cut down to an int.
            long delta = this.timeUs - inputBuffer.timeUs;
            if (delta == 0) {
                delta = this.queueOrder - inputBuffer.queueOrder;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }

        public InputBuffer() {
        }
    }

    /**
     * Output buffer whose release puts it back into the owning decoder's free pool instead of
     * discarding it.
     */
    public static final class OutputBuffer extends SubtitleOutputBuffer {
        public DecoderOutputBuffer.Owner<OutputBuffer> owner;

        public OutputBuffer() {
        }

        @Override
        public final void release() {
            // The cast expects owner to be an OutputReleaseCallback, which is what the
            // SimpleDecoder constructor sets.
            OutputReleaseCallback callback = (OutputReleaseCallback) this.owner;
            SimpleDecoder decoder = callback.decoder;
            // Clearing the flags and the subtitle keeps an old end-of-stream flag or stale cues
            // out of the buffer's next use.
            this.flags = 0;
            this.subtitle = null;
            decoder.availableOutputBuffers.add(this);
        }
    }

    /**
     * The constructor creates all the buffers; no more are made later, so callers must return
     * buffers for decoding to go on.
     */
    public SimpleDecoder() {
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new InputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            OutputReleaseCallback outputReleaseCallback = new OutputReleaseCallback(this);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = outputReleaseCallback;
            this.availableOutputBuffers.add(outputBuffer);
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public final Object dequeueInputBuffer() {
        // Only one input buffer may be held at a time; a second call before queueInputBuffer fails
        // this check.
        Assertions.checkState(this.dequeuedInputBuffer == null);
        ArrayDeque<InputBuffer> arrayDeque = this.availableInputBuffers;
        // Returns null instead of waiting when every pooled input buffer is queued or handed out.
        if (arrayDeque.isEmpty()) {
            return null;
        }
        InputBuffer inputBufferPollFirst = arrayDeque.pollFirst();
        this.dequeuedInputBuffer = inputBufferPollFirst;
        return inputBufferPollFirst;
    }

    public abstract StaticSubtitle createSubtitle();

    public abstract void decode(InputBuffer inputBuffer);

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        SubtitleOutputBuffer outputBuffer;
        ArrayDeque<SubtitleOutputBuffer> arrayDeque = this.availableOutputBuffers;
        // With no free output buffer nothing can be returned, so the queued input is left
        // untouched.
        if (arrayDeque.isEmpty()) {
            return null;
        }
        // Loops so that input that yields no new subtitle data is recycled and the next buffer
        // tried, until one produces output or none is ready.
        while (true) {
            PriorityQueue<InputBuffer> priorityQueue = this.queuedInputBuffers;
            if (priorityQueue.isEmpty()) {
                return null;
            }
            InputBuffer inputBufferPeek = priorityQueue.peek();
            int sdkInt = Util.SDK_INT;
            // Stops at the earliest queued buffer if it is later than positionUs; for example,
            // with positionUs at 1000, a buffer at 1500 stays queued until setPositionUs moves
            // past it.
            if (inputBufferPeek.timeUs > this.positionUs) {
                return null;
            }
            InputBuffer inputBufferPoll = priorityQueue.poll();
            // End-of-stream input produces an output buffer that carries only the flag, with no
            // call to decode.
            if (inputBufferPoll.getFlag(4)) {
                outputBuffer = arrayDeque.pollFirst();
                outputBuffer.addFlag(4);
                inputBufferPoll.clear();
                this.availableInputBuffers.add(inputBufferPoll);
                return outputBuffer;
            } else {
                // decode feeds this input to the subclass, and hasNewSubtitleData then decides
                // whether a new subtitle is emitted.
                decode(inputBufferPoll);
                if (hasNewSubtitleData()) {
                    StaticSubtitle staticSubtitle = createSubtitle();
                    outputBuffer = arrayDeque.pollFirst();
                    // The output takes the input buffer's time together with the subtitle built by
                    // createSubtitle.
                    outputBuffer.setContent(inputBufferPoll.timeUs, staticSubtitle, Long.MAX_VALUE);
                    inputBufferPoll.clear();
                    this.availableInputBuffers.add(inputBufferPoll);
                    return outputBuffer;
                } else {
                    // Input that adds no new data is still cleared and pooled before the loop
                    // tries the next buffer.
                    inputBufferPoll.clear();
                    this.availableInputBuffers.add(inputBufferPoll);
                }
            }
        }
    }

    public abstract boolean hasNewSubtitleData();

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer buffer) {
        // The buffer must be the one handed out by dequeueInputBuffer; any other fails this check.
        Assertions.checkArgument(buffer == this.dequeuedInputBuffer);
        InputBuffer inputBuffer = (InputBuffer) buffer;
        // A buffer with flag Integer.MIN_VALUE goes straight back to the pool without being queued
        // or decoded.
        if (inputBuffer.getFlag(Integer.MIN_VALUE)) {
            inputBuffer.clear();
            this.availableInputBuffers.add(inputBuffer);
        } else {
            // Each queued buffer takes the next order value (0, 1, 2 and so on), so buffers with
            // equal times keep their arrival order.
            long order = this.nextQueueOrder;
            this.nextQueueOrder = 1 + order;
            inputBuffer.queueOrder = order;
            this.queuedInputBuffers.add(inputBuffer);
        }
        // Cleared in both branches so the next dequeueInputBuffer call passes its check.
        this.dequeuedInputBuffer = null;
    }

    @Override
    public void release() {
    }

    @Override
    public void flush() {
        // Resets the position and the order counter, then moves every queued input buffer back
        // into the free pool.
        this.nextQueueOrder = 0L;
        this.positionUs = 0L;
        ArrayDeque<InputBuffer> arrayDeque;
        while (true) {
            PriorityQueue<InputBuffer> priorityQueue = this.queuedInputBuffers;
            boolean isEmpty = priorityQueue.isEmpty();
            arrayDeque = this.availableInputBuffers;
            if (isEmpty) {
                break;
            }
            InputBuffer inputBufferPoll = priorityQueue.poll();
            int sdkInt = Util.SDK_INT;
            inputBufferPoll.clear();
            arrayDeque.add(inputBufferPoll);
        }
        // A handed-out input buffer is reclaimed as well, so the caller must dequeue a new one
        // after flush; output buffers are left alone and come back only through release.
        InputBuffer inputBuffer = this.dequeuedInputBuffer;
        if (inputBuffer != null) {
            inputBuffer.clear();
            arrayDeque.add(inputBuffer);
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public final void setPositionUs(long positionUs) {
        // Moving the position forward lets dequeueOutputBuffer decode buffers it left queued
        // before.
        this.positionUs = positionUs;
    }
}
