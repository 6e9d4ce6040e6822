/*
 * Declares an empty final class that has no members of its own.
 */
package media.analytics;

public final class MetricsReportHelper {}
