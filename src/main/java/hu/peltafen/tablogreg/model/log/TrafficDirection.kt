/*
 * Traffic direction, stored by name as text for each record.
 */
package hu.peltafen.tablogreg.model.log

enum class TrafficDirection {
    UPWARD, DOWNWARD
}
