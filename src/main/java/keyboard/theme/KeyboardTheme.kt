package keyboard.theme

/**
 * An installed keyboard theme: its previews and the resources of every slot. A downloaded theme
 * is read from its theme.json by field name (id, icon, previewImage, borderedPreviewImage,
 * styles); the slots that its styles leave out keep the bundled resources.
 */
open class KeyboardTheme(
    override val id: String,
    override val icon: DrawableRef?,
    val previewImage: DrawableRef?,
    val borderedPreviewImage: DrawableRef?,
    val styles: KeyboardThemeResources,
) : IconTheme {

    /** A built-in theme: its previews and resources are the app's own. */
    private class BuiltIn(
        id: String,
        smallPreview: Int,
        previewImage: DrawableRef,
        borderedPreviewImage: DrawableRef,
        styles: KeyboardThemeResources,
    ) : KeyboardTheme(id, DrawableRef.create(smallPreview), previewImage, borderedPreviewImage, styles), ResourceTheme {
        override val resId: Any = smallPreview
    }

    companion object {
        @JvmStatic
        fun create(
            id: String,
            smallPreview: Int,
            largePreview: Int,
            largeBorderedPreview: Int,
            styles: KeyboardThemeResources,
        ): KeyboardTheme = BuiltIn(
            id,
            smallPreview,
            DrawableRef.create(largePreview),
            DrawableRef.create(largeBorderedPreview),
            styles,
        )
    }
}
