/*
 * Fixed constants: EventBus Android library identifier, debug off, release build type.
 */
package garraren;

public final class EventBusConfig {
  public static final String LIBRARY_ID = "org.greenrobot.eventbus.android";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
