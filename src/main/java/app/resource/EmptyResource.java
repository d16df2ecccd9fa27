package app.resource;

/**
 * Empty implementation of {@link ReleasableHandle}, shared through {@link #EMPTY}.
 *
 * 空资源实现类
 */
public final class EmptyResource implements ReleasableHandle {
  /**
   * Shared instance. close does nothing, so it can be closed any number of times.
   */
  public static final ReleasableHandle EMPTY = new EmptyResource();

  @Override
  public void close() {

  }

  @Override
  public String toString() {
    return ReleasableHandle.class.getSimpleName();
  }
}
