package vaultbanner

import app.data.model.SectionEntity

/**
 * Creates the hero banner section shown at the top of the vault.
 */
fun interface VaultHeroBannerDataSource {
    suspend operator fun invoke(): SectionEntity
}
