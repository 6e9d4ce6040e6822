package app.footer

import Oi.b_2

/**
 * A null default means the section list may be absent after parsing.
 */
data class FooterConfig(
    @b_2("sections")
    var sections: List<Section>? = null,
)
