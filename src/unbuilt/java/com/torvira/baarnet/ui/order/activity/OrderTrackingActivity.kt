package com.torvira.baarnet.ui.order.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.data.remote.call.Result
import app.model.BaseServerResponse
import app.model.DriverScoreResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import loader.LoadingDialogHolder
import message.MessageType
import fragment.BottomSheetFragment

class OrderTrackingActivity  {

    /**
     * Collects the finish-order flow: shows a loading dialog while pending, then closes the bottom
     * sheet and activity on success.
     */
    class ResultCollector(
        private val activity: OrderTrackingActivity,
        private val fragment: BottomSheetFragment
    ) : FlowCollector<Result<BaseServerResponse<DriverScoreResult>>> {
        override suspend fun emit(value: Result<BaseServerResponse<DriverScoreResult>>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: Result<BaseServerResponse<DriverScoreResult>>) {
            when (result) {
                is Result.Loading -> LoadingDialogHolder.show(activity, false, loadingRes = AppResources.RawRes.loading)
                is Result.Success -> {
                    // The loading dialog is dismissed before any branch so it never stays over the
                    // message or error shown next.
                    LoadingDialogHolder.dismiss()
                    // Only a server result code of 200 counts as success; any other code shows the
                    // server message and keeps the sheet and screen open.
                    if (result.data.readResult() == 200) {
                        fragment.dismiss()
                        activity.showMessage(
                            activity.getString(AppResources.StringRes.finish_order_message),
                            MessageType.SUCCESS, activity
                        )
                        // The "is_paid" result is set only when the map-loaded flag is on;
                        // otherwise the activity finishes without setting a result here.
                        if (activity.viewModel.isMapLoaded()) {
                            val intent = Intent()
                            intent.putExtra("is_paid", true)
                            activity.setResult(Activity.RESULT_OK, intent)
                        }
                        activity.finish()
                    } else activity.showServerError(activity, result.data.readMessage())
                }

                is Result.Error -> {
                    LoadingDialogHolder.dismiss()
                    activity.showApiError(result.exception, activity)
                }
            }
        }
    }

    /**
     * Runs finishOrder on the view model; the scope argument is unused.
     */
    class OrderFinishedLambda(
        private val activity: OrderTrackingActivity
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            activity.viewModel.finishOrder()
        }
    }

    class PaymentDialogLambda(
        private val activity: OrderTrackingActivity
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            // Subtracts the view model's lastUpdateTime from the stored user charge and stores the
            // difference back as a string; toLong throws if the stored charge is not a whole
            // number.
            activity.userViewModel.setUserCharge((activity.userViewModel.getUserCharge().toLong() - activity.viewModel.lastUpdateTime).toString())
            // The flag is set here so a later successful finish in ResultCollector returns
            // RESULT_OK with "is_paid".
            activity.viewModel.setMapLoaded(true)
            activity.viewModel.showLoading()
        }
    }

    class DefaultFactoryProducer(
        private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStoreProducer2(
        private val activity: ComponentActivity
    ) : Function0<ViewModelStore> {
        override operator fun invoke() = activity.viewModelStore
    }

    class CreationExtrasProducer(
        private val extrasProducer: Function0<CreationExtras>?,
        private val activity: ComponentActivity
    ) : Function0<CreationExtras> {
        /**
         * A supplied extras producer takes precedence; the activity's default creation extras are
         * used only when it is null.
         */
        override operator fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras
        }
    }

    class DefaultFactoryProducerAlt(
        private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStoreProducerAlt(
        private val activity: ComponentActivity
    ) : Function0<ViewModelStore> {
        override operator fun invoke() = activity.viewModelStore
    }

    class CreationExtrasProducerAlt(
        private val extrasProducer: Function0<CreationExtras>?,
        private val activity: ComponentActivity
    ) : Function0<CreationExtras> {
        override operator fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras
        }
    }

    class DefaultFactoryProducerSecond(
        private val activity: ComponentActivity
    ) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }
}
