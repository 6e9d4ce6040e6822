/*
 * Closed set of event-flow markers: an abstract base with twelve final subclasses, each carrying
 * no state and exposing one eagerly created shared instance. Because each equals accepts any
 * object of its own subclass, comparing markers with equals or by identity gives the same answer
 * for the shared instances. Each hashCode is a fixed constant, which keeps it consistent with that
 * type-based equality, and each toString returns a fixed label.
 */
package app.login.event;

import org.jetbrains.annotations.NotNull;

public abstract class EventFlowType {

    /**
     * Stateless marker; compare against instance or by type, since equals looks only at the type
     * after the identity check.
     */
    public static final class DepositSuccessEventFlow extends EventFlowType {
        @NotNull
        public static final DepositSuccessEventFlow instance = new DepositSuccessEventFlow();

        @Override
        public final boolean equals(Object obj) {
            // The == test is a fast path; instanceof is false for null, so equals(null) returns
            // false.
            return this == obj || (obj instanceof DepositSuccessEventFlow);
        }

        @Override
        public final int hashCode() {
            // Any constant meets the equals/hashCode contract here, because all equal objects
            // belong to this one final class.
            return -283715768;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DepositSuccessFullEventFlow";
        }
    }

    public static final class GeoLocationFailFlow extends EventFlowType {
        /**
         * Created during class initialization, which the JVM runs once and thread-safely, so every
         * caller sees the same object.
         */
        @NotNull
        public static final GeoLocationFailFlow instance = new GeoLocationFailFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof GeoLocationFailFlow);
        }

        @Override
        public final int hashCode() {
            // Each subclass uses a different constant, so markers of several kinds held in one map
            // or set do not all share one hash.
            return 1704416102;
        }

        @Override
        @NotNull
        public final String toString() {
            return "GeoLocationFailFlow";
        }
    }

    /**
     * Same shape as the other subclasses: no fields, so its only behavior is equality, hashing and
     * its label.
     */
    public static final class SoldaVanMenuNavEventFlow extends EventFlowType {
        @NotNull
        public static final SoldaVanMenuNavEventFlow instance = new SoldaVanMenuNavEventFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof SoldaVanMenuNavEventFlow);
        }

        @Override
        public final int hashCode() {
            return -1802795684;
        }

        @Override
        @NotNull
        public final String toString() {
            return "SoldaVanMenuNavEventFlow";
        }
    }

    /**
     * LoginEventFlow.instance.equals(x) is true exactly when x is a LoginEventFlow.
     */
    public static final class LoginEventFlow extends EventFlowType {
        @NotNull
        public static final LoginEventFlow instance = new LoginEventFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof LoginEventFlow);
        }

        @Override
        public final int hashCode() {
            return -211973301;
        }

        @Override
        @NotNull
        public final String toString() {
            return "LoginEventFlow";
        }
    }

    /**
     * Extra objects made with the implicit public constructor behave like instance, because no
     * method depends on identity alone.
     */
    public static final class LogoutEventFlow extends EventFlowType {
        @NotNull
        public static final LogoutEventFlow instance = new LogoutEventFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof LogoutEventFlow);
        }

        @Override
        public final int hashCode() {
            return 859234354;
        }

        @Override
        @NotNull
        public final String toString() {
            return "LogoutEventFlow";
        }
    }

    /**
     * Label and hash are fixed per class, so instances work as stable map keys and log the same
     * text every time.
     */
    public static final class RegistrationEventFlow extends EventFlowType {
        @NotNull
        public static final RegistrationEventFlow instance = new RegistrationEventFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof RegistrationEventFlow);
        }

        @Override
        public final int hashCode() {
            return -479814941;
        }

        @Override
        @NotNull
        public final String toString() {
            return "RegistrationEventFlow";
        }
    }

    /**
     * No per-instance data, so one shared object serves every use.
     */
    public static final class RouteEventFlow extends EventFlowType {
        @NotNull
        public static final RouteEventFlow instance = new RouteEventFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof RouteEventFlow);
        }

        @Override
        public final int hashCode() {
            return 2038826091;
        }

        @Override
        @NotNull
        public final String toString() {
            return "RouteEventFlow";
        }
    }

    /**
     * Equality never crosses subclasses: another EventFlowType subclass fails this class's
     * instanceof check.
     */
    public static final class UnifiedMfeEventFlow extends EventFlowType {
        @NotNull
        public static final UnifiedMfeEventFlow instance = new UnifiedMfeEventFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof UnifiedMfeEventFlow);
        }

        @Override
        public final int hashCode() {
            return 691465922;
        }

        @Override
        @NotNull
        public final String toString() {
            return "UnifiedMfeEventFlow";
        }
    }

    /**
     * Final, so the instanceof check in equals matches this class alone.
     */
    public static final class WebViewClosedFlow extends EventFlowType {
        @NotNull
        public static final WebViewClosedFlow instance = new WebViewClosedFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof WebViewClosedFlow);
        }

        @Override
        public final int hashCode() {
            return 1449186407;
        }

        @Override
        @NotNull
        public final String toString() {
            return "WebViewClosedFlow";
        }
    }

    public static final class XmppDialogActionsEventFlow extends EventFlowType {
        @NotNull
        public static final XmppDialogActionsEventFlow instance = new XmppDialogActionsEventFlow();

        @Override
        public final boolean equals(Object obj) {
            // Equality stays symmetric across subclasses, since each one rejects objects of any
            // other subclass.
            return this == obj || (obj instanceof XmppDialogActionsEventFlow);
        }

        @Override
        public final int hashCode() {
            return 420811188;
        }

        @Override
        @NotNull
        public final String toString() {
            return "XmppDialogActionsEventFlow";
        }
    }

    /**
     * XmppEventFlow and XmppStatusFlow are unrelated types, so their instances never compare equal
     * despite the shared name prefix.
     */
    public static final class XmppEventFlow extends EventFlowType {
        @NotNull
        public static final XmppEventFlow instance = new XmppEventFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof XmppEventFlow);
        }

        @Override
        public final int hashCode() {
            return -933306521;
        }

        @Override
        @NotNull
        public final String toString() {
            return "XmppEventFlow";
        }
    }

    /**
     * A new kind would repeat this pattern: shared instance, type-based equals, constant hashCode
     * and fixed label.
     */
    public static final class XmppStatusFlow extends EventFlowType {
        @NotNull
        public static final XmppStatusFlow instance = new XmppStatusFlow();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof XmppStatusFlow);
        }

        @Override
        public final int hashCode() {
            return 418822049;
        }

        @Override
        @NotNull
        public final String toString() {
            return "XmppStatusFlow";
        }
    }
}
