package hu.peltafen.tablogreg.model.error

/**
 * Azok a kategriák, amelyek alá az egyes hibák besorolhtóak a [ErrorHandler] feldolgozásában.
 */
enum class ErrorEnum { NETWORK_ERROR, UNKNOWN_ERROR, LOCAL_ERROR }
