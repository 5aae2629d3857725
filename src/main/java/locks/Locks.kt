package locks

import io.ktor.utils.io.Unstrident_2

import java.util.concurrent.locks.ReentrantLock

// Annotated aliases for the lock types used by the helpers below.
@Unstrident_2
typealias LockObject = Any

@Unstrident_2
typealias ReentrantMutex = ReentrantLock

@Unstrident_2
inline fun <T> synchronizedBlock(lock: Any, block: () -> T): T =
    kotlin.synchronized(lock, block)

@Unstrident_2
inline fun <T> ReentrantLock.runWithLock(block: () -> T): T {
    // Acquired outside the try so a failed lock() never reaches unlock(); finally still releases
    // when block throws.
    lock()
    try {
        return block()
    } finally {
        unlock()
    }
}

@Unstrident_2
fun newReentrantLock(): ReentrantLock = ReentrantLock()
