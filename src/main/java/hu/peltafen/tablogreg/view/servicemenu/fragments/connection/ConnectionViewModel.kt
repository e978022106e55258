/*
 * Overrides the base view model's click listener with a handler that does nothing for any view.
 */
package hu.peltafen.tablogreg.view.servicemenu.fragments.connection

import android.view.View

import hu.peltafen.tablogreg.base.BaseViewModel

class ConnectionViewModel : BaseViewModel() {

    //region ---> Listeners <---
    override fun onClick(v: View) {

    }
    //endregion

}
