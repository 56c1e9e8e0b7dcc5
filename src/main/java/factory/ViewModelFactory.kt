/*
 * Hands out DzpzMainViewModel instances, each built around the one repository passed to the
 * factory.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.elromex.nav.DzpzMainRepository
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel

/**
 * Creates DzpzActivity's ViewModel with the repository it is given.
 */
class ViewModelFactory(private val repository: DzpzMainRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for DzpzMainViewModel or any supertype such as ViewModel itself; every other class
        // reaches the exception below.
        if (modelClass.isAssignableFrom(DzpzMainViewModel::class.java)) {
            return DzpzMainViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
