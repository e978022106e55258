/*
 * Top-level and extension helpers that keep no state of their own. The file writer resolves its
 * target under the directory from TabLogRegApp.app, and the bitmap renderer takes its two colours
 * from CompanyHelper. SUPPORTED_LANGUAGES is read by LanguageUtils, which falls back to its first
 * entry.
 */
package hu.peltafen.tablogreg.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import com.google.zxing.common.BitMatrix

import hu.peltafen.tablogreg.TabLogRegApp
import hu.peltafen.tablogreg.model.helper.CompanyHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

/**
 * Order matters: the first entry, "en", is the fallback language.
 */
val SUPPORTED_LANGUAGES = arrayListOf("en", "hu", "de")

fun Context.sendLocalBroadcast(intent: Intent) {
    this.sendBroadcast(intent)
}

fun Activity.addKeyboardToggleListener(onKeyboardToggleAction: (shown: Boolean) -> Unit): KeyboardToggleListener? {
    val root = findViewById<View>(android.R.id.content)
    val listener = KeyboardToggleListener(root, onKeyboardToggleAction)
    // If the content view or its observer is null, nothing is registered and null is returned.
    root?.viewTreeObserver?.addOnGlobalLayoutListener(listener) ?: return null
    return listener
}

fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): Boolean {
    return try {
        val file: File = File(TabLogRegApp.app.filesDir, fileName)
        // An existing file of the same name is replaced before any bytes are read.
        if (file.exists()) file.delete()
        file.createNewFile()

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val buffer = ByteArray(4096)
            body.contentLength()
            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            true
        } catch (e: IOException) {
            false
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    } catch (e: IOException) {
        false
    }
}

fun BitMatrix.createBitmap(): Bitmap {
    val colorPrimary = CompanyHelper.getPrimaryColor()
    val colorSecondary = CompanyHelper.getSecondaryColor()
    val width = width
    val height = height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (get(x, y)) colorPrimary else colorSecondary
        }
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Stride equals width because rows are packed; in a 3x2 matrix, module (x=1, y=1) sits at
    // index 1*3+1 = 4.
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return bitmap
}

fun pixelsToSp(context: Context, px: Float): Float {
    val scaledDensity: Float = context.resources.displayMetrics.scaledDensity
    // scaledDensity includes the user's font scale; e.g. 42 px at 2.625 gives 16 sp.
    return px / scaledDensity
}
