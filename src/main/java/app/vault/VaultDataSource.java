package app.vault;

import kotlin.coroutines.Continuation;

import app.data.model.SectionEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Suspend-style contract: fetch resumes its continuation with a SectionEntity.
 */
public interface VaultDataSource {
    Object fetch(@NotNull Continuation<? super SectionEntity> continuation);
}
