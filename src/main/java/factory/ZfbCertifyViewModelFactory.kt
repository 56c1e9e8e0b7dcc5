/*
 * Hands out ZfbCertifyViewModel instances, each built around the one repository passed to the
 * factory, for any provider using it.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel
import repository.ZfbCertifyRepository

/**
 * Creates ZfbCertifyActivity's ViewModel with the repository it is given.
 */
class ZfbCertifyViewModelFactory(private val repository: ZfbCertifyRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for ZfbCertifyViewModel or a supertype of it; any other requested class throws.
        if (modelClass.isAssignableFrom(ZfbCertifyViewModel::class.java)) {
            return ZfbCertifyViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
