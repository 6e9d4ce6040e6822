package network.config;

import model.Model;

import org.jetbrains.annotations.NotNull;

/**
 * Declared non-null; implementations must always supply a model.
 */
public interface ModelProvider {

    @NotNull
    Model getModel();

}
