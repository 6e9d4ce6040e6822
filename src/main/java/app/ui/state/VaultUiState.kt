/*
 * Vault UI state: either Loading or Main holding a VaultSection.
 */
package app.ui.state

import vault.VaultSection

sealed class VaultUiState {
    data object Loading : VaultUiState()
    data class Main(val vaultSection: VaultSection) : VaultUiState()
}
