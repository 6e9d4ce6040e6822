/*
 * Declares a single getter that supplies a Releaser.
 */
package geo;

public interface ClientReleaseProvider {
    Releaser getClientReleaser();
}
