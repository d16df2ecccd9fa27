package app.resource;

import releasable.ReleasableResource;

/**
 * 资源句柄
 */
public interface ReleasableHandle extends ReleasableResource {

}
