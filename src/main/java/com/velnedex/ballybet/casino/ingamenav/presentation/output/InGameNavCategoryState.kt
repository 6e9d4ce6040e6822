package com.velnedex.ballybet.casino.ingamenav.presentation.output

import games.InGameNavCategoryEntity

/**
 * Default until the first category list arrives; Main holds the categories and the highlighted
 * index.
 */
sealed class InGameNavCategoryState {
    object Default : InGameNavCategoryState()

    data class Main(
        val categories: List<InGameNavCategoryEntity>,
        val categoryClickIndex: Int,
    ) : InGameNavCategoryState()
}
