// Stand-in for the label-printer device SDK (com.obvovan.ptouch.sdk), which can't be had here.
package com.obvovan.ptouch.sdk

/** The outcome of a print or a status query. */
class PrinterStatus(val errorCode: PrinterInfo.ErrorCode)
