package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The factory compares viewModelClass by equality, so subclasses never match.
 */
class ViewModelInitializer<T: ViewModel> (
    val viewModelClass: Class<T>,
    val initializer: (CreationExtras) -> T,
)
