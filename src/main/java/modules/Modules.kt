package modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.FilterViewModel

/**
 * The app's Koin definitions, loaded by KoinSetupAction when the app starts.
 */
object Modules {
    @JvmField
    val defaultModules = module {
        // Screen view models: viewModel { ... }
        viewModel { FilterViewModel() }
    }
}
