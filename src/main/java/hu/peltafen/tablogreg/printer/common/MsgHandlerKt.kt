package hu.peltafen.tablogreg.printer.common

/**
 * Same text as the name of the MsgHandle class.
 */
private const val TAG = "MsgHandle"
