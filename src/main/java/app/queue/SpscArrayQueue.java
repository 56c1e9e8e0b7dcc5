/*
 * Single-producer single-consumer queue implementing RxJava's SimplePlainQueue over rings of
 * AtomicReferenceArray. offer writes only the producer fields and poll writes only the consumer
 * fields; the two sides share the array slots and the index counters. When offer finds the ring
 * full it allocates a ring of the same size, leaves JUMP_MARKER in the old slot and a link in the
 * old array's extra last slot, and poll follows that link.
 */
package app.queue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<T> implements SimplePlainQueue {
  public static final int MAX_LOOKAHEAD_STEP =
      Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
  public final AtomicLong producerIndex;
  public final AtomicLong consumerIndex;
  public final int producerMask;
  public final int consumerMask;
  public AtomicReferenceArray<Object> producerBuffer;
  public long producerLimit;
  public AtomicReferenceArray<Object> consumerBuffer;
  public static final Object JUMP_MARKER = new Object();

  public SpscArrayQueue(int capacity) {
    this.producerIndex = new AtomicLong();
    this.consumerIndex = new AtomicLong();
    // round up to the next power of two
    int actualCapacity = 1 << (32 - Integer.numberOfLeadingZeros(Math.max(8, capacity) - 1));
    // The extra slot past the ring holds the link to the next array; with 16 slots the array has
    // 17 and the link sits at index 16, which is mask + 1.
    AtomicReferenceArray<Object> circularBuffer = new AtomicReferenceArray(actualCapacity + 1);
    this.producerBuffer = circularBuffer;
    this.producerMask = actualCapacity - 1;
    // With 16 slots the step is 4.
    int step = Math.min(actualCapacity / 4, MAX_LOOKAHEAD_STEP);
    this.lookAheadStep = step;
    this.consumerBuffer = circularBuffer;
    this.consumerMask = this.producerMask;
    // With 16 slots offer writes without checking the array up to index 14.
    this.producerLimit = (long) (this.consumerMask - 1);
    this.producerIndex.lazySet(0L);
  }

  @Override
  public void clear() {
    // Stops once poll returns null and the counters agree.
    while (this.poll() != null || !this.isEmpty()) {}
  }

  @Override
  public boolean offer(Object o) {
    Objects.requireNonNull(o, "Null is not a valid element");
    AtomicReferenceArray<Object> buffer = this.producerBuffer;
    long index = this.producerIndex.get();
    int mask = producerMask;
    int offset = (int) index & mask;
    // Below the limit the slot is known to be free, so the array is not read.
    if (index < this.producerLimit) {
      buffer.lazySet(offset, o);
      this.producerIndex.lazySet(index + 1L);
      return true;
    } else {
      // Probes lookAheadStep slots ahead; if that slot is empty the limit rises to one before it,
      // so index 14 with step 4 gives limit 17.
      long lookAheadElementIndex = index + this.lookAheadStep;
      if (null == buffer.get((int) lookAheadElementIndex & mask)) {
        this.producerLimit = lookAheadElementIndex - 1L;
        buffer.lazySet(offset, o);
        this.producerIndex.lazySet(index + 1L);
        return true;
      } else {
        // Otherwise only the next slot is checked; the limit is unchanged, so the next offer
        // repeats this check.
        if (null == buffer.get((int) (index + 1L) & mask)) {
          buffer.lazySet(offset, o);
          this.producerIndex.lazySet(index + 1L);
          return true;
        } else {
          // buffer is full: link a new buffer and leave a jump marker in the old one
          int newBufferCapacity = buffer.length();
          AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray(newBufferCapacity);
          this.producerBuffer = newBuffer;
          this.producerLimit = (long) (mask + index - 1L);
          newBuffer.lazySet(offset, o);
          buffer.lazySet(buffer.length() - 1, newBuffer);
          // The element goes into the new ring first, then the link, then the marker, so a
          // consumer that sees the marker finds both already stored.
          buffer.lazySet(offset, JUMP_MARKER);
          this.producerIndex.lazySet(index + 1L);
          return true;
        }
      }
    }
  }

  @Override
  public T poll() {
    AtomicReferenceArray<Object> buffer = this.consumerBuffer;
    long index = this.consumerIndex.get();
    int mask = this.consumerMask;
    int offset = (int) index & mask;
    Object e = buffer.get(offset);
    // A marker means the producer moved to the next ring at this same index.
    boolean isJumpMarker = (e == JUMP_MARKER);
    if (null != e && !isJumpMarker) {
      buffer.lazySet(offset, null);
      this.consumerIndex.lazySet(index + 1L);
      return (T) e;
    } else if (isJumpMarker) {
      // follow the link to the next buffer
      int newBufferIndex = mask + 1;
      AtomicReferenceArray<Object> nextBuffer =
          (AtomicReferenceArray<Object>) buffer.get(newBufferIndex);
      buffer.lazySet(newBufferIndex, null);
      this.consumerBuffer = nextBuffer;
      // This index's element sits at the same offset in the next ring; if it is not there yet,
      // null is returned, but the consumer has already switched rings.
      T n = (T)nextBuffer.get(offset);
      if (null != n) {
        nextBuffer.lazySet(offset, null);
        this.consumerIndex.lazySet(index + 1L);
      }
      return n;
    } else {
      return null;
    }
  }

  /**
   * Offers first and second together; second is stored before first so the pair becomes visible at once.
   */
  @Override
  public boolean offer(Object first, Object second) {
    Objects.requireNonNull(first, "Null is not a valid element");
    Objects.requireNonNull(second, "Null is not a valid element");
    AtomicReferenceArray<Object> buffer = this.producerBuffer;
    long index = this.producerIndex.get();
    int mask = producerMask;
    int offset = (int) index & mask;
    int nextOffset = (int) (index + 1L) & mask;
    // Only the slot two ahead is checked; if it is occupied, the pair goes into a fresh ring as
    // offer does on a full ring.
    if (null == buffer.get((int) (index + 2L) & mask)) {
      buffer.lazySet(nextOffset, second);
      buffer.lazySet(offset, first);
    } else {
      AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray(buffer.length());
      this.producerBuffer = newBuffer;
      this.producerLimit = (long) (mask + index - 1L);
      newBuffer.lazySet(nextOffset, second);
      newBuffer.lazySet(offset, first);
      buffer.lazySet(buffer.length() - 1, newBuffer);
      buffer.lazySet(offset, JUMP_MARKER);
    }
    // The counter advances by two only after both slots are written.
    this.producerIndex.lazySet(index + 2L);
    return true;
  }

  @Override
  public boolean isEmpty() {
    // Equal counters mean every offered element, including each of a pair, has been polled.
    return this.producerIndex.get() == this.consumerIndex.get();
  }

  /**
   * Set once in the constructor to a quarter of the ring, capped at MAX_LOOKAHEAD_STEP.
   */
  public int lookAheadStep;
}
