/*
 * Runs queued tasks one at a time from a growable ring buffer and keeps a packed count of its
 * users. shutdown is called once that count drops to zero after a confined user has been added.
 */
package eventloop

import queue.ArrayQueue

abstract class EventLoop : ClientSettings() {
    @JvmField
    var taskQueue: ArrayQueue<*>? = null

    companion object {
        const val ZERO = 0
    }

    // each confined user counts 1, each unconfined user counts 1 shl 32
    @JvmField
    var userCount = 0L

    @JvmField
    var shutdownRequested = false

    /**
     * Example: one confined and one unconfined user give (1 shl 32) + 1. Removing both reaches 0,
     * and since the confined increment set shutdownRequested, shutdown runs.
     */
    fun decrementUseCount(unconfinedOnly: Boolean) {
        userCount -= if (unconfinedOnly) 1L shl 32 else 1L
        if (userCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    fun enqueueTask(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also {
            taskQueue = it
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the index, which works only when the array size is a power of two.
        queue.tail = (tail + 1) and (elements.size - 1)
        if (queue.tail == queue.head) {
            // buffer is full: double it and unwrap it so that the head sits at 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // With size 4 and head 2, slots 2..3 move to 0..1, slots 0..1 move to 2..3, and tail
            // becomes 4.
            elements.copyInto(newElements, 0, queue.head)
            elements.copyInto(newElements, elements.size - queue.head, 0, queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfinedOnly: Boolean) {
        userCount += if (unconfinedOnly) 1L shl 32 else 1L
        if (unconfinedOnly) return
        shutdownRequested = true
    }

    fun isUnconfinedLoopActive(): Boolean = userCount >= (1L shl 32)

    open fun nextTime(): Long {
        val made = processNextTask()
        // Returns 0 when a task ran and Long.MAX_VALUE when none was queued.
        return if (!made) Long.MAX_VALUE else 0L
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var next: Any? = null
        if (head != queue.tail) {
            val elements = queue.elements
            next = elements[head]
            // The slot is cleared so that the queue keeps no reference to the task it hands out.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        val task = next as Task<*>? ?: return false
        task.run()
        return true
    }

    open fun shutdown() {
    }
}
