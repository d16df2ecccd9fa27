/*
 * Declares the presenter, view and model roles of the settings screen's MVP arrangement. The view
 * receives its presenter through setPresenter. The model exposes the item list and observable
 * title, result, refresh and progress streams, each nullable so a model may leave any of them out.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import androidx.lifecycle.LiveData
import coroutines.ResultSubject
import app.events.BaseController
import app.events.ViewHandle

interface SettingsContract {

    interface Presenter : ViewHandle {
        fun setButton(button: BaseController)
    }

    interface View {
        fun clearList()
        fun setItems(items: List<SettingsModel.SettingItemData>)
        fun onItemsSet()
        fun onDetach()
        fun refresh()
        fun setPresenter(presenter: Presenter)
    }

    interface Model {
        fun getItems(): List<SettingsModel.SettingItemData>?

        fun getTitleState(): ResultSubject<String>?
        fun getResultEvents(): LiveData<(() -> Unit)?>?
        fun getProgressState(): LiveData<Unit>?
        fun getRefreshEvents(): LiveData<Unit>?
    }

}
