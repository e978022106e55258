package hu.peltafen.tablogreg.printer

import android.os.Looper
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.GeneralPrintSettings
import com.obvovan.sdk.lmprinter.PrinterModel
import com.obvovan.sdk.lmprinter.TransferPrintSettings
import com.obvovan.sdk.lmprinter.setting.*
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings.*
import hu.peltafen.tablogreg.AppHost
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.printer.common.IPrinterCallback
import hu.peltafen.tablogreg.printer.common.MsgHandle
import hu.peltafen.tablogreg.printer.common.PrinterModelInfo
import hu.peltafen.tablogreg.util.PrinterManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrintRulesTest {
    private val host = AppHost()

    @Test
    fun theModelIsTheLastModelNameInTheDeviceName() {
        // Trailing serials such as 5539 or _77 are dropped from the stored model. A name with no
        // known model leaves none stored, even right after RJ_4030Ai was stored.
        mapOf("QL_820NWB5539" to "QL_820NWB", "RJ_4030Ai_77" to "RJ_4030Ai", "PJ_763MFi" to "PJ_763MFi", "Keyboard K380" to null).forEach { (name, model) ->
            PrinterManager.setupPrinter(Pair(name, "00:11"))
            assertEquals(name, model, PreferenceHelper.sharedPref.getString(PrinterManager.PRINTER_MODEL, null))
        }
        // An empty model has no paper sizes, and with no model stored printSettings is null.
        assertNull(PrinterModelInfo.getPortOrPaperSizeInfo("", "papersize"))
        assertNull(PrinterManager.printSettings())
    }

    @Test
    fun eachFamilyStoresItsSettingsAndTakesEveryPaperSizeOffered() {
        for (model in listOf("QL_800", "QL_1115NWB", "PT_P750W", "PJ_763", "MW_260", "TD_2020", "RJ_4030Ai")) {
            PrinterManager.setupPrinter(Pair(model, "00:11"))
            for (size in PrinterModelInfo.getPortOrPaperSizeInfo(model, "papersize")!!) {
                PrinterManager.setPaperSize(size)
                val settings = PrinterManager.printSettings()!!
                // The settings class follows the model's first two letters: PJ_763 gives
                // PJPrintSettings with printerModel PJ_763.
                assertEquals(model.take(2) + "PrintSettings " + model, settings::class.simpleName + " " + settings.printerModel)
                // Each family keeps the chosen size in its own field. TD and RJ hold a custom size
                // named by its width cut to whole millimetres, so a width of 62.0 reads 62mm.
                val chosen = when (settings) {
                    is QLPrintSettings -> settings.labelSize?.name
                    is PTPrintSettings -> settings.labelSize?.name
                    is PJPrintSettings -> settings.paperSize.paperSize.name
                    is MWPrintSettings -> settings.paperSize.name
                    else -> ((settings as? TDPrintSettings)?.customPaperSize ?: (settings as RJPrintSettings).customPaperSize)?.width?.let { "${it.toInt()}mm" }
                }
                assertEquals(model, size, chosen)
                assertEquals("$model $size", listOf<String>(), ValidatePrintSettingsImpl.validate(settings).issues.map { it.message })
            }
        }
    }

    @Test
    fun transferAndValidateWorkOnTheSdkTypes() {
        val pj = PJPrintSettings(PrinterModel.PJ_763MFi).apply {
            paperSize = PJPaperSize(PJPaperSize.PaperSize.Letter); density = PJPrintSettings.Density.StrongLevel2
            feedMode = PJPrintSettings.FeedMode.EndOfPage; rollCase = PJPrintSettings.RollCase.PARC001; paperType = PJPrintSettings.PaperType.Roll
            printOrientation = Orientation.Landscape; numCopies = 2
        }
        val info = PrinterInfo().also { TransferPrintSettings.transferSettings(GeneralPrintSettings(pj), it) }
        // The transfer renames SDK values in PrinterInfo's terms: Letter becomes LETTER,
        // StrongLevel2 becomes density 7, and PARC001 becomes the anticurl roll case.
        assertEquals("[PJ_763MFi, LETTER, 7, PJ_FEED_MODE_ENDOFPAGE, PJ_ROLLCASE_WITH_ANTICURL, PJ_ROLL, LANDSCAPE, 2]", "" + listOf(info.printerModel, info.paperSize, info.pjDensity, info.pjFeedMode, info.rollPrinterCase, info.pjPaperKind, info.orientation, info.numberOfCopies))

        val rj = RJPrintSettings(PrinterModel.RJ_4030Ai).apply {
            customPaperSize = CustomPaperSize(CustomPaperSize.PaperKind.DieCut, CustomPaperSize.Unit.Mm, 102f, 152.5f)
            density = RJPrintSettings.Density.WeakLevel3; rotate180degrees = true
        }
        // The same info is reused: the RJ transfer sets the custom paper fields, truncates the
        // length 152.5 to 152 and maps WeakLevel3 to -3, but leaves paperSize LETTER from the PJ
        // transfer.
        TransferPrintSettings.transferSettings(GeneralPrintSettings(rj), info)
        assertEquals("[DieCut 102.0 x 152.5 Mm, 102, 152, -3, true, LETTER]", "" + listOf(info.customPaperInfo.toString(), info.customPaperWidth, info.customPaperLength, info.rjDensity, info.rotate180, info.paperSize))

        assertEquals(0, ValidatePrintSettingsImpl.validate(rj).issues.size)
        // RollW103 is not a size the QL_800 takes, so validation returns exactly one issue, of
        // rank Error and code 1.
        val wrongLabel = ValidatePrintSettingsImpl.validate(QLPrintSettings(PrinterModel.QL_800).apply { labelSize = QLPrintSettings.LabelSize.RollW103 }).issues.single()
        assertEquals("Error 1: The printer QL_800 does not take the label size RollW103.", "${wrongLabel.rank} ${wrongLabel.errorCode}: ${wrongLabel.message}")
    }

    @Test
    fun validationFindsEachConflictingSetting() {
        // Starts from a PT_P750W with a 24 mm label, applies one change and returns the error
        // codes found, in order.
        fun pt(change: PTPrintSettings.() -> Unit) =
            ValidatePrintSettingsImpl.validate(PTPrintSettings(PrinterModel.PT_P750W).apply { labelSize = PTPrintSettings.LabelSize.Width24mm; change() }).issues.map { it.errorCode }
        // Threshold 32 with scale 1 passes; the threshold gives code 3 at 0, 4 at 31 and 5 at 225.
        assertEquals(listOf<Int>(), pt { halftoneThreshold = 32; scaleValue = 1f })
        assertEquals(listOf(3), pt { halftoneThreshold = 0 })
        assertEquals(listOf(4), pt { halftoneThreshold = 31 })
        assertEquals(listOf(5), pt { halftoneThreshold = 225 })
        assertEquals(listOf(28), pt { halftone = Halftone.ErrorDiffusion; halftoneThreshold = 100 })
        assertEquals(listOf(6), pt { numCopies = 0 })
        // Scale 0 under ScaleValue mode gives 7, while scale 0.5 with the mode left as is gives 8.
        assertEquals(listOf(7), pt { scaleMode = ScaleMode.ScaleValue; scaleValue = 0f })
        assertEquals(listOf(8), pt { scaleValue = 0.5f })
        assertEquals(listOf(18), pt { resolution = Resolution.High; printQuality = PrintQuality.Fast })
        assertEquals(listOf(21), pt { chainPrint = true })
        assertEquals(listOf(22, 23), pt { specialTapePrint = true; halfCut = true })
    }

    @Test
    fun msgHandleForwardsByFunctionAndDropsPaperEmptyWhileCancelled() {
        val got = ArrayList<Triple<Int, String, String?>>()
        val handle = MsgHandle(host.app, object : IPrinterCallback {
            override fun handleMessage(code: Int, strMsg: String, msg: String?) { got.add(Triple(code, strMsg, msg)) }
        })
        // Posts one message with the given what and status, idles the main looper so the handler
        // runs, and returns what the callback got.
        fun send(what: Int, status: PrinterInfo.Msg? = null): List<Triple<Int, String, String?>> {
            got.clear()
            handle.obtainMessage(what, status).sendToTarget()
            shadowOf(Looper.getMainLooper()).idle()
            return got.toList()
        }
        val (endSend, paperEmpty) = PrinterInfo.Msg.MESSAGE_END_SEND_DATA to PrinterInfo.Msg.MESSAGE_PAPER_EMPTY
        // By default, an end-send status under what 10001 is forwarded with the status name as its
        // text and no message.
        assertEquals(listOf(Triple(10001, endSend.name, null)), send(10001, endSend))
        // FUNC_SETTING drops end-send but still forwards start-send; FUNC_TRANSFER forwards
        // end-send again.
        handle.setFunction(MsgHandle.FUNC_SETTING)
        assertEquals(listOf<Any>(), send(10001, endSend))
        assertEquals(1, send(10001, PrinterInfo.Msg.MESSAGE_START_SEND_DATA).size)
        handle.setFunction(MsgHandle.FUNC_TRANSFER)
        assertEquals(1, send(10001, endSend).size)

        assertEquals(listOf(Triple(10004, "", null)), send(10004))
        // Paper-empty is dropped until the result is set to ERROR_PAPER_EMPTY; after that, 10031
        // forwards the result as its message and paper-empty passes.
        assertEquals(listOf<Any>(), send(10001, paperEmpty))
        handle.setResult("ERROR_PAPER_EMPTY")
        assertEquals(listOf(Triple(10031, "", "ERROR_PAPER_EMPTY")), send(10031))
        assertEquals(1, send(10001, paperEmpty).size)
        // A null result is forwarded by 10099 as "Result = null", and 10008 forwards nothing.
        handle.setResult(null)
        assertEquals(listOf(Triple(10099, "", "Result = null")), send(10099))
        assertEquals(listOf<Any>(), send(10008))
    }
}
