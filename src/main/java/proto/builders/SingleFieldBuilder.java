package proto.builders;

/**
 * {@code SingleFieldBuilder} holds a single message field of another protocol
 * message. It keeps either the message or a builder for it, creating the
 * builder lazily when the field is to be edited, and building the message
 * from the builder again when it is requested.
 */
public class SingleFieldBuilder
    <MType extends Message2,
     BType extends Message2.MessageBuilder,
     IType extends MessageOrBuilder> implements Message2.BuilderParent {

  // Entity being managed by the builder
  public MType message;
  
  // Parent that will be notified when this instance is modified
  public Message2.BuilderParent parent;
  
  // Builder to handle the partial attribute building 
  public BType builder;
  
  // Whether the parent has to be notified of the next change
  public boolean dirty;
  
  /**
   * Construct a new builder.
   *
   * @param message  The base to use. Can not be {@code null}.
   * @param parent   The parent to be notified of changes.
   * @param dirty    the initial value of the dirty flag
   */
  public SingleFieldBuilder(
      final MType message, Message2.BuilderParent parent, boolean dirty) {
    // message is never null after construction. buildPartial depends on this while no builder
    // exists.
    if (message == null) {
      throw new NullPointerException();
    }
    this.message = message;
    this.parent = parent;
    this.dirty = dirty;
  }

  @Override
  public void onChanged() {
    // this instance was invalidated. Null out the message field and pass along
    // the invalidation to maintain it being live.
    fireIfDirty();
  }

  /**
   * Get the message being managed by the builder, building it from the
   * builder if needed.
   *
   * @return the message
   */
  public MType getMessage() {
    // Now that build has been called, we are required to dispatch
    // invalidations.
    dirty = true;
    return buildPartial();
  }
  
  /**
   * Clear and nullify the builder and rise an event.
   */
  public SingleFieldBuilder<MType, BType, IType> clear() {
    // The default instance is read before the builder is disposed. message may be null at this
    // point when a builder exists.
    message = (MType) (message != null ? message :
        builder).getDefaultInstanceForType();

    if (builder != null) {
      builder.dispose();
      builder = null;
    }
    fireIfDirty();
    return this;
  }

  /**
   * Gets a builder for the protocol buffer. If a builder has not been created
   * yet, one will be created.
   *
   * @return The builder.
   */
  public BType getBuilder() {
    if (builder == null) {
      // This field is the new builder's parent, so edits in the builder reach onChanged and then
      // fireIfDirty.
      builder = (BType) message.newBuilderForType(this);
      builder.mergeFrom(message);
      builder.markClean();
    }
    return builder;
  }

  /**
   * Returns the message, building it from the builder if it is not cached.
   *
   * @return the built message.
   */
  public MType buildPartial() {
    // message is null only after fireIfDirty cleared it, which happens only when a builder exists.
    // So builder is non-null here, and the result is cached until the next change.
    if (message == null) {
      message = (MType) builder.buildPartial();
    }
    return message;
  }

  /**
   * Gets either the latest instance or the builder.
   *
   * @return  the most current field message
   */
  public IType getMessageOrBuilder() {
    // A builder, when present, holds newer state than the cached message.
    if (builder != null) {
      return (IType) builder;
    } else {
      return (IType) message;
    }
  }

  /**
   * Merges the given message into the field. If no builder exists and the
   * field still holds the default instance, the message is taken as it is;
   * otherwise it is merged through the builder.
   *
   * @return the builder
   */
  public SingleFieldBuilder<MType, BType, IType>
      mergeFrom2(final MType other) {
    // Identity comparison: a field still holding the default instance with no builder simply
    // adopts other, so no builder is created.
    if (builder == null && message == message.getDefaultInstanceForType()) {
      message = other;
    } else {
      getBuilder().mergeFrom(other);
    }
    fireIfDirty();
    return this;
  }

  /**
   *  Drops the cached message when a builder exists, since it is stale, and
   *  notifies the parent if it is waiting for a change.
   */
  public final void fireIfDirty() {
    // Once a builder exists, the cached message may be stale, so it is dropped and rebuilt on
    // demand.
    if (builder != null) {
      message = null;
    }
    if (dirty && parent != null) {
      parent.onChanged();
      dirty = false;
    }
  }

  /**
   * Set the message to be managed by this builder, dropping any builder.
   *
   * @param message  The base to use. Can not be {@code null}.
   */
  public SingleFieldBuilder<MType, BType, IType> setMessage(
      final MType message) {
    if (message == null) {
      throw new NullPointerException();
    }
    this.message = message;

    if (builder != null) {
      builder.dispose();
      builder = null;
    }
    fireIfDirty();
    return this;
  }

}
