/*
 * Passes a value and a sink built from the handle for path to the serializer, refusing to run once
 * closed.
 */
package app.storage

import app.datastore2.SuspendingWriter
import d1.a_2
import ic.j_2
import ic.l_2
import ic.z

class SerializedFileWriter<T>(
    fileSystem: l_2,
    path: z,
    serializer: Serializer<T>
): FileStorage<T>(fileSystem, path, serializer), SuspendingWriter<T> {
    override suspend fun write(value: T) {
        // check throws IllegalStateException when closed is nonzero, so nothing is written after
        // close.
        check(closed.value == 0) { "This scope has already been closed." }
        fileSystem.g(
            path
        ).use { handle ->
            a_2.b(j_2.m(handle)).use { bufSink ->
                serializer.write(
                    value = value,
                    sink = bufSink
                )
                // Runs inside the inner use block, so it happens before the sink and then the
                // handle are closed.
                handle.flush()
            }
        }
    }
}
