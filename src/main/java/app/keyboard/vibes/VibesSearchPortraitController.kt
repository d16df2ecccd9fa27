package app.keyboard.vibes

import app.events.KeyboardViewController
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

abstract class VibesSearchPortraitController<V>(
    val viewController: KeyboardViewController,
    val vibesController: SearchFormBinder<V>
) : SearchStateController<V>(vibesController) {

    private var paddingApplied: Boolean = false

    /**
     * Stops the height animation and removes the pending settle callback, so neither runs after
     * detach.
     */
    override fun releaseResources() {
        super.releaseResources()
        val recyclerView = getRecyclerView()
        val animator = recyclerView.heightAnimator
        if (animator != null) animator.cancel()
        val handler = recyclerView.settleHandler
        handler.removeCallbacks(recyclerView.settleRunnable)
    }

    /**
     * Cleanup when hidden. Removes the extra bottom padding.
     */
    override fun pauseSearch() {
        // The flag lets pauseSearch undo only padding that onShow added, so repeated hides do nothing.
        if (paddingApplied) {
            viewController.lockLayout()
            val binding = vibesController.binding
            binding.expandableList.setPadding(
                binding.expandableList.getPaddingLeft(),
                binding.expandableList.getPaddingTop(),
                binding.expandableList.getPaddingRight(),
                0
            )
            vibesController.focusInput()
            paddingApplied = false
        }
    }

    override fun onShow() {
        // Set first, so a later pauseSearch removes the padding added below.
        paddingApplied = true
        viewController.animateOut()

        // Add bottom padding to the vibes list
        val binding = vibesController.binding
        // The bottom padding is set to the keyboard view's height. pauseSearch resets it to 0 rather
        // than to any earlier value.
        binding.expandableList.setPadding(
            binding.expandableList.getPaddingLeft(),
            binding.expandableList.getPaddingTop(),
            binding.expandableList.getPaddingRight(),
            viewController.getHeight()
        )

        // Wire the search field
        val binding2 = vibesController.binding
        val searchField = binding2.searchInput
        searchField.setOnEditorActionListener(EditorActionListener(vibesController))
        vibesController.dismissDispatcher.attachTextView(searchField)
    }

    /** The RecyclerView for this controller's vibes. Subclasses provide. */
    abstract fun getRecyclerView(): ExpandableRecyclerView
}
