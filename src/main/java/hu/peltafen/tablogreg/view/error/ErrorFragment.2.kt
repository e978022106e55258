package hu.peltafen.tablogreg.view.error

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.base.SocketViewModel
import hu.peltafen.tablogreg.model.helper.GPS
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.helper.TextDataHelper
import hu.peltafen.tablogreg.view.controller.ControllerActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val TAG = "ErrorFragment"

class ErrorFragment : BaseFragment(), ErrorViewModel.IErrorCallback{

    private val mSocketVM : SocketViewModel by viewModel()

    /**
     * The Handler defers opening the service-menu dialog to a later message on the queue, so it is
     * opened after the click callback returns rather than inside it.
     */
    private val mServiceMenu = Handler(Handler.Callback {
        openDialog(GPS(requireActivity(), this))
        true
    })

    private var mGPS : GPS? = null

    override fun createViewModel() = getViewModel<ErrorViewModel>{ parametersOf(this) }

    override fun getLayoutId() = R.layout.fr_error

    override fun getTag() = TAG

    /**
     * True only while a GPS helper exists and reports itself presented.
     */
    override fun isGPSPresented() = mGPS != null && mGPS!!.isPresented


    override fun setUpObservers(){
        mSocketVM.error.observe(this, Observer {
            mViewModel.error.value = it

            // Translations are cached per raw error code, but looked up by its lowercased form. A
            // failed lookup caches "", so later errors with that code show an empty cause without
            // retrying.
            if(!mViewModel.multiLanguageError.containsKey(mSocketVM.errorCode)){
                var errorCode = mSocketVM.errorCode.toLowerCase()
                mViewModel.multiLanguageError[mSocketVM.errorCode] = try {
                    TextDataHelper.getText(errorCode)
                } catch (e :Exception){
                    ""
                }
            }

            mViewModel.cause.set(mViewModel.multiLanguageError[mSocketVM.errorCode ])

            mViewModel.reconnectVisibility.set(View.GONE)

            mViewModel.reconnectLabel.set("")

            (requireActivity() as ControllerActivity).onStopSender()

            (requireActivity() as ControllerActivity).stopButtons = true

        })

        mSocketVM.reconnect.observe(this, Observer {

            // A non-null value shows a countdown such as "5 " plus the "retrySec" text. A null
            // value hides the row and clears its label.
            it?.let { reconnectTime ->
                mViewModel.reconnectVisibility.set(View.VISIBLE)

                mViewModel.reconnectLabel.set("${reconnectTime.toString()} ${TextDataHelper.getText("retrySec")}")
            } ?: also {

                mViewModel.reconnectVisibility.set(View.GONE)

                mViewModel.reconnectLabel.set("")
            }



        })

        // A successful reconnect clears the countdown and the shown cause.
        mSocketVM.reconnected.observe(this, Observer {
            mViewModel.reconnectVisibility.set(View.GONE)

            mViewModel.reconnectLabel.set("")
            mViewModel.cause.set("")

        })

    }

    override fun onAction(action: Any?, data : Any?) {
        if(action is ErrorViewModel.ErrorAction){
            when(action){
                ErrorViewModel.ErrorAction.SERVICE_MENU -> mServiceMenu.sendEmptyMessage(0)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initLocation()

        // The helper is created once per fragment instance and reused after onDestroyView, which
        // only disables location.
        if(mGPS == null){
            mGPS = GPS(requireActivity(), this)
        }


    }

    private fun initLocation() {
        // The saved location is expected as "lat,lng,accuracy"; for example, "47.5,19.0,12.0"
        // gives lat 47.5, lng 19.0 and accuracy 12.0f. Clearing shouldReloadLatLng keeps these
        // loaded values.
        if(PreferenceHelper.visitorStrategy!!.configurable && !PreferenceHelper.location.isEmpty()){
            var data = PreferenceHelper.location.split(",")
            Log.e(TAG, "location loaded : ${data[0]}:${data[1]}:${data[2]}")
            PreferenceHelper.lat = data[0].toDouble()
            PreferenceHelper.lng = data[1].toDouble()
            PreferenceHelper.accuracy = data[2].toFloat()
            PreferenceHelper.shouldReloadLatLng = false
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Location updates stop with the view and are requested again in onResume.
        mGPS?.disableLocation()
    }

    override fun onResume() {
        super.onResume()

        mGPS?.requestLocationsUpdateListener()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun scanned(code: String) {

    }
}
