/*
 * Contract exposing a start timestamp and an end timestamp as long values.
 */
package crashlytics.session;

public interface TimestampRange {
  long getStartTimestamp();
  long getEndTimestamp();
}
