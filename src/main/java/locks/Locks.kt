package locks

import io.ktor.util.InternalAPI

import java.util.concurrent.locks.ReentrantLock

// Annotated aliases for the lock types used by the helpers below.
@InternalAPI
typealias LockObject = Any

@InternalAPI
typealias ReentrantMutex = ReentrantLock

@InternalAPI
inline fun <T> synchronizedBlock(lock: Any, block: () -> T): T =
    kotlin.synchronized(lock, block)

@InternalAPI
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

@InternalAPI
fun newReentrantLock(): ReentrantLock = ReentrantLock()
