/*
 * Class that joins Applicable and reference.Reference and declares no members of its own.
 */
package constraint;

public final class ConstraintApplier implements Applicable, reference.Reference {
}
