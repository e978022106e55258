/*
 * Copies the stream into dst in 1 KB chunks; use closes both streams, and any exception is printed
 * rather than rethrown.
 */
package hu.peltafen.tablogreg.util

import java.io.File
import java.io.InputStream

fun InputStream.copy(dst: File) {
    try {
        use { input ->
            dst.outputStream().use { output ->
                var size = 0
                var byteArray = ByteArray(1024)
                while (size != -1) {
                    size = input.read(byteArray)
                    if (size != -1) output.write(byteArray, 0, size)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
