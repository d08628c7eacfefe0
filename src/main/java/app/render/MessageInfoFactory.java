/*
 * Supplies schema info for message classes by asking each class's default instance, and accepts
 * only subclasses of ProtoMessage.
 */
package app.render;

public final class MessageInfoFactory implements MessageInfoFactory2 {
  public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

  @Override
  public final MessageSchemaInfo messageInfoFor(Class<?> messageType) {
    // This applies the same test as isMessageType, so callers that check first never reach this
    // throw.
    if (!ProtoMessage.class.isAssignableFrom(messageType)) {
      throw new IllegalArgumentException(
          "Unsupported message type: " + messageType.getName());
    }

    try {
      // method code 3 yields the message info
      return (MessageSchemaInfo)
          ProtoMessage.getDefaultInstance(messageType.asSubclass(ProtoMessage.class))
              .invokeMethod(3, null, null);
    } catch (Exception e) {
      // Any failure in the lookup or cast becomes one unchecked exception naming the class.
      throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
    }
  }

  @Override
  public final boolean isMessageType(Class<?> messageType) {
    return ProtoMessage.class.isAssignableFrom(messageType);
  }
}
