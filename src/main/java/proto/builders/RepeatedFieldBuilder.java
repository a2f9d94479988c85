package proto.builders;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * {@code RepeatedFieldBuilder} holds a repeated field of protocol messages.
 * It supports adding, removing, setting and clearing elements, and it keeps
 * a lazily created {@link SingleFieldBuilder} for each element that is
 * edited through a builder. Building returns an immutable list of the
 * current messages.
 */
public class RepeatedFieldBuilder
    <MType extends Message2,
     BType extends Message2.MessageBuilder,
     IType extends MessageOrBuilder> implements Message2.BuilderParent {

  // Parent to send changed notifications to.
  public Message2.BuilderParent parent;

  // List of messages. Never null. It may be immutable, in which case
  // isClean will be false.
  public List<MType> messages;

  // Whether messages is an mutable array that can be modified.
  public boolean isClean;

  // Whether the parent has to be notified of the next change.
  public boolean dirty;

  /**
   * The three list views are created on first request and stay null until then; notifyListViews
   * skips the null ones.
   */
  public MessageList<MType, BType, IType> messageList;
  public BuilderList<MType, BType, IType> builderList;
  public MessageOrBuilderList<MType, BType, IType> messageOrBuilderList;

  /**
   * Constructs a new builder.
   *
   * @param initialMessages  The messages to initialize.
   * @param initialClean     Indicates that the messages list is mutable.
   * @param initialParent    The parent to be notified of changes.
   * @param initialDirty     indicates the inicial state about dirty.
   */
  public RepeatedFieldBuilder(
      final List<MType> initialMessages,
      boolean initialClean,
      Message2.BuilderParent initialParent,
      boolean initialDirty) {
    messages = initialMessages;
    isClean = initialClean;
    parent = initialParent;
    dirty = initialDirty;
  }

  @Override
  public void onChanged() {
    fireIfDirty();
  }

  /**
   * Adds new messages from the iterable parameter.
   *
   * @param values entities to add
   * @return this instance
   */
  public RepeatedFieldBuilder<MType, BType, IType>
      addAllMessages(final Iterable<? extends MType> values) {
    // Every element is checked for null before anything changes, so a null anywhere leaves the
    // list untouched. The iterable is walked twice, so it must yield the same elements both times.
    for (MType value : values) {
      if (value == null) {
        throw new NullPointerException();
      }
    }

    // An empty collection returns without copying the list or notifying anyone. An empty iterable
    // that is not a Collection still makes the list mutable and calls fireIfDirty.
    if (values instanceof Collection) {
      final Collection<?> collection = (Collection<?>) values;
      if (collection.size() == 0) {
        return this;
      }
    }
    ensureMutable();

    for (MType value : values) {
      addMessage(value);
    }

    fireIfDirty();
    notifyListViews();

    return this;
  }

  /**
   * Adds an builder to the repeated field.
   *
   * @param index  The position point to insert the element.
   * @return  the builder
   */
  public BType addBuilder(int index, MType message) {
    ensureMutable();
    ensureBuilders();

    // The element builder takes this field's current dirty flag, so it only reports edits upward
    // once a build has armed it.
    SingleFieldBuilder<MType, BType, IType> builder =
       new SingleFieldBuilder<MType, BType, IType>(message, this, dirty);

    // A null slot keeps messages the same length as builders. While a builder sits at that index,
    // getMessage reads the element from the builder, not from this slot.
    messages.add(index, null);
    builders.add(index, builder);
    fireIfDirty(); // a new item was added.
    notifyListViews();
    return builder.getBuilder();
  }

  /**
   * Adds an builder to the repeated field.
   *
   * @return the builder
   */
  public BType addBuilder(final MType message) {
    ensureMutable();
    ensureBuilders();
    SingleFieldBuilder<MType, BType, IType> builder =
       new SingleFieldBuilder<MType, BType, IType>(message, this, dirty);

    messages.add(null);
    builders.add(builder);
    fireIfDirty(); // a new item was added.
    notifyListViews();
    return builder.getBuilder();
  }

  /**
   * Adds a new {@code entity Message} into the list.
   *
   * @param index  The position to add the entity to be added.
   * @param message The entity will be added.
   * @return this builder
   */
  public RepeatedFieldBuilder<MType, BType, IType>
      addMessage(int index, MType message) {
    if (message == null) {
      throw new NullPointerException();
    }

    ensureMutable();
    messages.add(index, message);

    // builders must stay index-aligned with messages. A null slot means that element has no
    // builder.
    if (builders != null) {
      builders.add(index, null);
    }
    fireIfDirty(); // a new item was added.
    notifyListViews();
    return this;
  }

  /**
   * Adds a new {@code entity Message} into the list.
   *
   * @param message The entity will be added.
   * @return this builder
   */
  public RepeatedFieldBuilder<MType, BType, IType>
      addMessage(MType message) {
    if (message == null) {
      throw new NullPointerException();
    }

    ensureMutable();
    messages.add(message);

    if (builders != null) {
      builders.add(null);
    }
    fireIfDirty();  // a new item was added.
    notifyListViews();
    return this;
  }

  /**
   * Builds and returns a list of the entities.
   *
   * @return the list.
   */
  public List<MType> build() {
    // Now that build has been called, we are required to dispatch
    // invalidations.
    dirty = true;

    // An immutable list with no builders is still the last built or initial list, so it is
    // returned without copying.
    if (!isClean && builders == null) {
      return messages;
    }

    // The old immutable list is still current only if every existing builder returns the very same
    // message object it holds. Calling getMessage also arms each builder to report later edits.
    if (!isClean) {
      boolean allBuilders = true;
      for (int i = 0; i < messages.size(); i++) {
        Message2 message = messages.get(i);
        SingleFieldBuilder<MType, BType, IType> builder
            = builders.get(i);
        if (builder != null) {
          if (builder.getMessage() != message) {
            allBuilders = false;
            break;
          }
        }
      }
      if (allBuilders) {
        return messages;
      }
    }

    // Copy, replace each slot with its built message, then freeze. Setting isClean to false means
    // the next mutation copies again, so the list handed out here is never changed afterwards.
    ensureMutable();

    for (int i = 0; i < messages.size(); i++) {
      messages.set(i, getMessage(i, true));
    }

    messages = Collections.unmodifiableList(messages);
    isClean = false;
    return messages;
  }

  /**
   * Clears the list and notifies that this instance has changed.
   */
  public void clear() {
    // The views read messages, so after this they report size 0.
    messages = Collections.emptyList();
    isClean = false;

    if (builders != null) {
      for (SingleFieldBuilder<MType, BType, IType> builder : builders) {
        if (builder != null) {
          // Detached builders no longer notify this field if their holders keep editing them.
          builder.parent = null;
        }
      }
      builders = null;
    }

    fireIfDirty();
    notifyListViews();
  }

  /**
   * Ensure that builders is created, with one empty slot per message.
   */
  public final void ensureBuilders() {
    // Creates one null slot per current message, so indices line up from the start.
    if (this.builders == null) {
      this.builders = new ArrayList<SingleFieldBuilder<MType, BType, IType>>(
          messages.size());

      for (int i = 0; i < messages.size(); i++) {
        builders.add(null);
      }
    }
  }

  /**
   * Ensures that the list of messages is mutable, so it can be updated.
   * If it was immutable, this method will make a copy.
   */
  public final void ensureMutable() {
    // Copy-on-write: a list that is not clean may be shared with an earlier build result or be
    // unmodifiable, so it is copied before any change.
    if (!isClean) {
      messages = new ArrayList<MType>(messages);
      isClean = true;
    }
  }

  /**
   * The field builders, created lazily; null until one is needed.
   */
  public List<SingleFieldBuilder<MType, BType, IType>> builders;

  /**
   * Gets the builder for the element at the requested position index.
   *
   * @return the builder in that position
   */
  public BType getBuilder(int index) {
    // After this, the element at index is read through its builder. The message in the slot is
    // left as it was.
    ensureBuilders();
    SingleFieldBuilder<MType, BType, IType> builder =
        builders.get(index);
    if (builder == null) {
      MType message = messages.get(index);
      builder =
          new SingleFieldBuilder<MType, BType, IType>(message, this, dirty);
      builders.set(index, builder);
    }
    return builder.getBuilder();
  }

  /**
   * Gets a view of the builders list, that is a list whose elements
   * are the element builders.
   *
   * @return the built list
   */
  public List<BType> getBuilderList() {
    if (builderList == null) {
      builderList = new BuilderList<MType, BType, IType>(this);
    }
    return builderList;
  }

  /**
   * Return the number of elements.
   *
   * @return the total number of elements
   */
  public int getCount() {
    return messages.size();
  }

  /**
   * Gets a view of the messages list.
   *
   * @return the list
   */
  public List<MType> getMessageList() {
    if (messageList == null) {
      messageList = new MessageList<MType, BType, IType>(this);
    }
    return messageList;
  }

  /**
   * Gets one message from the index specified.
   *
   * @param index  desired position
   * @return the message
   */
  public final MType getMessage(int index, boolean forBuild) {
    // With forBuild true, the builder's getMessage also arms it to notify on later edits. With
    // forBuild false, buildPartial returns the message without doing that.
    if (builders == null) {
      // We don't have any builders -- return the current Message.
      // This is the common case.
      return messages.get(index);
    }
    SingleFieldBuilder<MType, BType, IType> builder =
        builders.get(index);
    if (builder == null) {
      // We don't have a builder for this entity, so just send the
      // Message.
      return messages.get(index);
    } else {
      return forBuild ? builder.getMessage() : builder.buildPartial();
    }
  }


  /**
   * Gets an {@code entity Message} from the requested index.
   *
   * @param index   The desired position to get
   * @return thr entity
   */
  public IType getMessageOrBuilder(int index) {
    if (builders == null) {
      // We don't have any builders -- return the current Message.
      // This is the common case.
      return (IType) messages.get(index);
    }
    SingleFieldBuilder<MType, BType, IType> builder =
        builders.get(index);
    if (builder == null) {
      // We don't have a builder for this entity, so just send the
      // Message.
      return (IType) messages.get(index);
    } else {
      return builder.getMessageOrBuilder();
    }
  }

  /**
   * Gets a {@code MessageOrBuilder} view oh entities list.
   *
   * @return the list
   */
  public List<IType> getMessageOrBuilderList() {
    if (messageOrBuilderList == null) {
      messageOrBuilderList =
          new MessageOrBuilderList<MType, BType, IType>(this);
    }
    return messageOrBuilderList;
  }

  /**
   * Increments the modification count of the list views that exist.
   */
  public final void notifyListViews() {
      if (messageList != null) {
          messageList.onChanged();
      }
      if (builderList != null) {
          builderList.onChanged();
      }
      if (messageOrBuilderList != null) {
          messageOrBuilderList.onChanged();
      }
  }

  /**
   * Checks if the list is void.
   *
   * @return true if it does not have elements.
   */
  public boolean isEmpty() {
    return messages.isEmpty();
  }

  /**
   * Notifies the parent of a change if it is waiting for one.
   */
  public final void fireIfDirty() {
    // Only if dirty and after build has been called do we need to
    // re-fire a change. Otherwise, anybody who cares has already been told of
    // the change.
    if (dirty && parent != null) {
      // The parent is told only once. Later changes stay silent until build or getMessage sets
      // dirty again.
      parent.onChanged();
      dirty = false;
    }
  }

  /**
   * Removes this element from the specified index
   *
   * @param index  position to remove the element from
   */
  public void remove(int index) {
    ensureMutable();
    // Both lists drop the same index, so they stay aligned. A removed builder is detached from
    // this field.
    messages.remove(index);
    if (builders != null) {
      SingleFieldBuilder<MType, BType, IType> entry =
          builders.remove(index);
      if (entry != null) {
        entry.parent = null;
      }
    }
    fireIfDirty();
    notifyListViews();
  }

  /**
   * Sets an element to the designed value.
   *
   * @param index  desired destination
   * @param message  the message to set.
   * @return the builder
   */
  public RepeatedFieldBuilder<MType, BType, IType>
      setMessage(int index, MType message) {
    if (message == null) {
      throw new NullPointerException();
    }
    ensureMutable();
    // Any builder for this slot is dropped and detached, so its later edits no longer affect the
    // element.
    messages.set(index, message);
    if (builders != null) {
      SingleFieldBuilder<MType, BType, IType> entry =
          builders.set(index, null);
      if (entry != null) {
        entry.parent = null;
      }
    }
    fireIfDirty();
    notifyListViews();
    return this;
  }

  /**
   * This class is a view of the list, consisted of the entities in this builder.
   * It returns the same as {@link RepeatedFieldBuilder#getMessageOrBuilder(int)}.
   */
  public static class MessageOrBuilderList<
      MType extends Message2,
      BType extends Message2.MessageBuilder,
      IType extends MessageOrBuilder> extends AbstractList<IType>
      implements List<IType> {

    public RepeatedFieldBuilder<MType, BType, IType> builder;

    public MessageOrBuilderList(
        RepeatedFieldBuilder<MType, BType, IType> builder) {
      this.builder = builder;
    }

    @Override
    public IType get(int index) {
      // The views are live and read straight from the builder, so they reflect every later change.
      return builder.getMessageOrBuilder(index);
    }

    @Override
    public int size() {
      return this.builder.getCount();
    }

    public void onChanged() {
        // Bumping modCount makes iterators already open on this view throw
        // ConcurrentModificationException on their next step.
        modCount++;
    }
  }

  /**
   * It is created in the same way like {@code MessageOrBuilderList} but using
   * the {@link RepeatedFieldBuilder#getBuilder(int)}
   */
  public static class BuilderList<
      MType extends Message2,
      BType extends Message2.MessageBuilder,
      IType extends MessageOrBuilder> extends AbstractList<BType>
      implements List<BType> {

    public RepeatedFieldBuilder<MType, BType, IType> builder;

    public BuilderList(RepeatedFieldBuilder<MType, BType, IType> builder) {
      this.builder = builder;
    }

    @Override
    public BType get(int index) {
      // Reading through this view creates element builders as a side effect.
      return builder.getBuilder(index);
    }

    @Override
    public int size() {
      return this.builder.getCount();
    }

    public void onChanged() {
        modCount++;
    }
  }

  /**
   * It is created in the same way like {@code MessageOrBuilderList} but using
   * the {@link RepeatedFieldBuilder#getMessage(int, boolean)}
   */
  public static class MessageList<
      MType extends Message2,
      BType extends Message2.MessageBuilder,
      IType extends MessageOrBuilder> extends AbstractList<MType>
      implements List<MType> {

    public RepeatedFieldBuilder<MType, BType, IType> builder;

    public MessageList(RepeatedFieldBuilder<MType, BType, IType> builder) {
      this.builder = builder;
    }

    @Override
    public MType get(int index) {
      return builder.getMessage(index, false);
    }

    @Override
    public int size() {
      return this.builder.getCount();
    }

    public void onChanged() {
        modCount++;
    }
  }
}
