/*
 * Defines three stateless ReminderAction variants, each exposed as a static instance. Equality is
 * by type, so a separately created object of a variant still compares equal to that variant's
 * singleton.
 */
package app.fentenex;

import org.jetbrains.annotations.NotNull;

//region Actions

public abstract class ReminderAction {

    /**
     * This variant has no fields, so one shared instance serves every use, and toString reports
     * only the variant name.
     */
    public static final class DismissAfterLogOut extends ReminderAction {

        @NotNull
        public static final DismissAfterLogOut instance = new DismissAfterLogOut();

        @NotNull
        @Override
        public final String toString() {
            return "DismissAfterLogOut";
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The check is by type, not identity, so a separately constructed DismissAfterLogOut
            // is equal. The constant hashCode keeps equal objects hashing alike.
            if (object instanceof DismissAfterLogOut) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return 1906043806;
        }
    }

    /**
     * Equality and hashing follow the same pattern as DismissAfterLogOut: any ContinuePlaying
     * equals any other.
     */
    public static final class ContinuePlaying extends ReminderAction {

        @NotNull
        public static final ContinuePlaying instance = new ContinuePlaying();

        @NotNull
        @Override
        public final String toString() {
            return "ContinuePlaying";
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof ContinuePlaying) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return 1208626853;
        }
    }

    public static final class NoAction extends ReminderAction {

        @NotNull
        public static final NoAction instance = new NoAction();

        @NotNull
        @Override
        public final String toString() {
            // toString returns None, not NoAction, so matching on the class name would miss it.
            return "None";
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof NoAction) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // A fixed constant meets the hashCode contract because all NoAction objects are equal
            // to each other.
            return 1287227610;
        }

    }
}
