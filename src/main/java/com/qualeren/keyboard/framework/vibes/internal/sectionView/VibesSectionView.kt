package com.qualeren.keyboard.framework.vibes.internal.sectionView

import themeitems.SelectableItem

/** A section row's item, as the section adapters tag their rows with it. */
typealias VibesSectionView = SelectableItem

/** An emoji category row's item. */
typealias TopicVibesSectionView = SelectableItem
