package norronix

import app.norronix.NorroNixInjector

/**
 * The injector type the app's fragment component implements; HiltNorroNixFragmentBase calls it as
 * NorroNixInjector.
 */
interface NorroNixFragmentInjector : NorroNixInjector
