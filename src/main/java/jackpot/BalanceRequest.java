/*
 * Models one request per jackpot source as subclasses of one base, each holding an API path and a
 * JackpotType. Every subclass has a static INSTANCE and overrides equals, hashCode and toString so
 * that identity depends on class alone; path and type play no part. Instances can therefore serve
 * as HashMap keys, as in JackpotRegistry, where two objects of the same subclass always hit the
 * same entry. One subclass builds its INSTANCE with JackpotType.TIMED; the rest take
 * JackpotType.REGULAR from the one-argument constructor.
 */
package jackpot;

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType;

import org.jetbrains.annotations.NotNull;

public abstract class BalanceRequest {

    /**
     * Both fields are set once in a constructor and ignored by every subclass's equals and
     * hashCode.
     */
    @NotNull
    public final String path;
    @NotNull
    public final JackpotType type;

    /**
     * Its public constructor still permits more instances, and all of them compare equal to
     * INSTANCE.
     */
    public static final class Roxor extends BalanceRequest {

        @NotNull
        public static final Roxor INSTANCE = new Roxor("api/jackpots/roxor");

        /**
         * Any object of this subclass is equal, whatever its path. A new instance built with
         * another path equals INSTANCE, and null gives false because instanceof fails.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Roxor)) {
                return false;
            }
            return true;
        }

        /**
         * Returns the same constant for every instance, which keeps hashing consistent with the
         * class-only equals.
         */
        @Override
        public final int hashCode() {
            return -73117867;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Roxor";
        }

        public Roxor(String path) {
            super(path);
        }
    }

    /**
     * Same class-only identity rule as its siblings.
     */
    public static final class MegaMoolah extends BalanceRequest {

        /**
         * Gets JackpotType.REGULAR through the one-argument constructor.
         */
        @NotNull
        public static final MegaMoolah INSTANCE = new MegaMoolah("api/jackpots/mega-moolah");

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof MegaMoolah)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2001154689;
        }

        /**
         * Prints only the class name; path and type are left out of the text.
         */
        @Override
        @NotNull
        public final String toString() {
            return "MegaMoolah";
        }

        public MegaMoolah(String path) {
            super(path);
        }
    }

    /**
     * Equality, hash and text ignore the stored path.
     */
    public static final class SwProgressives extends BalanceRequest {

        @NotNull
        public static final SwProgressives INSTANCE = new SwProgressives("api/jackpots/sw-progressives");

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SwProgressives)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 982807125;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SwProgressives";
        }

        /**
         * The only constructor delegates to the one-argument base constructor, so type is always
         * JackpotType.REGULAR here.
         */
        public SwProgressives(String path) {
            super(path);
        }
    }

    /**
     * The one subclass whose constructor takes a JackpotType. Any type may be passed, and equality
     * still ignores it.
     */
    public static final class RedTiger extends BalanceRequest {

        /**
         * Uses JackpotType.TIMED rather than the REGULAR default.
         */
        @NotNull
        public static final RedTiger INSTANCE = new RedTiger(JackpotType.TIMED, "api/jackpots/red-tiger");

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof RedTiger)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1588742921;
        }

        @Override
        @NotNull
        public final String toString() {
            return "RedTiger";
        }

        /**
         * Arguments go to the base constructor in the same type-then-path order.
         */
        public RedTiger(JackpotType jackpotType, String path) {
            super(jackpotType, path);
        }
    }

    /**
     * Same class-only identity rule as its siblings.
     */
    public static final class Legendary extends BalanceRequest {

        @NotNull
        public static final Legendary INSTANCE = new Legendary("api/jackpots/legendary");

        /**
         * After the identity shortcut, only the class test decides the result; there are no fields
         * of its own to compare.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Legendary)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -892834286;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Legendary";
        }

        public Legendary(String path) {
            super(path);
        }
    }

    /**
     * Same class-only identity rule as its siblings.
     */
    public static final class Blueprint extends BalanceRequest {

        @NotNull
        public static final Blueprint INSTANCE = new Blueprint("api/jackpots/blueprint");

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Blueprint)) {
                return false;
            }
            return true;
        }

        /**
         * The hash is the same constant regardless of path.
         */
        @Override
        public final int hashCode() {
            return -1140967062;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Blueprint";
        }

        public Blueprint(String path) {
            super(path);
        }
    }

    /**
     * Same class-only identity rule as its siblings.
     */
    public static final class Bingo extends BalanceRequest {

        @NotNull
        public static final Bingo INSTANCE = new Bingo("api/jackpots/bingo");

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Bingo)) {
                return false;
            }
            // Reached for any other object of this subclass.
            return true;
        }

        @Override
        public final int hashCode() {
            return -88082810;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Bingo";
        }

        public Bingo(String path) {
            super(path);
        }
    }

    /**
     * Same class-only identity rule as its siblings.
     */
    public static final class Sgd extends BalanceRequest {

        @NotNull
        public static final Sgd INSTANCE = new Sgd("api/jackpots/sgd");

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Sgd)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1716123815;
        }

        @Override
        @NotNull
        public final String toString() {
            // The text contains no path, so two instances with different paths print the same.
            return "Sgd";
        }

        public Sgd(String path) {
            super(path);
        }
    }

    /**
     * Stores both values as given; nothing here checks for null or validates the path.
     */
    public BalanceRequest(JackpotType jackpotType, String str) {
        this.path = str;
        this.type = jackpotType;
    }

    /**
     * Used by every subclass constructor except one, and it fixes type to JackpotType.REGULAR.
     */
    public BalanceRequest(String str) {
        this(JackpotType.REGULAR, str);
    }
}
