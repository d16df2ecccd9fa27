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
    override fun onDetach() {
        super.onDetach()
        val recyclerView = getRecyclerView()
        val animator = recyclerView.heightAnimator
        if (animator != null) animator.cancel()
        val handler = recyclerView.settleHandler
        handler.removeCallbacks(recyclerView.settleRunnable)
    }

    /**
     * Cleanup when hidden. Removes the extra bottom padding.
     */
    override fun onHide() {
        // The flag lets onHide undo only padding that onShow added, so repeated hides do nothing.
        if (paddingApplied) {
            viewController.lockLayout()
            val binding = vibesController.binding
            binding.vibes.setPadding(
                binding.vibes.getPaddingLeft(),
                binding.vibes.getPaddingTop(),
                binding.vibes.getPaddingRight(),
                0
            )
            vibesController.focusInput()
            paddingApplied = false
        }
    }

    override fun onShow() {
        // Set first, so a later onHide removes the padding added below.
        paddingApplied = true
        viewController.animateOut()

        // Add bottom padding to the vibes list
        val binding = vibesController.binding
        // The bottom padding is set to the keyboard view's width. onHide resets it to 0 rather
        // than to any earlier value.
        binding.vibes.setPadding(
            binding.vibes.getPaddingLeft(),
            binding.vibes.getPaddingTop(),
            binding.vibes.getPaddingRight(),
            viewController.getWidth()
        )

        // Wire the search field
        val binding2 = vibesController.binding
        val searchField = binding2.search
        searchField.setOnEditorActionListener(EmojiAdapter(vibesController))
        vibesController.dismissDispatcher.attachTextView(searchField)
    }

    /** The RecyclerView for this controller's vibes. Subclasses provide. */
    abstract fun getRecyclerView(): ExpandableRecyclerView
}
