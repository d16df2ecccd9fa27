package tasks

import com.qualeren.sdk.search.internal.SearchWidgetState
import com.qualeren.sdk.search.internal.SearchWidgetViewModel

/** Publishes [state] for [input] on the view model when it runs (posted, to delay a state). */
internal class PublishStateTask(
    private val viewModel: SearchWidgetViewModel,
    private val input: SearchWidgetViewModel.SearchWidgetInput,
    private val state: SearchWidgetState,
) : Runnable {
    override fun run() = viewModel.publishState(input, state)
}
