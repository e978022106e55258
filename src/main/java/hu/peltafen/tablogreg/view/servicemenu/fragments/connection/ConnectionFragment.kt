/*
 * Declares an empty ConnectionFragment class with no members or behaviour.
 */
package hu.peltafen.tablogreg.view.servicemenu.fragments.connection

class ConnectionFragment
