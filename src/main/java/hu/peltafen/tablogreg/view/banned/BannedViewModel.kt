/*
 * Declares BannedViewModel as an empty class with no supertype, body or members.
 */
package hu.peltafen.tablogreg.view.banned

class BannedViewModel
