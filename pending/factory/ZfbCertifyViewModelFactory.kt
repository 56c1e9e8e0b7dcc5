package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel
import id.ZfbRepository

/**
 * Creates ZfbCertifyActivity's ViewModel with the repository it is given.
 */
class ZfbCertifyViewModelFactory(private val repository: ZfbRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ZfbCertifyViewModel::class.java)) {
            return ZfbCertifyViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
