/*
 * Singleton ViewModel factory that ignores the creation extras and builds each requested ViewModel
 * through NewInstanceFactory.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ModelFactory : ViewModelProvider.Factory {
    /**
     * NewInstanceFactory calls the no-argument constructor, so only ViewModels that have one can
     * be created here.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        ViewModelProvider.NewInstanceFactory().create(modelClass.java)
}
