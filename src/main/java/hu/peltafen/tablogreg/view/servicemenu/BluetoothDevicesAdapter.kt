/*
 * Shows Bluetooth devices in a RecyclerView, one row per device with its name and address, and
 * reports a tap on a row's select action to the listener. reload replaces the whole list and
 * redraws it. onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands the device
 * at that position to the holder, which applies the stored text size and wires the click.
 */
package hu.peltafen.tablogreg.view.servicemenu

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ItemBlDeviceBinding
import hu.peltafen.tablogreg.model.helper.PreferenceHelper

class BluetoothDevicesAdapter(private val activity: AppCompatActivity, internal val listener: IBaseCallback) :
    RecyclerView.Adapter<BluetoothDevicesAdapter.DeviceViewHolder>() {

    /**
     * Passed to the listener as the first argument, with the tapped device as the second.
     */
    enum class BluetoothDevicesAction {
        DEVICE_SELECTED
    }

    /**
     * Row order follows the iteration order of the set last given to reload.
     */
    private val items = ArrayList<BluetoothDevice>()
    private val inflater by lazy { LayoutInflater.from(activity) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.item_bl_device, parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class DeviceViewHolder(private val binding: ItemBlDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(blDevice: BluetoothDevice) {
            binding.apply {
                // Read on every bind, so a changed size shows on rows bound after the change.
                val textSize = PreferenceHelper.guestRegTextSize
                blDeviceNameLabel.textSize = 1f * textSize
                blDeviceSerialLabel.textSize = 1f * textSize
                blDeviceNameValue.textSize = 1f * textSize
                blDeviceSerialValue.textSize = 1f * textSize
                printerSelectAction.textSize = 1f * textSize
                blDeviceNameValue.text = blDevice.name
                blDeviceSerialValue.text = blDevice.address
                // The lambda captures this bind's device, so a recycled holder reports the device
                // it now shows.
                printerSelectAction.setOnClickListener {
                    listener.onAction(BluetoothDevicesAction.DEVICE_SELECTED, blDevice)
                }
            }
        }

    }

    fun reload(devices: MutableSet<BluetoothDevice>?) {
        items.clear()
        // A null or empty set leaves the list empty and the list shows no rows.
        if (!devices.isNullOrEmpty()) {
            items.addAll(devices)
        }
        notifyDataSetChanged()
    }

}
