/*
 * Merges several message-info factories and consults them in array order. The first that
 * recognizes a class both answers the type check and supplies its schema, so earlier factories win
 * when more than one accepts the same class.
 */
package app.render;

public final class CompositeMessageInfoFactory implements MessageInfoFactory2 {
  /**
   * Stored exactly as passed; index 0 is asked first.
   */
  public final MessageInfoFactory2[] factories;

  public CompositeMessageInfoFactory(MessageInfoFactory2... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isMessageType(Class<?> messageType) {
    for (int i = 0; i < factories.length; i++) {
      if (factories[i].isMessageType(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageSchemaInfo messageInfoFor(Class<?> messageType) {
    for (int i = 0; i < factories.length; i++) {
      MessageInfoFactory2 factory = factories[i];
      if (factory.isMessageType(messageType)) {
        return factory.messageInfoFor(messageType);
      }
    }
    // Reached only when no factory accepts the type.
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + messageType.getName());
  }
}
