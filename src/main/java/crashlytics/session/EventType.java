/*
 * Protobuf enum of session event kinds; getNumber returns the number each constant was built with.
 */
package crashlytics.session;

public enum EventType
    implements com.google.firebase.encoders.proto.ProtoEnum
{

  EVENT_TYPE_UNKNOWN(0),

  SESSION_START(1),
  ;

  public final int number;

  private EventType(int number) {
    this.number = number;
  }

  /** {@inheritDoc} */
  @Override
  public final int getNumber() {
    return number;
  }

}
