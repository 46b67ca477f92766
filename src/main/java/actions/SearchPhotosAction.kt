/*
 * Gives ViewModelErrorHandler, which posts failures to the photos LiveData, a second name.
 */
package actions

typealias SearchPhotosAction = errors.ViewModelErrorHandler
