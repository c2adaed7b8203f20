package com.google.protobuf;

/** A {@link MessageInfoFactory} that supports no message types. */
public final class a3_2 implements MessageInfoFactory {

  @Override
  public boolean isSupported(Class<?> clazz) {
    return false;
  }

  @Override
  public MessageInfo messageInfoFor(Class<?> clazz) {
    // Callers must check isSupported first, which always returns false.
    throw new IllegalStateException("This should never be called.");
  }
}
