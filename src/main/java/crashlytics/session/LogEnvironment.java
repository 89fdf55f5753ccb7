package crashlytics.session;

/**
 * This enum holds the values for the environment where the logs are being sent to.
 * For example, Production, Staging, Autopush
 */
public enum LogEnvironment
    implements com.google.firebase.encoders.proto.ProtoEnum
{

  /**
   * Zero marks an unknown environment. getNumber reports these numbers, never the declaration
   * order.
   */
  LOG_ENVIRONMENT_UNKNOWN(0),

  LOG_ENVIRONMENT_AUTOPUSH(1),

  LOG_ENVIRONMENT_STAGING(2),

  LOG_ENVIRONMENT_PROD(3),
  ;

  public final int number;

  private LogEnvironment(int number) {
    this.number = number;
  }

  /** {@inheritDoc} */
  @Override
  public final int getNumber() {
    return number;
  }

}
