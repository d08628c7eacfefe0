/*
 * Adds release, readiness and state queries to a resource handle.
 */
package app.render;

public interface ManagedResource extends ResourceHandle {

  void release();

  boolean isReady();

  ResourceState getState();
}
