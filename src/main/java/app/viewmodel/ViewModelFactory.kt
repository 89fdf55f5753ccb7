/*
 * Builds view models from class-to-initializer pairs supplied at construction, for use as a
 * ViewModelProvider.Factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST") // The initializers only map classes to a certain matching view model.
class ViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
         // Every matching initializer is invoked, but the fold keeps only the last match. With no
         // match the value stays null and create throws.
         return initializers.fold(
            null as ViewModel?
        ) { value: ViewModel?, it: ViewModelInitializer<*> ->
            if (it.viewModelClass == modelClass) it.initializer(extras) else value
        } as? T ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
