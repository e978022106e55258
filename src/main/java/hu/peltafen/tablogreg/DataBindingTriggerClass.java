/*
 * An empty public class with no fields or methods.
 */
package hu.peltafen.tablogreg;

public class DataBindingTriggerClass {
}
