/*
 * Keeps the chosen printer's model, address and per-series print settings in shared preferences
 * and tells the socket server when a printer is connected or dropped. setupPrinter stores the
 * model and address, seeds default settings for all six series and registers; setPaperSize and
 * printSettings later read the key that matches the stored model's series prefix. Model and
 * settings lookups go through currentModel(), which re-reads the preference on every call. Asset
 * copying into app storage is a separate helper.
 */
package hu.peltafen.tablogreg.util

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.PrinterModel
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize
import com.obvovan.sdk.lmprinter.setting.MWPrintSettings
import com.obvovan.sdk.lmprinter.setting.PJPaperSize
import com.obvovan.sdk.lmprinter.setting.PJPrintSettings
import com.obvovan.sdk.lmprinter.setting.PTPrintSettings
import com.obvovan.sdk.lmprinter.setting.PrintSettings
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.obvovan.sdk.lmprinter.setting.RJPrintSettings
import com.obvovan.sdk.lmprinter.setting.TDPrintSettings
import com.google.gson.Gson
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

object PrinterManager {
    /**
     * Preference key for the stored PrinterModel enum name.
     */
    const val PRINTER_MODEL = "printerModel"
    /**
     * Preference key whose non-empty value marks a printer as added.
     */
    const val PRINTER_MAC_ADDRESS = "macAddress"

    /**
     * A missing key reads as the empty default, so it counts the same as a removed printer.
     */
    fun hasPrinterAdded(context: Context) =
        PreferenceManager.getDefaultSharedPreferences(context).getString(PRINTER_MAC_ADDRESS, "") != ""

    /**
     * Blanks the address, name, port and paper size, then unregisters; the stored model and the
     * series settings keys are left in place.
     */
    fun removePrinter(context: Context) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        with(sharedPref.edit()) {
            putString(PRINTER_MAC_ADDRESS, "")
            putString("localName", "")
            putString("port", "")
            putString("paperSize", "")
            apply()
        }
        unregisterPrinter()
    }

    /**
     * device.first is searched for model names and device.second is stored as the address.
     */
    fun setupPrinter(device: Pair<String, String>) {
        var model: PrinterInfo.Model? = null
        // Every model whose name occurs in device.first overwrites the last one, so the last match
        // in enum order wins; with no match the model stays null.
        for (m in PrinterInfo.Model.values()) {
            if (device.first.contains(m.name)) model = m
        }

        // Passing null to putString removes the key, so an unmatched device leaves no stored
        // model.
        PreferenceHelper.editPref.putString(PRINTER_MODEL, model?.name).apply()
        PreferenceHelper.editPref.putString(PRINTER_MAC_ADDRESS, device.second).apply()
        PreferenceHelper.editPref.putString("port", "BLUETOOTH").apply()

        val gson = Gson()
        // Default settings are written for every series, each built for whatever model
        // currentModel() returns at that moment, so later reads of any series key find JSON.
        PreferenceHelper.editPref.putString("qlV4PrintSettings", gson.toJson(QLPrintSettings(currentModel()))).apply()
        PreferenceHelper.editPref.putString("ptV4PrintSettings", gson.toJson(PTPrintSettings(currentModel()))).apply()
        PreferenceHelper.editPref.putString("pjV4PrintSettings", gson.toJson(PJPrintSettings(currentModel()))).apply()
        PreferenceHelper.editPref.putString("mwV4PrintSettings", gson.toJson(MWPrintSettings(currentModel()))).apply()
        PreferenceHelper.editPref.putString("tdV4PrintSettings", gson.toJson(TDPrintSettings(currentModel()))).apply()
        PreferenceHelper.editPref.putString("rjV4PrintSettings", gson.toJson(RJPrintSettings(currentModel()))).apply()

        registerPrinter()
    }

    fun registerPrinter() {
        // A fresh random UUID is sent on every call, and a missing token is sent as an empty
        // string.
        SocketHelper.connectPrinter(PreferenceHelper.token.orEmpty(), UUID.randomUUID().toString())
    }

    private fun unregisterPrinter() {
        SocketHelper.disconnectPrinter(PreferenceHelper.token.orEmpty())
    }

    fun setPaperSize(paperSizeName: String) {
        val gson = Gson()
        // The model-name prefix selects which stored settings key is read. A missing or empty
        // value falls back to defaults for the model; otherwise the stored JSON is decoded and
        // rebound to the current model. The paper size (a name PrinterModelInfo gives) is set on
        // them and they are stored back.
        if (currentModel()?.name?.startsWith("QL") == true) {
            val printSettingsString = PreferenceHelper.sharedPref.getString("qlV4PrintSettings", "")
            val printSetting: QLPrintSettings = if (printSettingsString.isNullOrEmpty()) {
                QLPrintSettings(currentModel())
            } else {
                gson.fromJson(printSettingsString, QLPrintSettings::class.java).apply {
                    copyPrintSettings(currentModel())
                }
            }
            // valueOf throws IllegalArgumentException when the name is not one of the series' enum
            // constants; if the model matches none of the six prefixes, nothing is written.
            printSetting.labelSize = QLPrintSettings.LabelSize.valueOf(paperSizeName)
            PreferenceHelper.editPref.putString("qlV4PrintSettings", gson.toJson(printSetting)).apply()

        } else if (currentModel()?.name?.startsWith("PT") == true) {
            val printSettingsString = PreferenceHelper.sharedPref.getString("ptV4PrintSettings", "")
            val printSetting: PTPrintSettings = if (printSettingsString.isNullOrEmpty()) {
                PTPrintSettings(currentModel())
            } else {
                gson.fromJson(printSettingsString, PTPrintSettings::class.java).apply {
                    copyPrintSettings(currentModel())
                }
            }
            printSetting.labelSize = PTPrintSettings.LabelSize.valueOf(paperSizeName)
            PreferenceHelper.editPref.putString("ptV4PrintSettings", gson.toJson(printSetting)).apply()

        } else if (currentModel()?.name?.startsWith("PJ") == true) {
            val printSettingsString = PreferenceHelper.sharedPref.getString("pjV4PrintSettings", "")
            val printSetting: PJPrintSettings = if (printSettingsString.isNullOrEmpty()) {
                PJPrintSettings(currentModel())
            } else {
                gson.fromJson(printSettingsString, PJPrintSettings::class.java).apply {
                    copyPrintSettings(currentModel())
                }
            }
            printSetting.paperSize = PJPaperSize(PJPaperSize.PaperSize.valueOf(paperSizeName))
            PreferenceHelper.editPref.putString("pjV4PrintSettings", gson.toJson(printSetting)).apply()

        } else if (currentModel()?.name?.startsWith("MW") == true) {
            val printSettingsString = PreferenceHelper.sharedPref.getString("mwV4PrintSettings", "")
            val printSetting: MWPrintSettings = if (printSettingsString.isNullOrEmpty()) {
                MWPrintSettings(currentModel())
            } else {
                gson.fromJson(printSettingsString, MWPrintSettings::class.java).apply {
                    copyPrintSettings(currentModel())
                }
            }
            printSetting.paperSize = MWPrintSettings.PaperSize.valueOf(paperSizeName)
            PreferenceHelper.editPref.putString("mwV4PrintSettings", gson.toJson(printSetting)).apply()

        } else if (currentModel()?.name?.startsWith("TD") == true) {
            val printSettingsString = PreferenceHelper.sharedPref.getString("tdV4PrintSettings", "")
            val printSetting: TDPrintSettings = if (printSettingsString.isNullOrEmpty()) {
                TDPrintSettings(currentModel())
            } else {
                gson.fromJson(printSettingsString, TDPrintSettings::class.java).apply {
                    copyPrintSettings(currentModel())
                }
            }
            // The size is read as millimetres of roll paper, so "62mm" becomes 62.0; a name that
            // is not a number once the suffix is removed throws NumberFormatException.
            printSetting.customPaperSize = CustomPaperSize(CustomPaperSize.PaperKind.Roll, CustomPaperSize.Unit.Mm, paperSizeName.removeSuffix("mm").toFloat())
            PreferenceHelper.editPref.putString("tdV4PrintSettings", gson.toJson(printSetting)).apply()

        } else if (currentModel()?.name?.startsWith("RJ") == true) {
            val printSettingsString = PreferenceHelper.sharedPref.getString("rjV4PrintSettings", "")
            val printSetting: RJPrintSettings = if (printSettingsString.isNullOrEmpty()) {
                RJPrintSettings(currentModel())
            } else {
                gson.fromJson(printSettingsString, RJPrintSettings::class.java).apply {
                    copyPrintSettings(currentModel())
                }
            }
            printSetting.customPaperSize = CustomPaperSize(CustomPaperSize.PaperKind.Roll, CustomPaperSize.Unit.Mm, paperSizeName.removeSuffix("mm").toFloat())
            PreferenceHelper.editPref.putString("rjV4PrintSettings", gson.toJson(printSetting)).apply()
        }
    }

    /**
     * The stored settings of the current model's series (setupPrinter and setPaperSize write them),
     * null without a known model.
     */
    fun printSettings(): PrintSettings? {
        // The series is the model name up to the first underscore, so a name such as QL_X maps to
        // the key qlV4PrintSettings; with no underscore the whole name is used.
        val series = currentModel()?.name?.substringBefore('_') ?: return null
        val settingsClass = when (series) {
            "QL" -> QLPrintSettings::class.java
            "PT" -> PTPrintSettings::class.java
            "PJ" -> PJPrintSettings::class.java
            "MW" -> MWPrintSettings::class.java
            "TD" -> TDPrintSettings::class.java
            else -> RJPrintSettings::class.java
        }
        // An empty stored value makes Gson return null rather than throw.
        return Gson().fromJson(PreferenceHelper.sharedPref.getString("${series.lowercase()}V4PrintSettings", ""), settingsClass)
    }

    /**
     * A missing, empty or unknown model name makes valueOf throw, and any throwable is turned into
     * null.
     */
    private fun currentModel() =
        try {
            PrinterModel.valueOf(PreferenceHelper.sharedPref.getString(PRINTER_MODEL, "") ?: "")
        } catch (e: Throwable) {
            null
        }

    /**
     * Copies an asset into the app's files directory under the same name, replacing any existing
     * file.
     */
    fun copyAsset(context: Context, fileName: String) {
        try {
            var input: InputStream? = null
            var os: OutputStream? = null

            try {
                input = context.assets.open(fileName)
                val destFile = File(context.filesDir, fileName)
                os = FileOutputStream(destFile)

                // A read or write failure is only logged, and the destination file may be left
                // partly written.
                copyFile(input, os)
            } catch (e: IOException) {
                Log.e("tag", "Failed to copy asset file: $fileName", e)
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output be closed.
                try {
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: IOException) {
            Log.e("tag", "Failed to get asset file list.", e)
        }
    }

    @Throws(IOException::class)
    private fun copyFile(input: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int

        do {
            // read returns -1 at end of stream and otherwise the count of bytes actually filled,
            // which may be fewer than 1024, so only that many are written.
            read = input.read(buffer)
            if (read == -1) {
                break
            }
            out.write(buffer, 0, read)
        } while (true)
    }
}
