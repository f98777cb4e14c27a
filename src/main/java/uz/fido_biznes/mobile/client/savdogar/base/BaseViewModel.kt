/*
 * View model that gives subclasses one BaseRepository instance each.
 */
package uz.fido_biznes.mobile.client.savdogar.base

import androidx.lifecycle.ViewModel

// Base view model

open class BaseViewModel : ViewModel() {

    val repository: BaseRepository = BaseRepository()

}
