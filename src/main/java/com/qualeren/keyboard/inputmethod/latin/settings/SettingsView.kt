/*
 * Shows a list of settings rows inside the keyboard window and implements SettingsContract.View
 * for a presenter. setItems stores the list and notifies the adapter, while onItemsSet makes the
 * root the hover view and installs a layout manager and an adapter that reads items on each call.
 * Each row's Type ordinal is its view type, which picks the holder class, and onBindViewHolder
 * casts the row's data to the class that matches that holder. onDetach hides the views and
 * registers a lifecycle listener that rebinds rows on a keyboard stop, and the next onItemsSet
 * removes it again.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.activation.ui.ScreenClickListener
import focus.EmojiVibe
import app.events.ImeActions
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.home.feed.ActionClickListener
import app.ui.actions.ClickListener
import runnables.SettingsItemsRefresh
import app.settings.listeners.SettingsClickListener
import app.settings.listeners.SwitchCheckListener
import app.keyboard.ui.SwitchStyler

import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemHeaderBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemInputBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemSwitchBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsMainItemBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsPickerItemBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsViewBinding
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData.ChevronLinkData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData.HeaderData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData.InputData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData.PickerItemData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData.SwitchItemLangData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData.SwitchItemPrefData
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel.SettingItemData.Type

import emoji.EmojiVibe as KeyboardStyles

import app.utils.layoutInflater as inflater

class SettingsView(
    val context: Context,
    val viewsHandler: KeyboardViewController,
    val editor: ImeActions,
    val lifecycleOwner: LifecycleRegistry,
    val styles: KeyboardStyles
) : SettingsContract.View {
    /**
     * Exposed to Java as a plain field through JvmField; setPresenter writes the same field, and
     * it stays null until one of them does.
     */
    @JvmField
    var presenter: SettingsContract.Presenter? = null

    /**
     * Inflated once when the view is built, with no parent and not attached, so binding.root is
     * the single view that onItemsSet hands to viewsHandler.
     */
    private val binding = MochaSettingsViewBinding.inflate(
        context.inflater(),
        null,
        false
    )
    /**
     * Registered only while the view is detached (see onDetach), and unregistered again in
     * onItemsSet. On a keyboard stop it rebinds every row, so switches and pickers show the
     * current values when the screen returns.
     */
    private val lifecycleListener = object : KeyboardLifecycleCallbacks {
        // The ?. skips the rebind when no adapter has been set, which is the case before the first
        // onItemsSet.
        override fun onStop() {
            binding.settingsRecyclerView.adapter?.notifyDataSetChanged()
        }

        // The other callbacks are required by the interface but do nothing here.
        override fun onStart() = Unit
        override fun onPause() = Unit
        override fun onResume() = Unit
        override fun onDestroy() = Unit
        override fun onConfigurationChanged() = Unit
        override fun onWindowFocusChanged() = Unit
    }
    /**
     * The setter is named assignItems on the JVM because a plain setItems(List) setter would clash
     * with the overridden setItems below. Assigning items directly only swaps the list: unlike
     * setItems, it neither clears the pool nor notifies the adapter.
     */
    @set:JvmName("assignItems")
    var items = listOf<SettingItemData>()

    init {
        // The root's background is created once here, while each row gets its background on every
        // bind.
        binding.root.background = styles.keyboardBackground.createBackgroundDrawable()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onItemsSet() {
        viewsHandler.hideAll()
        viewsHandler.setHoverView(binding.root)

        lifecycleOwner.unregister(lifecycleListener)

        binding.settingsRecyclerView.apply {

            // A new layout manager and a new adapter are installed on every call, so each
            // onItemsSet starts from a fresh adapter rather than updating the old one.
            layoutManager = ExpandableRecyclerView.ControlScrollLinearLayoutManager(context)
            bindViewsHandler(this@SettingsView.viewsHandler, null, null)

            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount(): Int = items.size

                // Holders are shared only between rows of the same Type, so a picker holder, for
                // example, is never rebound as a switch row.
                override fun getItemViewType(position: Int) = items[position].type.ordinal

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    when (Type.values()[viewType]) {
                        Type.SETTING_HEADER -> SettingHeader(MochaSettingsItemHeaderBinding.inflate(parent.context.inflater(), parent, false))

                        Type.SETTING_CHEVRON_LINK_DATA -> SettingChevronLink(
                            MochaSettingsMainItemBinding.bind(
                                parent.context.inflater().inflate(R.layout.mocha_settings_main_item, parent, false)
                            )
                        )

                        Type.SETTING_SWITCH_ITEM_PREF_DATA -> SettingSwitchItemPref(
                            MochaSettingsItemSwitchBinding.inflate(
                                parent.context.inflater(),
                                parent,
                                false
                            )
                        )

                        // Language switches inflate the same layout as preference switches, but
                        // their own view type keeps the two holder kinds apart, so a lang holder
                        // never carries a pref row's checked-change listener.
                        Type.SETTING_SWITCH_ITEM_LANG_DATA -> SettingSwitchItemLang(
                            MochaSettingsItemSwitchBinding.inflate(
                                parent.context.inflater(),
                                parent,
                                false
                            )
                        )

                        Type.SETTING_PICKER_ITEM_DATA -> SettingPickerItem(
                            MochaSettingsPickerItemBinding.bind(
                                parent.context.inflater()
                                    .inflate(R.layout.mocha_settings_picker_item, parent, false)
                            )
                        )

                        Type.SETTINGS_INPUT -> SettingInputItem(
                            MochaSettingsItemInputBinding.bind(
                                parent.context.inflater()
                                    .inflate(R.layout.mocha_settings_item_input, parent, false)
                            )
                        )
                    }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The data is cast to the class that matches the holder, so an item whose type
                    // does not match its data class ends binding with a ClassCastException.
                    val data = items[position]

                    if (holder is SettingHeader) {
                        val headerData = data as HeaderData
                        holder.binding.title.apply {
                            setTextColor(styles.textColor())
                            text = headerData.title
                            // getDimension returns pixels, hence COMPLEX_UNIT_PX; language headers
                            // take the item text size and every other header takes the title size.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                if (headerData.isLanguageHeader) holder.itemTextSize else holder.titleSize
                            )
                        }

                    } else if (holder is SettingChevronLink) {
                        val mainData = data as ChevronLinkData
                        holder.binding.run {
                            // Background, colours and listeners are set on every bind because a
                            // recycled holder still shows the values of the row it held before.
                            root.background = styles.itemBackground()
                            root.setOnClickListener(ClickListener(this@SettingsView, mainData))
                            icon.setImageDrawable(mainData.icon)
                            title.run {
                                setTextColor(styles.textColor())
                                text = mainData.title
                            }
                            chevron.setImageDrawable(
                                styles.theme().kb_iks_chevron_type_icon
                                    .getValue(R.drawable.mocha_kb_iks_chevron_type_icon)
                            )
                        }

                    } else if (holder is SettingSwitchItemPref) {
                        val switchData = data as SwitchItemPrefData
                        holder.binding.run {
                            root.background = styles.itemBackground()
                            title.run {
                                setTextColor(styles.textColor())
                                text = switchData.title
                            }
                            summary.run {
                                // The first state set, with the negated enabled attribute, matches
                                // a disabled summary and gets the theme's disabled colour, and the
                                // empty set matches every other state. ColorStateList uses the
                                // first set that matches, so this order must stay.
                                setTextColor(
                                    ColorStateList(
                                        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                                        intArrayOf(
                                            styles.theme().kb_more_items_state_disabled_type_state.resolve(
                                                styles.secondaryTextColor(),
                                                R.integer.mocha_kb_more_items_state_disabled_type_state
                                            ),
                                            styles.secondaryTextColor()
                                        )
                                    )
                                )
                                // When summary is null, the old text stays but the view is GONE,
                                // so it never shows; with a summary such as "On", the text is
                                // replaced and the view is VISIBLE.
                                switchData.summary?.let { text = it }
                                visibility = if (switchData.summary == null) View.GONE else View.VISIBLE
                            }
                            SwitchStyler.applyStyle(
                                switch1,
                                styles.theme().kb_switch_on_background_shape
                                    .getValue(R.drawable.mocha_kb_switch_on_background_shape),
                                styles.theme().kb_switch_off_background_shape
                                    .getValue(R.drawable.mocha_kb_switch_off_background_shape),
                                styles.theme().kb_switch_on_foreground_shape
                                    .getValue(R.drawable.mocha_kb_switch_on_foreground_shape),
                                styles.theme().kb_switch_off_foreground_shape
                                    .getValue(R.drawable.mocha_kb_switch_off_foreground_shape)
                            )
                            // The listener left over from the row's previous binding is cleared
                            // before the checked state is set, so this assignment can't fire it
                            // and write the old row's data.
                            switch1.setOnCheckedChangeListener(null)
                            switch1.isChecked = switchData.checkedGetter(switchData)
                            // Inside binding.run, this is the row's switch binding, so
                            // ScreenClickListener receives that binding rather than the
                            // SettingsView.
                            root.setOnClickListener(ScreenClickListener(this))
                            switch1.setOnCheckedChangeListener(
                                SwitchCheckListener(
                                    switch1,
                                    switchData
                                )
                            )
                        }

                    } else if (holder is SettingSwitchItemLang) {
                        val switchData = data as SwitchItemLangData
                        holder.binding.run {
                            root.background = styles.itemBackground()
                            title.run {
                                setTextColor(styles.textColor())
                                text = switchData.title
                                // enabledProvider is asked again for the title and for each switch
                                // flag below, so all of them follow its current answer.
                                isEnabled = switchData.enabledProvider()
                            }
                            SwitchStyler.applyStyle(
                                switch1,
                                styles.theme().kb_switch_on_background_shape
                                    .getValue(R.drawable.mocha_kb_switch_on_background_shape),
                                styles.theme().kb_switch_off_background_shape
                                    .getValue(R.drawable.mocha_kb_switch_off_background_shape),
                                styles.theme().kb_switch_on_foreground_shape
                                    .getValue(R.drawable.mocha_kb_switch_on_foreground_shape),
                                styles.theme().kb_switch_off_foreground_shape
                                    .getValue(R.drawable.mocha_kb_switch_off_foreground_shape)
                            )
                            switch1.isClickable = switchData.enabledProvider()
                            switch1.isEnabled = switchData.enabledProvider()
                            // Setting isChecked here does not run ActionClickListener, which is a
                            // click listener and not a checked-change listener, so nothing needs
                            // clearing first as it does for pref rows.
                            switch1.isChecked = switchData.checkedProvider()
                            switch1.setOnClickListener(ActionClickListener(switchData, switch1))
                        }

                    } else if (holder is SettingPickerItem) {
                        val pickerData = data as PickerItemData
                        holder.binding.run {
                            root.background = styles.itemBackground()
                            title.run {
                                setTextColor(styles.textColor())
                                text = pickerData.title
                            }
                            value.run {
                                setTextColor(styles.textColor())
                                // selectedIndexGetter must return an index within values: with
                                // values ["A", "B"] and index 1 the row shows "B", while index 2
                                // would throw.
                                text = pickerData.values[pickerData.selectedIndexGetter(pickerData)]
                            }
                            // The value text is read through the getter on every bind, so a choice
                            // stored through selectedIndexSetter still shows after a rebind; this
                            // view, the data and the holder go to SettingsClickListener.
                            root.setOnClickListener(SettingsClickListener(this@SettingsView, pickerData, holder))
                        }

                    } else if (holder is SettingInputItem) {
                        val inputData = data as InputData
                        holder.binding.run {
                            root.background = styles.itemBackground()
                            title.apply {
                                setTextColor(styles.textColor())
                                text = null
                            }
                            inputField.apply {
                                // The key listener lets only digits and '-' into the field;
                                // setRawInputType below sets the input type without replacing this
                                // key listener.
                                keyListener = DigitsKeyListener.getInstance("0123456789-")
                                setRawInputType(
                                    InputType.TYPE_CLASS_NUMBER or
                                        InputType.TYPE_NUMBER_FLAG_SIGNED or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                                )
                                setTextColor(styles.textColor())
                                // The previous binding's watcher is removed and the field is
                                // cleared before the watcher below is added, so this reset does not
                                // call updateTeamId with an empty string.
                                holder.watcher?.let(::removeTextChangedListener)
                                setText(null)
                                onFocusChangeListener = EmojiVibe(this@SettingsView, holder)
                                // The watcher is kept on the holder, so a recycled input row has
                                // only the watcher of its current InputData.
                                addTextChangedListener(object :
                                    TextWatcher {
                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                                    override fun afterTextChanged(s: Editable?) = Unit
                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                        // Each keystroke forwards the raw text. The text may be
                                        // empty or a lone '-', so updateTeamId must tolerate input
                                        // that is not a number.
                                        inputData.updateTeamId(s.toString())
                                    }
                                }.also { holder.watcher = it })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is stopped and the stop listener registered before the keyboard views are locked,
     * pending input committed, the selection cleared and everything hidden.
     */
    override fun onDetach() {
        binding.settingsRecyclerView.stopAnimating()
        lifecycleOwner.register(lifecycleListener)

        viewsHandler.run {
            lockLayout()
            editor.commitPending()
            clearSelection()
            hideAll()
        }
    }

    override fun setItems(value: List<SettingItemData>) {
        items = value
        binding.settingsRecyclerView.run {
            // Holders in the recycled pool are dropped before the notify, so the pool cannot hand
            // back a holder that was built while the previous list was shown.
            recycledViewPool.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The refresh is posted to the root's message queue, so SettingsItemsRefresh runs after the
     * current event with this binding and this view.
     */
    override fun refresh() {
        binding.run {
            root.post(SettingsItemsRefresh(binding = this, view = this@SettingsView))
        }
    }

    /**
     * Goes through setItems, so the pool is also cleared and the adapter notified; with an empty
     * list getItemCount returns 0 and no row is bound.
     */
    override fun clearList() = setItems(emptyList())

    /**
     * Has the same effect as assigning the JvmField presenter directly.
     */
    override fun setPresenter(presenter: SettingsContract.Presenter) {
        this.presenter = presenter
    }

    inner class SettingHeader(val binding: MochaSettingsItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both sizes are read in pixels once per holder, when it is created, to match the PX unit
         * used when a header is bound.
         */
        val titleSize =
            context.resources.getDimension(R.dimen.mocha_settings_screen_title_size)
        val itemTextSize =
            context.resources.getDimension(R.dimen.mocha_settings_item_language_header_item_text_size)
    }

    inner class SettingChevronLink(val binding: MochaSettingsMainItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SettingSwitchItemPref(val binding: MochaSettingsItemSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SettingSwitchItemLang(val binding: MochaSettingsItemSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SettingInputItem(val binding: MochaSettingsItemInputBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the watcher added by the last bind, or null before the first one; onBindViewHolder
         * removes it before adding the next.
         */
        var watcher: TextWatcher? = null
    }

    inner class SettingPickerItem(val binding: MochaSettingsPickerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts as a lambda that does nothing; its type, () -> Unit, is the one the no-op picker
         * actions and SettingPickerSelectAction implement, so any of them fits here.
         */
        var submitAction: () -> Unit = {}
    }
}
