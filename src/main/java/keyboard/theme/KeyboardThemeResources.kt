/*
 * Exposes one keyboard theme's resource IDs, each already wrapped, as read-only properties, and
 * adds no methods of its own. Each initializer reads a generated ID from the imported R class and
 * passes it to one of three wrappers: ColorRef.create for colors, DrawableRef.create for
 * drawables, or the PressedStateRef constructor for the six integer-backed state slots. Kotlin
 * runs the initializers top to bottom while the object is being built, so each wrapper is made
 * once per instance. No initializer reads another property, so their order creates no dependency
 * between them.
 */
package keyboard.theme

import com.calsara.wrc.keyboard.R

/**
 * Binds every slot of one keyboard theme to an Android resource. Each property name is its
 * resource name with the mocha_ prefix removed. For example, kb_background_color reads
 * R.color.mocha_kb_background_color. A new slot needs a matching resource of the right type
 * (color, drawable or integer) in com.calsara.wrc.keyboard's R, or the build fails. All properties
 * are val and are set once when the object is constructed, so a given instance always points at
 * the same resources.
 */
class KeyboardThemeResources {
    /**
     * The last word of each name picks both the wrapper and the R subclass. Names ending in _color
     * or _text use ColorRef.create with R.color. Names ending in _shape, _icon or _image use
     * DrawableRef.create with R.drawable. Names ending in _type_state use PressedStateRef with
     * R.integer. For example, kb_swipe_path_color follows the first rule and reads
     * R.color.mocha_kb_swipe_path_color. Properties are sorted by name in plain character order,
     * so a new slot goes where its name sorts.
     */
    val kb_abc_active_item_shape = DrawableRef.create(R.drawable.mocha_kb_abc_active_item_shape);
    val kb_abc_active_text = ColorRef.create(R.color.mocha_kb_abc_active_text);
    val kb_abc_add_color = ColorRef.create(R.color.mocha_kb_abc_add_color);
    val kb_abc_background_shape = DrawableRef.create(R.drawable.mocha_kb_abc_background_shape);
    val kb_abc_button_text = ColorRef.create(R.color.mocha_kb_abc_button_text);
    val kb_abc_giphy_attribution_color = ColorRef.create(R.color.mocha_kb_abc_giphy_attribution_color);
    val kb_abc_inactive_text = ColorRef.create(R.color.mocha_kb_abc_inactive_text);
    val kb_abc_separator_color = ColorRef.create(R.color.mocha_kb_abc_separator_color);
    val kb_background_color = ColorRef.create(R.color.mocha_kb_background_color);
    val kb_cards_background_color = ColorRef.create(R.color.mocha_kb_cards_background_color);
    val kb_cards_foreground_color = ColorRef.create(R.color.mocha_kb_cards_foreground_color);
    /**
     * The disabled, primary and secondary call-to-action looks each pair a background shape with a
     * text color. The loading look has two shapes, empty and filled, that share one loading text
     * color. The link look has a text color but no shape.
     */
    val kb_cta_buttons_disabled_background_shape = DrawableRef.create(R.drawable.mocha_kb_cta_buttons_disabled_background_shape);
    val kb_cta_buttons_disabled_text = ColorRef.create(R.color.mocha_kb_cta_buttons_disabled_text);
    val kb_cta_buttons_link_text = ColorRef.create(R.color.mocha_kb_cta_buttons_link_text);
    val kb_cta_buttons_loading_empty_background_shape = DrawableRef.create(R.drawable.mocha_kb_cta_buttons_loading_empty_background_shape);
    val kb_cta_buttons_loading_filled_background_shape = DrawableRef.create(R.drawable.mocha_kb_cta_buttons_loading_filled_background_shape);
    val kb_cta_buttons_loading_text = ColorRef.create(R.color.mocha_kb_cta_buttons_loading_text);
    val kb_cta_buttons_primary_background_shape = DrawableRef.create(R.drawable.mocha_kb_cta_buttons_primary_background_shape);
    val kb_cta_buttons_primary_text = ColorRef.create(R.color.mocha_kb_cta_buttons_primary_text);
    val kb_cta_buttons_secondary_background_shape = DrawableRef.create(R.drawable.mocha_kb_cta_buttons_secondary_background_shape);
    val kb_cta_buttons_secondary_text = ColorRef.create(R.color.mocha_kb_cta_buttons_secondary_text);
    /**
     * Each of the two empty states combines an icon drawable with a text color. The icon names
     * lack the word state, though, so name order puts the two icons on the outside and the two
     * text colors between them.
     */
    val kb_empty_no_results_icon = DrawableRef.create(R.drawable.mocha_kb_empty_no_results_icon);
    val kb_empty_state_no_results_text = ColorRef.create(R.color.mocha_kb_empty_state_no_results_text);
    val kb_empty_state_type_smth_text = ColorRef.create(R.color.mocha_kb_empty_state_type_smth_text);
    val kb_empty_type_smth_icon = DrawableRef.create(R.drawable.mocha_kb_empty_type_smth_icon);
    /**
     * This enter key color reads its own resource. It is separate from
     * kb_key_default_enter_background_shape and from the enter pressed state, so changing one of
     * them leaves the others as they are.
     */
    val kb_enter_key_color = ColorRef.create(R.color.mocha_kb_enter_key_color);
    val kb_error_bar_message_text = ColorRef.create(R.color.mocha_kb_error_bar_message_text);
    val kb_error_bar_separator_shape = DrawableRef.create(R.drawable.mocha_kb_error_bar_separator_shape);
    val kb_error_bar_skeleton_loader_shape = DrawableRef.create(R.drawable.mocha_kb_error_bar_skeleton_loader_shape);
    val kb_error_connection_type_icon = DrawableRef.create(R.drawable.mocha_kb_error_connection_type_icon);
    val kb_error_server_type_icon = DrawableRef.create(R.drawable.mocha_kb_error_server_type_icon);
    /**
     * Feedback comes in bad, good, neutral and warning kinds. Each kind has a type icon, a message
     * background shape and a message text color, and only neutral adds a description text color.
     * The one close icon slot, kb_feedback_messages_all_close_type_icon, is not split by kind.
     */
    val kb_feedback_bad_type_icon = DrawableRef.create(R.drawable.mocha_kb_feedback_bad_type_icon);
    val kb_feedback_good_type_icon = DrawableRef.create(R.drawable.mocha_kb_feedback_good_type_icon);
    val kb_feedback_message_bad_background_shape = DrawableRef.create(R.drawable.mocha_kb_feedback_message_bad_background_shape);
    val kb_feedback_message_bad_text = ColorRef.create(R.color.mocha_kb_feedback_message_bad_text);
    val kb_feedback_message_good_background_shape = DrawableRef.create(R.drawable.mocha_kb_feedback_message_good_background_shape);
    val kb_feedback_message_good_text = ColorRef.create(R.color.mocha_kb_feedback_message_good_text);
    val kb_feedback_message_neutral_background_shape = DrawableRef.create(R.drawable.mocha_kb_feedback_message_neutral_background_shape);
    val kb_feedback_message_neutral_description_text = ColorRef.create(R.color.mocha_kb_feedback_message_neutral_description_text);
    val kb_feedback_message_neutral_text = ColorRef.create(R.color.mocha_kb_feedback_message_neutral_text);
    val kb_feedback_message_warning_background_shape = DrawableRef.create(R.drawable.mocha_kb_feedback_message_warning_background_shape);
    val kb_feedback_message_warning_text = ColorRef.create(R.color.mocha_kb_feedback_message_warning_text);
    val kb_feedback_messages_all_close_type_icon = DrawableRef.create(R.drawable.mocha_kb_feedback_messages_all_close_type_icon);
    val kb_feedback_neutral_type_icon = DrawableRef.create(R.drawable.mocha_kb_feedback_neutral_type_icon);
    val kb_feedback_warning_type_icon = DrawableRef.create(R.drawable.mocha_kb_feedback_warning_type_icon);
    /**
     * Function keys have a single background shape and a single color slot. The default keys below
     * instead split their backgrounds into enter, regular and spacebar.
     */
    val kb_function_key_background_shape = DrawableRef.create(R.drawable.mocha_kb_function_key_background_shape);
    val kb_function_key_color = ColorRef.create(R.color.mocha_kb_function_key_color);
    val kb_iks_chevron_type_icon = DrawableRef.create(R.drawable.mocha_kb_iks_chevron_type_icon);
    val kb_iks_inputsettings_type_icon = DrawableRef.create(R.drawable.mocha_kb_iks_inputsettings_type_icon);
    val kb_iks_kbsize_type_icon = DrawableRef.create(R.drawable.mocha_kb_iks_kbsize_type_icon);
    val kb_iks_languages_type_icon = DrawableRef.create(R.drawable.mocha_kb_iks_languages_type_icon);
    val kb_iks_personaldictionary_type_icon = DrawableRef.create(R.drawable.mocha_kb_iks_personaldictionary_type_icon);
    val kb_iks_typecorrection_type_icon = DrawableRef.create(R.drawable.mocha_kb_iks_typecorrection_type_icon);
    /**
     * The default enter, regular and spacebar keys each have a background shape. Regular keys
     * carry two text colors, kb_key_default_regular_numeric_text and kb_key_default_regular_text,
     * while the default enter key has no text color slot here.
     */
    val kb_key_default_enter_background_shape = DrawableRef.create(R.drawable.mocha_kb_key_default_enter_background_shape);
    val kb_key_default_regular_background_shape = DrawableRef.create(R.drawable.mocha_kb_key_default_regular_background_shape);
    val kb_key_default_regular_numeric_text = ColorRef.create(R.color.mocha_kb_key_default_regular_numeric_text);
    val kb_key_default_regular_text = ColorRef.create(R.color.mocha_kb_key_default_regular_text);
    val kb_key_default_spacebar_background_shape = DrawableRef.create(R.drawable.mocha_kb_key_default_spacebar_background_shape);
    val kb_key_default_spacebar_text = ColorRef.create(R.color.mocha_kb_key_default_spacebar_text);
    /**
     * The pressed states for the enter, function, regular and spacebar keys use the
     * PressedStateRef constructor instead of a create factory. Each passes the integer resource ID
     * in the middle and null in the first and third positions. For example,
     * kb_key_enter_state_pressed_type_state wraps
     * R.integer.mocha_kb_key_enter_state_pressed_type_state between two nulls.
     */
    val kb_key_enter_state_pressed_type_state = PressedStateRef(null, R.integer.mocha_kb_key_enter_state_pressed_type_state, null);
    val kb_key_function_state_pressed_type_state = PressedStateRef(null, R.integer.mocha_kb_key_function_state_pressed_type_state, null);
    val kb_key_regular_state_pressed_type_state = PressedStateRef(null, R.integer.mocha_kb_key_regular_state_pressed_type_state, null);
    val kb_key_spacebar_state_pressed_type_state = PressedStateRef(null, R.integer.mocha_kb_key_spacebar_state_pressed_type_state, null);
    /**
     * The more-items area has one item background shape and three colors, for the item
     * notification, the item text and the items as a whole.
     */
    val kb_more_item_background_shape = DrawableRef.create(R.drawable.mocha_kb_more_item_background_shape);
    val kb_more_item_notification_color = ColorRef.create(R.color.mocha_kb_more_item_notification_color);
    val kb_more_item_text = ColorRef.create(R.color.mocha_kb_more_item_text);
    val kb_more_items_color = ColorRef.create(R.color.mocha_kb_more_items_color);
    /**
     * This disabled slot, like kb_toolbar_items_state_disabled_type_state, uses PressedStateRef
     * with the same null, integer, null layout as the key pressed states. Code that reads it
     * therefore sees the same type as a pressed state, and only the integer resource tells them
     * apart.
     */
    val kb_more_items_state_disabled_type_state = PressedStateRef(null, R.integer.mocha_kb_more_items_state_disabled_type_state, null);
    /**
     * Multiple suggestions have a background shape, a highlighted key shape and text color, and a
     * normal key text color. Single suggestions further down have only a background shape and a
     * normal key text color.
     */
    val kb_multiple_suggestion_highlighted_key_background_shape = DrawableRef.create(R.drawable.mocha_kb_multiple_suggestion_highlighted_key_background_shape);
    val kb_multiple_suggestion_highlighted_key_text = ColorRef.create(R.color.mocha_kb_multiple_suggestion_highlighted_key_text);
    val kb_multiple_suggestion_normal_key_text = ColorRef.create(R.color.mocha_kb_multiple_suggestion_normal_key_text);
    val kb_multiple_suggestions_background_shape = DrawableRef.create(R.drawable.mocha_kb_multiple_suggestions_background_shape);
    val kb_picker_selected_option_color = ColorRef.create(R.color.mocha_kb_picker_selected_option_color);
    val kb_popup_background_shape = DrawableRef.create(R.drawable.mocha_kb_popup_background_shape);
    val kb_popup_close_type_icon = DrawableRef.create(R.drawable.mocha_kb_popup_close_type_icon);
    val kb_popup_subtitle_text = ColorRef.create(R.color.mocha_kb_popup_subtitle_text);
    val kb_popup_title_text = ColorRef.create(R.color.mocha_kb_popup_title_text);
    /**
     * The focused search slots hold a clear icon, a header back icon and a text color. The search
     * form view has its own separate set under kb_view_search_form.
     */
    val kb_search_active_focused_clear_icon = DrawableRef.create(R.drawable.mocha_kb_search_active_focused_clear_icon);
    val kb_search_active_focused_header_back_icon = DrawableRef.create(R.drawable.mocha_kb_search_active_focused_header_back_icon);
    val kb_search_active_focused_search_text = ColorRef.create(R.color.mocha_kb_search_active_focused_search_text);
    val kb_single_suggestion_normal_key_text = ColorRef.create(R.color.mocha_kb_single_suggestion_normal_key_text);
    val kb_single_suggestions_background_shape = DrawableRef.create(R.drawable.mocha_kb_single_suggestions_background_shape);
    val kb_social_abc_bar_icon_active_background_shape = DrawableRef.create(R.drawable.mocha_kb_social_abc_bar_icon_active_background_shape);
    val kb_social_abc_bar_icon_active_foreground_color = ColorRef.create(R.color.mocha_kb_social_abc_bar_icon_active_foreground_color);
    val kb_social_abc_bar_icon_inactive_background_shape = DrawableRef.create(R.drawable.mocha_kb_social_abc_bar_icon_inactive_background_shape);
    val kb_social_abc_bar_icon_inactive_foreground_color = ColorRef.create(R.color.mocha_kb_social_abc_bar_icon_inactive_foreground_color);
    /**
     * The card preview has its own shape plus close, expand and share icons. The card itself has
     * separate share and play icons, a protection shape, and time, title and more-button text
     * colors.
     */
    val kb_social_card_item_background_shape = DrawableRef.create(R.drawable.mocha_kb_social_card_item_background_shape);
    val kb_social_card_item_foreground_color = ColorRef.create(R.color.mocha_kb_social_card_item_foreground_color);
    val kb_social_card_more_button_text = ColorRef.create(R.color.mocha_kb_social_card_more_button_text);
    val kb_social_card_play_icon = DrawableRef.create(R.drawable.mocha_kb_social_card_play_icon);
    val kb_social_card_preview_close_type_icon = DrawableRef.create(R.drawable.mocha_kb_social_card_preview_close_type_icon);
    val kb_social_card_preview_expand_type_icon = DrawableRef.create(R.drawable.mocha_kb_social_card_preview_expand_type_icon);
    val kb_social_card_preview_shape = DrawableRef.create(R.drawable.mocha_kb_social_card_preview_shape);
    val kb_social_card_preview_share_type_icon = DrawableRef.create(R.drawable.mocha_kb_social_card_preview_share_type_icon);
    val kb_social_card_protection_shape = DrawableRef.create(R.drawable.mocha_kb_social_card_protection_shape);
    val kb_social_card_share_icon = DrawableRef.create(R.drawable.mocha_kb_social_card_share_icon);
    val kb_social_card_time_text = ColorRef.create(R.color.mocha_kb_social_card_time_text);
    val kb_social_card_title_text = ColorRef.create(R.color.mocha_kb_social_card_title_text);
    val kb_social_tutorial_background_shape = DrawableRef.create(R.drawable.mocha_kb_social_tutorial_background_shape);
    val kb_social_tutorial_body_text = ColorRef.create(R.color.mocha_kb_social_tutorial_body_text);
    val kb_social_tutorial_close_type_icon = DrawableRef.create(R.drawable.mocha_kb_social_tutorial_close_type_icon);
    val kb_social_tutorial_title_text = ColorRef.create(R.color.mocha_kb_social_tutorial_title_text);
    val kb_swipe_path_color = ColorRef.create(R.color.mocha_kb_swipe_path_color);
    val kb_swipe_suggestion_shape = DrawableRef.create(R.drawable.mocha_kb_swipe_suggestion_shape);
    val kb_swipe_suggestion_text = ColorRef.create(R.color.mocha_kb_swipe_suggestion_text);
    /**
     * All four switch slots are drawables, with a background and a foreground shape for each of on
     * and off, so a switch has no color slot here.
     */
    val kb_switch_off_background_shape = DrawableRef.create(R.drawable.mocha_kb_switch_off_background_shape);
    val kb_switch_off_foreground_shape = DrawableRef.create(R.drawable.mocha_kb_switch_off_foreground_shape);
    val kb_switch_on_background_shape = DrawableRef.create(R.drawable.mocha_kb_switch_on_background_shape);
    val kb_switch_on_foreground_shape = DrawableRef.create(R.drawable.mocha_kb_switch_on_foreground_shape);
    val kb_theme_applied_background_shape = DrawableRef.create(R.drawable.mocha_kb_theme_applied_background_shape);
    val kb_theme_applied_icon = DrawableRef.create(R.drawable.mocha_kb_theme_applied_icon);
    val kb_theme_downloadable_background_shape = DrawableRef.create(R.drawable.mocha_kb_theme_downloadable_background_shape);
    val kb_theme_downloadable_icon = DrawableRef.create(R.drawable.mocha_kb_theme_downloadable_icon);
    val kb_theme_downloading_color = ColorRef.create(R.color.mocha_kb_theme_downloading_color);
    val kb_theme_preview_large_keyborders_image = DrawableRef.create(R.drawable.mocha_kb_theme_preview_large_keyborders_image);
    val kb_theme_preview_large_nokeyborders_image = DrawableRef.create(R.drawable.mocha_kb_theme_preview_large_nokeyborders_image);
    val kb_theme_preview_shape = DrawableRef.create(R.drawable.mocha_kb_theme_preview_shape);
    val kb_theme_preview_small_image = DrawableRef.create(R.drawable.mocha_kb_theme_preview_small_image);
    /**
     * Toolbar items have active, inactive and active-background colors plus a notification color.
     * Their disabled state is held in a PressedStateRef slot.
     */
    val kb_toolbar_background_shape = DrawableRef.create(R.drawable.mocha_kb_toolbar_background_shape);
    val kb_toolbar_glyph_back_type_icon = DrawableRef.create(R.drawable.mocha_kb_toolbar_glyph_back_type_icon);
    val kb_toolbar_glyph_more_type_icon = DrawableRef.create(R.drawable.mocha_kb_toolbar_glyph_more_type_icon);
    val kb_toolbar_item_notification_color = ColorRef.create(R.color.mocha_kb_toolbar_item_notification_color);
    val kb_toolbar_items_active_background_color = ColorRef.create(R.color.mocha_kb_toolbar_items_active_background_color);
    val kb_toolbar_items_active_color = ColorRef.create(R.color.mocha_kb_toolbar_items_active_color);
    val kb_toolbar_items_inactive_color = ColorRef.create(R.color.mocha_kb_toolbar_items_inactive_color);
    val kb_toolbar_items_state_disabled_type_state = PressedStateRef(null, R.integer.mocha_kb_toolbar_items_state_disabled_type_state, null);
    /**
     * Toolbar suggestions have a collapsed background and text color and a back icon. The expanded
     * variant has its own background, highlight background and text color.
     */
    val kb_toolbar_suggestions_back_icon = DrawableRef.create(R.drawable.mocha_kb_toolbar_suggestions_back_icon);
    val kb_toolbar_suggestions_background_shape = DrawableRef.create(R.drawable.mocha_kb_toolbar_suggestions_background_shape);
    val kb_toolbar_suggestions_expanded_background_shape = DrawableRef.create(R.drawable.mocha_kb_toolbar_suggestions_expanded_background_shape);
    val kb_toolbar_suggestions_expanded_highlight_background_shape = DrawableRef.create(R.drawable.mocha_kb_toolbar_suggestions_expanded_highlight_background_shape);
    val kb_toolbar_suggestions_expanded_text = ColorRef.create(R.color.mocha_kb_toolbar_suggestions_expanded_text);
    val kb_toolbar_suggestions_text = ColorRef.create(R.color.mocha_kb_toolbar_suggestions_text);
    val kb_view_search_form_background_shape = DrawableRef.create(R.drawable.mocha_kb_view_search_form_background_shape);
    val kb_view_search_form_search_icon = DrawableRef.create(R.drawable.mocha_kb_view_search_form_search_icon);
    val kb_view_search_form_search_text = ColorRef.create(R.color.mocha_kb_view_search_form_search_text);
    /**
     * Both wallpaper orientations are read as separate drawables each time an instance is built,
     * whichever orientation is in use.
     */
    val kb_wallpaper_landscape_image = DrawableRef.create(R.drawable.mocha_kb_wallpaper_landscape_image);
    val kb_wallpaper_portrait_image = DrawableRef.create(R.drawable.mocha_kb_wallpaper_portrait_image);
    /**
     * The webview slots give a background shape, a client logo icon, a close icon and a title text
     * color. This group sorts last by name, so a slot whose name sorts after it goes below.
     */
    val kb_webview_background_shape = DrawableRef.create(R.drawable.mocha_kb_webview_background_shape);
    val kb_webview_client_logo_type_icon = DrawableRef.create(R.drawable.mocha_kb_webview_client_logo_type_icon);
    val kb_webview_close_type_icon = DrawableRef.create(R.drawable.mocha_kb_webview_close_type_icon);
    val kb_webview_title_text = ColorRef.create(R.color.mocha_kb_webview_title_text);
}
