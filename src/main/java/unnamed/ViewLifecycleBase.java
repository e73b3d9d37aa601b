package unnamed;

/** Base of the pull-to-refresh parts (headers) that follow the refresh layout's states. */
public interface ViewLifecycleBase {
}
